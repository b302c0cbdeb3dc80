/*
 * Overlays an image view with opaque corner masks in a solid colour, so that its picture appears
 * to have rounded corners. The constructor reads the colour, the radius and per-side disable flags
 * from XML attributes. onMeasure turns the radius into a pixel size capped to the view and calls
 * updateCornerBitmaps, which builds or reuses one corner bitmap per slot. onDraw paints the
 * picture and then stamps each ready corner bitmap on top. Corner bitmaps are shared between
 * instances through a static cache matched by slot, colour and pixel size.
 */
package com.dorlevan.photolayout;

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
import android.view.View;

import photo.grid.RatioImageView;
import core.ui.widget.R;

public class RoundedCornerImageView extends RatioImageView {
    private static int defaultColor = Color.RED;
    private static int defaultRadius = 10;
    /**
     * Shared by every instance: slot i holds the last bitmap built for position i, so views with
     * the same colour and pixel size reuse one bitmap instead of each drawing its own.
     */
    private static CornerBitmap[] bitmapCache = new CornerBitmap[6];
    private static int cacheSize = 6;
    /**
     * Side length in pixels of each corner bitmap, set in onMeasure; onDraw also uses it as the
     * offset that places the right and bottom corners.
     */
    private float cornerPixels;
    private float density;
    private int disabledCorners;
    private int cornerColor;
    private float cornerRadius;
    private CornerBitmap[] corners;

