/*
 * Binds the activity_withdraw_cash layout, a RelativeLayout root with seven required views of
 * mixed widget types: an input field, a title bar, a button, a nested layout and three text views.
 * inflate builds the tree and hands it to bind, which looks up the IDs in a fixed order. The
 * private constructor ensures a holder exists only once all seven views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.DrawableTextView;
import com.hjq.widget.view.RegexEditText;
import com.valvavio.silverhouse.R;

public final class WithdrawCashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RegexEditText maxAmountInput;

  /**
   * A second RelativeLayout, nested under the root and found by rl_bank; getRoot returns the outer
   * one, not this.
   */
  @NonNull
  public final RelativeLayout bankLayout;

  @NonNull
  public final ShapeButton withdrawButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final DrawableTextView bankCardText;

  @NonNull
  public final TextView maxWithdrawText;

  @NonNull
  public final TextView withdrawAllText;

  private WithdrawCashBinding(@NonNull RelativeLayout root,
      @NonNull RegexEditText maxAmountInput, @NonNull RelativeLayout bankLayout,
      @NonNull ShapeButton withdrawButton, @NonNull TitleBar titleBar,
      @NonNull DrawableTextView bankCardText, @NonNull TextView maxWithdrawText,
      @NonNull TextView withdrawAllText) {
    this.root = root;
    this.maxAmountInput = maxAmountInput;
    this.bankLayout = bankLayout;
    this.withdrawButton = withdrawButton;
    this.titleBar = titleBar;
    this.bankCardText = bankCardText;
    this.maxWithdrawText = maxWithdrawText;
    this.withdrawAllText = withdrawAllText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawCashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_withdraw_max;
      // Each lookup's result is cast to the field type on assignment, so a view of the wrong class
      // under the ID throws ClassCastException instead of taking the missing-ID path.
      RegexEditText maxAmountInput = rootView.findViewById(id);
      if (maxAmountInput == null) {
        break missingId;
      }

      // Worked case: if et_withdraw_max is found but rl_bank is not, id is set to rl_bank before
      // the break. The message then names rl_bank, and no later ID is checked.
      id = R.id.rl_bank;
      RelativeLayout bankLayout = rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.stv_withdraw;
      ShapeButton withdrawButton = rootView.findViewById(id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      DrawableTextView bankCardText = rootView.findViewById(id);
      if (bankCardText == null) {
        break missingId;
      }

      id = R.id.tv_max_withdraw_num;
      TextView maxWithdrawText = rootView.findViewById(id);
      if (maxWithdrawText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_all;
      TextView withdrawAllText = rootView.findViewById(id);
      if (withdrawAllText == null) {
        break missingId;
      }

      return new WithdrawCashBinding((RelativeLayout) rootView, maxAmountInput, bankLayout,
          withdrawButton, titleBar, bankCardText, maxWithdrawText, withdrawAllText);
    }
    // id is always assigned before any break, so it names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
