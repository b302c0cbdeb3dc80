/*
 * Binds the fragment_recy layout, a FrameLayout root holding a RecyclerView, a SmartRefreshLayout
 * and a StatusView, to typed fields. inflate builds the layout detached, attaches it when asked,
 * and hands the root to bind. bind resolves the three children by id in order and throws a
 * NullPointerException naming the first missing id. After all three succeed, it casts the root to
 * FrameLayout and builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.statusview.StatusView;

/**
 * View Binding
 */
public final class FragmentRecyBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under R.id.recycler, the same id name used by the other list layouts, but each lookup
     * is confined to this root's tree.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusView statusView;

    private FragmentRecyBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusView statusView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecyBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without a parent's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root itself, which bind then
        // wraps.
        View root = inflater.inflate(R.layout.fragment_recy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.recycler;
            // The order here is recycler, then refreshLayout, then status_view, and only the first
            // absent one is reported.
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

            // Casting last means a root that is not a FrameLayout is detected only after the three
            // children are found.
            return new FragmentRecyBinding((FrameLayout) rootView, recyclerView, refreshLayout,
                    statusView);
        }
        // If refreshLayout is absent, the recycler lookup has passed, id is R.id.refreshLayout,
        // and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
