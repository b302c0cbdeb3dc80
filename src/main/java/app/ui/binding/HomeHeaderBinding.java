/*
 * Holds typed references to the views of the header_home layout: a LinearLayout root containing an
 * income ConstraintLayout, a TabSelectLayout, five TextViews and an XBanner. Callers obtain an
 * instance through either inflate overload or by handing an existing root to bind. bind finds all
 * eight children by id in a fixed order and only then constructs the binding. A missing child
 * stops the search and raises NullPointerException carrying the resource name of that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.ui.widget.TabSelectLayout;
import com.stx.xhb.androidx.XBanner;

public final class HomeHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clIncome;

  /**
   * Its type is the app's own TabSelectLayout, so the view under tab_selected_layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final TabSelectLayout tabSelectedLayout;

  @NonNull
  public final TextView tvMonthIncome;

  @NonNull
  public final TextView tvMonthIncomeValue;

  @NonNull
  public final TextView tvOwnerAmount;

  @NonNull
  public final TextView tvTeamAmount;

  @NonNull
  public final TextView tvTodayAmount;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private, reachable only through bind, so each instance is built from one fully resolved tree.
   */
  private HomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clIncome,
      @NonNull TabSelectLayout tabSelectedLayout, @NonNull TextView tvMonthIncome,
      @NonNull TextView tvMonthIncomeValue, @NonNull TextView tvOwnerAmount,
      @NonNull TextView tvTeamAmount, @NonNull TextView tvTodayAmount, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.clIncome = clIncome;
    this.tabSelectedLayout = tabSelectedLayout;
    this.tvMonthIncome = tvMonthIncome;
    this.tvMonthIncomeValue = tvMonthIncomeValue;
    this.tvOwnerAmount = tvOwnerAmount;
    this.tvTeamAmount = tvTeamAmount;
    this.tvTodayAmount = tvTodayAmount;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout_ attributes on the root are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. Adding it to the parent is done by
    // the next step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw with id unchanged. Because tvMonthIncome is searched
    // before xbanner, a layout lacking both reports tv_month_income.
    missingId: {
      id = R.id.cl_income;
      ConstraintLayout clIncome = rootView.findViewById(id);
      if (clIncome == null) {
        break missingId;
      }

      id = R.id.tab_selected_layout;
      TabSelectLayout tabSelectedLayout = rootView.findViewById(id);
      if (tabSelectedLayout == null) {
        break missingId;
      }

      id = R.id.tv_month_income;
      TextView tvMonthIncome = rootView.findViewById(id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.tv_month_income_value;
      TextView tvMonthIncomeValue = rootView.findViewById(id);
      if (tvMonthIncomeValue == null) {
        break missingId;
      }

      id = R.id.tv_owner_amount;
      TextView tvOwnerAmount = rootView.findViewById(id);
      if (tvOwnerAmount == null) {
        break missingId;
      }

      id = R.id.tv_team_amount;
      TextView tvTeamAmount = rootView.findViewById(id);
      if (tvTeamAmount == null) {
        break missingId;
      }

      id = R.id.tv_today_amount;
      TextView tvTodayAmount = rootView.findViewById(id);
      if (tvTodayAmount == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // Only reached after all eight children resolve; the root must itself be a LinearLayout or
      // the cast throws ClassCastException.
      return new HomeHeaderBinding((LinearLayout) rootView, clIncome, tabSelectedLayout,
          tvMonthIncome, tvMonthIncomeValue, tvOwnerAmount, tvTeamAmount, tvTodayAmount, xbanner);
    }
    // The name comes from the id of the first view not found, not from the view itself, since that
    // view is null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
