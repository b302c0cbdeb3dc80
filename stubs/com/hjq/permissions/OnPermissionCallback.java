// Stands in for com.hjq.permissions.OnPermissionCallback (getActivity/XXPermissions, not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; all: whether every requested permission is among them. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those not granted; never: whether they were denied for good. */
    default void onDenied(List<String> permissions, boolean never) {}
}
