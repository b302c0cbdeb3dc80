/*
 * Binds the dialog_card_type layout's three text views under a LinearLayout root. inflate builds
 * the tree and hands it to bind, which fails on the first id it cannot find; the returned object
 * only holds the four references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class DialogCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTypeCamera;

  @NonNull
  public final TextView tvTypePic;

  private DialogCardTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvTypeCamera, @NonNull TextView tvTypePic) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTypeCamera = tvTypeCamera;
    this.tvTypePic = tvTypePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without parent layout params and left detached for the
    // dialog to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardTypeBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the exception below.
    int id;
    // Order is tv_cancel, tv_type_camera, tv_type_pic, so with tv_cancel present and both others
    // absent the exception names tv_type_camera.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_type_camera;
      TextView tvTypeCamera = rootView.findViewById(id);
      if (tvTypeCamera == null) {
        break missingId;
      }

      id = R.id.tv_type_pic;
      TextView tvTypePic = rootView.findViewById(id);
      if (tvTypePic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogCardTypeBinding((LinearLayout) rootView, tvCancel, tvTypeCamera, tvTypePic);
    }
    // The message uses the full resource name for id, set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
