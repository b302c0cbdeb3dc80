/*
 * Binds the browser_fragment layout, whose root is itself a StatusLayout, to typed references for
 * that root, a SmartRefreshLayout and a BrowserView. inflate builds the layout and passes its root
 * to bind, and bind casts the root before looking up the two children by id. A missing child makes
 * bind throw a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.ui.widget.BrowserView;
import com.valvavio.silverhouse.ui.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View Binding
 */
public final class BrowserFragmentBinding implements ViewBinding {

    /**
     * Refers to the same object as statusLayout, since bind passes the one cast root for both.
     */
    @NonNull
    private final StatusLayout rootView;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BrowserView browserView;

    private BrowserFragmentBinding(@NonNull StatusLayout rootView,
            @NonNull StatusLayout statusLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull BrowserView browserView) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.refreshLayout = refreshLayout;
        this.browserView = browserView;
    }

    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching, so a parent, when given, only shapes the root's layout
        // parameters until addView runs.
        View root = inflater.inflate(R.layout.browser_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a StatusLayout throws
            // ClassCastException before any missing id can be reported.
            StatusLayout statusLayout = (StatusLayout) rootView;

            id = R.id.sl_browser_refresh;
            // findViewById also searches the root's descendants, so the refresh layout may sit at
            // any depth under the StatusLayout.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.wv_browser_view;
            BrowserView browserView = rootView.findViewById(id);
            if (browserView == null) {
                break missingId;
            }

            // Both of the first two arguments are the same root reference, which makes getRoot()
            // and statusLayout interchangeable.
            return new BrowserFragmentBinding((StatusLayout) rootView, statusLayout, refreshLayout,
                    browserView);
        }
        // If wv_browser_view is absent, the refresh layout lookup has already passed, id is
        // R.id.wv_browser_view, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
