/*
 * Wraps the activity_user_config layout: a LinearLayout root containing a TitleBar and a WebView.
 * bind requires both children, looking up the title bar first and the web view second, and throws
 * a NullPointerException naming the first missing ID. Both inflate overloads end in bind, after
 * inflating the layout detached and optionally adding the root to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.valvavio.silverhouse.R;

public final class UserConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final WebView webview;

    /**
     * The constructor parameter is named webView while the public field is webview; callers reach
     * the view through the field name.
     */
    private UserConfigBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webview = webView;
    }

    @NonNull
    public static UserConfigBinding bind(@NonNull View view) {
        int id = R.id.title_bar;
        TitleBar titleBar = view.findViewById(R.id.title_bar);
        if (titleBar != null) {
            id = R.id.webview;
            WebView webView = view.findViewById(R.id.webview);
            if (webView != null) {
                return new UserConfigBinding((LinearLayout) view, titleBar, webView);
            }
        }
        // Reached when either lookup returns null; id then holds R.id.title_bar or R.id.webview
        // accordingly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static UserConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UserConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false still lets a non-null viewGroup supply the root's layout params,
        // while attaching is left to the next step.
        View root = layoutInflater.inflate(R.layout.activity_user_config, viewGroup, false);
        if (attachToParent) {
            // Adding here with attachToParent true and a null viewGroup throws NullPointerException; the
            // one-argument overload always passes null and false.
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
