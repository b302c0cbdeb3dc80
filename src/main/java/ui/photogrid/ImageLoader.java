/*
 * Loads the image at url into imageView; PhotoGridView calls it when binding configured photo
 * cells.
 */
package ui.photogrid;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String url);
}
