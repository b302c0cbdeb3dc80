package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import b.b.v0;

import c.m.b.e_2;

import com.valvavio.silverhouse.R;

public final class WaitDialog {

    public static final class WaitDialogBuilder extends e_2.b_2<WaitDialogBuilder> {

        private final TextView messageView;

        public WaitDialogBuilder(Context context) {
            super(context);
            K(R.layout.wait_dialog);
            B(android.R.style.Animation_Toast);
            // Both flags off keep the wait dialog open until the code closes it.
            G(false);
            H(false);
            messageView = findViewById(R.id.tv_wait_message);
        }

        public WaitDialogBuilder setMessage(@v0 int resId) {
            return setMessage(J(resId));
        }

        public WaitDialogBuilder setMessage(CharSequence message) {
            messageView.setText(message);
            // A null message hides the text view; an empty string stays visible.
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
