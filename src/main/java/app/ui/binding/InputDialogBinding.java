/*
 * Wraps the input_dialog layout, whose root is itself the RegexEditText, so no child lookup is
 * done. bind casts the given view and stores it as both the root and editText, which refer to the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.widget.view.RegexEditText;
import com.valvavio.silverhouse.R;

public final class InputDialogBinding implements ViewBinding {

    @NonNull
    private final RegexEditText rootView;

    @NonNull
    public final RegexEditText editText;

    private InputDialogBinding(@NonNull RegexEditText rootView, @NonNull RegexEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public RegexEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off and adding afterwards keeps layout params derived from
        // parent; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException with the message rootView before either
        // cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RegexEditText editText = (RegexEditText) rootView;
        return new InputDialogBinding((RegexEditText) rootView, editText);
    }
}
