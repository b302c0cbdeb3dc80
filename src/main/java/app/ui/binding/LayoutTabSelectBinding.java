/*
 * Binds the layout_tab_select layout, which is inflated straight into a caller's container, to two
 * TextViews. Unlike the other bindings, inflate here requires a parent, adds the layout's views to
 * it, and binds the parent itself, so getRoot returns the caller's container. bind finds the two
 * TextViews by id and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

/**
 * View Binding
 */
public final class LayoutTabSelectBinding implements ViewBinding {

    /**
     * Typed as plain View, because the root is whatever container the views were inflated into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvCollectDetail;

    @NonNull
    public final TextView tvTradeDetail;

    private LayoutTabSelectBinding(@NonNull View rootView, @NonNull TextView tvCollectDetail,
            @NonNull TextView tvTradeDetail) {
        this.rootView = rootView;
        this.tvCollectDetail = tvCollectDetail;
        this.tvTradeDetail = tvTradeDetail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabSelectBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws with the message "parent" before inflating, since the layout's
        // views have nowhere else to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent.
        inflater.inflate(R.layout.layout_tab_select, parent);
        // The parent, not the inflated views, becomes the root that bind searches and that getRoot
        // returns.
        return bind(parent);
    }

    @NonNull
    public static LayoutTabSelectBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.tv_collect_detail;
            TextView tvCollectDetail = rootView.findViewById(id);
            if (tvCollectDetail == null) {
                break missingId;
            }

            id = R.id.tv_trade_detail;
            TextView tvTradeDetail = rootView.findViewById(id);
            if (tvTradeDetail == null) {
                break missingId;
            }

            // No cast is needed, because the root is kept as a plain View.
            return new LayoutTabSelectBinding(rootView, tvCollectDetail, tvTradeDetail);
        }
        // If tv_trade_detail is missing, the first lookup has passed, and id names
        // R.id.tv_trade_detail in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
