/*
 * Android text field for money amounts that shows a value with a symbol prefix, optional comma
 * grouping and a set number of fraction digits. Settings come from XML attributes in
 * readAttributes or from setters, and most setters reformat the current text by parsing it with
 * parseAmount and rendering it again with formatValue. While the user types, a text watcher cuts
 * extra fraction digits, strips leading zeros, puts the symbol back in its own size span, and
 * rejects any amount at or above the upper limit by restoring the previous text and calling the
 * UpperLimitListener. Both the watcher and onSelectionChanged keep the cursor after the symbol.
 */
package decimal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.hjq.widget.view.ClearEditText;
import com.money.input.R;
import decimal.callback.UpperLimitListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

public class DecimalEditText extends ClearEditText {

    /**
     * Prefix drawn before the number; parseAmount removes every occurrence of it, so it has to
     * match what the text currently shows.
     */
    private String symbol = "¥";
    /**
     * Symbol size in pixels; 0 means use the text size, which formatValue and the watcher then
     * write back into this field.
     */
    private float symbolSize = 0;

    private boolean showSymbol = true;
    private boolean showCommas = false;
    private boolean fillZero = false;

    /**
     * Number of fraction digits kept while typing and shown when formatting.
     */
    private int scale = 2;

    private UpperLimitListener listener;

    /**
     * Typed amounts equal to or greater than this are rejected.
     */
    private double upper = 1e6;

    public DecimalEditText(Context context) {
        super(context);

        // With no attributes only the field defaults apply, but the input type and text watcher
        // are still set up.
        readAttributes(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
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
        // Reformats text given in the layout now that attributes are applied, so "1234.5" with the
        // defaults becomes "¥1234.5".
        updateText(getText().toString());
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            //获取自定义属性的值的集合
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText, 0, 0);
            try {
                String symbolStyleAttr = typedArray.getString(R.styleable.DecimalEditText_decimal_symbol);
                if (symbolStyleAttr != null) {
                    symbol = symbolStyleAttr;
                }
                symbolSize = typedArray.getDimensionPixelSize(R.styleable.DecimalEditText_decimal_symbol_size, 0);

                showSymbol = typedArray.getBoolean(R.styleable.DecimalEditText_decimal_show_symbol, true);
                showCommas = typedArray.getBoolean(R.styleable.DecimalEditText_decimal_show_commas, false);

                // Read with getFloat, so a limit set in XML carries only float precision.
                upper = typedArray.getFloat(R.styleable.DecimalEditText_decimal_upper, 1e6f);
                scale = typedArray.getInteger(R.styleable.DecimalEditText_decimal_scale, 2);

                fillZero = typedArray.getBoolean(R.styleable.DecimalEditText_decimal_fill_zero, false);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle();
            }
        }

        // Numeric keyboard with a decimal point; the symbol and commas appear only through
        // formatting.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        addTextChangedListener(new TextWatcher() {

            // Text as it was before the current edit, used to restore the field when the new
            // amount hits the limit.
            public String lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field stays empty, with no symbol added back.
                if ((s == null) || ("".contentEquals(s))) {
                    return;
                }

                // The setText calls below would fire this watcher again, so it is detached for the
                // rewrite and attached again at the end.
                removeTextChangedListener(this);

                // Caret position before the rewrite; setText moves the caret, so it is restored,
                // clamped, afterwards.
                int selectionStart = getSelectionStart();

