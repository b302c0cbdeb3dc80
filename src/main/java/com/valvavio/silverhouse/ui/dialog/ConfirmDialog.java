/*
 * Bank card confirmation dialog assembled by its Builder. The setters collect the four card fields
 * and a listener. build then inflates the layout, fills the labelled texts and wires both buttons.
 * The dialog constructor is private, so build is the only way to create one.
 */
package com.valvavio.silverhouse.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.BankConfirmBinding;

import com.hjq.base.BaseDialog;

/**
 * Shows the bank card details (owner, number, bank, address) for a last check before binding;
 * confirm or cancel closes it and tells the listener.
 */
public final class ConfirmDialog extends BaseDialog {

    private ConfirmDialog(Context context) {
        super(context);
    }

    public interface Listener {

        void onConfirm();

        void onCancel();
    }

    public static final class Builder {

        /**
         * Used both to create the dialog and to inflate its layout.
         */
        private final Context context;
        private String bankName;
        private String address;
        private String accountNumber;
        private String owner;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return this;
        }

        public Builder setOwner(String owner) {
            this.owner = owner;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Fields are read at call time, so the setters must come before build. An unset field is
         * concatenated as the text null after its label.
         */
        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog(context);
            BankConfirmBinding binding = BankConfirmBinding.inflate(LayoutInflater.from(context));
            binding.tvBankCardOwner.setText("开户人: " + owner);
            binding.tvBankCardNum.setText("银行账号: " + accountNumber);
            binding.tvBank.setText("开户银行: " + bankName);
            binding.tvBankAddress.setText("开户地址: " + address);
            // Dismisses first, then notifies. With no listener, the button only closes the dialog.
            binding.tvUiCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
            binding.tvUiConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            });
            // The content view is set only after its texts and click handlers are in place.
            dialog.setContentView(binding.getRoot());
            return dialog;
        }
    }
}
