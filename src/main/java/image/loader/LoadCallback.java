/*
 * Reports the outcome of one image load; the failure cause passed by GlideImageLoader may be null.
 */
package image.loader;

public interface LoadCallback {
    void onSuccess();

    void onFailure(Throwable e);
}
