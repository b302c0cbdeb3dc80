/*
 * Wraps the item_bill_cosume_detail layout, whose root is a LinearLayout, and exposes only that
 * root, because bind looks up no child views. Both inflate overloads end in the three-argument
 * one. It inflates the layout detached, adds the root to the given parent only on request, and
 * hands it to bind, which null-checks and casts it.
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

import java.util.Objects;

public final class BillConsumeDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private BillConsumeDetailItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static BillConsumeDetailItemBinding bind(@NonNull View view) {
        // A null view fails fast here with a NullPointerException whose message is rootView. A
        // root that is not a LinearLayout fails at the cast on the next line with
        // ClassCastException instead.
        Objects.requireNonNull(view, "rootView");
        return new BillConsumeDetailItemBinding((LinearLayout) view);
    }

    @NonNull
    public static BillConsumeDetailItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BillConsumeDetailItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_bill_cosume_detail, viewGroup, false);
        if (attachToParent) {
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
