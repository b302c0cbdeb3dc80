/*
 * Binds the tab_item_sliding layout, rooted in a FrameLayout, to typed fields for a title text
 * view and a line view. inflate creates the layout and hands its root to bind, which finds both
 * children by ID and throws with the resource name of the first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.valvavio.silverhouse.R;

public final class TabItemSlidingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeTextView titleText;

    @NonNull
    public final ShapeView lineView;

    private TabItemSlidingBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView titleText,
                                  @NonNull ShapeView lineView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent yields layout params without attaching; the view is added below only if
        // requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.tab_item_sliding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemSlidingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup; if only v_tab_sliding_line is missing, the title resolves,
        // the second lookup breaks, and the message names v_tab_sliding_line.
        missingId: {
            id = R.id.tv_tab_sliding_title;
            ShapeTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_tab_sliding_line;
            ShapeView lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast fails.
            return new TabItemSlidingBinding((FrameLayout) rootView, titleText, lineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
