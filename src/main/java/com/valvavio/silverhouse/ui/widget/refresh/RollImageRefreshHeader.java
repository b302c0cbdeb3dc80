/*
 * Pull-to-refresh header for the smart refresh layout library that stacks a frame-animated image
 * above a status label in a vertical, centered LinearLayout. The refresh layout drives it through
 * the RefreshHeader callbacks. onStateChanged starts the image animation and hides the label on
 * each state change. onFinish stops the animation and asks for a 500 ms pause before the header
 * closes. Most other callbacks are empty, so drag progress and theme colors do not change its
 * look.
 */
package com.valvavio.silverhouse.ui.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.valvavio.silverhouse.R;

public class RollImageRefreshHeader extends LinearLayout implements RefreshHeader {

    private TextView statusText;
    private AnimationDrawable frameAnimation;

    public RollImageRefreshHeader(Context context) {
        this(context, null);
    }

    public RollImageRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        statusText = new TextView(context);
        ImageView statusImg = new ImageView(context);
        statusImg.setBackgroundResource(R.drawable.refresh_header);
        // The cast needs R.drawable.refresh_header to be an animation-list; any other drawable
        // type throws ClassCastException here.
        frameAnimation = (AnimationDrawable) statusImg.getBackground();
        addView(statusImg, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Keeps the header at least 80 dp tall even when the image and label are smaller.
        setMinimumHeight(ConvertUtils.dp2px(80.0F));


        statusText.setTextColor(Color.parseColor("#4560E0"));
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        addView(statusText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The cast holds because addView with a width and height fills in LinearLayout's own
        // default LayoutParams.
        LayoutParams lp = (LayoutParams) statusImg.getLayoutParams();
        lp.topMargin = ConvertUtils.dp2px(12);

        statusImg.setLayoutParams(lp);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Runs on every state change, including the return to None, so the image keeps animating
        // until onFinish stops it.
        frameAnimation.start();
        statusText.setVisibility(View.GONE);
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case ReleaseToRefresh:
            case Refreshing:
                // Every listed state gets the same refreshing label; states not listed leave the
                // text as it was.
                statusText.setText("正在刷新");
                break;
        }
    }

    @Override
    public void setPrimaryColors(int... primaryColors) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float dragRate, int dragHeight, int maxDragHeight) {
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {

        frameAnimation.stop();
        // Milliseconds the refresh layout waits after a finish before it collapses the header.
        return 500;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int heightPull, int heightRelease) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headHeight, int extendHeight) {

    }
}
