/*
 * Binds the tab_item_design layout, rooted in a RelativeLayout, to a title text view and a line
 * view. inflate builds the layout and calls bind, which looks up both children by ID and throws
 * naming the first missing one, otherwise returning the wrapper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.valvavio.silverhouse.R;

public final class TabItemDesignBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView titleText;

    /**
     * Typed as plain View, so any view carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View lineView;

    private TabItemDesignBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView titleText,
                                 @NonNull View lineView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent is passed for layout params only; attachment follows when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.tab_item_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemDesignBinding bind(@NonNull View rootView) {
        int id;
        // tv_tab_design_title is looked up first, so if both views are missing the message names
        // only that one.
        missingId: {
            id = R.id.tv_tab_design_title;
            ShapeTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_tab_design_line;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the root is not a RelativeLayout.
            return new TabItemDesignBinding((RelativeLayout) rootView, titleText, lineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
