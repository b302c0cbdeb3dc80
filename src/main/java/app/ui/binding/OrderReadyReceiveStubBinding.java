/*
 * Binds a layout that declares no child views, so the holder carries only its FrameLayout root.
 * Both inflate overloads reach bind, which only null-checks and casts.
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

public final class OrderReadyReceiveStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private OrderReadyReceiveStubBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReadyReceiveStubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a root that is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReadyReceiveStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stub_order_ready_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReadyReceiveStubBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so without this check a null argument would produce a
    // holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new OrderReadyReceiveStubBinding((FrameLayout) rootView);
  }
}
