/*
 * Binds the ui_dialog layout: a CardView root with a container layout, title, cancel and confirm
 * text views and a divider view, each of them required. bind resolves them in a fixed order and
 * casts each to its field type. Because the constructor is private, every instance comes from bind
 * and has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hjq.widget.view.SmartTextView;
import com.valvavio.silverhouse.R;

public final class UiDialogBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Found under ll_ui_container and typed as a LinearLayout, so child views can be added to it
   * directly.
   */
  @NonNull
  public final LinearLayout uiContainer;

  @NonNull
  public final SmartTextView cancelText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final SmartTextView titleText;

  /**
   * Held as a plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  private UiDialogBinding(@NonNull CardView root, @NonNull LinearLayout uiContainer,
      @NonNull SmartTextView cancelText, @NonNull AppCompatTextView confirmText,
      @NonNull SmartTextView titleText, @NonNull View divider) {
    this.root = root;
    this.uiContainer = uiContainer;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog layout is inflated detached even when a parent is given; attachment, if
    // requested, happens only through the addView call below.
    View root = inflater.inflate(R.layout.ui_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout uiContainer = rootView.findViewById(id);
      if (uiContainer == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      // findViewById returns a generic type that is checked at assignment. If tv_ui_confirm names
      // a view that is not an AppCompatTextView, this line throws ClassCastException instead of
      // breaking to the missing-ID path.
      AppCompatTextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself must be a CardView or this
      // cast throws.
      return new UiDialogBinding((CardView) rootView, uiContainer, cancelText, confirmText,
          titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
