/*
 * Wraps the album picker layout, whose root view is itself the photo list. bind does no child
 * lookup: it casts the given view to ShapeRecyclerView and stores that same object as both the
 * root and recyclerView, so the two refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.valvavio.silverhouse.R;

/**
 * 照片选择
 */
public final class AlbumDialogBinding implements ViewBinding {

    /**
     * 照片选择
     */
    @NonNull
    private final ShapeRecyclerView rootView;
    /**
     * 照片列表
     */
    @NonNull
    public final ShapeRecyclerView recyclerView;

    private AlbumDialogBinding(@NonNull ShapeRecyclerView rootView, @NonNull ShapeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ShapeRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params only; attaching is done below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.album_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDialogBinding bind(@NonNull View rootView) {
      // Gives a NullPointerException named "rootView" before the cast; a root of any other class
      // fails the cast below with ClassCastException.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

        ShapeRecyclerView recyclerView = (ShapeRecyclerView) rootView;

        return new AlbumDialogBinding((ShapeRecyclerView) rootView, recyclerView);
    }
}
