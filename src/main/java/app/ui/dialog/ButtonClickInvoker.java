package app.ui.dialog;

import i.a.b.c_2;
import i.a.c.b.a_2;

public class ButtonClickInvoker extends a_2 {
    public ButtonClickInvoker(Object[] args) { super(args); }
    @Override
    public Object g(Object[] methodArgs) {
        Object[] state = this.a;
        ClickDialog.DialogClickHandler.onButtonClick((ClickDialog.DialogClickHandler) state[0], (c_2) state[1]);
        return null;
    }
}
