// Stands in for com.hjq.shape.layout.ShapeLinearLayout (getActivity/ShapeView, not served here): a plain LinearLayout
// without the library's shape attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
