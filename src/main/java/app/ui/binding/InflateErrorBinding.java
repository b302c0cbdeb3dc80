/*
 * Wraps the inflate error fragment layout, which exposes no child views, so binding is only a null
 * check on the root and a cast to FrameLayout.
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

public final class InflateErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only state is the root; there are no child fields to fill.
   */
  private InflateErrorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only supplies layout params; a true flag attaches through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inflate_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateErrorBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, and casting null succeeds, so without this check
    // a null root would be stored and later returned from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InflateErrorBinding((FrameLayout) rootView);
  }
}
