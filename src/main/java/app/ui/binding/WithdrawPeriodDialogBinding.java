/*
 * Wraps the dialog_withdraw_period layout. Its RelativeLayout root holds a close ImageView, a
 * sureText TextView, month and year WheelViews and a title TextView. bind looks the five children
 * up in a nested chain and builds the binding only when each is found; otherwise it throws a
 * NullPointerException naming the first missing ID. Both inflate overloads inflate the layout
 * detached, optionally attach the root and then pass it to bind, so a returned binding has all
 * public fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class WithdrawPeriodDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final WheelView monthWheel;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView sureText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WheelView yearWheel;

    /**
     * Parameter order follows the lookups in bind (close, sure, month, year, title) rather than
     * the declaration order of the fields.
     */
    private WithdrawPeriodDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView sureText, @NonNull WheelView monthWheel, @NonNull WheelView yearWheel, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.sureText = sureText;
        this.monthWheel = monthWheel;
        this.yearWheel = yearWheel;
        this.titleText = titleText;
    }

    @NonNull
    public static WithdrawPeriodDialogBinding bind(@NonNull View view) {
        // Each lookup overwrites id before it runs, so when a lookup fails id holds that child's ID
        // and the message names the first missing view in this order.
        int id = R.id.iv_close;
        ImageView closeIcon = view.findViewById(R.id.iv_close);
        if (closeIcon != null) {
            id = R.id.iv_sure;
            // findViewById returns the declared TextView type, so whatever the layout holds under
            // iv_sure must be a TextView or subclass; otherwise a ClassCastException occurs before
            // the null check.
            TextView sureText = view.findViewById(R.id.iv_sure);
            if (sureText != null) {
                id = R.id.rv_date_month;
                WheelView monthWheel = view.findViewById(R.id.rv_date_month);
                if (monthWheel != null) {
                    id = R.id.rv_date_year;
                    WheelView yearWheel = view.findViewById(R.id.rv_date_year);
                    if (yearWheel != null) {
                        id = R.id.tv_title;
                        TextView titleText = view.findViewById(R.id.tv_title);
                        if (titleText != null) {
                            return new WithdrawPeriodDialogBinding((RelativeLayout) view, closeIcon, sureText, monthWheel, yearWheel, titleText);
                        }
                    }
                }
            }
        }
        // For example, with close, sure and month found but rv_date_year absent, id is
        // R.id.rv_date_year here and the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WithdrawPeriodDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false, so the root comes back unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WithdrawPeriodDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is never attached during inflation; attaching happens only when attachToParent is true, and
        // then viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.dialog_withdraw_period, viewGroup, false);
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
