/*
 * Sets Glide's app-wide defaults: a disk cache capped at 500 MiB in a "glide" folder under the
 * app's cache directory, a memory cache and bitmap pool each sized 20% above what
 * MemorySizeCalculator suggests for the device, and placeholder and error drawables for every
 * request. Glide calls applyOptions while it builds its instance, so these values hold for the
 * app's lifetime. registerComponents adds nothing, so Glide's default components stay in place.
 */
package com.valvavio.silverhouse.component.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import com.valvavio.silverhouse.R;

import java.io.File;

/**
 * Glide picks this module up through the annotation. The manifest scan is turned off in
 * isManifestParsingEnabled(), so
 * this class alone sets the cache, pools and default images.
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    /**
     * 磁盘缓存的大小
     */
    private static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    @Override
    public boolean isManifestParsingEnabled() {
        // 不解析清单文件配置
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        String cacheDirName = "glide";
        File cacheDir = new File(context.getCacheDir(), cacheDirName);
        // 设置自定义的磁盘缓存路径
        if (cacheDir.exists() && cacheDir.isFile()) {
            // A plain file named "glide" would stop mkdirs from creating the folder, so it is
            // removed before the existence check below.
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Glide builds the disk cache from this factory when it needs it, using the folder
        // prepared above.
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(cacheDir, DISK_CACHE_SIZE));
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int memorySize = calculator.getMemoryCacheSize();
        int poolSize = calculator.getBitmapPoolSize();
        // Scales the suggestion by 1.2 and truncates, so a 20,000,000-byte suggestion gives
        // 24,000,000 bytes.
        int memoryCacheSize = (int) (memorySize * 1.2);

        // 设置内存缓存的大小
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        // 设置 Bitmap 复用池的大小
        int bitmapPoolSize = (int) (poolSize * 1.2);
        // The pool gets the same 20% increase, computed the same way from the calculator's pool
        // size.
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize));

        builder.setDefaultRequestOptions(new RequestOptions()
                // 设置全局加载中和失败时的图片
                .placeholder(R.drawable.image_loading_ic)
                .error(R.drawable.image_error_ic));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
