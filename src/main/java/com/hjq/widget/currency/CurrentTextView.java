/*
 * Text view setters that show numbers as amounts, formatting them through NumberUtils and
 * optionally prefixing "¥ ".
 */
package com.hjq.widget.currency;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.NumberUtils;

/**
 * 格式位置货币符号的textView
 * */
public class CurrentTextView extends AppCompatTextView{

    public CurrentTextView(@NonNull Context context) {
        this(context, null);
    }

    public CurrentTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrentTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Shorthand for two digits with the symbol.
     */
    public void setAmount(double value) {
        setFormattedValue(value, 2, true);
    }

    /**
     * The boolean decides whether the "¥ " prefix is added; scale is passed to the formatter as
     * the digit count.
     */
    public void setFormattedValue(double value, int scale, boolean withSymbol) {
        setText(withSymbol ? String.format("¥ %s", NumberUtils.format(value, scale)) : NumberUtils.format(value, scale));
    }

    /**
     * A string that parses as a double, such as "12.5", ends up formatted with 2 digits and the
     * symbol; one that does not parse, such as "abc", shows as "¥ abc", and an empty string shows
     * just "¥ ".
     */
    public void setValue(String s) {
        if(!TextUtils.isDigitsOnly(s)) {
            setText(s);
        }

        try {
            double value = Double.parseDouble(s);
            setFormattedValue(value, 2, true);
        } catch (NumberFormatException e) {
            setText(String.format("¥ %s", s));
        }
    }
}
