/*
 * Binds the activity_feedback_history_list layout: a root LinearLayout holding a RecyclerView, a
 * SmartRefreshLayout, a StatusView, a TitleBar and a TextView. inflate builds the layout without
 * attaching it, attaches it only on request, then passes the root to bind. bind finds the five
 * children by id in a fixed order, and the first one it cannot find stops the search and becomes
 * the id named in a NullPointerException. A successful bind returns an instance whose final fields
 * are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.valvavio.silverhouse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.statusview.StatusView;

/**
 * View Binding
 */
public final class FeedbackHistoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain RecyclerView found under R.id.recycler.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvRecordsNum;

    private FeedbackHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StatusView statusView, @NonNull TitleBar titleBar,
            @NonNull TextView tvRecordsNum) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.titleBar = titleBar;
        this.tvRecordsNum = tvRecordsNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource name differs from this class's name, so a layout rename must be
        // changed here, not inferred from the class.
        View root = inflater.inflate(R.layout.activity_feedback_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the inflated root, not parent, even when the root has just been
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static FeedbackHistoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.recycler;
            // Lookups run in this order, so when several views are absent, only the first one is
            // reported.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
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

            id = R.id.tv_records_num;
            TextView tvRecordsNum = rootView.findViewById(id);
            if (tvRecordsNum == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The cast runs only after all five lookups succeed,
            // so a wrong root type with a missing child reports the missing id first.
            return new FeedbackHistoryBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    statusView, titleBar, tvRecordsNum);
        }
        // For example, if tv_records_num alone is absent, four lookups pass, id is
        // R.id.tv_records_num, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
