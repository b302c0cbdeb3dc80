/*
 * Holds the FrameLayout root of the item_choose_photo layout and nothing else, since bind looks up
 * no children. The one-argument inflate delegates with a null parent and no attaching. The
 * three-argument one inflates the layout, optionally attaches it, then passes the root to bind,
 * which null-checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

import java.util.Objects;

public final class ChoosePhotoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ChoosePhotoItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ChoosePhotoItemBinding bind(@NonNull View view) {
        // A null view stops here with the message rootView, before the cast; a root that is not a
        // FrameLayout throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        return new ChoosePhotoItemBinding((FrameLayout) view);
    }

    @NonNull
    public static ChoosePhotoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChoosePhotoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached; when attachToParent is true a null viewGroup makes addView throw
        // NullPointerException.
        View root = layoutInflater.inflate(R.layout.item_choose_photo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
