/*
 * Imitates rounded corners by drawing small square bitmaps over the image's corners, each filled
 * with cornerColor except for a quarter circle cut out toward the image. onMeasure multiplies
 * cornerRadius by the display density, caps it at half the shorter side and builds the corner
 * bitmaps, sharing them across all instances through a static cache. onDraw then paints each
 * corner unless a flag disables a side it touches.
 */
package photo.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RoundedImageView extends RatioImageView {
    /**
     * This is only the initial value for fields; the constructor's attribute default is white.
     */
    private static int DEFAULT_CORNER_COLOR = Color.RED;
    private static int DEFAULT_CORNER_RADIUS = 10;
    private static int CORNER_COUNT = 6;
    /**
     * Shared by every instance: a slot is reused by any view whose colour and pixel radius match,
     * and it is replaced by the next view that needs other values; onDraw uses only slots 0 to 3.
     */
    private static CornerBitmap[] CORNER_CACHE = new CornerBitmap[CORNER_COUNT];
    /**
     * 四角不绘制角标的标志位
     */
    private int cornerFlags = 0;
    private int cornerColor = DEFAULT_CORNER_COLOR;
    private float cornerRadius = DEFAULT_CORNER_RADIUS;
    /**
     * 四角圆角角标
     */
    private CornerBitmap[] corners = new CornerBitmap[CORNER_COUNT];

    private float density;
    /**
     * Corner bitmap side in pixels, set in onMeasure and used by onDraw to offset the right and
     * bottom corners.
     */
    private float cornerPixelRadius;

    /**
     * 位图角标类
     */
    public static class CornerBitmap {
        /**
         * createCorners overwrites this colour right after creating an entry.
         */
        public int color = getDefaultCornerColor();
        public float radius = 0;
        public Bitmap bitmap = null;

        /**
         * Private, so only this class creates entries.
         */
        private CornerBitmap() {
        }
    }

    public static int getDefaultCornerColor() {
        return DEFAULT_CORNER_COLOR;
    }

    /**
     * 设置角标
     *
     * @param value
     * @param position
     */
    public void setCornerFlag(boolean value, int position) {
        // Bit positions follow the constructor's encoding, with 3 for left, 2 for top, 1 for right
        // and 0 for bottom; e.g. setCornerFlag(true, 2) sets 4 and hides both top corners. The
        // change shows on the next draw, since nothing here calls invalidate.
        cornerFlags = value ? (cornerFlags | (1 << position)) : (cornerFlags & ~(1 << position));
    }

    /**
     * 获取不需要绘制角标的标志位
     *
     * @return
     */
    public int getCornerFlags() {
        return cornerFlags;
    }

    /**
     * 创建圆角形状的位图
     * @param size 圆角的位图尺寸
     * @param cornerPosition 位置,0左上角 1右上角 2左下角 3右下角
     * @return
     */
    public Bitmap createCornerBitmap(int size, int cornerPosition) {
        // The bitmap is filled with cornerColor, then a circle of radius size, centred on the
        // corner that faces the image, is drawn with SRC_OUT. This clears the pixels the circle
        // covers wherever the fill is opaque, leaving cornerColor only outside the quarter circle.
        // Positions outside 0 to 3 draw no circle and stay fully filled.
        Bitmap cornerBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cornerBitmap);
        float width = canvas.getWidth();
        float height = canvas.getHeight();

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(Color.TRANSPARENT);
        canvas.drawARGB(0, 0, 0, 0);

        RectF octoRect = new RectF(0, 0, width, height);
        paint.setColor(cornerColor);
        canvas.drawRect(octoRect, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setColor(Color.BLACK);
        // 按位置挖去圆形区域，得到对应角的角标
        switch (cornerPosition) {
            case 0:
                canvas.drawCircle(width, height, size, paint);
                break;
            case 1:
                canvas.drawCircle(0, height, size, paint);
                break;
            case 2:
                canvas.drawCircle(width, 0, size, paint);
                break;
            case 3:
                canvas.drawCircle(0, 0, size, paint);
                break;
        }

        return cornerBitmap;
    }

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView, defStyle, 0);
        cornerColor = array.getColor(R.styleable.RoundedCornerImageView_cornerColor, Color.WHITE);// 获取角标颜色
        cornerRadius = array.getDimension(R.styleable.RoundedCornerImageView_cornerRadius, DEFAULT_CORNER_RADIUS);// 获取圆角半径

        cornerFlags = 0;
        // Each disable attribute sets one bit: left 8, top 4, right 2, bottom 1.
        cornerFlags += array.getBoolean(R.styleable.RoundedCornerImageView_cornerLeftDisable, false) ? 8 : 0;
        cornerFlags += array.getBoolean(R.styleable.RoundedCornerImageView_cornerTopDisable, false) ? 4 : 0;
        cornerFlags += array.getBoolean(R.styleable.RoundedCornerImageView_cornerRightDisable, false) ? 2 : 0;
        cornerFlags += array.getBoolean(R.styleable.RoundedCornerImageView_cornerBottomDisable, false) ? 1 : 0;

        array.recycle();
    }

    public int getCornerColor() {
        return cornerColor;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void clearCornerFlags() {
        this.cornerFlags = 0;
    }

    /**
     * 设置圆角位图的色值
     * @param color
     */
    public void setCornerColor(int color) {
        // requestLayout leads to onMeasure, which rebuilds the corner bitmaps for the new colour;
        // invalidate repaints with them.
        this.cornerColor = color;
        requestLayout();
        invalidate();
    }

    /**
     * 设置圆角位图的半径
     * @param radius
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        requestLayout();
        invalidate();
    }

    /**
     * 绘制矩形图片
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A corner is drawn only if neither side it touches is disabled, e.g. top-left checks mask
        // 12 (left 8 | top 4) and bottom-right checks mask 3 (right 2 | bottom 1).
        for (int index=0; index<corners.length; index++) {
            if (null == corners[index] || null == corners[index].bitmap || corners[index].bitmap.isRecycled()) {
                continue; // 合法性判断
            }

            // 将左上、右上、左下和右下 4个角进行圆角显示
            switch (index) {
                case 0: // 左上角
                    if ((cornerFlags & 12) == 0) {
                        canvas.drawBitmap(corners[index].bitmap, 0, 0, null);
                    }
                    break;
                case 1: // 右上角
                    if ((cornerFlags & 6) == 0) {
                        canvas.drawBitmap(corners[index].bitmap, getWidth() - cornerPixelRadius, 0, null);
                    }
                    break;
                case 2: // 左下角
                    if ((cornerFlags & 9) == 0) {
                        canvas.drawBitmap(corners[index].bitmap, 0, getHeight() - cornerPixelRadius, null);
                    }
                    break;
                case 3: // 右下角
                    if ((cornerFlags & 3) == 0) {
                        canvas.drawBitmap(corners[index].bitmap, getWidth() - cornerPixelRadius, getHeight() - cornerPixelRadius, null);
                    }
                    break;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 防止圆角半径过大，以短边长的一半为上限
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        int newWidth = MeasureSpec.getSize(widthMeasureSpec);
        int halfHW = newHeight > newWidth ? newWidth/2 : newHeight/2;

        cornerPixelRadius = (int) (cornerRadius*density);
        // 圆角的实际长度不能大于短边长的一半
        cornerPixelRadius = cornerPixelRadius > halfHW ? halfHW : cornerPixelRadius;

        createCorners();
    }

    /**
     * 创建四角位图
     */
    public void createCorners() {
        for (int i = 0; i<corners.length; i++) {
            // Corners are built when missing or when the colour or pixel radius changed.
            if ((null == corners[i] || corners[i].color != cornerColor || corners[i].radius != cornerPixelRadius) && cornerPixelRadius > 0) {
                boolean changed = false;
                if (null != CORNER_CACHE[i] && null != CORNER_CACHE[i].bitmap) {
                        // 缓存的位图已回收或颜色、半径不同，则不能进行直接复用
                    if (CORNER_CACHE[i].bitmap.isRecycled() || CORNER_CACHE[i].color != cornerColor || CORNER_CACHE[i].radius != cornerPixelRadius) {
                        changed = true;
                    } else{
                        // 缓存信息未发生改变，直接从图片缓存中获取位图信息
                        corners[i] = CORNER_CACHE[i];
                    }
                } else {
                    changed = true;
                }

                // The new entry takes over the shared slot, while this view keeps its own
                // reference in corners, so another view with different settings rebuilds its own
                // entry instead of reusing this one.
                if (changed) {
                    // 需要创建新的位图操作
                    corners[i] = new CornerBitmap();
                    corners[i].color = cornerColor;
                    corners[i].radius = cornerPixelRadius;
                    corners[i].bitmap = createCornerBitmap((int)corners[i].radius, i);
                    CORNER_CACHE[i] = corners[i]; // 将创建的四角圆角位图置于缓存中
                }
            }
        }
    }
}
