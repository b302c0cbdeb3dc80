/*
 * Holds one static method taking a consume listener and dialog, with empty body.
 */
package app.ui.dialog;

import com.hjq.base.BaseDialog;

public final class DialogUtils {
    public static void attachListener(AddConsumeDialog.ConsumeListener listener, BaseDialog view) {
    }
}
