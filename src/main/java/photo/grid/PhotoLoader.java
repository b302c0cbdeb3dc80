package photo.grid;

import android.widget.ImageView;

/**
 * Implemented by the host to load images; NineGridLayout does nothing when no loader is set.
 */
public interface PhotoLoader {

    /**
     * 拓展接口，方便自定义图片加载方式
     * 只显示一张图片时，会回调这个方法
     * @param imageView
     * @param url
     */
    void loadSinglePhoto(ImageView imageView, String url);

    /**
     * 有多张图片时，会回调此方法加载显示图片
     * @param position 图片在图片列表中的位置
     * @param imageView
     * @param url
     */
    void loadPhoto(int position, ImageView imageView, String url);
}
