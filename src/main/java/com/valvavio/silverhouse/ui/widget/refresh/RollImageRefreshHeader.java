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

import b.b.k0;
import b.b.l0;

import c.e.a.d.v;
import c.t.a.b.d.a.d_2;
import c.t.a.b.d.a.e_2;
import c.t.a.b.d.a.f_2;
import c.t.a.b.d.b.b_2;
import c.t.a.b.d.b.c_2;

import com.valvavio.silverhouse.R;

/**
 * Refresh header with a frame-animated image above a status label. The label is hidden in every
 * state, so only the image shows.
 */
public class RollImageRefreshHeader extends LinearLayout implements d_2 {

    private TextView statusText;
    private AnimationDrawable frameAnimation;

    public RollImageRefreshHeader(Context context) {
        this(context, null);
    }

    public RollImageRefreshHeader(Context context, @l0 AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        statusText = new TextView(context);
        ImageView statusImg = new ImageView(context);
        statusImg.setBackgroundResource(R.drawable.refresh_header);
        // The cast holds only while R.drawable.refresh_header is an animation-list. Any other
        // drawable throws ClassCastException here.
        frameAnimation = (AnimationDrawable) statusImg.getBackground();
        addView(statusImg, -2, -2);
        // The minimum height keeps the header 80 units tall whatever its children measure.
        setMinimumHeight(v.w(80.0F));


        statusText.setTextColor(Color.parseColor("#4560E0"));
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        addView(statusText, -2, -2);

        // The layout params exist only after addView, so the top margin has to be set after the
        // image is added.
        LayoutParams lp = (LayoutParams) statusImg.getLayoutParams();
        lp.topMargin = v.w(12);

        statusImg.setLayoutParams(lp);
    }

    @Override
    public void c(@k0 f_2 refreshLayout, @k0 b_2 oldState, @k0 b_2 newState) {
        // Restarts the frame animation on every state change. Calling start on a running
        // AnimationDrawable is harmless.
        frameAnimation.start();
        // Hidden on each call, so the text set below is never visible.
        statusText.setVisibility(View.GONE);
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case ReleaseToRefresh:
            case Refreshing:
                statusText.setText("正在刷新");
                break;
        }
    }

    @Override
    public void d(int... primaryColors) {

    }

    @Override
    public void e(@k0 f_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void f(float dragRate, int dragHeight, int maxDragHeight) {
    }

    @k0
    @Override
    public c_2 g() {
        return c_2.d;
    }

    @k0
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public int i(@k0 f_2 layout, boolean success) {

        // Stops the frame animation when the refresh ends. The returned 500 is how long the header
        // stays before it closes.
        frameAnimation.stop();
        return 500;
    }

    @Override
    public void j(boolean isDragging, float percent, int offset, int heightPull, int heightRelease) {

    }

    @Override
    public void k(@k0 e_2 kernel, int height, int extendHeight) {

    }

    @Override
    public void l(@k0 f_2 refreshLayout, int headHeight, int extendHeight) {

    }
}
