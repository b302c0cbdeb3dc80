/*
 * Image fitting choices; DEFAULT applies none, the others map to same-named Glide transforms.
 */
package image.loader;

public enum ScaleType {
    DEFAULT,
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
    CIRCLE_CROP
}
