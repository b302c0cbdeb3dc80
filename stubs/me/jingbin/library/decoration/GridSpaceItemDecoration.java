// Stands in for me.jingbin.library.decoration.GridSpaceItemDecoration (youlookwhat/ByRecyclerView, not
// served here): equal gaps between the cells of a GridLayoutManager, optionally at the outer edges
// too, leaving out the first and last setNoShowSpace positions.
package me.jingbin.library.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;
    private int startFromSize;
    private int endFromSize;

    public GridSpaceItemDecoration(int spacing) {
        this(spacing, true);
    }

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /** The first startFromSize and the last endFromSize positions (e.g. headers, footers) get no gap. */
    public GridSpaceItemDecoration setNoShowSpace(int startFromSize, int endFromSize) {
        this.startFromSize = startFromSize;
        this.endFromSize = endFromSize;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - startFromSize;
        if (position < 0 || position >= state.getItemCount() - startFromSize - endFromSize) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
            outRect.bottom = 0;
        }
    }
}
