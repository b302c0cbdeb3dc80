/*
 * A closure that passes its captured state, a ClickDialog.DialogClickHandler at index 0 and a
 * JoinPoint at index 1, to the static onButtonClick method and returns null.
 */
package app.ui.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ButtonClickInvoker extends AroundClosure {
    public ButtonClickInvoker(Object[] args) { super(args); }
    @Override
    public Object run(Object[] methodArgs) {
        ClickDialog.DialogClickHandler.onButtonClick((ClickDialog.DialogClickHandler) state[0], (JoinPoint) state[1]);
        return null;
    }
}
