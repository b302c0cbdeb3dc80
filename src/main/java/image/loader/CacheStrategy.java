/*
 * Disk caching choices that GlideImageLoader maps one-to-one onto Glide's DiskCacheStrategy.
 */
package image.loader;

public enum CacheStrategy {
    ALL,
    NONE,
    DATA,
    RESOURCE,
    AUTOMATIC
}