                double value = parseAmount(s.toString());
                // At the default limit of 1e6, typing 1000000 undoes the edit: updateText
                // reformats lastText, which also restores its symbol and grouping.
                if (value >= getUpper()) {
                    if (listener != null) {
                        listener.onLimitReached();
                    }
                    updateText(lastText);
                } else {
                    // The symbol is removed so that truncation and zero stripping see digits only;
                    // commas are not removed here.
                    String plainString = s.toString().replace(getSymbol(), "");

                    if (plainString.contains(".")) {
                        //最后一个小数点的下一位下标，如果小数位数超过最大位数，则截取最大位数
                        if (plainString.lastIndexOf(".") + 1 + getScale() < plainString.length()) {
                            // With scale 2 and "12.345", the last point is at 2 and 2+1+2=5 is
                            // below the length 6, so the text is cut to "12.34".
                            plainString = plainString.substring(0, plainString.lastIndexOf(".") + 1 + getScale());
                        }
                    }

                    // Strips leading zeros one at a time unless the text is "0" or starts with
                    // "0.": "007" becomes "7", "00.5" becomes "0.5" and "00" becomes "0".
                    while (!(plainString.startsWith("0.") || plainString.equals("0") || !plainString.startsWith("0"))) {
                        if (plainString.startsWith("0") && !plainString.startsWith("0.")) {
                            plainString = plainString.substring(1);
                        }
                    }

                    SpannableStringBuilder builder = new SpannableStringBuilder(plainString);

                    if (isShowSymbol()) {
                        builder.insert(0, getSymbol());

                        // A symbol size of 0 falls back to the current text size, and that size is
                        // saved in the field.
                        if (getSymbolSize() == 0) {
                            symbolSize = getTextSize();
                        }

                        // The span covers only the symbol characters at the start.
                        builder.setSpan(new AbsoluteSizeSpan((int) getSymbolSize()), 0, getSymbol().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    // If nothing but the symbol is left, the field is cleared instead of showing a
                    // bare symbol.
                    if (getSymbol().contentEquals(builder)) {
                        setText("");
                    } else {
                        setText(builder);
                    }
                }

                int minStart = isShowSymbol() ? getSymbol().length() : 0;

                // With "¥" shown, caret 0 moves to 1, and a caret past the end of shorter new text
                // is pulled back to its length.
                setSelection(Math.min(Math.max(minStart, selectionStart), length()));

                addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    /**
     * 设置光标初始位置
     *
     * @param selStart 选择开始位置
     * @param selEnd   选择结束位置
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        try {
            // Keeps the cursor and the selection's end out of the symbol prefix. The setSelection
            // call runs this method again, but with values that are already clamped.
            int start = isShowSymbol() ? getSymbol().length() : 0;

            // With symbol "¥" and text "¥12", a selection of (0,0) becomes (1,1) and (0,3) becomes
            // (1,3).
            setSelection(Math.min(Math.max(start, selStart), length()), Math.min(Math.max(start, selEnd), length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns displayed text back into a number by removing commas and the current symbol; returns
     * null only for null or empty input.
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

        // Text that does not parse, such as a lone ".", yields 0 rather than null.
        double amount = 0;
        try {
            amount = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return amount;
    }

    /**
     * Builds the display string for a value; returns null for null, which clears the field when
     * passed to setText.
     */
    private CharSequence formatValue(Double value) {
        if (value == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();

            // '0' pads every fraction digit while '#' shows only the ones needed, so with scale 2
            // the value 1.5 shows as "1.50" or "1.5".
            String zero = isFillZero() ? "0" : "#";
            for (int i = 0; i < getScale(); i++) {
                builder.append(zero);
            }

            // The grouping and decimal separators are "," and "." whatever the device locale, as
            // parseAmount reads only those.
            DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
            // Picks one of four prefixes from the comma and symbol flags; commas, symbol "¥" and
            // scale 2 without padding give "¥,##0.##", which renders 1234.5 as "¥1,234.5".
            decimalFormat.applyPattern((isShowCommas() && !isShowSymbol() ? ",##0." : (isShowCommas() ? getSymbol() + ",##0." : (!isShowSymbol() ? "#0." : getSymbol() + "#0."))) + builder);
            // The pattern ends in "." when scale is 0; the point shows only before fraction digits.
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            // Extra fraction digits are cut, not rounded: 1.239 with scale 2 shows "1.23",
            // matching the cutting done while typing.
            decimalFormat.setRoundingMode(RoundingMode.DOWN);

            String plainString = decimalFormat.format(value);

            SpannableStringBuilder newSpannableString = new SpannableStringBuilder(plainString);
            if (isShowSymbol()) {
                // Same fallback to the text size as in the watcher, so the symbol is never given a
                // span of size 0.
                if (getSymbolSize() == 0) {
                    symbolSize = getTextSize();
                }

                newSpannableString.setSpan(new AbsoluteSizeSpan((int) getSymbolSize()), 0, getSymbol().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            return newSpannableString;
        }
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

    /**
     * Each display setter reformats the current text at once so the change shows immediately.
     */
    public void setFillZero(boolean fillZero) {
        this.fillZero = fillZero;
        updateText(getText().toString());
    }

    /**
     * Only stores the value; the current text keeps its digits until it is next reformatted or
     * edited.
     */
    public void setScale(int fractionDigits) {
        scale = fractionDigits;
    }

    public void setValue(Double value) {
        setText(formatValue(value));
    }

    public void updateText(String s) {
        // Parses and reformats the given text, for example "1,234.5" becomes "¥1234.5" when commas
        // are off.
        setText(formatValue(parseAmount(s)));
    }

    public void setListener(UpperLimitListener listener) {
        this.listener = listener;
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
        // Parsed before the symbol changes, because parseAmount strips the current symbol; with
        // the new one the old prefix would stay and the value would parse as 0.
        Double value = parseAmount(getText().toString());
        this.symbol = symbol;

        setValue(value);
    }

    public void setSymbolSize(float symbolSize) {
        setSymbolSizeWithUnit(symbolSize, TypedValue.COMPLEX_UNIT_SP);
    }

    public void setSymbolSizeWithUnit(float symbolSize, int unit) {
        // Converts to pixels, so 16 sp becomes 32 px when the font scale factor is 2.
        this.symbolSize = TypedValue.applyDimension(unit, symbolSize, getResources().getDisplayMetrics());

        updateText(getText().toString());
    }

    /**
     * Affects later edits only; the current text is not checked again.
     */
    public void setUpper(double upper) {
        this.upper = upper;
    }


    /**
     * Getters
     */

    public int getScale() {
        return scale;
    }

    public Double getValue() {
        // Null when the field is empty; commas and the symbol are removed before parsing.
        return parseAmount(getText().toString());
    }

    public UpperLimitListener getListener() {
        return listener;
    }

    public String getSymbol() {
        return symbol;
    }

    public float getSymbolSize() {
        return symbolSize;
    }

}
