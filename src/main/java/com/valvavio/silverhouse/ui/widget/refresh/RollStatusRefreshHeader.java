/*
 * Pull-to-refresh header for the smart refresh layout library that shows a frame-animated image
 * above a bold status label tracking the refresh state. As the user pulls, passes the release
 * threshold and starts refreshing, the refresh layout calls onStateChanged, and the label switches
 * between the pull, release and refreshing prompts. onFinish then stops the animation, shows a
 * completed or failed message and holds it for 500 ms before the header closes. Its layout and
 * remaining callbacks match RollImageRefreshHeader, except that the label here stays visible.
 */
package com.valvavio.silverhouse.ui.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class RollStatusRefreshHeader extends LinearLayout implements RefreshHeader {

    private TextView statusText;
    private AnimationDrawable frameAnimation;

    public RollStatusRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        statusText = new TextView(context);
        ImageView statusImg = new ImageView(context);
        statusImg.setBackgroundResource(R.drawable.refresh_header);
        // Needs refresh_header to be an animation-list drawable, otherwise this cast throws.
        frameAnimation = (AnimationDrawable) statusImg.getBackground();
        addView(statusImg, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Keeps the header at least 80 dp tall whatever the image and label measure.
        setMinimumHeight(ConvertUtils.dp2px(80.0F));


        statusText.setTextColor(Color.parseColor("#4560E0"));
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        statusText.setTypeface(Typeface.DEFAULT_BOLD);

        addView(statusText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // addView with a width and height gives the image LinearLayout.LayoutParams, which makes
        // this cast and the 12 dp top margin work.
        LayoutParams lp = (LayoutParams) statusImg.getLayoutParams();
        lp.topMargin = ConvertUtils.dp2px(12);

        statusImg.setLayoutParams(lp);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Called on every state change; once the animation is running, further start calls leave
        // it running until onFinish stops it.
        frameAnimation.start();
        statusText.setVisibility(View.VISIBLE);
        // Any state not listed here leaves the current text unchanged, so the result message from
        // onFinish stays until a listed state arrives.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                statusText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                statusText.setText("释放刷新");
                break;
            case Refreshing:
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
        // Translate moves the header along with the pulled content instead of keeping it fixed in
        // place.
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
        // success comes from the refresh layout's finish call and picks between the completed and
        // failed labels.
        statusText.setText(success ? "刷新完成" : "刷新失败");
        // The refresh layout waits this many milliseconds before collapsing, which leaves the
        // result label on screen long enough to read.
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
