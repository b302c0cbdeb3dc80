package app.ui.dialog;

import c.m.b.e_2;

public final class DialogUtils {
    /**
     * Does nothing with either argument.
     */
    public static void attachListener(AddConsumeDialog.ConsumeListener listener, e_2 view) {
    }
}
