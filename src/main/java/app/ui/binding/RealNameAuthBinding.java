/*
 * Binds the activity_real_name_auth layout to typed fields: three clearable edit fields, a text
 * field, a countdown view, two card frames each with an image and a delete icon, a signature image
 * and container, a button and a title bar. The class name does not follow the layout name, so
 * searches for the layout need activity_real_name_auth. Both inflate overloads end in bind, which
 * checks fifteen ids in turn and throws on the first one missing; otherwise the object just holds
 * the root and these fifteen views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.valvavio.silverhouse.R;

public final class RealNameAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etCardNum;

  @NonNull
  public final ClearEditText etCode;

  /**
   * Typed TextView, unlike the other et fields typed ClearEditText, so ClearEditText-only methods
   * are not reachable here without a cast.
   */
  @NonNull
  public final TextView etMobilePhone;

  @NonNull
  public final ClearEditText etName;

  /**
   * Typed FrameLayout, so the view at fl_card_left must be a FrameLayout or subclass; ivCardLeft
   * and ivDeleteLeft are separate lookups, not found through this frame.
   */
  @NonNull
  public final FrameLayout flCardLeft;

  @NonNull
  public final FrameLayout flCardRight;

  @NonNull
  public final ImageView ivCardLeft;

  @NonNull
  public final ImageView ivCardRight;

  @NonNull
  public final ImageView ivDeleteLeft;

  @NonNull
  public final ImageView ivDeleteRight;

  @NonNull
  public final ImageView ivSignature;

  /**
   * Typed LinearLayout, so the view at ll_signature must be a LinearLayout or subclass for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout llSignature;

  @NonNull
  public final ShapeButton stvPost;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances only come from bind after all fifteen lookups returned non-null.
   */
  private RealNameAuthBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etCardNum,
      @NonNull ClearEditText etCode, @NonNull TextView etMobilePhone, @NonNull ClearEditText etName,
      @NonNull FrameLayout flCardLeft, @NonNull FrameLayout flCardRight,
      @NonNull ImageView ivCardLeft, @NonNull ImageView ivCardRight,
      @NonNull ImageView ivDeleteLeft, @NonNull ImageView ivDeleteRight,
      @NonNull ImageView ivSignature, @NonNull LinearLayout llSignature,
      @NonNull ShapeButton stvPost, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.etCardNum = etCardNum;
    this.etCode = etCode;
    this.etMobilePhone = etMobilePhone;
    this.etName = etName;
    this.flCardLeft = flCardLeft;
    this.flCardRight = flCardRight;
    this.ivCardLeft = ivCardLeft;
    this.ivCardRight = ivCardRight;
    this.ivDeleteLeft = ivDeleteLeft;
    this.ivDeleteRight = ivDeleteRight;
    this.ivSignature = ivSignature;
    this.llSignature = llSignature;
    this.stvPost = stvPost;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attach; a screen typically passes getRoot()
    // to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealNameAuthBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the exception below.
    int id;
    // Lookups run from count_down_view to title_bar; if et_code and iv_signature are both absent,
    // the message names et_code, the earlier one.
    missingId: {
      id = R.id.count_down_view;
      CountdownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.et_card_num;
      ClearEditText etCardNum = rootView.findViewById(id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone;
      // Assigned to TextView, so any TextView subclass, including an edit field, passes this
      // lookup.
      TextView etMobilePhone = rootView.findViewById(id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_card_left;
      FrameLayout flCardLeft = rootView.findViewById(id);
      if (flCardLeft == null) {
        break missingId;
      }

      id = R.id.fl_card_right;
      FrameLayout flCardRight = rootView.findViewById(id);
      if (flCardRight == null) {
        break missingId;
      }

      id = R.id.iv_card_left;
      ImageView ivCardLeft = rootView.findViewById(id);
      if (ivCardLeft == null) {
        break missingId;
      }

      id = R.id.iv_card_right;
      ImageView ivCardRight = rootView.findViewById(id);
      if (ivCardRight == null) {
        break missingId;
      }

      id = R.id.iv_delete_left;
      ImageView ivDeleteLeft = rootView.findViewById(id);
      if (ivDeleteLeft == null) {
        break missingId;
      }

      id = R.id.iv_delete_right;
      ImageView ivDeleteRight = rootView.findViewById(id);
      if (ivDeleteRight == null) {
        break missingId;
      }

      id = R.id.iv_signature;
      ImageView ivSignature = rootView.findViewById(id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.ll_signature;
      LinearLayout llSignature = rootView.findViewById(id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.stv_post;
      ShapeButton stvPost = rootView.findViewById(id);
      if (stvPost == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new RealNameAuthBinding((LinearLayout) rootView, countDownView, etCardNum, etCode,
          etMobilePhone, etName, flCardLeft, flCardRight, ivCardLeft, ivCardRight, ivDeleteLeft,
          ivDeleteRight, ivSignature, llSignature, stvPost, titleBar);
    }
    // id still holds the lookup that returned null, reported by full resource name such as one
    // ending in id/stv_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
