/*
 * Carries out image loads with Glide into an ImageView and clears Glide's caches. Most overloads
 * wrap their arguments in a LoadOption and delegate to loadBitmapWithOptionAndCallback or
 * loadDrawableWithOptionAndCallback, which turn it into RequestOptions through buildRequestOptions
 * and attach a listener only when a callback is given. loadBitmap, loadDrawable,
 * loadBitmapWithCallback and loadDrawableWithCallback call Glide directly and set no options, not
 * even the timeout. The class keeps no state of its own; every call obtains Glide from the view's
 * or caller's context.
 */
package image.loader.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import image.loader.CacheStrategy;
import image.loader.ImageLoader;
import image.loader.LoadCallback;
import image.loader.LoadOption;

/**
 * Maps LoadOption onto Glide requests. "Bitmap" methods build Bitmap requests; "Drawable"
 * methods use Glide's default Drawable type.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * 根据传递进来的{@link LoadOption}来生成{@link RequestOptions}
     */
    @SuppressLint("CheckResult")
    private RequestOptions buildRequestOptions(LoadOption option) {
        // Mutates one RequestOptions in place; its builder methods return the same instance, so
        // the ignored results flagged by CheckResult lose nothing.
        RequestOptions options = new RequestOptions();
        // Override only when both sizes are nonzero; with setSize(200, 0) Glide sizes the image
        // from the view instead.
        if (option.hasSize())
            options.override(option.getWidth(), option.getHeight());
        if (option.getPlaceholder() != null) options.placeholder(option.getPlaceholder());
        if (option.getFallback() != null) options.fallback(option.getFallback());
        // A null strategy leaves Glide's default disk strategy, and also keeps null out of the
        // switch in toDiskCacheStrategy.
        if (option.getCacheStrategy() != null)
            options.diskCacheStrategy(toDiskCacheStrategy(option.getCacheStrategy()));
        // A null scaleType throws NullPointerException here, since switching on a null enum does.
        switch (option.getScaleType()) {
            case CENTER_CROP:
                options.centerCrop();
                break;
            case CENTER_INSIDE:
                options.centerInside();
                break;
            case FIT_CENTER:
                options.fitCenter();
                break;
            case CIRCLE_CROP:
                options.circleCrop();
                break;
            // No transformation is set, so Glide's into(ImageView) may pick one from the view's
            // own scale type.
            case DEFAULT:
                break;
        }
        // Always applied, so option-based loads carry the 2500 ms default even when the caller set
        // nothing.
        options.timeout(option.getDuration());
        return options;
    }

    /**
     * Maps each constant to the Glide strategy of the same name; the only caller passes non-null
     * values.
     */
    private DiskCacheStrategy toDiskCacheStrategy(CacheStrategy strategy) {
        switch (strategy) {
            case DATA:
                return DiskCacheStrategy.DATA;
            case ALL:
                return DiskCacheStrategy.ALL;
            case AUTOMATIC:
                return DiskCacheStrategy.AUTOMATIC;
            case RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            case NONE:
                return DiskCacheStrategy.NONE;
        }
        // Reached by no current constant; it satisfies the compiler because the switch has no
        // default.
        return DiskCacheStrategy.AUTOMATIC;
    }

    @Override
    public void loadDrawableWithOption(@NonNull ImageView target, Object entity, LoadOption option) {
        // A null callback makes the callee skip the listener entirely.
        loadDrawableWithOptionAndCallback(target, entity, option, null);
    }

    @Override
    public void clearMemory(Context context) {
        // Glide requires this on the main thread.
        Glide.get(context).clearMemory();
    }

    @Override
    public void loadBitmapWithStrategyAndCallback(@NonNull ImageView target, Object entity, CacheStrategy cacheStrategy, LoadCallback callback) {
        // The option carries only the strategy, so scale type DEFAULT, no size override and the
        // 2500 ms timeout apply.
        loadBitmapWithOptionAndCallback(target, entity, LoadOption.ofCacheStrategy(cacheStrategy), callback);
    }

    @Override
    public void clearAll(Context context) {
        // Both caches are cleared through the same Glide instance obtained from the context: the
        // disk on a background thread and memory on the main thread, as Glide requires.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
        // Both clears run asynchronously, so clearAll returns before either finishes and their
        // relative order is not fixed.
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(context).clearMemory());
    }

    @Override
    public void clearDiskCache(Context context) {
        // Runs on the calling thread, which Glide requires to be a background thread.
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void loadBitmapWithCallback(@NonNull ImageView target, Object entity, @NonNull LoadCallback callback) {
        // Decodes as a Bitmap. The callback is not null-checked, unlike the option-based variant.
        Glide.with(target.getContext())
                .asBitmap()
                .load(entity)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still put the bitmap into the ImageView; true
                        // would leave displaying it to the listener.
                        callback.onSuccess();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The exception is nullable and passed on as is, so onFailure may receive
                        // null.
                        callback.onFailure(e);
                        return false;
                    }
                })
                .into(target);
    }

    @Override
    public void loadBitmapWithStrategy(@NonNull ImageView target, Object entity, CacheStrategy cacheStrategy) {
        // Delegates with a null callback, so no listener is attached.
        loadBitmapWithOption(target, entity, LoadOption.ofCacheStrategy(cacheStrategy));
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadDrawableWithOptionAndCallback(@NonNull ImageView target, Object entity, LoadOption option, LoadCallback callback) {
        // Without asBitmap the request yields Glide's default Drawable type, which can hold
        // animated images such as GIFs. The request is bound to the lifecycle of the view's
        // context.
        RequestBuilder<Drawable> requestBuilder = Glide.with(target.getContext())
                .load(entity)
                .apply(buildRequestOptions(option));
        // Without a callback no listener is registered at all, so null is a valid argument here.
        if (callback != null) {
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onSuccess();
                    // False keeps Glide's normal display of the drawable in the view.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // e may be null; it is forwarded unchanged.
                    callback.onFailure(e);
                    return false;
                }
            });
        }
        // Starting a load into a view replaces any earlier Glide request tracked for the same
        // view.
        requestBuilder.into(target);
    }

    @Override
    public void loadBitmapWithPlaceholder(@NonNull ImageView target, Object entity, Drawable placeholder, CacheStrategy cacheStrategy) {
        // The setter returns the same option, so placeholder and strategy end up on one object;
        // other fields keep their defaults.
        loadBitmapWithOption(target, entity, LoadOption.ofPlaceholder(placeholder).setCacheStrategy(cacheStrategy));
    }

    @Override
    public void loadBitmapWithPlaceholderAndCallback(@NonNull ImageView target, Object entity, Drawable placeholder, CacheStrategy cacheStrategy, LoadCallback callback) {
        // Same option as loadBitmapWithPlaceholder, plus the callback handed to the listener path.
        loadBitmapWithOptionAndCallback(target, entity, LoadOption.ofPlaceholder(placeholder).setCacheStrategy(cacheStrategy), callback);
    }

    @Override
    public void loadBitmap(@NonNull ImageView target, Object entity) {
        // Uses the Bitmap request type with no options or listener.
        Glide.with(target.getContext())
                .asBitmap()
                .load(entity)
                .into(target);
    }

    @Override
    public void loadDrawableWithStrategyAndCallback(@NonNull ImageView target, Object entity, CacheStrategy cacheStrategy, LoadCallback callback) {
        // Only the cache strategy is set; scale, size and placeholder stay at their defaults.
        loadDrawableWithOptionAndCallback(target, entity, LoadOption.ofCacheStrategy(cacheStrategy), callback);
    }

    @Override
    public void loadBitmapWithOption(@NonNull ImageView target, Object entity, LoadOption option) {
        // Passes null so the load runs without a listener.
        loadBitmapWithOptionAndCallback(target, entity, option, null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadBitmapWithOptionAndCallback(@NonNull ImageView target, Object entity, LoadOption option, LoadCallback callback) {
        // Same option mapping as the Drawable path, but the request type is Bitmap.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(target.getContext())
                .asBitmap()
                .load(entity)
                .apply(buildRequestOptions(option));
        // The listener is added only for a non-null callback; both handlers return false so Glide
        // still sets the bitmap into the view.
        if (callback != null) {
            requestBuilder.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onSuccess();
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    callback.onFailure(e);
                    return false;
                }
            });
        }
        requestBuilder.into(target);
    }

    @Override
    public void loadDrawableWithStrategy(@NonNull ImageView target, Object entity, CacheStrategy cacheStrategy) {
        // Passes through loadDrawableWithOption and so ends with no listener.
        loadDrawableWithOption(target, entity, LoadOption.ofCacheStrategy(cacheStrategy));
    }

    @Override
    public void loadDrawableWithPlaceholder(@NonNull ImageView target, Object entity, Drawable placeholder, CacheStrategy cacheStrategy) {
        // Builds the same option as the Bitmap variant but keeps the Drawable request type.
        loadDrawableWithOption(target, entity, LoadOption.ofPlaceholder(placeholder).setCacheStrategy(cacheStrategy));
    }

    @Override
    public void loadDrawableWithCallback(@NonNull ImageView target, Object entity, @NonNull LoadCallback callback) {
        // Unlike the option path, no RequestOptions are applied, so neither timeout nor
        // transformation is set; callback must be non-null since it is called unchecked.
        Glide.with(target.getContext())
                .load(entity)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onSuccess();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onFailure(e);
                        return false;
                    }
                })
                .into(target);
    }

    @Override
    public void loadDrawableWithPlaceholderAndCallback(@NonNull ImageView target, Object entity, Drawable placeholder, CacheStrategy cacheStrategy, LoadCallback callback) {
        // Forwards the callback, which may be null here, to the option path.
        loadDrawableWithOptionAndCallback(target, entity, LoadOption.ofPlaceholder(placeholder).setCacheStrategy(cacheStrategy), callback);
    }

    @Override
    public void loadDrawable(@NonNull ImageView target, Object entity) {
        // Plain Drawable load with Glide defaults only: no options, listener or timeout.
        Glide.with(target.getContext())
                .load(entity)
                .into(target);
    }
}
