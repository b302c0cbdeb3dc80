package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button text that counts down the seconds once started ("59s", "58s"...), disabled meanwhile;
 * at zero it gets its text back, is enabled again and tells the finish listener.
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private int totalSecond = 60;

    private int currentSecond;

    private String format = "%ds";

    private CharSequence recordText;

    private OnFinishListener listener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTotalTime(int totalSecond) {
        this.totalSecond = totalSecond;
    }

    /**
     * A String.format pattern with one %d for the seconds left.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the current text to restore at zero; the first tick is posted rather than run, so it
     * happens on the next main-loop pass.
     */
    public void start() {
        recordText = getText();
        setEnabled(false);
        currentSecond = totalSecond;
        post(this);
    }

    @Override
    public void run() {
        if (currentSecond == 0) {
            setText(recordText);
            setEnabled(true);
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        // Post-decrement: with totalSecond 60 the text goes from "60s" down to "1s", and the tick
        // after "1s" restores the text, 60 seconds after start.
        setText(String.format(format, currentSecond--));
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending ticks so none runs after the view leaves the window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface OnFinishListener {

        void onFinish();
    }
}
