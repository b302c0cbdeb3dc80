/*
 * Wraps a banner item layout (R.layout.xbanner_item_image) whose only view is an ImageView root.
 * bind does no child lookup and just casts the given view.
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

public final class XbannerItemImageBinding implements ViewBinding {

    /**
     * The root view and the only view this binding exposes.
     */
    @NonNull
    private final ImageView rootView;

    private XbannerItemImageBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static XbannerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XbannerItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the addView below attaches it and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.xbanner_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XbannerItemImageBinding bind(@NonNull View rootView) {
      // A null root fails here with the message "rootView"; a root of another class fails the
      // ImageView cast below.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

        return new XbannerItemImageBinding((ImageView) rootView);
    }
}
