/*
 * Declares a callback that receives an ImageView, a position and a typed list, returning nothing.
 */
package app.image.callback;

import android.widget.ImageView;

import java.util.List;

public interface ImageBinder<T> {
    void bind(ImageView iv, int pos, List<T> list);
}
