/*
 * Holds a static method that accepts a listener and a dialog and does nothing.
 */
package app.ui.dialog;

import com.hjq.base.BaseDialog;

public final class DialogNoOps {
    public static void ignore(final BillPeriodDialog.OnBillPeriodListener listener, final BaseDialog dialog) {}
}
