/*
 * Binds the item_consume_order layout, a RelativeLayout holding three TextViews for amount, income
 * and time. bind resolves the children by ID in a fixed nested order and builds the binding only
 * when all three exist; otherwise it throws a NullPointerException naming the missing ID resource.
 * Both inflate overloads go through the three-argument inflate, which ends in bind, so a binding
 * returned from either has all fields non-null.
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

import com.valvavio.silverhouse.R;

public final class ConsumeOrderItemBinding implements ViewBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView incomeText;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView timeText;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found.
     */
    private ConsumeOrderItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountText, @NonNull TextView incomeText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.incomeText = incomeText;
        this.timeText = timeText;
    }

    @NonNull
    public static ConsumeOrderItemBinding bind(@NonNull View view) {
        // id follows each lookup, so the exception names the first missing of amount, income, time.
        int id = R.id.tv_order_amount;
        TextView amountText = view.findViewById(R.id.tv_order_amount);
        if (amountText != null) {
            id = R.id.tv_order_income;
            TextView incomeText = view.findViewById(R.id.tv_order_income);
            if (incomeText != null) {
                id = R.id.tv_order_time;
                TextView timeText = view.findViewById(R.id.tv_order_time);
                if (timeText != null) {
                    return new ConsumeOrderItemBinding((RelativeLayout) view, amountText, incomeText, timeText);
                }
            }
        }
        // getResourceName turns the int ID into its resource name for the message. For example, a
        // missing income view leaves id holding R.id.tv_order_income when this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConsumeOrderItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false mean the root is returned unattached and inflated without layout
        // params derived from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ConsumeOrderItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Item root is inflated detached, as list adapters usually attach it themselves; passing attachToParent
        // true while an adapter also attaches it would add it twice.
        View root = layoutInflater.inflate(R.layout.item_consume_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
