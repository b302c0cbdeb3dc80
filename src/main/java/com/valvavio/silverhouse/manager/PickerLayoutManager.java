/*
 * Turns a RecyclerView into a picker wheel. Items snap to the centre and shrink, and optionally
 * fade, the farther they sit from it, and the view is sized to show a set number of items. The
 * manager keeps the attached RecyclerView from onAttachedToWindow until detach. It uses that view
 * in onMeasure to set centring padding, and reports the centred position to a listener whenever
 * scrolling stops. Instances come only from the Builder, which supplies orientation, visible
 * count, minimum scale and the alpha setting.
 */
package com.valvavio.silverhouse.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearSnapHelper;

public final class PickerLayoutManager extends LinearLayoutManager {


    /**
     * Number of item slots the view is sized for; 0 leaves the size to the measure specs.
     */
    private final int visibleCount;
    private final boolean alphaEnabled;
    /**
     * Scale, and alpha when enabled, given to items at or beyond half the view's length from the
     * centre; a value of 1 turns shrinking off.
     */
    private final float minScale;
    private final int orientation;
    private RecyclerView recyclerView;
    @Nullable
    private OnPickerListener selectedListener;
    /**
     * Finds the item nearest the centre both for snapping and for getCenterPosition.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    private PickerLayoutManager(Context context, int orientation, boolean reverseLayout,
                                int visibleCount, float minScale, boolean alphaEnabled) {
        super(context, orientation, reverseLayout);
        this.visibleCount = visibleCount;
        this.orientation = orientation;
        this.alphaEnabled = alphaEnabled;
        this.minScale = minScale;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // True only when visibleCount is 0, the same case in which onMeasure keeps the size taken from
        // the specs.
        return visibleCount == 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // onMeasure adds padding so the first and last items can reach the centre; with clipping off,
        // items still draw inside that padding.
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scales are applied after the superclass has placed the children, so the first frame
        // already shows them; the pre-layout pass is skipped.
        super.onLayoutChildren(recycler, state);
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        if (orientation == HORIZONTAL) {
            updateScaleHorizontal();
        } else if (orientation == VERTICAL) {
            updateScaleVertical();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scales are computed from positions before this scroll is applied, so they trail the
        // movement by one step.
        updateScaleHorizontal();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        updateScaleVertical();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        // The attached recyclerView must be set here, since its minimum size is read and its
        // padding written. With no items or a visible count of 0, the size comes from the specs,
        // the padding and that minimum.
        int width = chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), ViewCompat.getMinimumWidth(recyclerView));
        int height = chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), ViewCompat.getMinimumHeight(recyclerView));
        // 按第一个子项的尺寸和可见数量确定大小，并留出首尾居中的内边距
        if (state.getItemCount() != 0 && visibleCount != 0) {
            final View view = recycler.getViewForPosition(0);
            measureChildWithMargins(view, widthSpec, heightSpec);
            if (orientation == HORIZONTAL) {
                int childWidth = view.getMeasuredWidth();
                // Example: visibleCount 3 and a 100px item give a 300px width and offset 1, so
                // 100px of padding on each side lets the first and last items reach the middle
                // slot. visibleCount 4 also gives offset 1, because of integer division.
                width = childWidth * visibleCount;
                int offset = (visibleCount - 1) / 2;
                recyclerView.setPadding(childWidth * offset, 0, childWidth * offset, 0);
            } else if (orientation == VERTICAL) {
                int childHeight = view.getMeasuredHeight();
                height = childHeight * visibleCount;
                int offset = (visibleCount - 1) / 2;
                recyclerView.setPadding(0, childHeight * offset, 0, childHeight * offset);
            }
        }
        setMeasuredDimension(width, height);
    }

    public int getCenterPosition() {
        View view = snapHelper.findSnapView(this);
        // With no snap view, for example when nothing is laid out, position 0 is reported.
        if (view == null) {
            return 0;
        }
        return getPosition(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (selectedListener == null) {
                    return;
                }
                // Runs on every change to idle and reports the position the snap helper finds at
                // the centre.
                selectedListener.onPicked(recyclerView, getCenterPosition());
                break;
        }
    }

    public void setOnSelectedListener(@Nullable OnPickerListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void updateScaleHorizontal() {
        final float mid = getWidth() / 2f;
        // 子项离中心越远缩放越小
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            if (itemView == null) {
                continue;
            }
            int left = getDecoratedLeft(itemView);
            int right = getDecoratedRight(itemView);
            float childMid = (left + right) / 2f;
            // Distance is capped at mid, so the scale runs from 1 down to minScale. With mid 150
            // and minScale 0.5, a child centred at 150 gets 1, one centred at 50 gets 1 -
            // 0.5*100/150 ≈ 0.67, and any child 150 or more away gets 0.5.
            final float scale = 1 + (-1 * (1 - minScale) * Math.min(mid, Math.abs(mid - childMid)) / mid);
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
            if (alphaEnabled) {
                // Alpha reuses the scale, so with the default minScale the farthest items are
                // drawn at half opacity.
                itemView.setAlpha(scale);
            }
        }
    }


    private void updateScaleVertical() {
        final float mid = getHeight() / 2f;
        // 子项离中心越远缩放越小
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            if (itemView == null) {
                continue;
            }
            int top = getDecoratedTop(itemView);
            int bottom = getDecoratedBottom(itemView);
            float childMid = (top + bottom) / 2f;
            // Same formula as the horizontal case, with the view height and child tops and bottoms
            // in place of widths.
            final float scale = 1 + (-1 * (1 - minScale) * Math.min(mid, Math.abs(mid - childMid)) / mid);
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
            if (alphaEnabled) {
                itemView.setAlpha(scale);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        /**
         * Defaults are vertical, three visible items, half scale at the edges and fading on.
         */
        private int orientation = RecyclerView.VERTICAL;
        private boolean reverseLayout;
        private int visibleCount = 3;
        private float minScale = 0.5f;
        private boolean alphaEnabled = true;
        private OnPickerListener onSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public PickerLayoutManager build() {
            PickerLayoutManager layoutManager = new PickerLayoutManager(context, orientation,
                    reverseLayout, visibleCount, minScale, alphaEnabled);
            // The listener may be null; onScrollStateChanged then reports nothing.
            layoutManager.setOnSelectedListener(onSelectedListener);
            return layoutManager;
        }

        public void attachTo(RecyclerView recyclerView) {
            // Each call builds a new manager, so one builder can configure several views.
            recyclerView.setLayoutManager(build());
        }

        public PickerLayoutManager.Builder setAlphaEnabled(boolean alphaEnabled) {
            this.alphaEnabled = alphaEnabled;
            return this;
        }

        public PickerLayoutManager.Builder setVisibleCount(int visibleCount) {
            this.visibleCount = visibleCount;
            return this;
        }

        public PickerLayoutManager.Builder setOnSelectedListener(
                OnPickerListener onSelectedListener) {
            this.onSelectedListener = onSelectedListener;
            return this;
        }

        public PickerLayoutManager.Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public PickerLayoutManager.Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public PickerLayoutManager.Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }
    }

    public interface OnPickerListener {

        void onPicked(RecyclerView recyclerView, int position);
    }
}
