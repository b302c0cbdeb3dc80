/*
 * Binds the item_income_detail layout, whose ConstraintLayout root must contain four text views
 * for balance, amount, time and title. inflate produces the tree and defers to bind, which checks
 * each ID in the order the fields are declared. bind either returns a holder with all four fields
 * non-null or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class IncomeDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private IncomeDetailItemBinding(@NonNull ConstraintLayout root, @NonNull TextView balanceText,
      @NonNull TextView moneyText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.root = root;
    this.balanceText = balanceText;
    this.moneyText = moneyText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncomeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent lets the root take layout params from
    // that parent, while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.item_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block and skips the return, so the code after the block runs
    // only after a failed lookup.
    missingId: {
      id = R.id.tv_balance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new IncomeDetailItemBinding((ConstraintLayout) rootView, balanceText, moneyText,
          timeText, titleText);
    }
    // getResourceName yields the full package:type/entry form, so the message shows by name which
    // ID was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
