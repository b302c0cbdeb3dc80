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

/**
 * Holds the amount, income and time texts of R.layout.item_consume_order.
 */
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
     * All three are TextViews passed by position as amount, income, time; reordering compiles but
     * swaps the displayed values.
     */
    private ConsumeOrderItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.amountText = textView;
        this.incomeText = textView2;
        this.timeText = textView3;
    }

    @NonNull
    public static ConsumeOrderItemBinding bind(@NonNull View view) {
        // i follows each lookup, so the exception names the first missing of amount, income, time.
        int i = R.id.tv_order_amount;
        TextView textView = (TextView) view.findViewById(R.id.tv_order_amount);
        if (textView != null) {
            i = R.id.tv_order_income;
            TextView textView2 = (TextView) view.findViewById(R.id.tv_order_income);
            if (textView2 != null) {
                i = R.id.tv_order_time;
                TextView textView3 = (TextView) view.findViewById(R.id.tv_order_time);
                if (textView3 != null) {
                    return new ConsumeOrderItemBinding((RelativeLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ConsumeOrderItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ConsumeOrderItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Item root is inflated detached, as list adapters usually attach it themselves; passing z
        // true while an adapter also attaches it would add it twice.
        View inflate = layoutInflater.inflate(R.layout.item_consume_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
