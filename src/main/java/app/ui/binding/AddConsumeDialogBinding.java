/*
 * Binds the dialog_add_consume layout, rooted in a RelativeLayout, to seventeen typed final
 * fields: a CurrencyEditText, an ImageView, two LinearLayouts, eight TextViews and five
 * WheelViews. The static inflate methods create the view tree and pass it to bind. bind resolves
 * each id in alphabetical order and throws on the first absent one. Otherwise the private
 * constructor stores every result, so all public fields stay non-null and unchanged for the life
 * of the instance. The class holds views only and keeps no values of its own.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.widget.currency.CurrencyEditText;
import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class AddConsumeDialogBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CurrencyEditText etWithdrawMax;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llConsumeAmount;

  @NonNull
  public final LinearLayout llTimeRange;

  @NonNull
  public final TextView tvConsumeAll;

  @NonNull
  public final TextView tvLowBalanceTip;

  @NonNull
  public final TextView tvMaxConsumeNum;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTimeDate;

  @NonNull
  public final TextView tvTimeDetail;

  @NonNull
  public final TextView tvTimePeriod;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five WheelView fields are independent views. This class sets no items, ranges or links
   * between them, so any relation among the wheels has to be set up by the caller.
   */
  @NonNull
  public final WheelView wvDateDay;

  @NonNull
  public final WheelView wvDateHour;

  @NonNull
  public final WheelView wvDateMinute;

  @NonNull
  public final WheelView wvDateMonth;

  @NonNull
  public final WheelView wvDateYear;

  /**
   * Private, so bind is the sole constructor caller. Each argument is stored as is, in the same
   * order as the field declarations.
   */
  private AddConsumeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CurrencyEditText etWithdrawMax, @NonNull ImageView ivClose,
      @NonNull LinearLayout llConsumeAmount, @NonNull LinearLayout llTimeRange,
      @NonNull TextView tvConsumeAll, @NonNull TextView tvLowBalanceTip,
      @NonNull TextView tvMaxConsumeNum, @NonNull TextView tvSure, @NonNull TextView tvTimeDate,
      @NonNull TextView tvTimeDetail, @NonNull TextView tvTimePeriod, @NonNull TextView tvTitle,
      @NonNull WheelView wvDateDay, @NonNull WheelView wvDateHour, @NonNull WheelView wvDateMinute,
      @NonNull WheelView wvDateMonth, @NonNull WheelView wvDateYear) {
    this.rootView = rootView;
    this.etWithdrawMax = etWithdrawMax;
    this.ivClose = ivClose;
    this.llConsumeAmount = llConsumeAmount;
    this.llTimeRange = llTimeRange;
    this.tvConsumeAll = tvConsumeAll;
    this.tvLowBalanceTip = tvLowBalanceTip;
    this.tvMaxConsumeNum = tvMaxConsumeNum;
    this.tvSure = tvSure;
    this.tvTimeDate = tvTimeDate;
    this.tvTimeDetail = tvTimeDetail;
    this.tvTimePeriod = tvTimePeriod;
    this.tvTitle = tvTitle;
    this.wvDateDay = wvDateDay;
    this.wvDateHour = wvDateHour;
    this.wvDateMinute = wvDateMinute;
    this.wvDateMonth = wvDateMonth;
    this.wvDateYear = wvDateYear;
  }

  /**
   * Returns the root exactly as bound, not a copy, so whatever the caller does to it also affects
   * every view the fields reference.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params from the XML cannot be resolved against a
   * container, and nothing is attached. The caller must place getRoot() itself.
   */
  @NonNull
  public static AddConsumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, then adds the root only if
   * attachToParent is true. This keeps the value passed to bind the dialog's own RelativeLayout.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AddConsumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the seventeen ids must be present beneath rootView. The first null ends the
   * search through the labelled block, and a view of the wrong class fails at its assignment with
   * ClassCastException instead.
   */
  @NonNull
  public static AddConsumeDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Ids are checked alphabetically, so a layout missing several of them reports the earliest:
      // et_withdraw_max would be named before wv_date_year.
      id = R.id.et_withdraw_max;
      CurrencyEditText etWithdrawMax = rootView.findViewById(id);
      if (etWithdrawMax == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_consume_amount;
      LinearLayout llConsumeAmount = rootView.findViewById(id);
      if (llConsumeAmount == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      LinearLayout llTimeRange = rootView.findViewById(id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_consume_all;
      TextView tvConsumeAll = rootView.findViewById(id);
      if (tvConsumeAll == null) {
        break missingId;
      }

      id = R.id.tv_low_balance_tip;
      TextView tvLowBalanceTip = rootView.findViewById(id);
      if (tvLowBalanceTip == null) {
        break missingId;
      }

      id = R.id.tv_max_consume_num;
      TextView tvMaxConsumeNum = rootView.findViewById(id);
      if (tvMaxConsumeNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time_date;
      TextView tvTimeDate = rootView.findViewById(id);
      if (tvTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_time_detail;
      TextView tvTimeDetail = rootView.findViewById(id);
      if (tvTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_time_period;
      TextView tvTimePeriod = rootView.findViewById(id);
      if (tvTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The wheel lookups come last, so a missing wheel is reported only when all twelve earlier
      // ids were found.
      id = R.id.wv_date_day;
      WheelView wvDateDay = rootView.findViewById(id);
      if (wvDateDay == null) {
        break missingId;
      }

      id = R.id.wv_date_hour;
      WheelView wvDateHour = rootView.findViewById(id);
      if (wvDateHour == null) {
        break missingId;
      }

      id = R.id.wv_date_minute;
      WheelView wvDateMinute = rootView.findViewById(id);
      if (wvDateMinute == null) {
        break missingId;
      }

      id = R.id.wv_date_month;
      WheelView wvDateMonth = rootView.findViewById(id);
      if (wvDateMonth == null) {
        break missingId;
      }

      id = R.id.wv_date_year;
      WheelView wvDateYear = rootView.findViewById(id);
      if (wvDateYear == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Every view argument has passed its
      // null check by this point.
      return new AddConsumeDialogBinding((RelativeLayout) rootView, etWithdrawMax, ivClose,
          llConsumeAmount, llTimeRange, tvConsumeAll, tvLowBalanceTip, tvMaxConsumeNum, tvSure,
          tvTimeDate, tvTimeDetail, tvTimePeriod, tvTitle, wvDateDay, wvDateHour, wvDateMinute,
          wvDateMonth, wvDateYear);
    }
    // id holds the last id tried, which is the missing one. getResourceName maps it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
