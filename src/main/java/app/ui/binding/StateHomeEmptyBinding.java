/*
 * Binds the state_home_empty layout's image and status text under a RelativeLayout root. Both
 * inflate overloads end in bind, which checks iv_state_image then tv_status_text and throws with
 * the first missing name; otherwise it returns an object holding the root and the two views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class StateHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStateImage;

  @NonNull
  public final TextView tvStatusText;

  private StateHomeEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStateImage,
      @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.ivStateImage = ivStateImage;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.state_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateHomeEmptyBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the exception below.
    int id;
    // If both ids are missing, the exception names iv_state_image, since it is checked first.
    missingId: {
      id = R.id.iv_state_image;
      ImageView ivStateImage = rootView.findViewById(id);
      if (ivStateImage == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = rootView.findViewById(id);
      if (tvStatusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new StateHomeEmptyBinding((RelativeLayout) rootView, ivStateImage, tvStatusText);
    }
    // id is the one whose lookup failed, reported as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
