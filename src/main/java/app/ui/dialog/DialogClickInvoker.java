package app.ui.dialog;

import i.a.b.c_2;
import i.a.c.b.a_2;

public class DialogClickInvoker extends a_2 {
    public DialogClickInvoker(Object[] args) { super(args); }
    @Override
    public Object g(Object[] methodArgs) throws NoSuchMethodException {
        // Slot 0 holds the handler and slot 1 the join point passed to onDialogClick.
        Object[] state = this.a;
        ClickDialog.DialogClickHandler.onDialogClick((ClickDialog.DialogClickHandler) state[0], (c_2) state[1]);
        return null;
    }
}
