/*
 * Holds the views of the balance row: inflate builds the layout with no parent and gives its root
 * LinearLayout to the private constructor, which looks up the amount TextView once; getRoot
 * returns that root for the caller to attach.
 */
package app.common.core.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

/**
 * Views of R.layout.inventory_balance: the "清单余额" row with its amount.
 */
public final class InventoryBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvBalance;

    private InventoryBalanceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvBalance = rootView.findViewById(R.id.tv_balance);
    }

    @NonNull
    public static InventoryBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied to any container here;
        // the caller attaches getRoot() itself.
        return new InventoryBalanceBinding((LinearLayout) inflater.inflate(R.layout.inventory_balance, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
