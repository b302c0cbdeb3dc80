/*
 * Display-only counterpart of DecimalEditText that shows an amount with the same symbol prefix,
 * grouping and fraction-digit options, set from XML attributes or setters. updateText, the display
 * setters and onFinishInflate send text through parseAmount and then formatValue, so "1234.5"
 * under the defaults shows as "¥1234.5". It has no text watcher, limit callback or cursor
 * handling, and its formatting rounds extra fraction digits instead of cutting them.
 */
package decimal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.money.input.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class DecimalTextView extends AppCompatTextView {

    /**
     * Prefix drawn before the number; parseAmount strips it, so it has to match the text currently
     * shown.
     */
    private String symbol = "¥";
    /**
     * Symbol size in pixels; 0 falls back to the text size when formatting.
     */
    private float symbolSize = 0;

    private boolean showSymbol = true;
    private boolean showCommas = false;
    private boolean fillZero = false;

    private int scale = 2;

    /**
     * Limit read from decimal_upper and exposed through getUpper and setUpper.
     */
    private double upper = 1e6;

    public DecimalTextView(Context context) {
        super(context);

        // Without attributes the field defaults stay in place.
        readAttributes(context, null);
    }

    public DecimalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    /**
     * 重写父类的onFinishInflate方法
     * 当布局加载完成时
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Normalises text set in the layout using the attributes just read.
        updateText(getText().toString());
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            //获取自定义属性的值的集合
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalTextView, 0, 0);

            try {
                String symbolStyleAttr = typedArray.getString(R.styleable.DecimalTextView_decimal_symbol);
                if (symbolStyleAttr != null) {
                    symbol = symbolStyleAttr;
                }
                // Stored in pixels; 0 when the attribute is absent.
                symbolSize = typedArray.getDimensionPixelSize(R.styleable.DecimalTextView_decimal_symbol_size, 0);

                showSymbol = typedArray.getBoolean(R.styleable.DecimalTextView_decimal_show_symbol, true);
                showCommas = typedArray.getBoolean(R.styleable.DecimalTextView_decimal_show_commas, false);

                // Read as a float, so an XML limit carries only float precision.
                upper = typedArray.getFloat(R.styleable.DecimalTextView_decimal_upper, 1e6f);
                scale = typedArray.getInteger(R.styleable.DecimalTextView_decimal_scale, 2);

                fillZero = typedArray.getBoolean(R.styleable.DecimalTextView_decimal_fill_zero, false);
            } finally {
                // Released in finally even if an attribute read throws.
                typedArray.recycle();
            }
        }
    }

    public void updateText(String s) {
        // Parses then formats, so text with commas or a symbol is normalised to the current
        // settings.
        setText(formatValue(parseAmount(s)));
    }

    /**
     * Removes commas and the current symbol before parsing; null or empty text gives null,
     * unparseable text gives 0.
     */
    private Double parseAmount(String s) {
        if ((s == null) || ("".equals(s))) {
            return null;
        }

        if (s.contains(",")) {
            s = s.replace(",", "");
        }

        if (s.contains(getSymbol())) {
            s = s.replace(getSymbol(), "");
        }

        double amount = 0;
        try {
            amount = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return amount;
    }

    /**
     * Builds the display string; null yields null, which clears the view through setText.
     */
    private CharSequence formatValue(Double value) {
        if (value == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();

            // '0' always shows each fraction digit, '#' drops trailing zeros: with scale 2, 3.0
            // shows as "3.00" or "3".
            String zero = isFillZero() ? "0" : "#";
            for (int i = 0; i < getScale(); i++) {
                builder.append(zero);
            }

            // No rounding mode is set, so DecimalFormat's default half-even rounding applies.
            // Unlike DecimalEditText, 1.239 with scale 2 shows as "1.24".
            // Separators are "," and "." whatever the device locale, as parseAmount reads them.
            DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
            // With commas on, symbol off and scale 2 the pattern is ",##0.##", so 1234567.891
            // shows as "1,234,567.89".
            decimalFormat.applyPattern((isShowCommas() && !isShowSymbol() ? ",##0." : (isShowCommas() ? getSymbol() + ",##0." : (!isShowSymbol() ? "#0." : getSymbol() + "#0."))) + builder);
            // The pattern ends in "." when scale is 0; the point shows only before fraction digits.
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            String plainString = decimalFormat.format(value);

            SpannableStringBuilder newSpannableString = new SpannableStringBuilder(plainString);
            if (isShowSymbol()) {
                if (getSymbolSize() == 0) {
                    // A symbol size of 0 is replaced by the current text size and kept in the
                    // field.
                    symbolSize = getTextSize();
                }

                // The size span covers only the leading symbol characters.
                newSpannableString.setSpan(new AbsoluteSizeSpan((int) getSymbolSize()), 0, getSymbol().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            return newSpannableString;
        }
    }

    public void setShowCommas(boolean showCommas) {
        this.showCommas = showCommas;
        updateText(getText().toString());
    }

    public void setShowSymbol(boolean showSymbol) {
        this.showSymbol = showSymbol;
        updateText(getText().toString());
    }

    public void setSymbol(String symbol) {
        // Parsed while the old symbol is still current so it can be stripped; afterwards the old
        // prefix would not parse and the value would become 0.
        Double value = parseAmount(getText().toString());
        this.symbol = symbol;

        setValue(value);
    }

    public void setSymbolSize(float symbolSize) {
        setSymbolSizeWithUnit(symbolSize, TypedValue.COMPLEX_UNIT_SP);
    }

    public void setSymbolSizeWithUnit(float symbolSize, int unit) {
        // Converts the given unit to pixels using the display metrics, then reformats so the new
        // size shows.
        this.symbolSize = TypedValue.applyDimension(unit, symbolSize, getResources().getDisplayMetrics());

        updateText(getText().toString());
    }

    public void setUpper(double upper) {
        // Only stores the limit; the displayed text is not checked.
        this.upper = upper;
    }


    /**
     * Getters
     */

    public int getScale() {
        return scale;
    }

    public Double getValue() {
        // Null when the view is empty.
        return parseAmount(getText().toString());
    }

    public String getSymbol() {
        return symbol;
    }

    public float getSymbolSize() {
        return symbolSize;
    }

    public double getUpper() {
        return upper;
    }

    public boolean isFillZero() {
        return fillZero;
    }

    public boolean isShowCommas() {
        return showCommas;
    }

    public boolean isShowSymbol() {
        return showSymbol;
    }

    public void setFillZero(boolean fillZero) {
        this.fillZero = fillZero;
        updateText(getText().toString());
    }

    public void setScale(int fractionDigits) {
        // Stores the digit count without reformatting; the text changes on the next updateText,
        // setValue or display setter call.
        scale = fractionDigits;
    }

    public void setValue(Double value) {
        // Null clears the view, since formatValue returns null for it.
        setText(formatValue(value));
    }

}
