// Stands in for com.hjq.shape.view.ShapeTextView (getActivity/ShapeView, not served here): a plain AppCompatTextView
// without the library's shape attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
