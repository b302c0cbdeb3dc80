package image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Loader API over a target ImageView. Methods with a callback report success or failure of the
 * request; the others give no result.
 */
public interface ImageLoader {
    /**
     * 使用默认图片策略加载本地或网络图片
     *
     * @param target 需要被加载图片的【容器】
     * @param entity 可以是网络URL，本地Bitmap等等
     */
    void loadBitmap(@NonNull ImageView target, Object entity);

    /**
     * 使用默认图片策略加载本地或网络图片，可以拿到加载的结果状态
     *
     * @param target   需要被加载图片的【容器】
     * @param entity   可以是网络URL，本地Bitmap等等
     * @param callback 加载添加的回调
     */
    void loadBitmapWithCallback(@NonNull ImageView target, Object entity, @NonNull LoadCallback callback);

    /**
     * 使用自定义图片策略加载本地或网络图片
     *
     * @param target        需要被加载图片的【容器】
     * @param entity        可以是网络URL，本地Bitmap等等
     * @param cacheStrategy 图片加载规则
     */
    void loadBitmapWithStrategy(@NonNull ImageView target, Object entity, CacheStrategy cacheStrategy);

    /**
     * 使用自定义图片策略加载本地或网络图片，可以拿到加载的结果状态
     *
     * @param target        需要被加载图片的【容器】
     * @param entity        可以是网络URL，本地Bitmap等等
     * @param cacheStrategy 图片加载规则
     * @param callback      加载添加的回调
     */
    void loadBitmapWithStrategyAndCallback(@NonNull ImageView target, Object entity, CacheStrategy cacheStrategy, LoadCallback callback);

    /**
     * 加载带有「占位图」的图片
     *
     * @param target      需要被加载图片的【容器】
     * @param entity      可以是网络URL，本地Bitmap等等
     * @param placeholder 加载成功前暂时显示的占位符
     * @param cacheStrategy 图片加载规则
     */
    void loadBitmapWithPlaceholder(@NonNull ImageView target, Object entity, Drawable placeholder, CacheStrategy cacheStrategy);

    /**
     * 加载带有「占位图」的图片，可以获取加载的结果状态
     *
     * @param target      需要被加载图片的【容器】
     * @param entity      可以是网络URL，本地Bitmap等等
     * @param placeholder 加载成功前暂时显示的占位符
     * @param cacheStrategy 图片加载规则
     * @param callback    加载添加的回调
     */
    void loadBitmapWithPlaceholderAndCallback(@NonNull ImageView target, Object entity, Drawable placeholder, CacheStrategy cacheStrategy, LoadCallback callback);

    /**
     * 使用自定义配置选项来加载图片
     *
     * @param target 需要被加载图片的【容器】
     * @param entity 可以是网络URL，本地Bitmap等等
     * @param option 图片加载的配置
     */
    void loadBitmapWithOption(@NonNull ImageView target, Object entity, LoadOption option);

    /**
     * 使用自定义配置选项来加载图片，可以拿到加载的结果状态
     *
     * @param target   需要被加载图片的【容器】
     * @param entity   可以是网络URL，本地Bitmap等等
     * @param option   图片加载的配置
     * @param callback 加载添加的回调
     */
    void loadBitmapWithOptionAndCallback(@NonNull ImageView target, Object entity, LoadOption option, LoadCallback callback);

    /**
     * 使用默认图片策略加载本地或网络图片
     *
     * @param target 需要被加载图片的【容器】
     * @param entity 可以是网络URL，本地Bitmap等等
     */
    void loadDrawable(@NonNull ImageView target, Object entity);

    /**
     * 使用默认图片策略加载本地或网络图片，可以拿到加载的结果状态
     *
     * @param target   需要被加载图片的【容器】
     * @param entity   可以是网络URL，本地Bitmap等等
     * @param callback 加载添加的回调
     */
    void loadDrawableWithCallback(@NonNull ImageView target, Object entity, @NonNull LoadCallback callback);

    /**
     * 使用自定义图片策略加载本地或网络图片
     *
     * @param target        需要被加载图片的【容器】
     * @param entity        可以是网络URL，本地Bitmap等等
     * @param cacheStrategy 图片加载规则
     */
    void loadDrawableWithStrategy(@NonNull ImageView target, Object entity, CacheStrategy cacheStrategy);

    /**
     * 使用自定义图片策略加载本地或网络图片，可以拿到加载的结果状态
     *
     * @param target        需要被加载图片的【容器】
     * @param entity        可以是网络URL，本地Bitmap等等
     * @param cacheStrategy 图片加载规则
     * @param callback      加载添加的回调
     */
    void loadDrawableWithStrategyAndCallback(@NonNull ImageView target, Object entity, CacheStrategy cacheStrategy, LoadCallback callback);

    /**
     * 加载带有「占位图」的图片
     *
     * @param target      需要被加载图片的【容器】
     * @param entity      可以是网络URL，本地Bitmap等等
     * @param placeholder 加载成功前暂时显示的占位符
     * @param cacheStrategy 图片加载规则
     */
    void loadDrawableWithPlaceholder(@NonNull ImageView target, Object entity, Drawable placeholder, CacheStrategy cacheStrategy);

    /**
     * 加载带有「占位图」的图片，可以获取加载的结果状态
     *
     * @param target      需要被加载图片的【容器】
     * @param entity      可以是网络URL，本地Bitmap等等
     * @param placeholder 加载成功前暂时显示的占位符
     * @param cacheStrategy 图片加载规则
     * @param callback    加载添加的回调
     */
    void loadDrawableWithPlaceholderAndCallback(@NonNull ImageView target, Object entity, Drawable placeholder, CacheStrategy cacheStrategy, LoadCallback callback);

    /**
     * 使用自定义配置选项来加载Drawable
     *
     * @param target 需要被加载图片的【容器】
     * @param entity 可以是网络URL，本地Bitmap等等
     * @param option 图片加载的配置
     */
    void loadDrawableWithOption(@NonNull ImageView target, Object entity, LoadOption option);

    /**
     * 使用自定义配置选项来加载Drawable，可以拿到加载的结果状态
     *
     * @param target   需要被加载图片的【容器】
     * @param entity   可以是网络URL，本地Bitmap等等
     * @param option   图片加载的配置
     * @param callback 加载添加的回调
     */
    void loadDrawableWithOptionAndCallback(@NonNull ImageView target, Object entity, LoadOption option, LoadCallback callback);

    /**
     * 删除所有的缓存（内存磁盘各一份）
     * Remove all caches, including memory and disk caches
     *
     * @param context 上下文对象
     */
    void clearAll(Context context);

    /**
     * 删除磁盘缓存
     */
    void clearDiskCache(Context context);

    /**
     * 删除内存中的所有缓存
     */
    void clearMemory(Context context);
}
