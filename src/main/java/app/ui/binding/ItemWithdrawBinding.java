/*
 * Binds the item_withdraw layout, a ConstraintLayout root with four TextViews, to typed fields.
 * inflate builds the layout, attaches it to the given parent only when attachToParent is true, and
 * passes the inflated root to bind. bind looks up tv_balance, tv_money, tv_time and tv_title in
 * that order, and throws a NullPointerException that names the first one it cannot find. When all
 * four are present, the root is cast and the binding built.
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

/**
 * View Binding
 */
public final class ItemWithdrawBinding implements ViewBinding {

    /**
     * Returned by getRoot and typed as ConstraintLayout, so the layout's root must be that class
     * for bind's cast to work.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBalance,
            @NonNull TextView tvMoney, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is inflated without a container's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, supplies layout parameters here even though attaching is deferred
        // to the next step.
        View root = inflater.inflate(R.layout.item_withdraw, parent, false);
        // When true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithdrawBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.tv_balance;
            // Each lookup searches the root and its descendants. Only the first id found missing
            // is reported, even if later ones are absent too.
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The four TextViews are passed in the constructor's parameter order, and since they
            // share a type, a swap would still compile.
            return new ItemWithdrawBinding((ConstraintLayout) rootView, tvBalance, tvMoney, tvTime,
                    tvTitle);
        }
        // For example, if tv_time alone is missing, tv_balance and tv_money pass, id is
        // R.id.tv_time, and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
