/*
 * Wraps the dialog_refund_confirm layout, exposing its root and one required text view. inflate
 * builds the layout and calls bind, which finds tv_message_message and throws with its resource
 * name if it is absent, otherwise returning the binding with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class DialogRefundConfirmBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    private DialogRefundConfirmBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRefundConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRefundConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_refund_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRefundConfirmBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the labeled block either returns or falls through to the throw with
        // id equal to R.id.tv_message_message.
        missingId: {
            id = R.id.tv_message_message;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root passed to bind is not a
            // LinearLayout.
            return new DialogRefundConfirmBinding((LinearLayout) rootView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
