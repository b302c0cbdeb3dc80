/*
 * Routes the card-image dialog's choices for RealNameAuthActivity: the primary action opens the
 * camera, the secondary opens the image picker, and both upload for the side already stored.
 */
package com.valvavio.silverhouse.ui.activity.me;

import app.ui.dialog.ThreeActionDialog;

public class PermissionCallback implements ThreeActionDialog.OnActionListener {

    private final RealNameAuthActivity activity;

    public PermissionCallback(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryAction() {
        RealNameAuthActivity.launchCamera(activity);
    }

    @Override
    public void onSecondaryAction() {
        RealNameAuthActivity.launchImageSelector(activity);
    }

}
