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

/**
 * Holds the views of R.layout.dialog_withdraw_period; every field is set only after all five
 * children are found.
 */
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
     * Argument order is root, close icon, sure text, month wheel, year wheel, title, which differs
     * from field declaration order; swapping the two WheelView arguments compiles but crosses the
     * year and month wheels.
     */
    private WithdrawPeriodDialogBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull WheelView wheelView, @NonNull WheelView wheelView2, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.closeIcon = imageView;
        this.sureText = textView;
        this.monthWheel = wheelView;
        this.yearWheel = wheelView2;
        this.titleText = textView2;
    }

    @NonNull
    public static WithdrawPeriodDialogBinding bind(@NonNull View view) {
        // Each lookup overwrites i before it runs, so when a lookup fails i holds that child's ID
        // and the message names the first missing view in this order.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            i = R.id.iv_sure;
            // The iv_sure ID is bound as a TextView, so the layout must declare a TextView or a
            // subclass there, or the cast fails.
            TextView textView = (TextView) view.findViewById(R.id.iv_sure);
            if (textView != null) {
                i = R.id.rv_date_month;
                WheelView wheelView = (WheelView) view.findViewById(R.id.rv_date_month);
                if (wheelView != null) {
                    i = R.id.rv_date_year;
                    WheelView wheelView2 = (WheelView) view.findViewById(R.id.rv_date_year);
                    if (wheelView2 != null) {
                        i = R.id.tv_title;
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_title);
                        if (textView2 != null) {
                            return new WithdrawPeriodDialogBinding((RelativeLayout) view, imageView, textView, wheelView, wheelView2, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WithdrawPeriodDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WithdrawPeriodDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The root is never attached during inflation; attaching happens only when z is true, and
        // then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_withdraw_period, viewGroup, false);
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
