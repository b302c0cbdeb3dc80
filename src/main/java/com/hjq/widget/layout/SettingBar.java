/*
 * Builds a settings row in code: one TextView aligned to the start and one aligned to the end,
 * both vertically centred, with their texts read from XML attributes. Only the right text can
 * change after construction, through the chainable setRightText.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvavio.silverhouse.R;

/**
 * A settings row: the left text (app:bar_leftText) and the right text (app:bar_rightText).
 */
public class SettingBar extends FrameLayout {

    /**
     * Kept as a field, unlike the left view, because setRightText updates it after construction.
     */
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextView leftView = new TextView(context);
        rightView = new TextView(context);
        // 15dp converted to pixels for the current screen, e.g. 45 px at a density of 3.0; it is
        // used as the left view's start margin and the right view's end margin.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        leftParams.setMarginStart(margin);
        addView(leftView, leftParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        rightParams.setMarginEnd(margin);
        addView(rightView, rightParams);
        // Read after both views exist so the texts can be set at once; the TypedArray must be
        // recycled once its values are taken.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        leftView.setText(array.getText(R.styleable.SettingBar_bar_leftText));
        rightView.setText(array.getText(R.styleable.SettingBar_bar_rightText));
        array.recycle();
    }

    /**
     * Returns this so further setter calls can be chained.
     */
    public SettingBar setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }
}
