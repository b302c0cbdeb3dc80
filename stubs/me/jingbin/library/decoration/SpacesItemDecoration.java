// Stands in for me.jingbin.library.decoration.SpacesItemDecoration (youlookwhat/ByRecyclerView, not
// served here): a coloured gap after each item of a linear list, leaving out the first
// headerNoShowSize and the last footerNoShowSize positions (by default the last item).
package me.jingbin.library.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final Context context;
    private final int orientation;
    private final int headerNoShowSize;
    private final int footerNoShowSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int spacing;
    private float startMargin;
    private float endMargin;

    public SpacesItemDecoration(Context context) {
        this(context, VERTICAL);
    }

    public SpacesItemDecoration(Context context, int orientation) {
        this(context, orientation, 0, 1);
    }

    public SpacesItemDecoration(Context context, int orientation, int headerNoShowSize, int footerNoShowSize) {
        this.context = context;
        this.orientation = orientation;
        this.headerNoShowSize = headerNoShowSize;
        this.footerNoShowSize = footerNoShowSize;
        paint.setStyle(Paint.Style.FILL);
    }

    /** colorRes: a colour resource; spacing: the gap in px. */
    public SpacesItemDecoration setParam(int colorRes, int spacing) {
        return setParam(colorRes, spacing, 0, 0);
    }

    /** colorRes: a colour resource; spacing: the gap in px; the margins (dp) inset the drawn gap. */
    public SpacesItemDecoration setParam(int colorRes, int spacing, float leftMargin, float rightMargin) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        this.spacing = spacing;
        this.startMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, context.getResources().getDisplayMetrics());
        this.endMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, context.getResources().getDisplayMetrics());
        return this;
    }

    private boolean hasGap(int position, int itemCount) {
        return position >= headerNoShowSize && position < itemCount - footerNoShowSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasGap(parent.getChildAdapterPosition(view), state.getItemCount())) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, spacing, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasGap(parent.getChildAdapterPosition(child), state.getItemCount())) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
                canvas.drawRect(parent.getPaddingLeft() + startMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - endMargin, top + spacing, paint);
            } else {
                float left = child.getRight() + params.rightMargin + child.getTranslationX();
                canvas.drawRect(left, parent.getPaddingTop() + startMargin,
                        left + spacing, parent.getHeight() - parent.getPaddingBottom() - endMargin, paint);
            }
        }
    }
}
