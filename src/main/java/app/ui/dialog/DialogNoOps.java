package app.ui.dialog;

import c.m.b.e_2;

public final class DialogNoOps {
    /**
     * Accepts both arguments and does nothing.
     */
    public static void ignore(final BillPeriodDialog.OnBillPeriodListener l, final e_2 d) {}
}
