/*
 * Message dialog built on CommonDialog's builder. The constructor inflates the message layout as
 * the custom view, and setMessage fills it. onClick closes the dialog on every tap and calls the
 * listener only for confirm.
 */
package com.valvavio.silverhouse.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.MessageDialogBinding;
import app.ui.dialog.CommonDialog;

import com.hjq.base.BaseDialog;
import com.valvavio.silverhouse.R;

/**
 * Prompt dialog with a title, a message and a confirm button; confirm closes it and tells the
 * listener.
 */
public final class MessageDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog);
    }

    public static final class Builder extends CommonDialog.CommonDialogBuilder<Builder> {

        private final MessageDialogBinding messageBinding;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            // The layout is inflated in the constructor, so setMessage works on the builder right
            // away.
            messageBinding = MessageDialogBinding.inflate(LayoutInflater.from(context));
            setCustomView(messageBinding.getRoot());
        }

        public Builder setMessage(CharSequence text) {
            messageBinding.textView.setText(text);
            return this;
        }

        public Builder hideCancel() {
            // Looks the cancel view up by id, so that id must exist in the base builder's layout.
            findViewById(R.id.tv_ui_cancel).setVisibility(View.GONE);
            return setCancel(null);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            // Any other tapped view, such as cancel, only closes the dialog; a null listener does
            // the same for confirm.
            if (view.getId() == R.id.tv_ui_confirm && listener != null) {
                listener.onConfirm(getDialog());
            }
        }
    }
}