    public RoundedCornerImageView(Context context) {
        this(context, null);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.disabledCorners = 0;
        this.cornerColor = defaultColor;
        this.cornerRadius = defaultRadius;
        this.corners = new CornerBitmap[cacheSize];
        this.density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView, defStyle, 0);
        // Without the attribute the colour is -1, which is opaque white, and it replaces the red
        // assigned above.
        this.cornerColor = a.getColor(R.styleable.RoundedCornerImageView_cornerColor, -1);
        this.cornerRadius = a.getDimension(R.styleable.RoundedCornerImageView_cornerRadius, defaultRadius);
        // Bit flags: 8 = left, 4 = top, 2 = right, 1 = bottom
        this.disabledCorners = 0;
        this.disabledCorners += a.getBoolean(R.styleable.RoundedCornerImageView_cornerLeftDisable, false) ? 8 : 0;
        this.disabledCorners += a.getBoolean(R.styleable.RoundedCornerImageView_cornerTopDisable, false) ? 4 : 0;
        this.disabledCorners += a.getBoolean(R.styleable.RoundedCornerImageView_cornerRightDisable, false) ? 2 : 0;
        this.disabledCorners += a.getBoolean(R.styleable.RoundedCornerImageView_cornerBottomDisable, false) ? 1 : 0;
        a.recycle();
    }

    public static int getDefaultColor() {
        return defaultColor;
    }

    public void setCornerDisabled(boolean disable, int corner) {
        // Here the bit is 1 << corner, so corner 0 = bottom, 1 = right, 2 = top and 3 = left,
        // which matches the constructor's flags; the change shows at the next onDraw.
        this.disabledCorners = disable ? this.disabledCorners | 1 << corner : this.disabledCorners & ~(1 << corner);
    }

    public int getDisabledCorners() {
        return this.disabledCorners;
    }

    // Position: 0 = top-left, 1 = top-right, 2 = bottom-left, 3 = bottom-right
    public Bitmap createCornerBitmap(int diameter, int position) {
        // The square is filled with cornerColor, then a black circle whose radius equals the side
        // is drawn with SRC_OUT, which clears the colour wherever the circle covers it. For
        // diameter 20 and position 0, the circle is centred at (20, 20), so only the area near (0,
        // 0) outside the quarter circle stays coloured. A position other than 0 to 3 leaves a
        // plain coloured square.
        Bitmap bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        canvas.drawARGB(0, 0, 0, 0);
        RectF rect = new RectF(0.0F, 0.0F, width, height);
        paint.setColor(this.cornerColor);
        canvas.drawRect(rect, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setColor(Color.BLACK);
        switch (position) {
            case 0:
                canvas.drawCircle(width, height, diameter, paint);
                break;
            case 1:
                canvas.drawCircle(0.0F, height, diameter, paint);
                break;
            case 2:
                canvas.drawCircle(width, 0.0F, diameter, paint);
                break;
            case 3:
                canvas.drawCircle(0.0F, 0.0F, diameter, paint);
        }

        return bitmap;
    }

    public int getCornerColor() {
        return this.cornerColor;
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    public void clearDisabledCorners() {
        this.disabledCorners = 0;
    }

    public void setCornerColor(int color) {
        this.cornerColor = color;
        // requestLayout makes onMeasure run again, and that rebuilds the corner bitmaps in the new
        // colour; invalidate alone would redraw the old ones.
        this.requestLayout();
        this.invalidate();
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        this.requestLayout();
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only slots 0 to 3 have a case. A corner is skipped when either of its two sides is
        // disabled: for example, top-left needs both the left bit (8) and the top bit (4) clear,
        // hence the mask 12.
        for (int i = 0; i < this.corners.length; ++i) {
            if (this.corners[i] != null && this.corners[i].bitmap != null && !this.corners[i].bitmap.isRecycled()) {
                switch (i) {
                    case 0:
                        if ((this.disabledCorners & 12) == 0) {
                            canvas.drawBitmap(this.corners[i].bitmap, 0.0F, 0.0F, null);
                        }
                        break;
                    case 1:
                        if ((this.disabledCorners & 6) == 0) {
                            canvas.drawBitmap(this.corners[i].bitmap, this.getWidth() - this.cornerPixels, 0.0F, null);
                        }
                        break;
                    case 2:
                        if ((this.disabledCorners & 9) == 0) {
                            canvas.drawBitmap(this.corners[i].bitmap, 0.0F, this.getHeight() - this.cornerPixels, null);
                        }
                        break;
                    case 3:
                        if ((this.disabledCorners & 3) == 0) {
                            canvas.drawBitmap(this.corners[i].bitmap, this.getWidth() - this.cornerPixels, this.getHeight() - this.cornerPixels, null);
                        }
                }
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: radius 10 at density 3 gives 30 pixels; in a 200 by 40 spec the cap is 20, so
        // the corners become 20 pixels. The cap stops the two corners on one side from
        // overlapping.
        int min = height > width ? width / 2 : height / 2;
        this.cornerPixels = (int) (this.cornerRadius * this.density);
        this.cornerPixels = this.cornerPixels > min ? min : this.cornerPixels;
        this.updateCornerBitmaps();
    }

    public void updateCornerBitmaps() {
        for (int i = 0; i < this.corners.length; ++i) {
            // Empty slots are filled, and a slot whose colour or pixel radius no longer matches is
            // rebuilt.
            if ((this.corners[i] == null || this.corners[i].color != this.cornerColor || this.corners[i].radius != this.cornerPixels) && this.cornerPixels > 0.0F) {
                // A missing, recycled or mismatched shared entry is replaced by a fresh bitmap,
                // which this view also publishes to the cache; otherwise the shared entry is
                // adopted. Other views keep their own references, so replacing the cache slot does
                // not change them.
                if (bitmapCache[i] == null || bitmapCache[i].bitmap == null || bitmapCache[i].bitmap.isRecycled() || bitmapCache[i].color != this.cornerColor || bitmapCache[i].radius != this.cornerPixels) {
                    this.corners[i] = new CornerBitmap();
                    this.corners[i].color = this.cornerColor;
                    this.corners[i].radius = this.cornerPixels;
                    this.corners[i].bitmap = this.createCornerBitmap((int) this.corners[i].radius, i);
                    bitmapCache[i] = this.corners[i];
                } else {
                    this.corners[i] = bitmapCache[i];
                }
            }
        }

    }

    /**
     * Pairs a bitmap with the colour and pixel size it was drawn with, so updateCornerBitmaps can
     * tell whether it still fits.
     */
    public static class CornerBitmap {
        public Bitmap bitmap;
        public int color;
        public float radius;

        private CornerBitmap() {
            this.color = RoundedCornerImageView.getDefaultColor();
            this.radius = 0.0F;
            this.bitmap = null;
        }
    }
}
