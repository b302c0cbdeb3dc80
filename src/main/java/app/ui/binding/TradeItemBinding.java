/*
 * Binds the trade list item layout and exposes an image view and four text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the five children by
 * ID in a fixed order and constructs the binding only if all are present. Otherwise it throws,
 * naming the first ID whose lookup returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class TradeItemBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot; the cast in bind fixes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tradeTypeText;

  private TradeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvIncome, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.moreImage = ivMore;
    this.incomeText = tvIncome;
    this.nameText = tvName;
    this.timeText = tvTime;
    this.tradeTypeText = tvTradeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent with false applies its layout params without attaching; the flag alone
    // decides attachment, and a true flag calls addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.item_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The image view is checked first, so a layout missing both iv_more and tv_time reports
      // iv_more.
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = rootView.findViewById(id);
      if (tvTradeType == null) {
        break missingId;
      }

      // Constructed only after all five lookups return non-null; a root other than a
      // ConstraintLayout throws ClassCastException here.
      return new TradeItemBinding((ConstraintLayout) rootView, ivMore, tvIncome, tvName, tvTime,
          tvTradeType);
    }
    // id is the ID assigned before the failing lookup; if tv_trade_type is the only absent view,
    // the message names it after the other four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
