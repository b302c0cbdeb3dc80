/*
 * Currency input that limits typing through a decimal filter set to 2. When the field loses focus
 * with text present, the text is rewritten through NumberUtils with 2 as the digit count.
 */
package com.hjq.widget.currency;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import lib.ui.widget.util.DecimalInputFilter;
import com.blankj.utilcode.util.NumberUtils;

import com.hjq.widget.view.ClearEditText;

public class CurrencyEditText extends ClearEditText {

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DecimalInputFilter filter = new DecimalInputFilter();
        filter.setDecimalLength(2);
        // setFilters replaces the whole filter array, so any filter that came from attributes such
        // as maxLength is dropped and this becomes the only one.
        setFilters(new InputFilter[]{filter});
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);

        // Reformats only on focus loss with non-empty text; a lone "." becomes "0.00".
        if (!TextUtils.isEmpty(getText().toString()) && !hasFocus) {
            setText(NumberUtils.format(Double.parseDouble("0" + getText()), 2));
        }
    }
}
