/*
 * Wraps the empty_income layout: a RelativeLayout root and one required ImageView, iv_empty_img,
 * the same ID and shape that the feedback-history empty binding uses. inflate produces the root
 * and bind validates it. When the image is absent, bind throws a NullPointerException whose
 * message carries the resolved resource name.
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

public final class EmptyIncomeBinding implements ViewBinding {
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    private final RelativeLayout rootView;

    private EmptyIncomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImage) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
    }

    @NonNull
    public static EmptyIncomeBinding bind(@NonNull View view) {
        // A null result means the inflated or supplied view tree has no iv_empty_img anywhere
        // under it.
        ImageView emptyImage = view.findViewById(R.id.iv_empty_img);
        if (emptyImage != null) {
            return new EmptyIncomeBinding((RelativeLayout) view, emptyImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_empty_img)));
    }

    @NonNull
    public static EmptyIncomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut for inflate with a null parent and attachToParent false, so viewGroup.addView
        // is never reached from here.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmptyIncomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false so the returned view is this layout's root, and attachToParent decides attaching.
        View root = layoutInflater.inflate(R.layout.empty_income, viewGroup, false);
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
