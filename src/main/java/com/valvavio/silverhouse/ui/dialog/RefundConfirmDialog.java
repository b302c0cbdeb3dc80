/*
 * Refund confirmation dialog. The builder inflates the layout through view binding, makes it full
 * width and registers both buttons for clicks. setTitle and setMessage fill the texts. onClick
 * closes the dialog, then routes the tap to the listener's onConfirm or onCancel.
 */
package com.valvavio.silverhouse.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.valvavio.silverhouse.R;

import app.ui.binding.DialogRefundConfirmBinding;

/**
 * Asks whether to apply for a refund: a title, a message (the amount) and cancel / confirm buttons;
 * either button closes the dialog and tells the listener.
 */
public final class RefundConfirmDialog {

    public interface RefundConfirmListener {
        void onConfirm(BaseDialog dialog);

        /**
         * The empty default lets callers implement only onConfirm, e.g. as a lambda.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class RefundConfirmBuilder extends BaseDialog.Builder<RefundConfirmBuilder> {

        private final DialogRefundConfirmBinding binding;
        private RefundConfirmListener listener;

        public RefundConfirmBuilder(Context context) {
            super(context);
            binding = DialogRefundConfirmBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Both button ids are routed to onClick below.
            setOnClickListener(R.id.tv_refund_cancel, R.id.tv_refund_confirm);
        }

        public RefundConfirmBuilder setTitle(String title) {
            ((TextView) findViewById(R.id.tv_refund_title)).setText(title);
            return this;
        }

        public RefundConfirmBuilder setMessage(String message) {
            binding.messageText.setText(message);
            return this;
        }

        public RefundConfirmBuilder setListener(RefundConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            // With no listener, either button only closes the dialog.
            if (listener == null) {
                return;
            }
            // Only the two registered ids reach here, so anything other than confirm is treated as
            // cancel.
            if (view.getId() == R.id.tv_refund_confirm) {
                listener.onConfirm(getDialog());
            } else {
                listener.onCancel(getDialog());
            }
        }
    }
}
