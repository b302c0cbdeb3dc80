/*
 * Holds the views of the picker layout: inflate builds the layout with no parent, and the private
 * constructor looks up the cancel, title and confirm texts and the wheel once by id; getRoot
 * returns the root LinearLayout for the caller to place.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

/**
 * Views of R.layout.picker: the title row (cancel, title, confirm) over the wheel.
 */
public final class PickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final WheelView wheelView;

    /**
     * Each view is looked up once here, so callers read the fields instead of searching the tree
     * again.
     */
    private PickerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
        this.titleView = rootView.findViewById(R.id.title_view);
        this.confirmButton = rootView.findViewById(R.id.confirm_button);
        this.wheelView = rootView.findViewById(R.id.wheel_view);
    }

    @NonNull
    public static PickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the caller must add getRoot() to its own container.
        return new PickerBinding((LinearLayout) inflater.inflate(R.layout.picker, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
