/*
 * Wraps the copy_dialog layout's root LinearLayout and exposes no child views. inflate builds the
 * layout and bind only checks the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

/**
 * View Binding
 */
public final class CopyDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private CopyDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without a parent's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CopyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.copy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CopyDialogBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check stands in for the missing-view errors
        // the other bindings raise, and it throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a LinearLayout throws ClassCastException here.
        return new CopyDialogBinding((LinearLayout) rootView);
    }
}
