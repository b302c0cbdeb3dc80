// Stands in for com.shehuan.statusview.StatusView (SheHuan/StatusView, not served here): a FrameLayout
// around its content that swaps the content for an empty view ("暂无数据") and back.
package com.shehuan.statusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StatusView extends FrameLayout {

    private TextView emptyView;

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setTextColor(Color.parseColor("#999999"));
            emptyView.setText("暂无数据");
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showOnly(emptyView);
    }

    public void showContentView() {
        showOnly(null);
    }

    /** Shows the given status view and hides the content, or with null shows the content alone. */
    private void showOnly(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == emptyView;
            child.setVisibility((statusView == null ? !isStatus : child == statusView) ? VISIBLE : GONE);
        }
    }
}
