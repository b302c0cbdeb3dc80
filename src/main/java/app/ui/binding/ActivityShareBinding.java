/*
 * Holds typed references to the views of the activity_share layout so callers read fields instead
 * of repeating lookups. Either inflate overload builds the layout and passes its root to bind, and
 * callers holding a root inflated elsewhere can call bind directly. bind looks up each required
 * child by ID and fails on the first one absent. The instance only stores references and adds no
 * behaviour of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.ui.widget.BrowserView;
import com.valvavio.silverhouse.ui.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShareBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final BrowserView browserView;

    private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout statusLayout,
                                 @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
                                 @NonNull BrowserView browserView) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.browserView = browserView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent while always using false lets the inflater derive layout params from
        // parent without attaching it; attaching is done below only when asked. With
        // attachToParent true and a null parent, addView is called on null and throws.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before the null check, so a break leaves id naming the
        // first missing view; if title_bar is absent, the three earlier lookups succeed, id holds
        // R.id.title_bar, and wv_browser_view is never looked up.
        missingId: {
            id = R.id.hl_browser_hint;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.pb_browser_progress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sl_browser_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.wv_browser_view;
            BrowserView browserView = rootView.findViewById(id);
            if (browserView == null) {
                break missingId;
            }

            return new ActivityShareBinding((LinearLayout) rootView, statusLayout, progressBar,
                    refreshLayout, titleBar, browserView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
