/*
 * Keeps a money-style EditText to a valid amount as the user types. onTextChanged cuts the
 * fraction to `digits` places, turns a lone "." into "0.", and cuts a leading zero that is not
 * followed by a point back to "0". Each correction calls setText on the watched EditText and then
 * moves the cursor.
 */
package com.valvavio.silverhouse.compat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // The count of characters after the point is compared with digits. For example, with
            // digits 2, "1.234" gives 5 - 1 - 1 = 3, so the text is cut at index 1 + 2 + 1 and
            // becomes "1.23".
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);

                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring( 0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            // For example, "05" is cut back to "0", while "0.5" stays as typed.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
