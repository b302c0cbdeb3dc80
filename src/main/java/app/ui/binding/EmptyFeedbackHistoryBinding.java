/*
 * Wraps the empty_feedback_history layout, a RelativeLayout whose single required child is an
 * ImageView with ID iv_empty_img. Both inflate overloads end in bind, which looks the image up and
 * either builds the binding or throws a NullPointerException naming the missing ID. A returned
 * binding therefore always has emptyImage set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class EmptyFeedbackHistoryBinding implements ViewBinding {
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    private final RelativeLayout rootView;

    private EmptyFeedbackHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImage) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
    }

    @NonNull
    public static EmptyFeedbackHistoryBinding bind(@NonNull View view) {
        // findViewById searches the root and all its descendants, so the image may sit at any
        // depth under the RelativeLayout.
        ImageView emptyImage = view.findViewById(R.id.iv_empty_img);
        if (emptyImage != null) {
            // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
            // otherwise.
            return new EmptyFeedbackHistoryBinding((RelativeLayout) view, emptyImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_empty_img)));
    }

    @NonNull
    public static EmptyFeedbackHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent, so the result is always unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmptyFeedbackHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; addView runs only when attachToParent
        // is true.
        View root = layoutInflater.inflate(R.layout.empty_feedback_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
