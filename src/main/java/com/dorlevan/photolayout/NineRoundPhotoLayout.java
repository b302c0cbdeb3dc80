/*
 * Lays out a list of photo strings as rounded, center-cropped image views. A single photo is sized
 * from the container width times singlePhotoRatio. Several photos fill equal square cells in a
 * grid of three columns, or two in the TWO type, with spanSize pixels between cells. Each set
 * method clears the children and photos together, then rebuilds them so child positions match
 * photo indices, hands each view to the PhotoLoader and attaches click callbacks. onMeasure
 * computes itemSize, which onLayout then uses as the cell step, so layout relies on a measure pass
 * with the current children.
 */
package com.dorlevan.photolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import photo.grid.PhotoLoader;
import photo.grid.R;
import photo.grid.RatioImageView;
import photo.grid.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NineRoundPhotoLayout extends FrameLayout {

    /**
     * Cached on the first single-photo measure as the offered width times singlePhotoRatio, e.g.
     * 1080 × 0.6 = 648; later measures keep it, and only setSinglePhotoRatio resets it to 0.
     */
    private int singlePhotoSize;//单张时的单图尺寸

    /**
     * Used both in the itemSize formula and as the step between cells in onLayout, so a change
     * needs a new measure, which setSpanSize requests.
     */
    private int spanSize = 2;//图片间距
    private boolean photoClickDarken = true;//图片是否点击变暗
    private int columns = 3;//列数
    private float singlePhotoRatio = 0.6f;//单张时图片占整个父布局的比例基数
    /**
     * Side of each square grid cell, recomputed on every multi-photo measure and read by onLayout
     * as the column and row step.
     */
    private int itemSize;//多图时全部单图尺寸
    private PhotoLoader imageLoader;//加载图片的代理
    private OnItemClickListener itemClickListener;//图片点击监听
    /**
     * Kept in child order: each non-empty photo is appended right after its view is added, so
     * index i here belongs to child i.
     */
    private List<String> photos;//图片list

    /**
     * One of the TYPE_ constants below; it picks the height rule in onMeasure and, for TYPE_FOUR,
     * the row break in onLayout.
     */
    private int layoutType;//自定义布局类型
    private static final int TYPE_NINE = 0;//固定间距布局
    private static final int TYPE_FOUR = 1;//固定4宫格布局
    /**
     * TYPE_TWO switches the grid to two columns, in the constructor or setLayoutType.
     */
    private static final int TYPE_TWO = 2;//固定2宫格布局


    public NineRoundPhotoLayout(Context context) {
        this(context, null);
    }

    public NineRoundPhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineRoundPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unset attributes keep the field defaults above; only TYPE_TWO changes the column count
        // here, and every other type keeps three.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NinePhotoLayout);
        spanSize = typedArray.getDimensionPixelSize(R.styleable.NinePhotoLayout_photoSpanSize, spanSize);
        photoClickDarken = typedArray.getBoolean(R.styleable.NinePhotoLayout_photoClickDarken, photoClickDarken);
        singlePhotoRatio = typedArray.getFloat(R.styleable.NinePhotoLayout_singlePhotoRatio, singlePhotoRatio);
        layoutType = typedArray.getInt(R.styleable.NinePhotoLayout_photoLayoutType, TYPE_NINE);
        typedArray.recycle();
        if (layoutType == TYPE_TWO) {
            columns = 2;
        }
        photos = new ArrayList<>();
    }

    /**
     * Each new view takes the current darken flag, so setClickDarken must also update views that
     * already exist, which it does.
     */
    private RoundedImageView createPhotoView() {
        RoundedImageView imageView = new RoundedImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setDarkenOnClick(photoClickDarken);
        imageView.setCornerRadius(10f);//修改半径
        return imageView;
    }

    /**
     * Rounds the child count up over the columns: 7 photos in 3 columns give 7 / 3 = 2 rows plus
     * one for the remainder of 1, so 3; 2 photos give 1 row.
     */
    private int computeRowCount() {
        int photoSize = getChildCount();
        if (photoSize == 0) {
            return 0;
        } else if (photoSize == 1) {
            return 1;
        } else {
            int rows = photoSize / columns;
            rows = photoSize % columns > 0 ? rows + 1 : rows;
            return rows;
        }
    }

    /**
     * Each listener captures its child position and reads itemClickListener only when clicked, so
     * the listener may be set before or after the photos.
     */
    private void bindClickListeners() {
        int imageCount = getChildCount();
        for (int i = 0; i < imageCount; i++) {
            int index = i;
            View itemView = getChildAt(i);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Empty entries add no child, so the child position is also the index
                        // in photos.
                        itemClickListener.onItemClick(index, itemView, photos);
                    }
                }
            });
        }
    }

    /**
     * A null or empty string leaves the layout without children, which onMeasure sizes to 0 × 0.
     */
    public void setSinglePhoto(String photo) {
        removeAllViews();
        photos.clear();
        if (TextUtils.isEmpty(photo)) {
            return;
        }
        RoundedImageView imageView = createPhotoView();
        addView(imageView);
        photos.add(photo);
        loadSinglePhoto(imageView, photo);
        bindClickListeners();
    }

    /**
     * Views are loaded as they are added, so the loader must be set beforehand; setting it
     * afterwards does not reload these views.
     */
    public void setPhotoList(List<String> photoList) {
        removeAllViews();
        photos.clear();
        for (String photo : photoList) {
            // An empty entry adds no view, so it takes no grid cell.
            if (TextUtils.isEmpty(photo)) {
                continue;
            }
            RoundedImageView imageView = createPhotoView();
            addView(imageView);
            photos.add(photo);
            if (photoList.size() == 1) {
                loadSinglePhoto(imageView, photo);
            } else {
                // photos.size() - 1 is the index just appended, which skips empty entries: for
                // "a", "", "b" the photo "b" gets position 1.
                loadMultiplePhoto(photos.size() - 1, imageView, photo);
            }
        }
        bindClickListeners();
    }

    /**
     * Same steps as setPhotoList, applied to the varargs array.
     */
    public void setPhotoArray(String... photoArray) {
        removeAllViews();
        photos.clear();
        for (String photo : photoArray) {
            if (TextUtils.isEmpty(photo)) {
                continue;
            }
            RoundedImageView imageView = createPhotoView();
            addView(imageView);
            photos.add(photo);
            if (photoArray.length == 1) {
                loadSinglePhoto(imageView, photo);
            } else {
                loadMultiplePhoto(photos.size() - 1, imageView, photo);
            }
        }
        bindClickListeners();
    }

    /**
     * Does nothing while no loader is set.
     */
    public void loadMultiplePhoto(int position, ImageView imageView, String photo) {
        if (imageLoader != null) {
            imageLoader.loadPhoto(position, imageView, photo);
        }
    }

    public void loadSinglePhoto(ImageView imageView, String photo) {
        if (imageLoader != null) {
            imageLoader.loadSinglePhoto(imageView, photo);
        }
    }

    public int getSpanSize() {
        return spanSize;
    }

    public PhotoLoader getImageLoader() {
        return imageLoader;
    }

    public float getSinglePhotoRatio() {
        return singlePhotoRatio;
    }

    /**
     * requestLayout makes onMeasure recompute itemSize with the new gap before onLayout steps by
     * it.
     */
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
        requestLayout();
    }

    /**
     * Any type other than TWO returns to three columns; the new type takes effect on the next
     * measure and layout.
     */
    public void setLayoutType(LayoutType type) {
        layoutType = type.getType();
        columns = layoutType == TYPE_TWO ? 2 : 3;
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children go left to right from the padded top-left corner, stepping by itemSize plus
        // spanSize. Each child's right and bottom edges are clamped to the inner edges of the
        // view. In the TWO type with one or two photos the row is shorter than itemSize, so this
        // clamp is what cuts the square children down to it.
        final int childCount = getChildCount();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int childRight = childLeft + childView.getMeasuredWidth();
            //子view最大右边界  容器可用宽度 - 右边距
            if (childRight > r - getPaddingRight()) {
                childRight = r - getPaddingRight();
            }
            int childBottom = childTop + childView.getMeasuredHeight();
            //子view最大下边界
            if (childBottom > b - getPaddingBottom()) {
                childBottom = b - getPaddingBottom();
            }
            childView.layout(childLeft, childTop, childRight, childBottom);
            //四宫格排布时第二张图后换行
            if (!(layoutType == TYPE_FOUR && i == 1) && !(childCount == 4 && i == 1)) {
                //当前行非本行第一个图片
                if (layoutType == TYPE_FOUR && i == 2) {
                    //排布新的一列就增加left
                    childLeft += itemSize + spanSize;
                    continue;
                }
                // Together with the break after i = 1, four photos form two by two even with 3
                // columns: 0 and 1 fill row one, 2 and 3 fill row two, since 3 % 3 = 0 also stays
                // in the row.
                if (childCount == 4 && i == 2) {
                    childLeft += itemSize + spanSize;
                    continue;
                }
                // In the other cases a row ends after its last column: with 3 columns i = 2, 5 and
                // 8 wrap, and with 2 columns every odd i wraps.
                if (i % columns != columns - 1) {
                    childLeft += itemSize + spanSize;
                    continue;
                }
            }
            //排布新的一行则left为padding值，top偏移一个size
            childLeft = getPaddingLeft();
            childTop += itemSize + spanSize;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int width = 0;
        int height = 0;
        // A single RoundedImageView is sized by its own measure against singlePhotoSize rather
        // than by a grid cell.
        if (childCount == 1) {
            final View childView = getChildAt(0);
            if (childView instanceof RoundedImageView) {
                if (singlePhotoSize == 0) {
                    /** 如果单图的宽度未设置，以显示控件的宽为基数 */
                    singlePhotoSize = (int) (MeasureSpec.getSize(widthMeasureSpec) * singlePhotoRatio);
                }
                RoundedImageView imageView = (RoundedImageView) childView;
                // Integer.MAX_VALUE >> 2 still fits the 30-bit size field of a MeasureSpec, so the
                // child gets an AT_MOST limit that the container's own bounds do not cap.
                int measureSpecSingle = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
                imageView.setRatio(singlePhotoSize);
                super.onMeasure(measureSpecSingle, measureSpecSingle);
                width = childView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
                // The reported width is the whole offered width, while the height follows the
                // measured child plus vertical padding.
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = childView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
                setMeasuredDimension(width, height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080, spanSize 2, 3 columns and no padding give (1080 - 4) / 3 = 358
            // after integer division; a TYPE_NINE set of 5 photos then has 2 rows and a height of
            // 2 × 358 + 2 = 718.
            itemSize = (width - spanSize * (columns - 1) - getPaddingLeft() - getPaddingRight()) / columns;
            // 算layout高度
            int rows = computeRowCount();
            switch (layoutType) {
                case TYPE_NINE:
                    height = rows * itemSize + (rows - 1) * spanSize + getPaddingBottom() + getPaddingTop();
                    break;
                // The FOUR type has one row for 1 or 2 photos and two rows for 3 or more, whatever
                // the column count.
                case TYPE_FOUR:
                    if (getChildCount() > 0) {
                        if (getChildCount() < 3) {
                            height = itemSize + getPaddingBottom() + getPaddingTop();
                        } else {
                            height = itemSize * 2 + spanSize + getPaddingBottom() + getPaddingTop();
                        }
                    } else {
                        height = 0;
                    }
                    break;
                case TYPE_TWO:
                    if (getChildCount() > 0) {
                        if (getChildCount() < 3) {
                            // With one or two photos the TWO type scales the height by
                            // singlePhotoRatio: width 1080 and spanSize 2 give itemSize 539 and,
                            // at 0.6, a height of 323.
                            height = (int) ((itemSize + getPaddingBottom() + getPaddingTop()) * singlePhotoRatio);
                        } else {
                            height = rows * itemSize + (rows - 1) * spanSize + getPaddingBottom() + getPaddingTop();
                        }
                    } else {
                        height = 0;
                    }
                    break;
            }
            if (getChildCount() > 1) {
                // Each grid child is measured as an exact itemSize square, and RatioImageView
                // children get setRatio(0) before their measure.
                int childrenMeasureSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
                for (int i = 0; i < childCount; i++) {
                    View itemView = getChildAt(i);
                    if (itemView instanceof RatioImageView) {
                        RatioImageView imageView = (RatioImageView) itemView;
                        imageView.setRatio(0);
                    }
                    itemView.measure(childrenMeasureSpec, childrenMeasureSpec);
                }
                setMeasuredDimension(width, height);
            } else {
                // Reached only with no children, since the one-child case is handled above, so an
                // empty layout takes no space.
                setMeasuredDimension(0, 0);
            }
        }

    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sets the flag for views created later and applies it to the current RatioImageView children.
     */
    public void setClickDarken(boolean clickDarken) {
        photoClickDarken = clickDarken;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = getChildAt(i);
            if (itemView instanceof RatioImageView) {
                RatioImageView imageView = (RatioImageView) itemView;
                imageView.setDarkenOnClick(clickDarken);//设置图片点击时是否变暗
            }
        }
    }

    public void setImageLoader(PhotoLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Out-of-range values are pulled inside: 0 or less becomes 0.1, 1 or more becomes 0.9.
     * Clearing singlePhotoSize makes the next measure recompute it from the new ratio.
     */
    public void setSinglePhotoRatio(float singlePhotoRatio) {
        if (singlePhotoRatio <= 0) {
            singlePhotoRatio = 0.1f;
        } else if (singlePhotoRatio >= 1) {
            singlePhotoRatio = 0.9f;
        }
        this.singlePhotoRatio = singlePhotoRatio;
        singlePhotoSize = 0;
        requestLayout();
    }

    /**
     * The photos argument is the layout's own list, which the next set call clears and refills.
     */
    public interface OnItemClickListener {
        /**
         * 图片点击回调
         *
         * @param position  图片索引
         * @param imageView 当前点击的imageview
         * @param photos    图片数据集合
         */
        void onItemClick(int position, View imageView, List<String> photos);
    }

    /**
     * Public names for the TYPE_ values; setLayoutType stores the int returned by getType.
     */
    public enum LayoutType {
        FOUR(TYPE_FOUR),
        NINE(TYPE_NINE),
        TWO(TYPE_TWO);

        public int type;

        LayoutType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
