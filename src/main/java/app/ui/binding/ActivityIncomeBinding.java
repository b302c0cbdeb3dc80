/*
 * Holds typed references to the income screen's root LinearLayout and six child views: a
 * ByRecyclerView, a StatusView, a TitleBar and three TextViews. Callers get an instance either
 * from inflate, which builds the activity_income layout and passes its root to bind, or by calling
 * bind on a root that is already inflated. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Because of that check, and
 * because every field is final, a constructed instance never holds a null view.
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

import com.hjq.bar.TitleBar;
import com.valvavio.silverhouse.R;
import com.shehuan.statusview.StatusView;

import me.jingbin.library.ByRecyclerView;

/**
 * View Binding
 */
public final class ActivityIncomeBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which returns the same object that bind cast from
     * its argument.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ByRecyclerView recyclerView;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvPeriodType;

    @NonNull
    public final TextView tvTypeAll;

    private ActivityIncomeBinding(@NonNull LinearLayout rootView,
            @NonNull ByRecyclerView recyclerView, @NonNull StatusView statusView,
            @NonNull TitleBar titleBar, @NonNull TextView tvIncome, @NonNull TextView tvPeriodType,
            @NonNull TextView tvTypeAll) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.titleBar = titleBar;
        this.tvIncome = tvIncome;
        this.tvPeriodType = tvPeriodType;
        this.tvTypeAll = tvTypeAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root, while still letting a non-null
        // parent supply the root's layout parameters. The root is added on the next line only when
        // requested.
        View root = inflater.inflate(R.layout.activity_income, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIncomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.recycler;
            ByRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = rootView.findViewById(id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_period_type;
            TextView tvPeriodType = rootView.findViewById(id);
            if (tvPeriodType == null) {
                break missingId;
            }

            id = R.id.tv_type_all;
            TextView tvTypeAll = rootView.findViewById(id);
            if (tvTypeAll == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException, and
            // it does so only after all six lookups have passed.
            return new ActivityIncomeBinding((LinearLayout) rootView, recyclerView, statusView,
                    titleBar, tvIncome, tvPeriodType, tvTypeAll);
        }
        // id still holds the lookup that failed. For example, if only tv_income is absent, the
        // first three lookups pass, id is R.id.tv_income, and the message ends with that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
