/*
 * Lazily adds one full-size TextView on top of its children. show creates it on first use and sets
 * its icon and text. hide and isShow only touch its visibility, and a tap on it calls the retry
 * listener.
 */
package com.valvavio.silverhouse.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Overlay that shows a hint (loading, empty, error) over the content it wraps; a tap on the hint
 * retries.
 */
public class StatusLayout extends FrameLayout {

    private TextView hintView;
    private OnRetryListener retryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Drawable icon, CharSequence hint) {
        // Created once, on the first show; later calls reuse it.
        if (hintView == null) {
            hintView = new TextView(getContext());
            hintView.setGravity(Gravity.CENTER);
            // The white background hides the wrapped content, since the view added last draws on
            // top.
            hintView.setBackgroundColor(Color.WHITE);
            hintView.setOnClickListener(v -> {
                // The listener is read at tap time, so it may be set before or after show.
                if (retryListener != null) {
                    retryListener.onRetry(this);
                }
            });
            addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Puts the icon above the text; a null icon removes the previous one.
        hintView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        hintView.setText(hint);
        hintView.setVisibility(VISIBLE);
    }

    public void hide() {
        // Before the first show this does nothing, and isShow stays false.
        if (hintView != null) {
            hintView.setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return hintView != null && hintView.getVisibility() == VISIBLE;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }
}
