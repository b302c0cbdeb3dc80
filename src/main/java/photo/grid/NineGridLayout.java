/*
 * Shows a list of image URLs as RatioImageView children in a grid of two or three columns, and has
 * a separate single-photo mode. Each image setter clears the children and the parallel photoPaths
 * list, adds one child per non-empty URL and hands it to the PhotoLoader. It then binds click
 * listeners that report the child index and photoPaths. onMeasure derives the square cell size
 * itemWidth from the width, the column count and spanSize, and onLayout reuses that value to place
 * children row by row, so layout relies on the measure pass before it.
 */
package photo.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * param photoSpanSize                 图片间隔
 * photoClickDarken                    图片在点击时是否变色
 * photoLayoutType                     图片展示风格
 * singlePhotoRatio                    当仅有一张图片时，图片展示在页面上宽高的占比值
 */
public class NineGridLayout extends FrameLayout {
    /**
     * Integer codes that match the photoLayoutType attribute read in the constructor and the
     * values carried by LayoutType; layoutType stores one of them.
     */
    private static final int LAYOUT_NINE = 0;
    private static final int LAYOUT_FOUR = 1;
    private static final int LAYOUT_TWO = 2;

    /**
     * 定义内部枚举类：图片布局风格
     */
    public enum LayoutType {
        FOUR(LAYOUT_FOUR),
        NINE(LAYOUT_NINE),
        TWO(LAYOUT_TWO);

        public int type;

        LayoutType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 图片之间的间隔
     */
    private int spanSize = 2;

    /**
     * 图片点击时 是否变暗
     */
    private boolean darkenOnClick = true;

    /**
     * 展示图片列表的列数
     */
    private int columnCount = 3;

    /**
     * 单张时按照某一比例进行显示
     */
    private float singlePhotoRatio = 0.6f;

    /**
     * 单张时长度
     */
    private int singlePhotoSize = 0;

    /**
     * 图片展示风格类型
     */
    private int layoutType = LAYOUT_NINE;

    /**
     * Cell side length in pixels, set by onMeasure when there are two or more children and read by
     * onLayout to step from one cell to the next.
     */
    private int itemWidth;

    /**
     * Holds one entry per child view in the same order, so a child index is also its position
     * here; the click callback receives this list itself.
     */
    private List<String> photoPaths;// 展示photo的链接列表

    /**
     * When null, image views are still added but nothing loads them.
     */
    private PhotoLoader photoListener; // 加载图片接口

    private OnPhotoClickListener itemClickListener; // 图片点击事件

    /**
     * 图片点击事件产生回调
     */
    public interface OnPhotoClickListener {
        /**
         * 点击事件发生后的回调
         *
         * @param index 图片的索引号
         * @param view  该图片视图
         * @param imageList 展示的图片列表
         */
        void onPhotoClick(int index, View view, List<String> imageList);
    }

    public NineGridLayout(final Context context) {
        this(context, null);
    }

    public NineGridLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute defaults are the field initializers, so an unset attribute keeps them; a
     * layout code other than the three constants leaves columnCount at 3 and matches no case in
     * onMeasure, giving height 0.
     */
    public NineGridLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NinePhotoLayout);
        spanSize = typedArray.getDimensionPixelSize(R.styleable.NinePhotoLayout_photoSpanSize, spanSize);
        darkenOnClick = typedArray.getBoolean(R.styleable.NinePhotoLayout_photoClickDarken, darkenOnClick);
        singlePhotoRatio = typedArray.getFloat(R.styleable.NinePhotoLayout_singlePhotoRatio, singlePhotoRatio);
        layoutType = typedArray.getInt(R.styleable.NinePhotoLayout_photoLayoutType, layoutType);
        typedArray.recycle();

        // 如果采用两列布局时，列数就为两列
        if (layoutType == LAYOUT_TWO) {
            columnCount = 2;
        }

