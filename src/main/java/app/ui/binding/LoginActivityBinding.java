/*
 * Binds the activity_login layout, a RelativeLayout holding two ClearEditText fields, a
 * CountdownView, an AppCompatCheckBox, a TitleBar, a DrawableTextView, a ShapeButton and several
 * TextViews, LinearLayouts and plain Views. inflate creates the tree without attaching it and
 * passes the root to bind, which resolves fifteen views by id one after another. If all are found,
 * it returns a binding whose public final fields give typed access to them. The first lookup that
 * returns null stops the sequence and leads to a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.DrawableTextView;
import com.valvavio.silverhouse.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etMobilePhone;

  /**
   * immersionStatusBarView and ivBg are typed as plain View, so callers get only View methods
   * unless they cast.
   */
  @NonNull
  public final View immersionStatusBarView;

  @NonNull
  public final View ivBg;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llMobilePhone;

  @NonNull
  public final ShapeButton stvLogin;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final DrawableTextView tvAppName;

  @NonNull
  public final TextView tvUserAgree;

  @NonNull
  public final TextView tvUserPrivacy;

  /**
   * The constructor is private, so instances come only from bind, which passes a reference here
   * only after its lookup returned non-null.
   */
  private LoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox cbAgree,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etCode,
      @NonNull ClearEditText etMobilePhone, @NonNull View immersionStatusBarView,
      @NonNull View ivBg, @NonNull LinearLayout llAgree, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llMobilePhone, @NonNull ShapeButton stvLogin,
      @NonNull TitleBar titleBar, @NonNull TextView tvAgreeText,
      @NonNull DrawableTextView tvAppName, @NonNull TextView tvUserAgree,
      @NonNull TextView tvUserPrivacy) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.countDownView = countDownView;
    this.etCode = etCode;
    this.etMobilePhone = etMobilePhone;
    this.immersionStatusBarView = immersionStatusBarView;
    this.ivBg = ivBg;
    this.llAgree = llAgree;
    this.llCode = llCode;
    this.llMobilePhone = llMobilePhone;
    this.stvLogin = stvLogin;
    this.titleBar = titleBar;
    this.tvAgreeText = tvAgreeText;
    this.tvAppName = tvAppName;
    this.tvUserAgree = tvUserAgree;
    this.tvUserPrivacy = tvUserPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller asks to attach, so the
    // view gets parent's layout parameters but is added by addView below. A true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, for the error message if it is missing.
    int id;
    // Lookups run in the order listed, and each null result breaks out before any later id is
    // tried, so only the first missing view is reported. With cb_agree present and count_down_view
    // absent, id holds R.id.count_down_view at the break.
    missingId: {
      id = R.id.cb_agree;
      AppCompatCheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountdownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone;
      ClearEditText etMobilePhone = rootView.findViewById(id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.immersion_status_bar_view;
      View immersionStatusBarView = rootView.findViewById(id);
      if (immersionStatusBarView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_mobile_phone;
      LinearLayout llMobilePhone = rootView.findViewById(id);
      if (llMobilePhone == null) {
        break missingId;
      }

      id = R.id.stv_login;
      ShapeButton stvLogin = rootView.findViewById(id);
      if (stvLogin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView tvAgreeText = rootView.findViewById(id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      DrawableTextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = rootView.findViewById(id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy;
      TextView tvUserPrivacy = rootView.findViewById(id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LoginActivityBinding((RelativeLayout) rootView, cbAgree, countDownView, etCode,
          etMobilePhone, immersionStatusBarView, ivBg, llAgree, llCode, llMobilePhone, stvLogin,
          titleBar, tvAgreeText, tvAppName, tvUserAgree, tvUserPrivacy);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
