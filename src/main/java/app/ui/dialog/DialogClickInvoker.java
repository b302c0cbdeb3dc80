/*
 * A closure that passes its captured state, a ClickDialog.DialogClickHandler at index 0 and a
 * JoinPoint at index 1, to the static onDialogClick method and returns null.
 */
package app.ui.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickInvoker extends AroundClosure {
    public DialogClickInvoker(Object[] args) { super(args); }
    @Override
    public Object run(Object[] methodArgs) throws NoSuchMethodException {
        ClickDialog.DialogClickHandler.onDialogClick((ClickDialog.DialogClickHandler) state[0], (JoinPoint) state[1]);
        return null;
    }
}
