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
 * Same layout as RollImageRefreshHeader, but the bold status label is visible and its text follows
 * the refresh state. Only the two-argument constructor exists, so it is meant to be created from
 * XML.
 */
public class RollStatusRefreshHeader extends LinearLayout implements d_2 {

    private TextView statusText;
    private AnimationDrawable frameAnimation;

    public RollStatusRefreshHeader(Context context, @l0 AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        statusText = new TextView(context);
        ImageView statusImg = new ImageView(context);
        statusImg.setBackgroundResource(R.drawable.refresh_header);
        // Requires refresh_header to be an animation-list, or this cast throws.
        frameAnimation = (AnimationDrawable) statusImg.getBackground();
        addView(statusImg, -2, -2);
        setMinimumHeight(v.w(80.0F));


        statusText.setTextColor(Color.parseColor("#4560E0"));
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        statusText.setTypeface(Typeface.DEFAULT_BOLD);

        addView(statusText, -2, -2);

        // Read after addView, because the params are null until the view is added.
        LayoutParams lp = (LayoutParams) statusImg.getLayoutParams();
        lp.topMargin = v.w(12);

        statusImg.setLayoutParams(lp);
    }

    @Override
    public void c(@k0 f_2 refreshLayout, @k0 b_2 oldState, @k0 b_2 newState) {
        frameAnimation.start();
        // Shown on every state change, including states not listed in the switch.
        statusText.setVisibility(View.VISIBLE);
        // States without a case keep the previous text. For example, after a refresh ends, the
        // finish text stays until the next pull.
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

        frameAnimation.stop();
        // The result text is set as the animation stops and stays visible for the 500 returned
        // below.
        statusText.setText(success ? "刷新完成" : "刷新失败");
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
