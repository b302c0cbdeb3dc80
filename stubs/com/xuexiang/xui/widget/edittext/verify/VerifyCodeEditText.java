// Stands in for com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText (xuexiangjys/XUI, not served
// here): a row of digit boxes over a hidden number input of android:maxLength digits (6 when not
// given); tells its OnInputListener of each change, of a cleared input and of the full code.
package com.xuexiang.xui.widget.edittext.verify;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerifyCodeEditText extends FrameLayout {

    public interface OnInputListener {
        void onComplete(String input);

        void onChange(String input);

        void onClear();
    }

    private final TextView[] boxes;
    private OnInputListener onInputListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        int length = array.getInt(0, 6);
        array.recycle();

        int boxSize = dp(44);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        boxes = new TextView[length];
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, boxSize, 1);
            params.setMargins(dp(4), 0, dp(4), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The input lies over the boxes, invisible but focusable, and takes the typing.
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < input.length() ? String.valueOf(input.charAt(i)) : "");
                }
                if (onInputListener == null) {
                    return;
                }
                if (input.isEmpty()) {
                    onInputListener.onClear();
                } else {
                    onInputListener.onChange(input);
                }
                if (input.length() == boxes.length) {
                    onInputListener.onComplete(input);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }
}
