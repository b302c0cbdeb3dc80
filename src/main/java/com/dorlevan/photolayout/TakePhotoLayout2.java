/*
 * Shows a grid of photo thumbnails followed by an add button, with a round cross on each photo
 * that deletes it when tapped. Photo views and the photoPaths list stay index-aligned, and the add
 * button is the last child, so new photos are inserted in front of it. onMeasure derives one
 * square item size from the width, column count and span, and onLayout places the children row by
 * row. computeItemRects puts one cross hit area at each photo's top-right corner; the touch
 * methods use those areas to remove photos, and dispatchDraw paints the crosses over the children.
 * refresh is run after every change to the children so the rects, the add button and the click
 * indices match the new order.
 */
package com.dorlevan.photolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import photo.grid.PhotoLoader;
import photo.grid.view.R;
import photo.grid.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 上传图片列表控件，默认最多保存9张图片
 */
public class TakePhotoLayout2 extends ViewGroup {
    /**
     * Upper limit on photos; once reached, the add button is hidden and addPhotoList stops
     * inserting.
     */
    private int maxCount = 9;
    private int columnCount = 4;
    /**
     * Side length in pixels of every square child, set only by onMeasure (or cleared to 0 by the
     * column and span setters).
     */
    private int itemSize;
    /**
     * Gap in pixels between neighbouring items, both across and down.
     */
    private int itemSpan = 10;

    private OnPhotoClickListener itemClickListener;
    public OnAddClickListener addClickListener;
    public PhotoLoader addedListener;

    /**
     * Paths in the same order as the photo children, so index i here belongs to child i.
     */
    private List<String> photoPaths;
    /**
     * Created lazily by updateAddButton and appended once, which keeps it after every photo view.
     */
    private RoundedImageView addButton;
    private Drawable emptyPlaceholder;
    private Drawable placeholder;

    private static final int DEFAULT_SPAN = 10;
    private int crossBgColor = Color.GRAY;
    private int crossRadius = 20;
    private int crossLength;
    private int crossSize;

    private int crossColor;
    /**
     * offsetX and offsetY shift each cross centre away from the photo's top-right corner.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    private Paint paint;
    /**
     * One square hit area per photo, in photo order, rebuilt by computeItemRects.
     */
    private List<Rect> itemRects;
    /**
     * Index of the cross under the last ACTION_DOWN, or -1 when the press did not start on a
     * cross.
     */
    private int touchedIndex = -1;
    private static final int DEFAULT_CROSS_COLOR = Color.WHITE;

    /**
     * When set, onMeasure narrows the width to fit the items if there are fewer than one row.
     */
    private boolean autoWidth;

    private static final int DEFAULT_CORNER_COLOR = Color.WHITE;
    private int cornerColor;
    private float cornerRadius;

    public TakePhotoLayout2(final Context context) {
        this(context, null);
    }

