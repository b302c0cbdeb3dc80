package com.valvavio.silverhouse.component.glide;

import android.content.Context;

import b.b.k0;

import c.f.a.d_2;
import c.f.a.p.c_2;
import c.f.a.s.p.a0.k_2;
import c.f.a.s.p.b0.e_2;
import c.f.a.s.p.b0.i_2;
import c.f.a.s.p.b0.l;
import c.f.a.u.a_2;

import com.valvavio.silverhouse.R;

import java.io.File;

/**
 * Glide picks this module up through the annotation. The manifest scan is turned off in c(), so
 * this class alone sets the cache, pools and default images.
 */
@c_2
public final class GlideConfig extends a_2 {

    /**
     * 磁盘缓存的大小
     */
    private static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    /**
     * Returning false stops Glide from also reading modules declared in the manifest.
     */
    @Override
    public boolean c() {
        // 不解析清单文件配置
        return false;
    }

    @Override
    public void a(@k0 Context context, @k0 d_2 builder) {
        String cacheDirName = "glide";
        // The cache lives under the app cache directory, so the system may clear it when storage
        // runs low.
        File cacheDir = new File(context.getCacheDir(), cacheDirName);
        // 设置自定义的磁盘缓存路径
        if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The factory is a lambda, so the cache is built only when Glide first needs it, using the
        // directory prepared above.
        builder.j(() -> e_2.d(cacheDir, DISK_CACHE_SIZE));
        l calculator = new l.a_2(context).a();
        int memorySize = calculator.d();
        int poolSize = calculator.b();
        // The default size is scaled up by 1.2 and truncated. For example, 40,000,000 becomes
        // 48,000,000.
        int memoryCacheSize = (int) (memorySize * 1.2);

        // 设置内存缓存的大小
        builder.q(new i_2(memoryCacheSize));

        // 设置 Bitmap 复用池的大小
        int bitmapPoolSize = (int) (poolSize * 1.2);
        builder.e(new k_2(bitmapPoolSize));

        builder.h(new c.f.a.w.i_2()
                // 设置全局加载中和失败时的图片
                .w0(R.drawable.image_loading_ic)
                .x(R.drawable.image_error_ic));
    }

    @Override
    public void b(@k0 Context context, @k0 c.f.a.c_2 glide, @k0 c.f.a.l registry) {
    }
}
