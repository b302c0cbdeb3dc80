/*
 * Binds a registration screen layout with a RelativeLayout root. It exposes sixteen child views:
 * an agreement check box and its layout, a countdown view, input fields and their containers for
 * mobile number, code and inviter, a status-bar spacer, a background image, a register button, a
 * title bar and several texts. Both inflate overloads end in bind. bind looks up every child in a
 * fixed sequence and builds the holder only when none is missing. A missing child leads to a
 * NullPointerException naming its resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.ui.widget.NoFontPaddingTextView;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText codeEdit;

  @NonNull
  public final ClearEditText inviterEdit;

  @NonNull
  public final ClearEditText mobileEdit;

  /**
   * Kept as plain View, so any view type carrying its ID is accepted.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout inviterLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final ShapeTextView registerButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as the app's own text view subclass; bind's assignment casts to it, so a plain
   * TextView with this ID fails with ClassCastException.
   */
  @NonNull
  public final NoFontPaddingTextView appNameText;

  @NonNull
  public final TextView userAgreeText;

  @NonNull
  public final TextView userPrivacyText;

  /**
   * The argument order must match the call in bind exactly. Several parameters share a type: three
   * ClearEditText, four LinearLayout and two TextView. Swapping two of the same type compiles but
   * binds the wrong views.
   */
  private RegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox agreeCheckBox, @NonNull CountdownView countDownView,
      @NonNull ClearEditText codeEdit, @NonNull ClearEditText inviterEdit,
      @NonNull ClearEditText mobileEdit, @NonNull View statusBarView, @NonNull ImageView bgImage,
      @NonNull LinearLayout agreeLayout, @NonNull LinearLayout codeLayout,
      @NonNull LinearLayout inviterLayout, @NonNull LinearLayout mobileLayout,
      @NonNull ShapeTextView registerButton, @NonNull TitleBar titleBar,
      @NonNull NoFontPaddingTextView appNameText, @NonNull TextView userAgreeText,
      @NonNull TextView userPrivacyText) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.countDownView = countDownView;
    this.codeEdit = codeEdit;
    this.inviterEdit = inviterEdit;
    this.mobileEdit = mobileEdit;
    this.statusBarView = statusBarView;
    this.bgImage = bgImage;
    this.agreeLayout = agreeLayout;
    this.codeLayout = codeLayout;
    this.inviterLayout = inviterLayout;
    this.mobileLayout = mobileLayout;
    this.registerButton = registerButton;
    this.titleBar = titleBar;
    this.appNameText = appNameText;
    this.userAgreeText = userAgreeText;
    this.userPrivacyText = userPrivacyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached; with a null parent, no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is passed so the returned view is the screen root itself. Attaching is done by addView
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the IDs' alphabetical order, so when several views are absent the reported
    // one is the earliest in this sequence. For example, if both the mobile field and the title
    // bar were missing, et_mobile_phone is named.
    missingId: {
      id = R.id.cb_agree;
      // The generic lookup result is cast to AppCompatCheckBox on assignment; a view of a
      // different class here throws ClassCastException.
      AppCompatCheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountdownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      // The code field and the mobile field are separate lookups with separate IDs, so each needs
      // its own entry in the layout even though both are ClearEditText.
      id = R.id.et_code;
      ClearEditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.et_inviter;
      ClearEditText inviterEdit = rootView.findViewById(id);
      if (inviterEdit == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone;
      ClearEditText mobileEdit = rootView.findViewById(id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.immersion_status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      // The four container layouts are required on their own, apart from the fields they hold, so
      // removing a container from the layout fails bind even if its field remains.
      id = R.id.ll_agree;
      LinearLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.ll_inviter;
      LinearLayout inviterLayout = rootView.findViewById(id);
      if (inviterLayout == null) {
        break missingId;
      }

      id = R.id.ll_mobile_phone;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      // The register button is a ShapeTextView; the assignment casts to that class, not to a
      // general TextView.
      id = R.id.stv_register;
      ShapeTextView registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      NoFontPaddingTextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView userAgreeText = rootView.findViewById(id);
      if (userAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy;
      TextView userPrivacyText = rootView.findViewById(id);
      if (userPrivacyText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root must be a RelativeLayout or this
      // cast throws.
      return new RegisterBinding((RelativeLayout) rootView, agreeCheckBox, countDownView, codeEdit,
          inviterEdit, mobileEdit, statusBarView, bgImage, agreeLayout, codeLayout, inviterLayout,
          mobileLayout, registerButton, titleBar, appNameText, userAgreeText, userPrivacyText);
    }
    // Converts the int left in id into its full resource name, so the exception points to the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
