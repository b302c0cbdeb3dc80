/*
 * Gives typed access to the six required views of the activity_suborinate_viper layout: a search
 * field, a sort container, a list, its refresh wrapper, a status view and a text view. inflate
 * creates the layout and passes the root to bind, and bind can also be given a root inflated
 * elsewhere. bind looks up the children in a fixed order and stops at the first that is absent,
 * throwing with that view's resource name. A new instance is therefore returned only when all six
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.DrawableTextView;
import com.valvavio.silverhouse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.statusview.StatusView;

import me.jingbin.library.ByRecyclerView;

public final class ActivitySubordinateBinding implements ViewBinding {

    /**
     * The root as bound; bind casts it to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText searchEdit;

    @NonNull
    public final FrameLayout sortLayout;

    @NonNull
    public final ByRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final DrawableTextView achievementText;

    private ActivitySubordinateBinding(@NonNull LinearLayout rootView,
                                       @NonNull ClearEditText searchEdit, @NonNull FrameLayout sortLayout,
                                       @NonNull ByRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
                                       @NonNull StatusView statusView, @NonNull DrawableTextView achievementText) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.sortLayout = sortLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.achievementText = achievementText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubordinateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubordinateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachment is done below, and with
        // attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_suborinate_viper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubordinateBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so at the break it still holds the failing ID; if
        // recycler is missing, for instance, et_search and fl_achievement_sort were found, id
        // equals R.id.recycler, and the remaining three lookups are skipped.
        missingId: {
            id = R.id.et_search;
            ClearEditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.fl_achievement_sort;
            FrameLayout sortLayout = rootView.findViewById(id);
            if (sortLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            ByRecyclerView recyclerView = rootView.findViewById(id);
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

            id = R.id.tv_achievement;
            DrawableTextView achievementText = rootView.findViewById(id);
            if (achievementText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null, which is what lets every field
            // be marked NonNull.
            return new ActivitySubordinateBinding((LinearLayout) rootView, searchEdit, sortLayout,
                    recyclerView, refreshLayout, statusView, achievementText);
        }
        // Only reached through a break, since the block otherwise returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
