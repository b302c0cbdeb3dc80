package ui.photogrid;

/**
 * Without a config set, the add cell is built in code and photo cells fall back to a platform
 * list-item layout.
 */
public abstract class ViewConfig {

    public abstract int getPhotoLayoutRes();
    public abstract int getAddLayoutRes();
    public abstract int getDeleteViewId();
    public abstract int getImageViewId();
}
