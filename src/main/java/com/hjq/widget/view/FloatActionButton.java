/*
 * A Material FloatingActionButton under its own type; each constructor forwards its arguments
 * unchanged, so size, icon and click behaviour all come from the base class.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button of the image-select screen.
 */
public class FloatActionButton extends FloatingActionButton {

    public FloatActionButton(Context context) {
        super(context);
    }

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
