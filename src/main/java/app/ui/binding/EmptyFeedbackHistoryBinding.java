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

/**
 * Holds the empty-state image of R.layout.empty_feedback_history; construction requires that
 * image.
 */
public final class EmptyFeedbackHistoryBinding implements ViewBinding {
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    private final RelativeLayout rootView;

    private EmptyFeedbackHistoryBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView) {
        this.rootView = relativeLayout;
        this.emptyImage = imageView;
    }

    @NonNull
    public static EmptyFeedbackHistoryBinding bind(@NonNull View view) {
        // With a single required child no ID variable is tracked; the failure message always names
        // iv_empty_img.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_empty_img);
        if (imageView != null) {
            // The root must be a RelativeLayout or the cast throws ClassCastException.
            return new EmptyFeedbackHistoryBinding((RelativeLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_empty_img)));
    }

    @NonNull
    public static EmptyFeedbackHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmptyFeedbackHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view as the layout root; addView runs only when z
        // is true.
        View inflate = layoutInflater.inflate(R.layout.empty_feedback_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
