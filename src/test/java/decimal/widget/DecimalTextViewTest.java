/*
 * Checks that DecimalTextView reads back its value under a comma-decimal default locale and shows
 * a whole amount without a point at scale 0.
 */
package decimal.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DecimalTextViewTest {

    private final DecimalTextView view = new DecimalTextView(RuntimeEnvironment.getApplication());

    @Test
    public void aCommaDecimalLocaleKeepsTheAmount() {
        Locale locale = Locale.getDefault();
        // The value 1234.5 has both a thousands part and a fraction, and under German rules it
        // must still read back unchanged.
        Locale.setDefault(Locale.GERMANY);
        try {
            view.setValue(1234.5);
            assertEquals(1234.5, view.getValue(), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void scaleZeroShowsAWholeAmountWithoutAPoint() {
        view.setScale(0);
        // At scale 0, 5.0 is expected to show as "¥5".
        view.setValue(5.0);
        assertEquals("¥5", view.getText().toString());
    }
}
