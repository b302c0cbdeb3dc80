/*
 * Turns the empty_order layout into a typed holder: the inflate methods build the view tree and
 * pass its root to bind. bind finds the required image view by ID and stores it with the root in
 * final fields. A missing view makes bind throw a NullPointerException naming that ID, so a
 * returned holder never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class EmptyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imageView;

  private EmptyOrderBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_order, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws. With false, the parent
    // only lends layout params to the root during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty_img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type throws
      // ClassCastException here even when the image view is present.
      return new EmptyOrderBinding((RelativeLayout) rootView, imageView);
    }
    // id still holds the ID whose lookup failed, and its resource name goes into the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