        this.photoPaths = new ArrayList<>();
    }

    /**
     * 向具体布局容器中创建显示图片的视图
     *
     * @return
     */
    private ImageView createImageView() {
        // Each child is a RatioImageView so onMeasure can switch it between single-photo scaling
        // and a fixed square; the wrap-content params matter only in the single-photo case, where
        // the child is measured against a loose bound.
        RatioImageView imageView = new RatioImageView(getContext());
        LayoutParams itemParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(itemParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setDarkenOnClick(darkenOnClick);
        return imageView;
    }

    /**
     * 计算图片展示的行数
     *
     * @return
     */
    private int calculateRows() {
        // Ceiling division of children by columns, e.g. 5 children in 3 columns give 1 + 1 = 2
        // rows and 7 give 3.
        int count = getChildCount();
        if (count == 0) {
            return 0;
        } else if (count == 1) {
            return 1;
        } else {
            return count / columnCount + (count % columnCount > 0 ? 1 : 0);
        }
    }

    /**
     * 为图片在其列表中添加点击事件
     */
    private void bindClickListeners() {
        // Each listener captures its own index and child; call this after all children are added,
        // since views added later get no listener.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            final int index = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        itemClickListener.onPhotoClick(index, child, photoPaths);
                    }
                }
            });
        }

    }

    /**
     * 设置单张图片的显示
     *
     * @param url
     */
    public void setSingleImage(String url) {
        // An empty URL leaves no children, which onMeasure turns into a 0 by 0 size.
        removeAllViews();
        photoPaths.clear();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageView imageView = createImageView();
        addView(imageView);
        photoPaths.add(url);
        dispatchLoadSinglePhoto(imageView, url);
        bindClickListeners();
    }

    /**
     * 设置展示的图片链接列表
     *
     * @param urlList
     */
    public void setImageList(List<String> urlList) {
        removeAllViews();
        photoPaths.clear();
        // An empty url adds no view, so child indices and photoPaths positions match; the
        // position passed to the loader counts only the non-empty urls.
        for (String url : urlList) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ImageView imageView = createImageView();
            addView(imageView);

            photoPaths.add(url);
            // The single-photo loader is chosen by the size of the input list, empty entries
            // included, so ["", "a"] sends "a" to loadPhoto at position 0.
            if (urlList.size() == 1) {
                dispatchLoadSinglePhoto(imageView, url);
            } else {
                dispatchLoadPhoto(photoPaths.size() - 1, imageView, url);
            }

        }
        bindClickListeners();
    }

    /**
     * 设置展示的图片链接列表(此方法的图片链接之间是剔除空操作)
     *
     * @param urls
     */
    public void setImages(String... urls) {
        // Same flow as setImageList for a varargs array; the single-photo loader is used only when
        // exactly one argument was passed.
        removeAllViews();
        photoPaths.clear();
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ImageView imageView = createImageView();
            addView(imageView);

            photoPaths.add(url);
            if (urls.length == 1) {
                dispatchLoadSinglePhoto(imageView, url);
            } else {
                dispatchLoadPhoto(photoPaths.size() - 1, imageView, url);
            }

        }
        bindClickListeners();
    }

    /**
     * loader 加载图片接口
     *
     * @param position
     * @param imageView
     * @param url
     */
    public void dispatchLoadPhoto(int position, ImageView imageView, String url) {
        // Without a loader the call does nothing, and a loader set later does not reload existing
        // children, so setPhotoListener must come before the image setters.
        if (null != photoListener) {
            photoListener.loadPhoto(position, imageView, url);
        }
    }

    /**
     * 单张图片加载接口
     *
     * @param imageView
     * @param url
     */
    public void dispatchLoadSinglePhoto(ImageView imageView, String url) {
        if (null != photoListener) {
            photoListener.loadSinglePhoto(imageView, url);
        }
    }

    /**
     * 调用此方法调整图片之间的间隔
     *
     * @param spanSize
     */
    public void setSpanSize(int spanSize) {
        // requestLayout is needed because itemWidth and the row offsets depend on the gap.
        this.spanSize = spanSize;
        requestLayout();
    }

    /**************************************** View相关函数 ****************************************/

    /**
     * 调用此方法调整图片的排列格式
     *
     * @param layoutType
     */
    public void setLayoutType(LayoutType layoutType) {
        // Any type other than TWO resets columnCount to 3, undoing an earlier TWO.
        this.layoutType = layoutType.getType();
        columnCount = this.layoutType == LAYOUT_TWO ? 2 : 3;
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed at a running (left, top) cursor; each is clipped to the padded right
        // and bottom edges, then the cursor moves for the next child.
        int childrenCount = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            int childL = left;
            int childR = childL + child.getMeasuredWidth();
            // 对于视图的范围判断
            if (childR > r - getPaddingRight()) {
                childR = r - getPaddingRight();
            }
            int childT = top;
            int childB = childT + child.getMeasuredHeight();
            if (childB > b - getPaddingBottom()) {
                childB = b - getPaddingBottom();
            }

            child.layout(childL, childT, childR, childB);

            // Example with itemWidth 100, spanSize 2 and no padding in the four layout: child 0
            // sits at (0,0) and child 1 at (102,0), then the cursor wraps so child 2 lands at
            // (0,102) and child 3 at (102,102).
            if (layoutType == LAYOUT_FOUR && i == 1) { // 四格布局下，第2格之后另起一行
                left = getPaddingLeft();
                top += itemWidth + spanSize;
                // 因为如果只有两张图片时，也需要另起一行
            } else if (layoutType == LAYOUT_FOUR && i == 2) {
                // 四格布局下, 第三张图片之后向右排列
                left += itemWidth + spanSize;
            } else if (childrenCount == 4 && i == 1) {
                // 图片数量为4时，按两行两列排列
                left = getPaddingLeft();
                top += itemWidth + spanSize;
            } else if (childrenCount == 4 && i == 2) {
                left += itemWidth + spanSize;
                // 正常布局下从左到右排列，每行排满columnCount个后另起一行
            } else if (i % columnCount == (columnCount - 1)) {
                // 每行最后一个之后另起一行
                left = getPaddingLeft();
                // With three columns the wrap happens after indices 2, 5 and 8, so 5 children fill
                // a row of three and a row of two.
                top += itemWidth + spanSize;
            } else {
                // 在同一行中
                left += itemWidth + spanSize;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 如果只有一个图片时 需要另算
        int childrenCount = getChildCount();
        // A lone child is sized by its own ratio scaling instead of by a grid cell.
        if (childrenCount == 1) {
            View child = getChildAt(0);
            if (child instanceof RatioImageView) {
                // singlePhotoSize is computed once from the width offered at that time, e.g. 1000
                // px times 0.6 gives 600, and it stays until setSinglePhotoRatio resets it to 0.
                if (singlePhotoSize == 0) {
                    int width = MeasureSpec.getSize(widthMeasureSpec); // 获取宽
                    singlePhotoSize = (int) (width * singlePhotoRatio); // 初始化展示样式
                }
                // Integer.MAX_VALUE >> 2 fits inside MeasureSpec's size bits, so the child gets an
                // effectively unbounded AT_MOST limit and its own scaling to singlePhotoSize
                // decides its size.
                int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST); // 进行约束
                ((RatioImageView) child).setRatio(singlePhotoSize);

                super.onMeasure(newWidthMeasureSpec, newWidthMeasureSpec);

                // The layout takes the full offered width, and its height follows the scaled child
                // plus vertical padding.
                int width = MeasureSpec.getSize(widthMeasureSpec); // 宽度
                int height = child.getMeasuredHeight() + this.getPaddingTop() + this.getPaddingBottom();

                this.setMeasuredDimension(width, height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

            return;
        }

        // Example: width 320, three columns, spanSize 2 and no padding give itemWidth (320 - 4) /
        // 3 = 105.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 根据实际情况计算出每一个图片的具体位置信息
        itemWidth = (width
                - (columnCount - 1) * spanSize
                - getPaddingLeft() - getPaddingRight())
                / columnCount;
        int columnRows = calculateRows();
        int height = 0;
        // 根据图片排列风格计算图片布局高度
        switch (layoutType) {
            // With 5 children and the example above, rows = 2 and height = 105 * 2 + 2 = 212, plus
            // padding.
            case LAYOUT_NINE:
                // 测量出未扣除padding值的layout个图片框高度
                height = itemWidth * columnRows + (columnRows - 1) * spanSize;
                // 加上上下内边距
                height = height + getPaddingBottom() + getPaddingTop();
                break;

            // Up to two children are sized as one row, and any larger count as two rows: itemWidth
            // * 2 + spanSize.
            case LAYOUT_FOUR:
                if (getChildCount() > 0) {
                    // 获取整体的长度
                    int curHeight = getChildCount() < 3 ? itemWidth : itemWidth * 2 + spanSize;
                    // 加上上面的间隔值之后，应该为实际的高度值
                    height = curHeight + getPaddingTop() + getPaddingBottom();
                } else {
                    height = 0;
                }
                break;

            case LAYOUT_TWO:
                if (getChildCount() > 0) {
                    // With one or two children the height is singlePhotoRatio times the cell plus
                    // padding, e.g. 0.6 * 159 truncates to 95 for itemWidth 159, while each child
                    // is still measured below as an itemWidth square.
                    if (getChildCount() < 3) {
                        float ratio = singlePhotoRatio;
                        int curHeight = itemWidth;
                        height = (int) (ratio * (curHeight + getPaddingTop() + getPaddingBottom()));
                    } else {
                        // Three or more photos fill square rows, as onLayout places them.
                        int curHeight = itemWidth * columnRows + (columnRows - 1) * spanSize + getPaddingTop();
                        height = curHeight + getPaddingBottom();
                    }
                } else {
                    height = 0;
                }
                break;

        }
        childrenCount = getChildCount();
        // Only zero or at least two children reach this point; ratio 0 turns off RatioImageView's
        // scaling so each child keeps the exact square spec.
        if (getChildCount() > 1) {
            // 每张图片按边长为itemWidth的正方形进行测量
            int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < childrenCount; i++) {
                View child = getChildAt(i);
                if (child instanceof RatioImageView) {
                    ((RatioImageView) child).setRatio(0);
                }
                child.measure(newWidthMeasureSpec, newHeightMeasureSpec);
            }
            setMeasuredDimension(width, height);
        } else {
            // 没有图片时,直接设置为0
            this.setMeasuredDimension(0, 0);
        }
    }

    /**
     * 暴漏外部点击事件的回调接口
     *
     * @param listener
     */
    public void setItemClickListener(OnPhotoClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置图片单击时变暗
     *
     * @param darkenOnClick
     */
    public void setDarkenOnClick(boolean darkenOnClick) {
        // Stores the flag for children created later and pushes it to the existing ones.
        this.darkenOnClick = darkenOnClick;
        int childrenCount = getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            if (child instanceof RatioImageView) {
                ((RatioImageView) child).setDarkenOnClick(darkenOnClick);
            }
        }
    }

    /**
     * 设置外部的图片加载接口
     *
     * @param photoListener
     */
    public void setPhotoListener(PhotoLoader photoListener) {
        this.photoListener = photoListener;
    }

    public float getSinglePhotoRatio() {
        return singlePhotoRatio;
    }

    /**
     * 设置单张展示时的比例
     *
     * @param singlePhotoRatio
     */
    public void setSinglePhotoRatio(float singlePhotoRatio) {
        // 范围约束
        if (singlePhotoRatio <= 0) {
            // Values at or below 0 become 0.1 and values at or above 1 become 0.9, e.g. 1.5 is
            // stored as 0.9.
            singlePhotoRatio = 0.1f;
        } else if (singlePhotoRatio >= 1) {
            singlePhotoRatio = 0.9f;
        }
        this.singlePhotoRatio = singlePhotoRatio;

        // Clearing singlePhotoSize makes the next single-photo measure recompute it from the width
        // with the new ratio.
        this.singlePhotoSize = 0;
        requestLayout();
    }

    public int getSpanSize() {
        return spanSize;
    }

    public PhotoLoader getPhotoListener() {
        return photoListener;
    }
}
