/*
 * A non-cancelable loading dialog with a toast-style animation and one message line. Outside taps
 * and cancel are both disabled, so it closes only through code that dismisses it. The resource
 * overload of setMessage resolves the string and defers to the text overload.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;

import com.valvavio.silverhouse.R;

public final class WaitDialog {

    public static final class WaitDialogBuilder extends BaseDialog.Builder<WaitDialogBuilder> {

        private final TextView messageView;

        public WaitDialogBuilder(Context context) {
            super(context);
            setContentView(R.layout.wait_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // Looked up once here; both setMessage overloads write to this view.
            messageView = findViewById(R.id.tv_wait_message);
        }

        public WaitDialogBuilder setMessage(@StringRes int resId) {
            return setMessage(getString(resId));
        }

        public WaitDialogBuilder setMessage(CharSequence message) {
            messageView.setText(message);
            // Only null hides the view; an empty message leaves it visible.
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
