/*
 * Wraps the item_add_photo layout, whose root is a single ImageView. bind casts the given view
 * once and keeps it as both rootView and photoImage, so the two fields are the same object and no
 * ID lookup takes place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class ItemAddPhotoBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView photoImage;

    private ItemAddPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView photoImage) {
        this.rootView = rootView;
        this.photoImage = photoImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only; the view is attached below if attachToParent is
        // true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddPhotoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not an ImageView fails here with ClassCastException.
        ImageView photoImage = (ImageView) rootView;
        return new ItemAddPhotoBinding((ImageView) rootView, photoImage);
    }
}
