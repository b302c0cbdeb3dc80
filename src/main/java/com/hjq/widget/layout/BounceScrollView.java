/*
 * Scroll container whose first child can be dragged past the start or end edge and springs back on
 * release. During a drag, each move's finger travel is divided by a damping factor that grows with
 * the current translation. The result accumulates in overScrollOffset, and its negation becomes
 * the child's translation on the chosen axis. On up or cancel the offset is cleared and an
 * animator returns the translation to 0 over bounceDelay milliseconds. The horizontal flag picks
 * the axis for touch coordinates, edge checks, translation and the canScroll answers.
 */
package com.hjq.widget.layout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import lib.ui.widget.R;

public class BounceScrollView extends NestedScrollView {

    /**
     * First child, captured in onInterceptTouchEvent; onTouchEvent skips the bounce while it is
     * null.
     */
    private View contentView;
    private int triggerOverScrollThreshold;
    /**
     * Sum of damped deltas for the current drag; negative means pulled at the start, positive at
     * the end.
     */
    private int overScrollOffset;
    private float lastTouchPosition;
    /**
     * Delta of the previous move, used to detect a change of direction; reset to 0 on release.
     */
    private int lastDelta;
    private long bounceDelay;
    private float damping;
    private boolean incrementalDamping;
    private boolean disableBounce;
    private final static float DEFAULT_DAMPING = 4f;
    private final static long DEFAULT_BOUNCE_DELAY = 400;
    private final static int DEFAULT_TRIGGER_THRESHOLD = 20;

