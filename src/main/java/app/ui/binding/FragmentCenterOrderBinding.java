/*
 * Binds the order list fragment layout (R.layout.fragment_center_order) to its FrameLayout root, a
 * RecyclerView, a SmartRefreshLayout and a StatusView. The inflate methods inflate the layout and
 * pass it to bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first ID it cannot find.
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
 * 我的订单布局
 */
public final class FragmentCenterOrderBinding implements ViewBinding {

    /**
     * 我的订单布局
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * 订单列表
     */
    @NonNull
    public final RecyclerView recycler;
    /**
     * 下拉刷新
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * 状态框架
     */
    @NonNull
    public final StatusView statusView;

    /**
     * Private; bind supplies each argument only after checking it is non-null.
     */
    private FragmentCenterOrderBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler,
                                       @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusView statusView) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCenterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root stays detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCenterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means parent only supplies layout params; attaching is done below,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_center_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCenterOrderBinding bind(@NonNull View rootView) {
        int id;
        // A null result for recycler, refreshLayout or status_view leaves this block with id
        // naming that view.
        missingId:
        {
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                if (refreshLayout != null) {
                    id = R.id.status_view;
                    StatusView statusView = rootView.findViewById(id);
                    if (statusView != null) {
                        // Casts the root to FrameLayout, which throws ClassCastException if the
                        // layout root is another class.
                        return new FragmentCenterOrderBinding((FrameLayout) rootView, recycler, refreshLayout, statusView);
                    }
                }
            }
        }
        // For example, with recycler and refreshLayout found but status_view missing, the message
        // names R.id.status_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
