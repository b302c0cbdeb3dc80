/*
 * Binds the activity_withdraw_detail layout: a LinearLayout root with eight required text views.
 * They cover balance, bill type, income, and the withdrawal account, order, time, type and way.
 * bind checks the eight IDs in declaration order, and each failure jumps to a shared error path.
 * The result is either a holder with every field set or a NullPointerException naming one missing
 * ID.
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

import com.valvavio.silverhouse.R;

public final class WithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView billTypeText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView withdrawAccountText;

  @NonNull
  public final TextView withdrawOrderText;

  @NonNull
  public final TextView withdrawTimeText;

  @NonNull
  public final TextView withdrawTypeText;

  @NonNull
  public final TextView withdrawWayText;

  /**
   * Private, so every instance comes through bind, which passes only views it has checked for
   * null.
   */
  private WithdrawDetailBinding(@NonNull LinearLayout root, @NonNull TextView balanceText,
      @NonNull TextView billTypeText, @NonNull TextView incomeText,
      @NonNull TextView withdrawAccountText, @NonNull TextView withdrawOrderText,
      @NonNull TextView withdrawTimeText, @NonNull TextView withdrawTypeText,
      @NonNull TextView withdrawWayText) {
    this.root = root;
    this.balanceText = balanceText;
    this.billTypeText = billTypeText;
    this.incomeText = incomeText;
    this.withdrawAccountText = withdrawAccountText;
    this.withdrawOrderText = withdrawOrderText;
    this.withdrawTimeText = withdrawTimeText;
    this.withdrawTypeText = withdrawTypeText;
    this.withdrawWayText = withdrawWayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the addView call below is the one
    // place the root is attached.
    View root = inflater.inflate(R.layout.activity_withdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked case: suppose the first five IDs resolve but tv_withdraw_time does not. Then id
      // holds tv_withdraw_time at the break, tv_withdraw_type and tv_withdraw_way are never looked
      // up, and only the time ID appears in the message.
      id = R.id.tv_balance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_bill_type;
      TextView billTypeText = rootView.findViewById(id);
      if (billTypeText == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView incomeText = rootView.findViewById(id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_account;
      TextView withdrawAccountText = rootView.findViewById(id);
      if (withdrawAccountText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_order;
      TextView withdrawOrderText = rootView.findViewById(id);
      if (withdrawOrderText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_time;
      TextView withdrawTimeText = rootView.findViewById(id);
      if (withdrawTimeText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_type;
      TextView withdrawTypeText = rootView.findViewById(id);
      if (withdrawTypeText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_way;
      TextView withdrawWayText = rootView.findViewById(id);
      if (withdrawWayText == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; a root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      return new WithdrawDetailBinding((LinearLayout) rootView, balanceText, billTypeText,
          incomeText, withdrawAccountText, withdrawOrderText, withdrawTimeText, withdrawTypeText,
          withdrawWayText);
    }
    // Converts the numeric ID back to its package:type/entry resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
