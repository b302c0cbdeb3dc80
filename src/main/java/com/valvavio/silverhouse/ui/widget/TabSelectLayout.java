/*
 * Two-tab switcher that inflates a layout holding a trade-detail tab and a collect-detail tab, and
 * tracks which one is selected as 1 or 2 in selectedTab. A tap on the unselected tab updates
 * selectedTab, restyles both tabs through applyTabStyles and then notifies the optional
 * OnTabSelectListener, while setSelectedTab restyles without notifying. Styling is split between
 * highlightTab and resetTab. highlightTab darkens the text, adds a bottom drawable and scales the
 * tab up. resetTab clears those and scales it back down. Each runs its own 200 ms animator.
 */
package com.valvavio.silverhouse.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.valvavio.silverhouse.R;

public class TabSelectLayout extends LinearLayout {

    private TextView tradeDetailView;
    private TextView collectDetailView;

    /**
     * 1 means the trade tab and 2 the collect tab; it starts at 1 to match the highlight the
     * constructor applies.
     */
    private int selectedTab = 1;
    private OnTabSelectListener tabSelectListener;


    public TabSelectLayout(Context context) {
        this(context, null);
    }

    public TabSelectLayout(Context context,@Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSelectLayout(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        // The collect tab is not touched here, so its starting look comes from the inflated
        // layout.
        highlightTab(tradeDetailView);
    }

    /**
     * Any value other than 2 styles the trade tab, so setSelectedTab(5) highlights the trade tab
     * while selectedTab still holds 5.
     */
    private void applyTabStyles() {
        TextView tab;
        if (selectedTab == 2) {
            resetTab(tradeDetailView);
            tab = collectDetailView;
        } else {
            resetTab(collectDetailView);
            tab = tradeDetailView;
        }

        highlightTab(tab);

    }

    private void initViews() {
        // With attachToRoot true, the inflated children join this layout directly, which lets the
        // findViewById calls below reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_select, this,true);

        tradeDetailView = findViewById(R.id.tv_trade_detail);
        collectDetailView = findViewById(R.id.tv_collect_detail);
        tradeDetailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring taps on the tab that is already selected avoids replaying both
                // animations and sending a duplicate callback.
                if (selectedTab == 1) return;
                selectedTab = 1;
                applyTabStyles();
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelected(selectedTab);
                }
            }
        });
        collectDetailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == 2) return;
                selectedTab = 2;
                applyTabStyles();
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelected(selectedTab);
                }
            }
        });
    }

    private void highlightTab(TextView tab) {
        // Selected tabs use the darker gray; resetTab switches back to the lighter gray.
        tab.setTextColor(Color.parseColor("#333333"));
        Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.tag_select_bg);
        // A negative padding of 10 dp pulls the bottom drawable up toward the text so it sits
        // tight beneath it.
        tab.setCompoundDrawablePadding(SizeUtils.dp2px(-10));
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        // Grows the tab from normal size to 130 percent over 200 ms; the scale stays at 1.3 until
        // resetTab runs on this tab.
        ValueAnimator anim = ValueAnimator.ofFloat(1.0F, 1.3f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tab.setScaleX((Float) animation.getAnimatedValue());
                tab.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        anim.setDuration(200);
        anim.start();
    }

    private void resetTab(TextView tab) {
        tab.setScaleX(1.0F);
        tab.setScaleY(1.0F);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tab.setTextColor(Color.parseColor("#C2C2C2"));
        // The first animation frame sets the scale to 1.3, then it shrinks to 1.0 over 200 ms,
        // mirroring the grow in highlightTab.
        ValueAnimator anim = ValueAnimator.ofFloat(1.3F, 1.0f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tab.setScaleX((Float) animation.getAnimatedValue());
                tab.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        anim.setDuration(200);
        anim.start();
    }

    /**
     * Restyles without calling the listener, so changes made in code are silent; passing the
     * current value still replays both animations.
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        applyTabStyles();
    }

    /**
     * May be null, in which case taps only restyle the tabs.
     */
    public void setTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }
}
