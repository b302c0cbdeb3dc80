/*
 * Binds the activity_order_follow_up layout to nine typed final fields, including a StepView and a
 * TitleBar, over a LinearLayout root. inflate builds the tree without attaching it, optionally
 * adds it to a parent, and hands it to bind. bind checks each id in alphabetical order and either
 * constructs the instance or throws, naming the first id it could not find.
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

import com.hjq.bar.TitleBar;
import com.hjq.widget.currency.CurrentTextView;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.ui.widget.StepView;

public final class ActivityOrderFollowUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under line_horizontal passes. Only the view's presence
   * is checked.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CurrentTextView tvMoneyNum;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  private ActivityOrderFollowUpBinding(@NonNull LinearLayout rootView,
      @NonNull View lineHorizontal, @NonNull StepView stepView, @NonNull TitleBar titleBar,
      @NonNull CurrentTextView tvMoneyNum, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPayTime, @NonNull TextView tvStore, @NonNull TextView tvStoreName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lineHorizontal = lineHorizontal;
    this.stepView = stepView;
    this.titleBar = titleBar;
    this.tvMoneyNum = tvMoneyNum;
    this.tvPayMoney = tvPayMoney;
    this.tvPayTime = tvPayTime;
    this.tvStore = tvStore;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, and the manual addView afterward keeps the
   * returned root equal to the layout's own LinearLayout. attachToParent true requires a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityOrderFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id just before it searches. With the order below, a missing step_view
   * is the one reported even when tv_time is missing as well.
   */
  @NonNull
  public static ActivityOrderFollowUpBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_money_num;
      CurrentTextView tvMoneyNum = rootView.findViewById(id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Reaching this line means all nine
      // lookups returned non-null.
      return new ActivityOrderFollowUpBinding((LinearLayout) rootView, lineHorizontal, stepView,
          titleBar, tvMoneyNum, tvPayMoney, tvPayTime, tvStore, tvStoreName, tvTime);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
