/*
 * Binds a photo list item (R.layout.item_photo): a CardView root wrapping one ImageView. bind
 * looks up that single child and throws with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class ItemPhotoBinding implements ViewBinding {

    /**
     * The root that bind receives, cast to CardView.
     */
    @NonNull
    private final CardView rootView;
    /**
     * The image found under R.id.iv_photo.
     */
    @NonNull
    public final ImageView photo;

    private ItemPhotoBinding(@NonNull CardView rootView, @NonNull ImageView photo) {
        this.rootView = rootView;
        this.photo = photo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false; parent only supplies layout params, and the manual addView requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only lookup, so a failure always reports iv_photo.
            id = R.id.iv_photo;
            ImageView photo = rootView.findViewById(id);
            if (photo != null) {
                // Throws ClassCastException when the root is not a CardView.
                return new ItemPhotoBinding((CardView) rootView, photo);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
