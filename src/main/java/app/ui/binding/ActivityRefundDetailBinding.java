/*
 * Binds the refund-detail layout's views to typed final fields so a screen can use them without
 * its own findViewById calls. Both inflate overloads end in bind, and a caller that already has
 * the inflated tree can call bind directly. bind looks up seventeen ids under the root and builds
 * the object only when every one is found; otherwise it throws with the name of the first missing
 * id. After construction the instance holds only these references, and getRoot gives the tree to
 * show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.valvavio.silverhouse.R;

public final class ActivityRefundDetailBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot typed as LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  /**
   * Typed as plain View, so only base View methods are reachable without a cast, and any View
   * subclass with this id passes bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundBankCard;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundWay;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private ActivityRefundDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull View line1,
      @NonNull View line2, @NonNull TitleBar titleBar, @NonNull TextView tvRefund,
      @NonNull TextView tvRefundBankCard, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvRefundWay, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvTime, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTime3) {
    this.rootView = rootView;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.line1 = line1;
    this.line2 = line2;
    this.titleBar = titleBar;
    this.tvRefund = tvRefund;
    this.tvRefundBankCard = tvRefundBankCard;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundWay = tvRefundWay;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached; the caller
    // places it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can still build layout
    // params for the parent's type while the attach is done by hand below. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether the tree came from here or from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it still holds the id whose lookup returned
    // null, and one throw site serves all seventeen checks.
    missingId: {
      id = R.id.iv_step_1;
      // findViewById searches rootView and its descendants; assigning its result to a typed local
      // fails with ClassCastException if the view at this id is of another class.
      ImageView ivStep1 = rootView.findViewById(id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step_2;
      ImageView ivStep2 = rootView.findViewById(id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step_3;
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_bank_card;
      TextView tvRefundBankCard = rootView.findViewById(id);
      if (tvRefundBankCard == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_way;
      TextView tvRefundWay = rootView.findViewById(id);
      if (tvRefundWay == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a view
      // from another layout that happens to hold all seventeen ids.
      return new ActivityRefundDetailBinding((LinearLayout) rootView, ivStep1, ivStep2, ivStep3,
          line1, line2, titleBar, tvRefund, tvRefundBankCard, tvRefundMoney, tvRefundWay, tvStep1,
          tvStep2, tvStep3, tvTime, tvTime1, tvTime2, tvTime3);
    }
    // Example: if every view up to tv_refund_money is found but tv_refund_way is absent, id holds
    // R.id.tv_refund_way here and the message ends in the full resource name, in
    // package:type/entry form, ending id/tv_refund_way, rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
