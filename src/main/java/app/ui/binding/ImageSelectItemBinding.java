/*
 * Binds one image-grid item layout, with a ratio frame at the root, exposing its check container,
 * check box and image. Both inflate overloads route through bind. bind resolves the three children
 * in order, stops at the first absent one, and reports it by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.ScaleImageView;
import com.valvavio.silverhouse.R;

public final class ImageSelectItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final FrameLayout checkLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ScaleImageView selectImage;

  private ImageSelectItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull FrameLayout checkLayout, @NonNull AppCompatCheckBox checkBox,
      @NonNull ScaleImageView selectImage) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.checkBox = checkBox;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item: no parent supplies layout params and nothing is added to a view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the item root itself. When attachToParent is true, the
    // addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.image_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_image_select_check;
      // findViewById is generic, so assigning to FrameLayout adds a cast. A view of another class
      // under this ID throws ClassCastException, not the missing-view error.
      FrameLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.iv_image_select_check;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_image_select_image;
      ScaleImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // bind accepts any View, but this cast succeeds only when that view is a RatioFrameLayout.
      return new ImageSelectItemBinding((RatioFrameLayout) rootView, checkLayout, checkBox,
          selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
