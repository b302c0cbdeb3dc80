/*
 * Binds a dialog layout with a RelativeLayout root, exposing a success image, a divider view and
 * three texts. The inflate overloads create the root without attaching, optionally add it to the
 * parent, and pass it to bind. bind checks the five children in order and builds the holder only
 * when all exist. Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class RefundDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView successImage;

  /**
   * Typed as plain View because only its presence is required; no narrower class is cast to.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView gotItText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView successText;

  private RefundDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView successImage, @NonNull View lineView, @NonNull TextView gotItText,
      @NonNull TextView reasonText, @NonNull TextView successText) {
    this.rootView = rootView;
    this.successImage = successImage;
    this.lineView = lineView;
    this.gotItText = gotItText;
    this.reasonText = reasonText;
    this.successText = successText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the dialog root. A true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_success;
      ImageView successImage = rootView.findViewById(id);
      if (successImage == null) {
        break missingId;
      }

      // This ID comes from a library's R class rather than the app's, so the layout must use that
      // library's ID for the divider. The error message then names the library's resource package.
      id = com.noober.background.R.id.line;
      // Any view class satisfies this lookup, since the result is kept as View.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView gotItText = rootView.findViewById(id);
      if (gotItText == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView reasonText = rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView successText = rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new RefundDialogBinding((RelativeLayout) rootView, successImage, lineView, gotItText,
          reasonText, successText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
