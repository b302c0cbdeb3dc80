/*
 * Binds the view_content_drop_down layout, whose FrameLayout root has no required child views, so
 * the holder stores only the root and bind does no lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class ViewContentDropDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ViewContentDropDownBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewContentDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_content_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentDropDownBinding bind(@NonNull View rootView) {
    // Here no findViewById call can fail on a null root, so null is rejected explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other check is this cast; a root that is not a FrameLayout throws
    // ClassCastException.
    return new ViewContentDropDownBinding((FrameLayout) rootView);
  }
}
