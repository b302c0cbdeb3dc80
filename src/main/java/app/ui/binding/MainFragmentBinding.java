/*
 * Binds the main fragment layout and exposes thirteen required child views as final fields,
 * including income and amount containers, a pager, a status bar spacer, a tab strip, five text
 * views and a banner, all under a LinearLayout root. Both inflate overloads inflate the layout and
 * then call bind. bind resolves the children in one fixed order, builds the binding only when
 * every lookup succeeds, and otherwise throws naming the first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvavio.silverhouse.R;
import com.stx.xhb.androidx.XBanner;

public final class MainFragmentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its LinearLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout incomeLayout;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * Typed as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView monthIncomeText;

  @NonNull
  public final TextView monthIncomeValueText;

  @NonNull
  public final TextView ownerAmountText;

  @NonNull
  public final TextView teamAmountText;

  @NonNull
  public final TextView todayAmountText;

  @NonNull
  public final XBanner banner;

  /**
   * The parameter order matches the lookup order in bind; each parameter goes to the field of the
   * same position, for example tablayout to tabLayout and xbanner to banner.
   */
  private MainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIncome, @NonNull LinearLayout llPerson,
      @NonNull LinearLayout llTeam, @NonNull LinearLayout llToday, @NonNull ViewPager pager,
      @NonNull View statusBarView, @NonNull SlidingTabLayout tablayout,
      @NonNull TextView tvMonthIncome, @NonNull TextView tvMonthIncomeValue,
      @NonNull TextView tvOwnerAmount, @NonNull TextView tvTeamAmount,
      @NonNull TextView tvTodayAmount, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.incomeLayout = clIncome;
    this.personLayout = llPerson;
    this.teamLayout = llTeam;
    this.todayLayout = llToday;
    this.pager = pager;
    this.statusBarView = statusBarView;
    this.tabLayout = tablayout;
    this.monthIncomeText = tvMonthIncome;
    this.monthIncomeValueText = tvMonthIncomeValue;
    this.ownerAmountText = tvOwnerAmount;
    this.teamAmountText = tvTeamAmount;
    this.todayAmountText = tvTodayAmount;
    this.banner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is controlled by the flag, and a
    // true flag with a null parent fails when addView is called.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run from the containers through the pager, status bar and tab strip to the text
      // views, ending with the banner; the first null stops the chain, so with both the pager and
      // the banner absent, only pager is reported.
      id = R.id.cl_income;
      ConstraintLayout clIncome = rootView.findViewById(id);
      if (clIncome == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = rootView.findViewById(id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = rootView.findViewById(id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = rootView.findViewById(id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Any view type is accepted for this ID, so this lookup can only fail when no view has the
      // ID at all.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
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

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new MainFragmentBinding((LinearLayout) rootView, clIncome, llPerson, llTeam, llToday,
          pager, statusBarView, tablayout, tvMonthIncome, tvMonthIncomeValue, tvOwnerAmount,
          tvTeamAmount, tvTodayAmount, xbanner);
    }
    // id holds the value set just before the failing lookup; for example, if tv_team_amount is the
    // first absent view, the message names it even though the earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
