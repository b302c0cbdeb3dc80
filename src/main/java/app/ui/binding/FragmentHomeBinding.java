/*
 * Binds the home fragment layout (R.layout.fragment_home) to a RelativeLayout root, a status bar
 * spacer view and a ByRecyclerView list. The inflate methods inflate the layout and hand the
 * result to bind. bind finds the spacer and then the list, and builds the binding only if both
 * exist; otherwise it throws naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

import me.jingbin.library.ByRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * 顶部间距
     */
    @NonNull
    public final View statusBarView;
    /**
     * The list found under R.id.recyclerview.
     */
    @NonNull
    public final ByRecyclerView recyclerView;

    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull View statusBarView,
                                @NonNull ByRecyclerView recyclerView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Attaching is manual because the inflater is called with attachToRoot false; a true
        // attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The spacer is typed as a plain View, so any view class under this ID is accepted.
            id = R.id.immersion_status_bar_view;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView != null) {
                id = R.id.recyclerview;
                ByRecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    // A root that is not a RelativeLayout throws ClassCastException here.
                    return new FragmentHomeBinding((RelativeLayout) rootView, statusBarView, recyclerView);
                }
            }
        }
        // Reached when either lookup is null; id holds the ID that failed, e.g. R.id.recyclerview
        // when only the spacer was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