    public TakePhotoLayout2(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private static final int PLACEHOLDER_RES = R.drawable.icon_take_photo;
    private static final int EMPTY_PLACEHOLDER_RES = R.drawable.icon_take_photo_empty;

    public TakePhotoLayout2(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every attribute falls back to a default when absent; the drawables fall back to the
        // bundled icons.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TakePhotoLayout);

        itemSpan = attributes.getDimensionPixelSize(R.styleable.TakePhotoLayout_plItemSpan, DEFAULT_SPAN);
        columnCount = attributes.getInt(R.styleable.TakePhotoLayout_plColumn, 4);

        emptyPlaceholder = attributes.getDrawable(R.styleable.TakePhotoLayout_plEmptyPlaceholder);
        if (emptyPlaceholder == null) {
            emptyPlaceholder = getResources().getDrawable(EMPTY_PLACEHOLDER_RES);
        }
        placeholder = attributes.getDrawable(R.styleable.TakePhotoLayout_plPlaceholder);
        if (placeholder == null) {
            placeholder = getResources().getDrawable(PLACEHOLDER_RES);
        }

        maxCount = attributes.getInt(R.styleable.TakePhotoLayout_plMaxCount, 9);
        crossBgColor = attributes.getColor(R.styleable.TakePhotoLayout_plCrossBgColor, Color.GRAY);
        crossRadius = attributes.getDimensionPixelSize(R.styleable.TakePhotoLayout_plCrossRadius, 10);
        // Integer arithmetic makes this fallback 10 * 3 / 5 = 6 pixels.
        crossLength = attributes.getDimensionPixelSize(R.styleable.TakePhotoLayout_plCrossLength, 10 * 3 / 5);
        crossSize = attributes.getDimensionPixelSize(R.styleable.TakePhotoLayout_plCrossSize, 2);
        crossColor = attributes.getColor(R.styleable.TakePhotoLayout_plCrossColor, DEFAULT_CROSS_COLOR);

        offsetX = attributes.getDimensionPixelSize(R.styleable.TakePhotoLayout_plOffsetX, 0);
        offsetY = attributes.getDimensionPixelSize(R.styleable.TakePhotoLayout_plOffsetY, 0);

        autoWidth = attributes.getBoolean(R.styleable.TakePhotoLayout_plAutoWidth, false);

        cornerColor = attributes.getColor(R.styleable.TakePhotoLayout_plCornerColor, DEFAULT_CORNER_COLOR);
        cornerRadius = attributes.getDimension(R.styleable.TakePhotoLayout_PlCornerRadius, 10f);

        // init runs after the attributes are read so that photoPaths, paint and itemRects exist
        // before any view is added.
        attributes.recycle();
        init();
    }

    /**
     * Add list.
     *
     * @param paths image path list
     */
    public void addPhotoList(List<String> paths) {
        if (paths == null) return;
        // A view built in code gets its add button here, so the photos below go in front of it.
        updateAddButton();
        for (int i = 0; i < paths.size(); i++) {
            // With the add button present, children minus one is the number of photos already
            // shown, which is also the insert position just before the button.
            final int addedCount = getChildCount() - 1;
            if (addedCount >= maxCount) {
                break;
            }
            RoundedImageView iv = createPhotoView();
            iv.setCornerColor(cornerColor);
            iv.setCornerRadius(cornerRadius);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Inserting at addedCount keeps the add button last and keeps the child order equal to
            // photoPaths order.
            addView(iv, addedCount);
            photoPaths.add(paths.get(i));
            if (addedListener != null) {
                // The count passed here is taken after insertion and includes the add button.
                addedListener.loadPhoto(getChildCount(), iv, paths.get(i));
            }
        }
        // One refresh after the loop recomputes the cross areas, button state and click indices
        // for all new photos at once.
        refresh();
    }

    /**
     * Add paths.
     *
     * @param paths image path list
     */
    public void addPhotos(String... paths) {
        if (paths == null) return;
        addPhotoList(Arrays.asList(paths));
    }

    /**
     * Gets column count.
     *
     * @return the column count
     */
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Gets cross bg color.
     *
     * @return the cross bg color
     */
    public int getCrossBgColor() {
        return crossBgColor;
    }

    /**
     * Gets cross color.
     *
     * @return the cross color
     */
    public int getCrossColor() {
        return crossColor;
    }

    /**
     * Gets cross length.
     *
     * @return the cross length
     */
    public int getCrossLength() {
        return crossLength;
    }

    /**
     * Gets cross radius.
     *
     * @return the cross radius
     */
    public int getCrossRadius() {
        return crossRadius;
    }

    /**
     * Gets cross size.
     *
     * @return the cross size
     */
    public int getCrossSize() {
        return crossSize;
    }

    /**
     * Gets item span.
     *
     * @return the item span
     */
    public int getItemSpan() {
        return itemSpan;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Any children declared in the layout file are dropped, so the view holds only the add
        // button and the photos added in code.
        removeAllViews();
        updateAddButton();
    }

    private void refresh() {
        // Rects are rebuilt first because both drawing and hit testing read them after invalidate.
        computeItemRects();
        updateAddButton();
        bindItemClicks();
        invalidate();
    }

    private RoundedImageView createPhotoView() {
        RoundedImageView iv = new RoundedImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    private void updateAddButton() {
        if (addButton == null) {
            addButton = new RoundedImageView(getContext());
            addButton.setCornerColor(cornerColor);
            addButton.setCornerRadius(cornerRadius);
            addButton.setScaleType(ImageView.ScaleType.CENTER_CROP);

            addView(addButton);
            addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addClickListener != null) {
                        // Reports the photo count, the slots left (for example max 9 with 4 photos
                        // gives 5) and the live path list.
                        addClickListener.onAddClick(photoPaths.size(), maxCount - photoPaths.size(), photoPaths);
                    }
                }
            });
        }

        // A child count of 1 means only the add button exists, so the empty-state icon is shown.
        if (getChildCount() <= 1) {
            addButton.setImageDrawable(emptyPlaceholder);
        } else {
            addButton.setImageDrawable(placeholder);
        }
        // Photos equal to maxCount make the child count maxCount + 1, which hides the button.
        addButton.setVisibility(getChildCount() >= (maxCount + 1) ? GONE : VISIBLE);
    }

    private void init() {
        photoPaths = new ArrayList<>();
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        itemRects = new ArrayList<>();
        // Being clickable lets super.onTouchEvent consume ACTION_DOWN, so the ACTION_UP that
        // removes a photo still reaches this view.
        setClickable(true);
    }

    private void bindItemClicks() {
        final int len = getChildCount() - 1; // last one is add button
        for (int i = 0; i < len; i++) {
            // Indices are fixed when the listener is made, which is why refresh rebinds them after
            // every removal shifts the photos.
            final int index = i;
            View v = getChildAt(i);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onPhotoClick(index, photoPaths);
                    }
                }
            });
        }
    }

    private void removeItem(int index) {
        // The view and path are removed at the same index to keep both lists aligned before
        // refresh renumbers the clicks.
        removeViewAt(index);
        photoPaths.remove(index);
        refresh();
    }

    /**
     * Set cross radius.
     *
     * @param radius the radius
     */
    public void setCrossRadius(int radius) {
        crossRadius = radius;
        invalidate();
    }

    /**
     * Set cross size.
     *
     * @param size the size
     */
    public void setCrossSize(int size) {
        crossSize = size;
        invalidate();
    }

    /**
     * Sets item span.
     *
     * @param span the span
     */
    public void setItemSpan(int span) {
        itemSpan = span;
        // Clearing itemSize drops the old size until onMeasure derives it again from the new span.
        itemSize = 0;
        requestLayout();
    }

    /**
     * Sets max count.
     *
     * @param count the count
     */
    public void setMaxCount(int count) {
        maxCount = count;
        // Index of the last photo: for 5 photos (6 children) this is 4, and for no photos it is
        // -1, so the loop does nothing.
        final int len = getChildCount() - 1 - 1; //last one is add button
        // Removes from the end down to maxCount; with 5 photos and a new max of 3 it removes
        // indices 4 then 3.
        for (int i = len; i >= maxCount; i--) { // delete useless photo
            photoPaths.remove(i);
            removeViewAt(i);
        }
        refresh();
    }

    /**
     * Sets offset.
     *
     * @param ox the ox
     * @param oy the oy
     */
    public void setOffset(int ox, int oy) {
        offsetX = ox;
        offsetY = oy;
        // A full refresh is needed because the offsets move the cross hit areas, not just their
        // drawing.
        refresh();
    }

    /**
     * Sets item click listener.
     *
     * @param listener the listener
     */
    public void setItemClickListener(OnPhotoClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Sets add click listener.
     *
     * @param listener the listener
     */
    public void setAddClickListener(OnAddClickListener listener) {
        addClickListener = listener;
    }

    /**
     * Sets add listener.
     *
     * @param listener the listener
     */
    public void setAddedListener(PhotoLoader listener) {
        addedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Hit testing happens only on ACTION_DOWN; returning true sends the rest of the
            // gesture here, so the photo under the cross does not get the click.
            touchedIndex = hitTestItem(ev);
            if (touchedIndex != -1) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        // Despite its name, childRight holds the left edge of the next child.
        int childRight = this.getPaddingLeft();
        int childTop = this.getPaddingTop();

        for (int index = 0; index < childCount; ++index) {
            View child = this.getChildAt(index);
            child.layout(childRight, childTop, childRight + itemSize, childTop + itemSize);
            childRight += itemSize + itemSpan;
            // After every columnCount children the position returns to the left padding and moves
            // down one row.
            if ((index + 1) % columnCount == 0) {
                childRight = this.getPaddingLeft();
                childTop += itemSize + itemSpan;
            }
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = this.getMeasuredWidth();

        // itemSize follows every measured width; a zero width (a first pass) keeps the last size.
        // For example, width 400, no padding, 4 columns and span 10 give (400 - 3*10) / 4 = 92.
        if (parentWidth > 0) {
            final int paddingWidth = parentWidth - this.getPaddingLeft() - this.getPaddingRight();
            itemSize = (paddingWidth - (columnCount - 1) * itemSpan) / columnCount;
        }
        int count = this.getChildCount();

        // Every child, the add button included, is forced to exactly itemSize on both sides.
        int measureSize = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        for (int index = 0; index < count; ++index) {
            final View child = this.getChildAt(index);
            child.measure(measureSize, measureSize);
        }

        int validCount = count;
        // the add button is hidden once the photos reach the max count
        if (validCount - 1 >= maxCount) {
            validCount -= 1;
        }

        // With 2 items, itemSize 92, span 10 and no padding, the width becomes 2 * 92 + 10 = 194.
        if (autoWidth && validCount < columnCount) {
            parentWidth = validCount * itemSize + getPaddingLeft() + getPaddingRight() + (validCount - 1) * itemSpan;
        }
        // Rows are rounded up: 9 items in 4 columns give 2 full rows plus 1, so 3 rows.
        int rowCount = validCount / columnCount;
        if (validCount % columnCount > 0) {
            rowCount += 1;
        }

        // Three rows of 92 with span 10 and no padding give 3 * 92 + 2 * 10 = 296.
        int parentHeight = getPaddingTop() + getPaddingBottom() + itemSpan * (rowCount - 1) + (itemSize * rowCount);
        setMeasuredDimension(parentWidth, parentHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cross areas depend on itemSize, so they are recomputed whenever the view's size
        // changes.
        computeItemRects();
    }

    private void computeItemRects() {
        itemRects.clear();
        // Starting at padding plus itemSize puts the first centre on the right edge of the first
        // photo.
        int childRight = getPaddingLeft() + itemSize;
        int childTop = getPaddingTop();

        // The add button is excluded, so the rects match photo indices only.
        final int items = getChildCount() - 1;

        for (int i = 0; i < items; i++) {
            int left = childRight + offsetX;
            int top = childTop + offsetY;

            // A square of side 2 * crossRadius around the centre; with itemSize 92, radius 20 and
            // no offsets the first is (72, -20, 112, 20).
            itemRects.add(new Rect(left - crossRadius,
                    top - crossRadius,
                    left + crossRadius,
                    top + crossRadius));
            childRight = childRight + itemSize + itemSpan;
            if ((i + 1) % columnCount == 0) {
                // Wrapping mirrors onLayout so each centre stays on its own photo's top-right
                // corner.
                childRight = getPaddingLeft() + itemSize;
                childTop += itemSize + itemSpan;
            }
        }
    }

    private int hitTestItem(MotionEvent event) {
        // Rects are checked in photo order and the first containing the point wins; edges count as
        // inside.
        for (int i = 0; i < itemRects.size(); i++) {
            Rect r = itemRects.get(i);
            if (event.getX() >= r.left
                    && event.getX() <= r.right
                    && event.getY() >= r.top
                    && event.getY() <= r.bottom) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The photo is removed only if the finger lifts over the same cross it pressed, so
            // sliding off cancels the delete.
            if (touchedIndex != -1 && touchedIndex == hitTestItem(event)) {
                removeItem(touchedIndex);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing after the children keeps the crosses on top of the photos.
        drawCrosses(canvas);
    }

    private void drawCrosses(Canvas canvas) {
        final int items = itemRects.size();
        for (int i = 0; i < items; i++) {
            final Rect r = itemRects.get(i);
            // Since each rect is centred on the cross, right minus radius gives the centre x, and
            // bottom minus radius the centre y.
            final int cx = r.right - crossRadius;
            final int cy = r.bottom - crossRadius;

            paint.setColor(crossBgColor);
            canvas.drawCircle(cx, cy, crossRadius, paint);

            paint.setColor(crossColor);
            canvas.save();
            // Rotating by 45 degrees turns the upright bar, crossSize wide and 2 * crossLength
            // tall, into one diagonal of the X.
            canvas.rotate(45, cx, cy);

            canvas.drawRect(cx - crossSize / 2,
                    cy - crossLength,
                    cx + crossSize / 2,
                    cy + crossLength,
                    paint);

            // A further -90 degrees leaves a net -45, so the second bar crosses the first at a
            // right angle.
            canvas.rotate(-90, cx, cy);
            canvas.drawRect(cx - crossSize / 2,
                    cy - crossLength,
                    cx + crossSize / 2,
                    cy + crossLength,
                    paint);

            // Restoring undoes both rotations so the next cross starts from an unrotated canvas.
            canvas.restore();
        }
    }

    /**
     * Gets max count.
     *
     * @return the max count
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Gets offset x.
     *
     * @return the offset x
     */
    public int getOffsetX() {
        return offsetX;
    }

    /**
     * Gets offset y.
     *
     * @return the offset y
     */
    public int getOffsetY() {
        return offsetY;
    }

    /**
     * Gets photo paths.
     *
     * @return the paths
     */
    public List<String> getPhotoPaths() {
        // Returns the same list the view updates on add and remove, not a copy.
        return photoPaths;
    }

    /**
     * Set column count.
     *
     * @param columnCount the column count
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        // Clearing itemSize drops the old size until onMeasure derives it again for the new column
        // count.
        itemSize = 0;
        requestLayout();
    }

    /**
     * Set cross bg color.
     *
     * @param crossBgColor the cross bg color
     */
    public void setCrossBgColor(int crossBgColor) {
        this.crossBgColor = crossBgColor;
        invalidate();
    }

    /**
     * Set cross color.
     *
     * @param crossColor the cross color
     */
    public void setCrossColor(int crossColor) {
        this.crossColor = crossColor;
        invalidate();
    }

    /**
     * Set cross length.
     *
     * @param crossLength the cross length
     */
    public void setCrossLength(int crossLength) {
        this.crossLength = crossLength;
        // Only a redraw is needed, since drawCrosses reads the length each time it runs.
        invalidate();
    }

    /**
     * Receives the tapped photo's position and the full path list.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(final int index, List<String> data);
    }

    /**
     * Receives the current photo count, the slots left under maxCount and the path list.
     */
    public interface OnAddClickListener {
        void onAddClick(int photoCount, int remainingCount, List<String> data);
    }
}