    /**
     * 水平方向滚动的开关
     */
    private boolean horizontal;

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }


    /**
     * ratio is the translated share of the child size plus 0.2. With damping 4, no translation
     * gives 4 / (1 - 0.04) ≈ 4.17, and half the size gives ratio 0.7 and 4 / 0.51 ≈ 7.84, so the
     * pull gets stiffer; at 80% the divisor reaches 0.
     */
    private float getDamping() {

        float ratio;
        if (horizontal) {
            ratio = (float) (Math.abs(contentView.getTranslationX()) * 1f / contentView.getMeasuredWidth() + 0.2);
        } else {
            ratio = (float) (Math.abs(contentView.getTranslationY()) * 1f / contentView.getMeasuredHeight() + 0.2);
        }
        if (incrementalDamping) {
            return damping / (1 - (float) Math.pow(ratio, 2));
        } else {
            return damping;
        }
    }


    /**
     * A negative delta means the finger moved toward the end of the axis, down or right, which can
     * only over-scroll while already at the start.
     */
    private boolean canBounce(int scrollDelta) {
        if (scrollDelta < 0) {
            return isAtStart();
        } else {
            return isAtEnd();
        }
    }

    /**
     * The end border is clamped to 0 when the child is smaller than the view: child 500 and view
     * 800 give -300, then 0. Such content is at both start and end while unscrolled, so it bounces
     * both ways.
     */
    private boolean isAtEnd() {
        boolean result;
        if (horizontal) {
            int rightBorder = contentView.getMeasuredWidth() - getWidth();
            int scrollX = getScrollX();
            if (rightBorder < 0) {
                rightBorder = 0;
            }
            result = scrollX == rightBorder;
        } else {
            int bottomBorder = contentView.getMeasuredHeight() - getHeight();
            int scrollY = getScrollY();
            if (bottomBorder < 0) {
                bottomBorder = 0;
            }
            result = scrollY == bottomBorder;
        }
        return result;
    }

    private boolean isAtStart() {
        if (horizontal) {
            return getScrollX() == 0;
        } else {
            return getScrollY() == 0;
        }
    }

    private ObjectAnimator bounceAnimator;
    private OverScrollListener overScrollListener;
    private ScrollListener scrollListener;
    private Interpolator interpolator;


    /**
     * Cancels a running return animation once the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelBounceAnimator();
    }

    private void cancelBounceAnimator() {
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            bounceAnimator.cancel();
        }
    }

    public BounceScrollView(@NonNull Context context) {
        this(context, null);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * OVER_SCROLL_NEVER turns off the platform edge effect, so only the translation shows;
     * fillViewport stretches the child to at least the viewport size.
     */
    public BounceScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BounceScrollView, 0, 0);
        this.damping = typedArray.getFloat(R.styleable.BounceScrollView_damping, DEFAULT_DAMPING);
        // 取值 1 表示水平方向
        this.horizontal = typedArray.getInt(R.styleable.BounceScrollView_scrollOrientation, 0) == 1;
        this.incrementalDamping = typedArray.getBoolean(R.styleable.BounceScrollView_incrementalDamping, true);
        this.bounceDelay = typedArray.getInt(R.styleable.BounceScrollView_bounceDelay, (int)DEFAULT_BOUNCE_DELAY);
        this.triggerOverScrollThreshold = typedArray.getInt(R.styleable.BounceScrollView_triggerOverScrollThreshold, DEFAULT_TRIGGER_THRESHOLD);
        this.disableBounce = typedArray.getBoolean(R.styleable.BounceScrollView_disableBounce, false);
        boolean nestedScrollEnabled = typedArray.getBoolean(R.styleable.BounceScrollView_nestedScrollingEnabled, true);
        typedArray.recycle();

        setNestedScrollingEnabled(nestedScrollEnabled);
        interpolator = new BounceInterpolator();
    }

    public long getBounceDelay() {
        return bounceDelay;
    }

    public float getDampingValue() {
        return damping;
    }

    public int getTriggerOverScrollThreshold() {
        return triggerOverScrollThreshold;
    }

    public boolean isDisableBounce() {
        return disableBounce;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && binds tighter than ||, so the child is re-read whenever it differs from the current
        // first child; with no children getChildAt(0) is null and a null contentView stays null.
        if (contentView == null && getChildCount() > 0 || contentView != getChildAt(0)) {
            contentView = getChildAt(0);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(l, t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (contentView != null && !disableBounce) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    /** 触摸按下时，记录 最后一次触摸的边缘值 */
                    lastTouchPosition = horizontal ? ev.getX() : ev.getY();
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Clearing lastDelta makes the first nonzero move of the next drag count as a
                    // direction change.
                    lastDelta = 0;
                    overScrollOffset = 0;
                    cancelBounceAnimator();
                    if (horizontal) {
                        // With a single target value the animator starts from the child's current
                        // translation, so it returns from wherever the drag left the child.
                        bounceAnimator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0);
                    } else {
                        bounceAnimator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, 0);
                    }
                    bounceAnimator.setDuration(bounceDelay).setInterpolator(interpolator);
                    if (overScrollListener != null) {
                        bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float distance = (float) animation.getAnimatedValue();
                                // The translation has the opposite sign of the drag offset, so a
                                // value of zero or above is reported as at start, as during the drag.
                                overScrollListener.onOverScroll(distance >= 0, Math.abs((int) distance));
                            }
                        });
                    }
                    bounceAnimator.start();
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_MOVE:

                    float position;
                    /// 水平移动
                    if (horizontal) {
                        position = ev.getX();
                    } else {
                        position = ev.getY();
                    }
                    // Example: with damping 4 and no translation, moving the finger 20 px down
                    // gives -20 / 4.17 ≈ -4.8, truncated to -4.
                    int delta = (int) ((lastTouchPosition - position) / getDamping());
                    lastTouchPosition = position;
                    // A zero lastDelta counts as the opposite sign, so the first nonzero move
                    // after a release or a reversal only records its delta: after 0, deltas 3 then
                    // 2 add just 2 to the offset.
                    boolean directionChange = (lastDelta <= 0 && delta > 0) || (lastDelta >= 0 && delta < 0);
                    lastDelta = delta;
                    if (!directionChange && canBounce(delta)) {
                        overScrollOffset += delta;
                        if (horizontal) {
                            contentView.setTranslationX(-overScrollOffset);
                        } else {
                            contentView.setTranslationY(-overScrollOffset);
                        }

                        if (overScrollListener != null) {
                            // An offset of 0 or less is reported as at start, with its absolute
                            // value as the distance.
                            overScrollListener.onOverScroll(overScrollOffset > 0 ? false : true, Math.abs(overScrollOffset));
                        }
                    }
                    // The event still reaches the base class, so ordinary scrolling continues
                    // alongside the translation.
                    return super.onTouchEvent(ev);
            }
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Answers by axis only, regardless of direction or scroll position.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return horizontal;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return !horizontal;
    }

    public boolean isIncrementalDamping() {
        return incrementalDamping;
    }

    public void setBounceDelay(long bounceDelay) {
        if (bounceDelay >= 0)
            this.bounceDelay = bounceDelay;
    }

    public void setInterpolator(@NonNull Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Zero and negative values are ignored: 0 would divide every move delta by zero, and a
     * negative value would reverse the drag.
     */
    public void setDamping(@FloatRange(from = 0, to = 100) float damping) {
        if (damping > 0)
            this.damping = damping;
    }

    public void setDisableBounce(boolean disableBounce) {
        this.disableBounce = disableBounce;
    }

    public void setIncrementalDamping(boolean incrementalDamping) {
        this.incrementalDamping = incrementalDamping;
    }

    public void setOverScrollListener(OverScrollListener listener) {
        this.overScrollListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Set the value of triggerOverScrollThreshold.
     * Values less than zero are ignored.
     *
     * @param triggerOverScrollThreshold new value of triggerOverScrollThreshold.
     */
    public void setTriggerOverScrollThreshold(int triggerOverScrollThreshold) {
        if (triggerOverScrollThreshold >= 0)
            this.triggerOverScrollThreshold = triggerOverScrollThreshold;
    }

    /**
     * Ease-out curve 1 - (1 - t)^4: at t = 0.5 it returns 0.9375, so most of the return happens in
     * the first half of bounceDelay.
     */
    private static class BounceInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            return (float) (1 - Math.pow(1 - input, 4));
        }
    }

    /**
     * distance equals the child's translation in pixels, both during the drag and while the return
     * animation runs.
     */
    public interface OverScrollListener {
        void onOverScroll(boolean atStart, int distance);
    }

    public interface ScrollListener {
        void onScroll(int deltaX, int deltaY);
    }
}
