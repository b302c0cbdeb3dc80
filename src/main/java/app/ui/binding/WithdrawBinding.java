/*
 * Wraps the activity_withdraw layout. Its LinearLayout root holds a title bar, a
 * SmartRefreshLayout, a ByRecyclerView list, a StatusView, and two TextViews for a total withdraw
 * amount and a month. bind resolves the six children by ID in the order recycler, refresh layout,
 * status view, title bar, total, month. It creates the binding only when all six are present, and
 * otherwise throws a NullPointerException with the first missing ID's resource name. The inflate
 * overloads inflate the layout detached, attach it on request and end in bind.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.statusview.StatusView;

import me.jingbin.library.ByRecyclerView;

public final class WithdrawBinding implements ViewBinding {
    @NonNull
    public final ByRecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final StatusView statusView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView totalWithdrawText;
    @NonNull
    public final TextView monthText;

    private WithdrawBinding(@NonNull LinearLayout rootView, @NonNull ByRecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusView statusView, @NonNull TitleBar titleBar, @NonNull TextView totalWithdrawText, @NonNull TextView monthText) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.titleBar = titleBar;
        this.totalWithdrawText = totalWithdrawText;
        this.monthText = monthText;
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View view) {
        // id tracks the ID being looked up so the single throw at the end can report it. For
        // example, a found recycler and a missing refreshLayout leave id at R.id.refreshLayout.
        int id = R.id.recycler;
        ByRecyclerView recycler = view.findViewById(R.id.recycler);
        if (recycler != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
            if (refreshLayout != null) {
                id = R.id.status_view;
                StatusView statusView = view.findViewById(R.id.status_view);
                if (statusView != null) {
                    id = R.id.title_bar;
                    TitleBar titleBar = view.findViewById(R.id.title_bar);
                    if (titleBar != null) {
                        id = R.id.tv_total_withdraw_num;
                        TextView totalWithdrawText = view.findViewById(R.id.tv_total_withdraw_num);
                        if (totalWithdrawText != null) {
                            id = R.id.tv_withdraw_month;
                            TextView monthText = view.findViewById(R.id.tv_withdraw_month);
                            if (monthText != null) {
                                return new WithdrawBinding((LinearLayout) view, recycler, refreshLayout, statusView, titleBar, totalWithdrawText, monthText);
                            }
                        }
                    }
                }
            }
        }
        // The root is cast to LinearLayout only on success, so a wrong root type surfaces as
        // ClassCastException only when all six children exist.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and false, so no addView call is made.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached; the caller attaches via attachToParent or adds the root itself.
        View root = layoutInflater.inflate(R.layout.activity_withdraw, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
