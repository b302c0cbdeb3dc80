/*
 * An AppCompatEditText that registers itself as its own focus listener in the constructor, so
 * every focus change calls its onFocusChange, which does nothing here.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that listens to its own focus changes; subclasses override onFocusChange.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing the platform edit-text style attribute keeps the default EditText look and
        // behaviour when the view is inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A later setOnFocusChangeListener call replaces this registration, and onFocusChange
        // would then stop being called.
        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
