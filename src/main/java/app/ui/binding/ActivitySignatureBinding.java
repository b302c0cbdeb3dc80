/*
 * Binds the activity_signture layout to typed fields for its signature view and title bar. The
 * inflate overloads create the layout and hand the root to bind, which finds both children by ID
 * and throws naming the first missing one; otherwise it wraps them with the root cast to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.imageview.SignatureView;

public final class ActivitySignatureBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SignatureView signatureView;

    @NonNull
    public final TitleBar titleBar;

    private ActivitySignatureBinding(@NonNull LinearLayout rootView,
                                     @NonNull SignatureView signatureView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.signatureView = signatureView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; attaching happens on
        // the next line when requested, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_signture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignatureBinding bind(@NonNull View rootView) {
        int id;
        // signature_view is checked before title_bar, so when both are missing the error names
        // signature_view only.
        missingId: {
            id = R.id.signature_view;
            SignatureView signatureView = rootView.findViewById(id);
            if (signatureView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivitySignatureBinding((LinearLayout) rootView, signatureView, titleBar);
        }
        // getResourceName turns the int ID into its full name of the form package:type/entry,
        // which is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
