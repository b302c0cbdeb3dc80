/*
 * Holds the settings for one image request as public fields with chainable setters, which
 * GlideImageLoader reads through the getters to build its Glide request options. Zero sizes, null
 * drawables and a null cache strategy each mean the matching Glide option is left unset.
 */
package image.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class LoadOption {
    /**
     * Applied as the Glide timeout, which is in milliseconds, so 2.5 seconds unless setDuration
     * changes it.
     */
    public static final int DEFAULT_DURATION = 2_500;

    public ScaleType scaleType = ScaleType.DEFAULT;
    /**
     * Null by default; the loader then keeps Glide's own disk cache strategy.
     */
    public CacheStrategy cacheStrategy;
    //加载错误的fallback图片
    public Drawable fallback;

    public Drawable placeholder;
    /**
     * Zero means unset; both must be nonzero for hasSize to report a size.
     */
    public int width, height;
    public int duration = DEFAULT_DURATION;

    public LoadOption(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    public LoadOption(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    public LoadOption() {
    }

    public static LoadOption ofPlaceholder(Drawable drawable) {
        return new LoadOption(drawable);
    }

    public static LoadOption ofCacheStrategy(CacheStrategy cacheStrategy) {
        return new LoadOption(cacheStrategy);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public Drawable getFallback() {
        return fallback;
    }

    public int getHeight() {
        return height;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public int getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 是否同时设置了宽高参数
     *
     * @return 同时设置true，只设置一个false
     */
    public boolean hasSize() {
        // A negative value counts as set; for example setSize(300, 0) returns false and no
        // override is applied.
        return this.width != 0 && this.height != 0;
    }

    /**
     * Must stay non-null, since the loader switches on this value.
     */
    public LoadOption setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public LoadOption setCacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    public LoadOption setFallback(Drawable fallback) {
        this.fallback = fallback;
        return this;
    }

    public LoadOption setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public LoadOption setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public LoadOption setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "LoadOption{" +
                "cacheStrategy=" + cacheStrategy +
                ", placeholder=" + placeholder +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
