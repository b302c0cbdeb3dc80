/*
 * Checks that DecimalEditText reads back the value it was given under a comma-decimal default
 * locale, shows no point at scale 0, and keeps a selection that starts just after the leading
 * currency symbol.
 */
package decimal.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DecimalEditTextTest {

    private final DecimalEditText edit = new DecimalEditText(RuntimeEnvironment.getApplication());

    @Test
    public void aCommaDecimalLocaleKeepsTheAmount() {
        Locale locale = Locale.getDefault();
        // Germany writes 12.5 as "12,5", yet the value must read back as 12.5; the finally block
        // restores the default locale so that later tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            edit.setValue(12.5);
            assertEquals(12.5, edit.getValue(), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void scaleZeroShowsAWholeAmountWithoutAPoint() {
        edit.setScale(0);
        edit.setValue(5.0);
        assertEquals("¥5", edit.getText().toString());
    }

    @Test
    public void aRangeAfterTheSymbolStaysSelected() {
        edit.setText("12.5");
        // Start 1 is just past the "¥", and end 5 is the end of "¥12.5".
        edit.setSelection(1, 5);
        assertEquals(1, edit.getSelectionStart());
        assertEquals(5, edit.getSelectionEnd());
    }
}
