/*
 * Non-cyclic wheel picker for a single date or time field, chosen by the type attribute. The
 * attribute constructor records the current date and time, reads the range attributes, builds item
 * strings in createItems, installs them in a WheelItemAdapter and selects the current value. For
 * day wheels, setMonth rebuilds the list for another month and keeps the selection within it.
 * getSelectedValue turns the selected text back into an int by removing the unit.
 */
package com.valvavio.silverhouse.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TimeWheelView extends WheelView {
    private static final String TAG = "TimeWheelView";

    public static final int TYPE_YEAR = 1; //选择年份，格式为 2022
    public static final int TYPE_MONTH = 2;//选择月份，格式为2
    public static final int TYPE_DAY = 3;  //选择日期，格式为8
    public static final int TYPE_HOUR = 4; //选择小时，格式为16
    public static final int TYPE_MINUTE = 5; //选择分钟，格式为20
    public static final int TYPE_SECOND = 6; //选择秒，格式为50

    private int type;
    private int startValue;
    private int endValue;
    private boolean startAtCurrent;
    private boolean endAtCurrent;
    private String unit;

    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private int currentHour;
    private int currentMinute;
    private int currentSecond;

    private int dayOffset;

    private WheelItemAdapter adapter;

    /**
     * This constructor builds no adapter and leaves type at 0. As a result, getSelectedValue
     * returns 0, getSelectedText returns "", and selectCurrent does nothing.
     */
    public TimeWheelView(Context context) {
        super(context);
    }

    public TimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Calendar.MONTH counts from zero, hence the +1: March is 2 and is stored as 3.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        currentSecond = calendar.get(Calendar.SECOND);

        // With null attrs, type stays 0, so createItems returns one empty item and selectCurrent
        // returns without selecting anything.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeWheelView, 0, 0);

            type = ta.getInt(R.styleable.TimeWheelView_type, TYPE_YEAR);
            endAtCurrent = ta.getBoolean(R.styleable.TimeWheelView_endAtCurrent, true);
            startAtCurrent = ta.getBoolean(R.styleable.TimeWheelView_startAtCurrent, false);
            unit = ta.getString(R.styleable.TimeWheelView_unit);
            // With no range attributes, startValue is the current year and endAtCurrent defaults
            // to true. A year wheel then holds only the current year.
            startValue = ta.getInt(R.styleable.TimeWheelView_startValue, currentYear);
            endValue = ta.getInt(R.styleable.TimeWheelView_endValue, currentYear + 5);
            dayOffset = ta.getInt(R.styleable.TimeWheelView_dayOffset, 0);

            ta.recycle();
        }

        setCyclic(false);
        adapter = new WheelItemAdapter(createItems());
        setAdapter(adapter);
        selectCurrent();
    }

    private List<String> createItems() {
        List<String> items = new ArrayList<>();

        // A null unit becomes "" so that "%s" and the currentYear + unit lookups do not add the
        // text "null".
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }
        int start;
        int end;

        switch (type) {
            case TYPE_YEAR:
                start = startValue;
                end = endValue;
                if (startAtCurrent) {
                    start = currentYear;
                }
                if (endAtCurrent) {
                    end = currentYear;
                }
                // The range is inclusive at both ends. A start above the end gives an empty list.
                for (int i = start; i <= end; i++) {
                    items.add(String.format("%d%s", i, unit));
                }
                return items;
            case TYPE_MONTH:
                start = startAtCurrent ? currentMonth : 1;
                end = endAtCurrent ? currentMonth : 12;
                for (int i = start; i <= end; i++) {
                    items.add(String.format("%d%s", i, unit));
                }
                return items;
            case TYPE_DAY:
                start = startAtCurrent ? currentDay : 1;
                // dayOffset moves the first day earlier, but never below 1. For example, with
                // startAtCurrent set, day 10 and offset 3, the items run from 7 to the end.
                start -= dayOffset;
                if (start < 1) {
                    start = 1;
                }
                // The month length comes from currentYear and currentMonth, so a month changed by
                // setMonth also changes the last day.
                end = endAtCurrent ? currentDay : getDaysInMonth();
                for (int i = start; i <= end; i++) {
                    items.add(String.format("%d%s", i, unit));

                }
                return items;
            case TYPE_HOUR:
                // Hours run 0–23 and minutes 0–59, with two digits, e.g. "05".
                start = startAtCurrent ? currentHour : 0;
                end = endAtCurrent ? currentHour : 23;
                for (int i = start; i <= end; i++) {
                    items.add(String.format("%02d%s", i, unit));
                }
                return items;
            case TYPE_MINUTE:
                start = startAtCurrent ? currentMinute : 0;
                end = endAtCurrent ? currentMinute : 59;
                for (int i = start; i <= end; i++) {
                    items.add(String.format("%02d%s", i, unit));
                }
                return items;
            case TYPE_SECOND:
                start = startAtCurrent ? currentSecond : 0;
                end = endAtCurrent ? currentSecond : 59;
                for (int i = start; i <= end; i++) {
                    // Seconds are not zero-padded, unlike hours and minutes. selectCurrent builds
                    // its lookup text for seconds the same way.
                    items.add(String.format("%d%s", i, unit));
                }
                return items;
        }

        // Any other type gives one empty item. getSelectedValue would then throw a
        // NumberFormatException when parsing it.
        return Collections.singletonList("");
    }

    private int getDaysInMonth() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Setting day 1 keeps the current day from pushing the date into the next month before
        // getActualMaximum runs. For example, February 2024 gives 29.
        calendar.set(currentYear, currentMonth - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void refreshItems() {
        // The index is read before the adapter is replaced. If it is past the new list, the
        // selection moves to the last item: index 30 (day 31) becomes index 29 after a switch to a
        // 30-day month.
        int index = getCurrentItem();
        adapter = new WheelItemAdapter(createItems());
        setAdapter(adapter);
        if (index > adapter.getItemsCount()-1) {
            setCurrentItem(adapter.getItemsCount() - 1);
        }
    }

    public int getSelectedValue() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getIntValue(getCurrentItem());
    }

    public String getSelectedText() {
        if (adapter == null) {
            return "";
        }
        return adapter.getItemText(getCurrentItem());
    }

    /**
     * The lookup text must match createItems' formatting exactly, including zero padding and unit,
     * or the current value is not found.
     */
    public void selectCurrent() {
        int index;
        switch (type) {
            case TYPE_YEAR:
                index = adapter.indexOf(currentYear + unit);
                break;
            case TYPE_MONTH:
                index = adapter.indexOf(currentMonth + unit);
                break;
            case TYPE_DAY:
                index = adapter.indexOf(currentDay + unit);
                break;
            case TYPE_HOUR:
                index = adapter.indexOf(String.format("%02d%s", currentHour, unit));
                break;
            case TYPE_MINUTE:
                index = adapter.indexOf(String.format("%02d%s", currentMinute, unit));
                break;
            case TYPE_SECOND:
                index = adapter.indexOf(currentSecond + unit);
                break;
            default:
                return;
        }
        setCurrentItem(index);
    }

    /**
     * The new offset takes effect only the next time the items are built, for example through
     * setMonth.
     */
    public void setDayOffset(int dayOffset) {
        this.dayOffset = dayOffset;
    }

    /**
     * Only day wheels react. m is taken as 1 to 12, since getDaysInMonth subtracts 1, and the year
     * stays the current one.
     */
    public void setMonth(int m) {
        if (type != TYPE_DAY) {
            return;
        }
        currentMonth = m;
        refreshItems();
    }

    public final class WheelItemAdapter extends ArrayWheelAdapter<String> {

        public WheelItemAdapter(List<String> items) {
            super(items);
        }

        /**
         * The unit is removed before parsing. For example, unit "h" turns "08h" into "08", which
         * gives 8.
         */
        public int getIntValue(int position) {
            String value = getItem(position);
            if (TextUtils.isEmpty(unit)) {
                return Integer.parseInt(value);
            }
            return Integer.parseInt(value.replace(unit, "").trim());
        }

        public String getItemText(int position) {
            return getItem(position);
        }
    }
}
