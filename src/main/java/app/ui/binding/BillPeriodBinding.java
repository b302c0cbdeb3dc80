/*
 * Holds typed references to the views of the dialog_bank_confirm layout's sibling
 * dialog_bill_period: a RelativeLayout root with fifteen children, among them a close icon, two
 * row layouts, three month choices, start and end time labels and three WheelViews for day, month
 * and year. inflate builds the tree and hands it to bind. bind resolves each child by id and
 * returns a binding only when all fifteen exist, otherwise it throws naming the first absent id.
 * The fields are final, so a binding always points at one tree.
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

import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class BillPeriodBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTimePeriod;

  @NonNull
  public final LinearLayout llTimeRange;

  @NonNull
  public final TextView tv1Month;

  @NonNull
  public final TextView tv3Month;

  @NonNull
  public final TextView tv6Month;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTimePeriod;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradeTime;

  @NonNull
  public final WheelView wvDateDay;

  @NonNull
  public final WheelView wvDateMonth;

  @NonNull
  public final WheelView wvDateYear;

  private BillPeriodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTimePeriod, @NonNull LinearLayout llTimeRange,
      @NonNull TextView tv1Month, @NonNull TextView tv3Month, @NonNull TextView tv6Month,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvSure,
      @NonNull TextView tvTimePeriod, @NonNull TextView tvTitle, @NonNull TextView tvTradeTime,
      @NonNull WheelView wvDateDay, @NonNull WheelView wvDateMonth, @NonNull WheelView wvDateYear) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTimePeriod = llTimePeriod;
    this.llTimeRange = llTimeRange;
    this.tv1Month = tv1Month;
    this.tv3Month = tv3Month;
    this.tv6Month = tv6Month;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvTimePeriod = tvTimePeriod;
    this.tvTitle = tvTitle;
    this.tvTradeTime = tvTradeTime;
    this.wvDateDay = wvDateDay;
    this.wvDateMonth = wvDateMonth;
    this.wvDateYear = wvDateYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams and detached; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. That way the inflater returns
    // the layout's own root rather than the parent, which bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_bill_period, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Runs after addView, so if a view is missing the root stays attached to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static BillPeriodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order listed, and the first null one jumps past the return to the throw.
    // For example, if tv_sure is absent, the views from tv_time_period onward are never searched
    // and the message names tv_sure.
    missingId: {
      id = R.id.iv_close;
      // findViewById matches rootView itself or any descendant. Its generic result is cast to the
      // declared type, so an id bound to a different view class throws ClassCastException here
      // instead of the missing-view exception.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_time_period;
      LinearLayout llTimePeriod = rootView.findViewById(id);
      if (llTimePeriod == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      LinearLayout llTimeRange = rootView.findViewById(id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_1_month;
      TextView tv1Month = rootView.findViewById(id);
      if (tv1Month == null) {
        break missingId;
      }

      id = R.id.tv_3_month;
      TextView tv3Month = rootView.findViewById(id);
      if (tv3Month == null) {
        break missingId;
      }

      id = R.id.tv_6_month;
      TextView tv6Month = rootView.findViewById(id);
      if (tv6Month == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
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

      id = R.id.tv_trade_time;
      TextView tvTradeTime = rootView.findViewById(id);
      if (tvTradeTime == null) {
        break missingId;
      }

      id = R.id.wv_date_day;
      WheelView wvDateDay = rootView.findViewById(id);
      if (wvDateDay == null) {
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

      // The root cast is checked only after all fifteen lookups pass, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new BillPeriodBinding((RelativeLayout) rootView, ivClose, llTimePeriod, llTimeRange,
          tv1Month, tv3Month, tv6Month, tvEndTime, tvStartTime, tvSure, tvTimePeriod, tvTitle,
          tvTradeTime, wvDateDay, wvDateMonth, wvDateYear);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
