/*
 * Horizontal LinearLayout whose children are the step labels, added by setSteps with equal
 * weights. Its own onDraw paints a line from the first label's center to the last, with a dot over
 * each label. The constructor derives all sizes from a 5dp radius, and its top padding leaves room
 * for the dots above the labels.
 */
package com.valvavio.silverhouse.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvavio.silverhouse.R;

import java.util.List;

/**
 * A row of steps in order: a dot for each step on a line joining them, the step's text under its dot.
 */
public class StepView extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels; the padding, dot height and line width are all derived from it.
     */
    private final float dotRadius;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        // Reserves four radii on top, and dots are centered two radii down. For example, at
        // density 2 the radius is 10px, the padding 40px and the dots sit at y 20.
        setPadding(0, (int) (dotRadius * 4), 0, 0);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // The line is a third of the radius thick, e.g. about 3.3px for a 10px radius.
        paint.setStrokeWidth(dotRadius / 3);
    }

    /** Shows one step per text, first to last from left to right */
    public void setSteps(List<String> steps) {
        // Replaces any earlier steps.
        removeAllViews();
        for (String step : steps) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
            textView.setText(step);
            // Width 0 with weight 1 gives each step an equal share, so dots are evenly spaced. For
            // example, three steps across 300px center at 50, 150 and 250.
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        // With no steps, only the background is drawn.
        if (count == 0) {
            return;
        }
        float y = dotRadius * 2;
        // A single step gives a zero-length line under its one dot.
        canvas.drawLine(centerX(getChildAt(0)), y, centerX(getChildAt(count - 1)), y, paint);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(centerX(getChildAt(i)), y, dotRadius, paint);
        }
    }

    private static float centerX(View child) {
        // Uses the children's laid-out bounds, so the drawing follows their last layout.
        return (child.getLeft() + child.getRight()) / 2f;
    }
}
