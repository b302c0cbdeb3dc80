/*
 * Turns off font padding in the constructor that the other constructor chains to, so text sits
 * tight to its bounds whether it is made in code or inflated from XML.
 */
package com.valvavio.silverhouse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView without the font's extra top and bottom padding.
 */
public class NoFontPaddingTextView extends AppCompatTextView {

    public NoFontPaddingTextView(Context context) {
        this(context, null);
    }

    public NoFontPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
