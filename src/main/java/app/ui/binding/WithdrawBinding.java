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

/**
 * Holds the list, refresh, status, title and total/month text views of R.layout.activity_withdraw.
 */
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

    /**
     * The last two TextViews are total then month; swapping them compiles but shows each value in
     * the other's view.
     */
    private WithdrawBinding(@NonNull LinearLayout linearLayout, @NonNull ByRecyclerView byRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusView statusView2, @NonNull TitleBar titleBar2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.recycler = byRecyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.statusView = statusView2;
        this.titleBar = titleBar2;
        this.totalWithdrawText = textView;
        this.monthText = textView2;
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View view) {
        // Lookup order fixes which ID a failure reports: recycler, refreshLayout, status_view,
        // title_bar, then the two texts.
        int i = R.id.recycler;
        ByRecyclerView byRecyclerView = (ByRecyclerView) view.findViewById(R.id.recycler);
        if (byRecyclerView != null) {
            i = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
            if (smartRefreshLayout != null) {
                i = R.id.status_view;
                StatusView statusView2 = (StatusView) view.findViewById(R.id.status_view);
                if (statusView2 != null) {
                    i = R.id.title_bar;
                    TitleBar titleBar2 = (TitleBar) view.findViewById(R.id.title_bar);
                    if (titleBar2 != null) {
                        i = R.id.tv_total_withdraw_num;
                        TextView textView = (TextView) view.findViewById(R.id.tv_total_withdraw_num);
                        if (textView != null) {
                            i = R.id.tv_withdraw_month;
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_withdraw_month);
                            if (textView2 != null) {
                                // Only reached when all six children exist, so every public field
                                // is non-null afterwards.
                                return new WithdrawBinding((LinearLayout) view, byRecyclerView, smartRefreshLayout, statusView2, titleBar2, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached; the caller attaches via z or adds the root itself.
        View inflate = layoutInflater.inflate(R.layout.activity_withdraw, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
