/*
 * Binds the take photo item layout, a FrameLayout root with a single required image view. Both
 * inflate overloads call bind, which builds the binding when that view is found and otherwise
 * throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class TakePhotoItemBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoImage;

  private TakePhotoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.photoImage = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment follows the flag and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.item_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePhotoItemBinding bind(@NonNull View rootView) {
    // Reports the resource name of the required view if it is missing.
    int id;
    // A single lookup still uses the labeled block, so the failure path has the same form as in
    // the multi-view bindings.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new TakePhotoItemBinding((FrameLayout) rootView, ivPhoto);
    }
    // id can only be R.id.iv_photo here, the one ID that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
