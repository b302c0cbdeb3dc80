package lib.ui.widget.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts: rejects an edit that would leave more than the set number of digits
 * after the decimal point.
 */
public class DecimalInputFilter implements InputFilter {

    /**
     * Two places unless setDecimalLength says otherwise.
     */
    private int decimalLength = 2;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit. For example, with "1.2" shown and "34" typed
        // at the end, this gives "1.234", which has 3 decimals.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > decimalLength) {
            // An empty replacement drops the edit. Null keeps it as typed.
            return "";
        }
        return null;
    }
}
