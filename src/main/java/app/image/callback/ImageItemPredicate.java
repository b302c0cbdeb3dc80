/*
 * Declares a boolean test taking an ImageView, a position and a typed item list.
 */
package app.image.callback;

import android.widget.ImageView;

import java.util.List;

public interface ImageItemPredicate<T> {
    boolean test(ImageView iv, int pos, List<T> list);
}
