package com.valvavio.silverhouse.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k0;
import b.b.l0;
import b.i.q.i0;
import b.w.b.t;

/**
 * Linear layout manager that centres items with padding and scales, and optionally fades, each
 * item by its distance from the middle of the view.
 */
public final class PickerLayoutManager extends LinearLayoutManager {


    private final int visibleCount;
    private final boolean alphaEnabled;
    private final float minScale;
    private final int orientation;
    private RecyclerView recyclerView;
    @l0
    private OnSelectedViewListener selectedListener;
    private final t snapHelper = new t();

    private PickerLayoutManager(Context context, int orientation, boolean reverseLayout,
                                int visibleCount, float minScale, boolean alphaEnabled) {
        super(context, orientation, reverseLayout);
        this.visibleCount = visibleCount;
        this.orientation = orientation;
        this.alphaEnabled = alphaEnabled;
        this.minScale = minScale;
    }

    @Override
    public boolean F0() {
        // True only when visibleCount is 0, the same case in which q1 keeps the size taken from
        // the specs.
        return visibleCount == 0;
    }

    @Override
    public void X0(RecyclerView view) {
        super.X0(view);
        recyclerView = view;
        // q1 adds padding so the first and last items can reach the centre; with clipping off,
        // items still draw inside that padding.
        recyclerView.setClipToPadding(false);
        snapHelper.b(recyclerView);
    }

    @Override
    public void Z0(RecyclerView view, RecyclerView.x_2 recycler) {
        super.Z0(view, recycler);
        recyclerView = null;
    }

    @Override
    public void o1(RecyclerView.x_2 recycler, RecyclerView.d0 state) {
        super.o1(recycler, state);
        if (g0() < 0 || state.j()) {
            return;
        }
        if (orientation == HORIZONTAL) {
            updateScaleHorizontal();
        } else if (orientation == VERTICAL) {
            updateScaleVertical();
        }
    }

    @Override
    public int Q1(int dx, RecyclerView.x_2 recycler, RecyclerView.d0 state) {
        // Scaling runs before super scrolls, so it uses child positions from before this dx is
        // applied.
        updateScaleHorizontal();
        return super.Q1(dx, recycler, state);
    }

    @Override
    public int S1(int dy, RecyclerView.x_2 recycler, RecyclerView.d0 state) {
        updateScaleVertical();
        return super.S1(dy, recycler, state);
    }

    @Override
    public void q1(@k0 RecyclerView.x_2 recycler, @k0 RecyclerView.d0 state, int widthSpec, int heightSpec) {
        // Size from the specs alone, kept when there are no items or visibleCount is 0.
        int width = RecyclerView.p.q(widthSpec, o0() + p0(), i0.d0(recyclerView));
        int height = RecyclerView.p.q(heightSpec, r0() + m0(), i0.c0(recyclerView));
        // 按第一个子项的尺寸和可见数量确定大小，并留出首尾居中的内边距
        if (state.d() != 0 && visibleCount != 0) {
            // Only the first item is measured; every item is taken to be the same size.
            final View view = recycler.p(0);
            R0(view, widthSpec, heightSpec);
            if (orientation == HORIZONTAL) {
                int childWidth = view.getMeasuredWidth();
                // E.g. visibleCount 5 with 100px items gives width 500, offset 2 and 200px padding
                // on each side; an even count such as 4 rounds offset down to 1.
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
        X1(width, height);
    }

    public int getCenterPosition() {
        // Returns 0 when no view is found, which is also a valid position, so callers cannot tell
        // the two apart.
        View view = snapHelper.h(this);
        if (view == null) {
            return 0;
        }
        return s0(view);
    }

    @Override
    public void v1(int state) {
        super.v1(state);
        switch (state) {
            // The selection is reported only once scrolling settles, not while it is still moving.
            case RecyclerView.SCROLL_STATE_IDLE:
                if (selectedListener == null) {
                    return;
                }
                selectedListener.onSelected(recyclerView, getCenterPosition());
                break;
        }
    }

    public void setOnSelectedListener(@l0 OnSelectedViewListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void updateScaleHorizontal() {
        final float mid = z0() / 2f;
        // 子项离中心越远缩放越小
        for (int i = 0; i < Q(); i++) {
            View itemView = P(i);
            if (itemView == null) {
                continue;
            }
            int left = Y(itemView);
            int right = b0(itemView);
            float childMid = (left + right) / 2f;
            // scale = 1 - (1 - minScale) * distance / mid, with distance capped at mid, so scale
            // stays between minScale and 1. E.g. minScale 0.5 and width 300 (mid 150): a child
            // centred at 150 gets 1, one at 75 gets 0.75, one at 0 gets 0.5.
            final float scale = 1 + (-1 * (1 - minScale) * Math.min(mid, Math.abs(mid - childMid)) / mid);
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
            if (alphaEnabled) {
                // Alpha reuses the scale, so it also stays between minScale and 1.
                itemView.setAlpha(scale);
            }
        }
    }


    private void updateScaleVertical() {
        final float mid = e0() / 2f;
        // 子项离中心越远缩放越小
        for (int i = 0; i < Q(); i++) {
            View itemView = P(i);
            if (itemView == null) {
                continue;
            }
            int top = c0(itemView);
            int bottom = W(itemView);
            float childMid = (top + bottom) / 2f;
            // Same formula as the horizontal case, using the height and each child's vertical
            // centre.
            final float scale = 1 + (-1 * (1 - minScale) * Math.min(mid, Math.abs(mid - childMid)) / mid);
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
            if (alphaEnabled) {
                itemView.setAlpha(scale);
            }
        }
    }

    /**
     * Defaults: vertical, 3 visible items, minScale 0.5, alpha on.
     */
    public static final class Builder {
        private final Context context;
        private int orientation = RecyclerView.VERTICAL;
        private boolean reverseLayout;
        private int visibleCount = 3;
        private float minScale = 0.5f;
        private boolean alphaEnabled = true;
        private OnSelectedViewListener onSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public PickerLayoutManager build() {
            PickerLayoutManager layoutManager = new PickerLayoutManager(context, orientation,
                    reverseLayout, visibleCount, minScale, alphaEnabled);
            layoutManager.setOnSelectedListener(onSelectedListener);
            return layoutManager;
        }

        public void attachTo(RecyclerView recyclerView) {
            // Each call builds a new manager, so the settings apply only to managers built
            // afterwards.
            recyclerView.i2(build());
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
                OnSelectedViewListener onSelectedListener) {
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

    public interface OnSelectedViewListener {

        void onSelected(RecyclerView recyclerView, int position);
    }
}
