/*
 * Connects the confirmation dialog back to BindUnionCardActivity. Confirming posts the bind
 * request through the static bindCard helper. Cancelling does nothing, so the form stays as
 * entered.
 */
package com.valvavio.silverhouse.ui.activity.me;

import com.valvavio.silverhouse.ui.dialog.ConfirmDialog;

public class ConfirmListener implements ConfirmDialog.Listener {

    public final BindUnionCardActivity activity;

    public ConfirmListener(BindUnionCardActivity bindUnionCardActivity) {
        this.activity = bindUnionCardActivity;
    }

    @Override
    public void onConfirm() {
        BindUnionCardActivity.bindCard(activity);
    }

    @Override
    public void onCancel() {

    }
}
