/*
 * Collects a past date, time and amount for a consumption record in a bottom sheet, then hands
 * them to a ConsumeListener. Year, month and day wheels share the builder as their selection
 * listener. That listener writes the date label and, through postUpdate() and run(), resizes the
 * day list to the chosen month. Hour and minute wheels use wheelListener to write the time label.
 * The sure button reads every wheel back through SuffixedNumberAdapter.getNumber(), rejects unset
 * labels, an empty amount or a future time, then calls onConsume() and dismisses. The int setters
 * clamp out-of-range values to the nearest item.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvavio.silverhouse.aop.SingleClick;
import app.ui.binding.AddConsumeDialogBinding;

import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.manager.PickerLayoutManager;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state; it only groups the listener interface and the builder that shows the dialog.
 */
public class AddConsumeDialog {

    /**
     * onCancel has an empty default, so implementers need only the other two; onConsume carries
     * the amount and no dialog, since the builder dismisses itself right after calling it.
     */
    public interface ConsumeListener {
        default void onCancel(BaseDialog baseDialog) {
        }

        void onConfirm(BaseDialog baseDialog, int year, int month, int day, int hour, int min);

        void onConsume(int year, int month, int day, int hour, int min, double consumeAmount);
    }

    /**
     * One instance serves as the Runnable that postUpdate() posts, the picker listener and the
     * date wheels' selection listener, so all of them read the same wheel and adapter fields.
     */
    public static final class AddConsumeBuilder extends BaseDialog.Builder<AddConsumeBuilder>
            implements Runnable, PickerLayoutManager.OnPickerListener, OnItemSelectedListener {

        /**
         * Year at index 0 of the year wheel; setYear() turns a year into an index by subtracting
         * this.
         */
        private final int minYear;
        private final WheelView yearWheel;
        private final WheelView monthWheel;
        private final WheelView dayWheel;
        private WheelView hourWheel;
        private WheelView minuteWheel;
        private final SuffixedNumberAdapter yearAdapter;
        private final SuffixedNumberAdapter monthAdapter;
        /**
         * Not final because run() swaps in a new adapter whenever the selected month has a
         * different number of days.
         */
        private SuffixedNumberAdapter dayAdapter;
        private SuffixedNumberAdapter hourAdapter;
        private SuffixedNumberAdapter minuteAdapter;
        private AddConsumeDialogBinding binding;
        private AddConsumeDialog.ConsumeListener listener;

        //最大可消费金额
        private double availableAmount;

        public AddConsumeBuilder(Context context) {
            // Defaults the lowest year to last year, so with the next constructor's upper bound of
            // the current year the year wheel holds exactly two entries.
            this(context, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 1);
        }

        public AddConsumeBuilder(Context context, int minYear) {
            this(context, minYear, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR));
        }

        public AddConsumeBuilder(Context context, int minYear, int maxYear) {
            super(context);
            // Anchors the sheet at the bottom edge at full screen width.
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.minYear = minYear;
            binding = AddConsumeDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            // Routes taps on the consume-all label to onClick(), which copies the available amount
            // into the amount field.
            setOnClickListener(binding.tvConsumeAll);

            yearWheel = findViewById(R.id.wv_date_year);
            monthWheel = findViewById(R.id.wv_date_month);
            dayWheel = findViewById(R.id.wv_date_day);

            hourWheel = findViewById(R.id.wv_date_hour);
            minuteWheel = findViewById(R.id.wv_date_minute);

            // Non-cyclic wheels stop at their ends, so scrolling past December does not wrap round
            // to January.
            yearWheel.setCyclic(false);
            monthWheel.setCyclic(false);
            dayWheel.setCyclic(false);
            hourWheel.setCyclic(false);
            minuteWheel.setCyclic(false);


            // One label per year from minYear to maxYear inclusive, each number followed by the
            // year suffix; the capacity of 10 is only an initial size.
            ArrayList<String> years = new ArrayList<>(10);
            for (int i = minYear; i <= maxYear; i++) {
                years.add(i + getString(R.string.common_year));
            }
            ArrayList<String> months = new ArrayList<>(12);
            for (int i = 1; i <= 12; i++) {
                months.add(i + getString(R.string.common_month));
            }
            // The first day list matches the current month's length; run() rebuilds it once
            // another month is picked.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            ArrayList<String> days = new ArrayList<>(maxDay);
            for (int i = 1; i <= maxDay; i++) {
                days.add(i + getString(R.string.common_day));
            }
            // Hour and minute labels carry no suffix, so getNumber() parses them through its
            // digits-only branch.
            ArrayList<String> hours = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                hours.add(i + "");
            }
            ArrayList<String> minutes = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                minutes.add(i + "");
            }
            yearAdapter = new SuffixedNumberAdapter(years);
            monthAdapter = new SuffixedNumberAdapter(months);
            dayAdapter = new SuffixedNumberAdapter(days);
            hourAdapter = new SuffixedNumberAdapter(hours);
            minuteAdapter = new SuffixedNumberAdapter(minutes);
            yearWheel.setAdapter(yearAdapter);
            monthWheel.setAdapter(monthAdapter);
            dayWheel.setAdapter(dayAdapter);
            hourWheel.setAdapter(hourAdapter);
            minuteWheel.setAdapter(minuteAdapter);
            // Preselects the current moment. Each of the three date setters calls postUpdate(),
            // but only one run() stays queued.
            setYear(calendar.get(Calendar.YEAR));
            setMonth(calendar.get(Calendar.MONTH) + 1);
            setDay(calendar.get(Calendar.DAY_OF_MONTH));

            setHour(calendar.get(Calendar.HOUR_OF_DAY));
            setMinute(calendar.get(Calendar.MINUTE));

            // Date wheels report to this builder, time wheels to wheelListener. That field's
            // initializer runs before this constructor body, so it is already set here.
            yearWheel.setOnItemSelectedListener(this);
            monthWheel.setOnItemSelectedListener(this);
            dayWheel.setOnItemSelectedListener(this);
            hourWheel.setOnItemSelectedListener(wheelListener);
            minuteWheel.setOnItemSelectedListener(wheelListener);

            binding.tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The labels keep their placeholder text until onItemSelected() or wheelListener
                    // writes a formatted value, so that text means nothing has been picked.
                    if (binding.tvTimeDate.getText().equals("日期") || binding.tvTimeDetail.getText().equals("时间")) {
                        ToastUtils.showShort("请选择时间");
                        return;
                    }
                    String amount = binding.etWithdrawMax.getText().toString();
                    if (TextUtils.isEmpty(amount)) {
                        ToastUtils.showShort("请输入消费金额");
                        return;
                    }
                    // startDate is now; endDate starts from the same instant and overwrites only
                    // year, month, day, hour and minute, so seconds and milliseconds stay those of
                    // now. Picking the current minute therefore gives endDate equal to startDate,
                    // which passes the check below.
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    Date startDate = calendar.getTime();
                    calendar.set(Calendar.YEAR, yearAdapter.getNumber(yearWheel.getCurrentItem()));
                    calendar.set(Calendar.MONTH, monthAdapter.getNumber(monthWheel.getCurrentItem()) - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, dayAdapter.getNumber(dayWheel.getCurrentItem()));

                    calendar.set(Calendar.HOUR_OF_DAY, hourAdapter.getNumber(hourWheel.getCurrentItem()));
                    calendar.set(Calendar.MINUTE, minuteAdapter.getNumber(minuteWheel.getCurrentItem()));
                    Date endDate = calendar.getTime();
                    // Only a strictly later time is refused; any earlier date within the year
                    // range is accepted.
                    if (endDate.getTime() > startDate.getTime()) {
                        ToastUtils.showShort("消费时间不能超过当前时间");
                        return;
                    }
                    if (listener != null) {
                        // The leading "0" lets input such as ".5" parse as 0.5, while "12" becomes
                        // "012", still 12. Text that is not a number makes parseDouble throw.
                        listener.onConsume(yearAdapter.getNumber(yearWheel.getCurrentItem()), monthAdapter.getNumber(monthWheel.getCurrentItem()),
                                dayAdapter.getNumber(dayWheel.getCurrentItem()), hourAdapter.getNumber(hourWheel.getCurrentItem()), minuteAdapter.getNumber(minuteWheel.getCurrentItem()),
                                Double.parseDouble("0" + amount));
                    }
                    // Dismisses even when no listener is set.
                    dismiss();
                }
            });
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Routes taps on the date and time labels to onClick(), which only restyles them.
            setOnClickListener(binding.tvTimeDate,binding.tvTimeDetail);
        }

        public AddConsumeBuilder setListener(AddConsumeDialog.ConsumeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * String overloads parse with Integer.parseInt, so text that is not a plain integer throws
         * NumberFormatException before any clamping.
         */
        public AddConsumeBuilder setYear(String year) {
            return setYear(Integer.parseInt(year));
        }

        /**
         * Clamps the index to the wheel's range: with minYear M, a year of M - 3 gives -3 and
         * selects index 0, and a year beyond the last entry selects the last one. postUpdate()
         * then refreshes the day list for the new year, which matters for February.
         */
        public AddConsumeBuilder setYear(int year) {
            int targetIndex = year - this.minYear;
            if (targetIndex < 0) {
                targetIndex = 0;
            } else if (targetIndex > yearAdapter.getItemsCount() - 1) {
                targetIndex = yearAdapter.getItemsCount() - 1;
            }
            yearWheel.setCurrentItem(targetIndex);

            postUpdate();
            return this;
        }

        public AddConsumeBuilder setMonth(String month) {
            return setMonth(Integer.parseInt(month));
        }

        /**
         * Maps month 1-12 to index 0-11; 0 or less selects January, 13 or more December.
         */
        public AddConsumeBuilder setMonth(int month) {
            int targetIndex = month - 1;
            if (targetIndex < 0) {
                targetIndex = 0;
            } else if (targetIndex > monthAdapter.getItemsCount() - 1) {
                targetIndex = monthAdapter.getItemsCount() - 1;
            }
            monthWheel.setCurrentItem(targetIndex);

            postUpdate();
            return this;
        }

        public AddConsumeBuilder setDay(String day) {
            return setDay(Integer.parseInt(day));
        }

        /**
         * Clamps against the day list currently loaded; run() resizes it only later on the UI
         * thread, so setDay(31) while a 30-item list is loaded selects index 29 even if the new
         * month has 31 days.
         */
        public AddConsumeBuilder setDay(int day) {
            int targetIndex = day - 1;
            if (targetIndex < 0) {
                targetIndex = 0;
            } else if (targetIndex > dayAdapter.getItemsCount() - 1) {
                targetIndex = dayAdapter.getItemsCount() - 1;
            }
            dayWheel.setCurrentItem(targetIndex);

            postUpdate();
            return this;
        }

        /**
         * Unlike the date setters this posts no update, since hours do not change a month's
         * length.
         */
        public AddConsumeBuilder setHour(int hour) {
            // the hour list starts at 0
            int targetIndex = hour;
            if (targetIndex < 0) {
                targetIndex = 0;
            } else if (targetIndex > hourAdapter.getItemsCount() - 1) {
                targetIndex = hourAdapter.getItemsCount() - 1;
            }
            hourWheel.setCurrentItem(targetIndex);
            return this;
        }

        /**
         * Likewise posts no update; a value above 59 selects 59, below 0 selects 0.
         */
        public AddConsumeBuilder setMinute(int minute) {
            // the minute list starts at 0
            int targetIndex = minute;
            if (targetIndex < 0) {
                targetIndex = 0;
            } else if (targetIndex > minuteAdapter.getItemsCount() - 1) {
                targetIndex = minuteAdapter.getItemsCount() - 1;
            }
            minuteWheel.setCurrentItem(targetIndex);
            return this;
        }

        /**
         * Only hides the day wheel; its current item is still read by onItemSelected() and the
         * sure button.
         */
        public AddConsumeBuilder hideDay() {
            dayWheel.setVisibility(View.GONE);
            return this;
        }

        /**
         * Ignores zero and negative timestamps. Others are formatted in the default time zone as
         * eight digits and passed to the string overload.
         */
        public AddConsumeBuilder setDate(long time) {
            if (time > 0) {
                String timeStr = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(time));
                return setDate(timeStr);
            }
            return this;
        }

        /**
         * Accepts eight digits, or digits split by hyphens as four-two-two; year, month and day
         * are cut out by position, and any other text is ignored without error.
         */
        public AddConsumeBuilder setDate(String date) {
            if (date.matches("\\d{8}")) {
                setYear(date.substring(0, 4));
                setMonth(date.substring(4, 6));
                setDay(date.substring(6, 8));
            } else if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                setYear(date.substring(0, 4));
                setMonth(date.substring(5, 7));
                setDay(date.substring(8, 10));
            }
            return this;
        }

        /**
         * Stores the value for the consume-all tap and shows it with two decimals after the
         * currency prefix; until this is called availableAmount stays zero.
         */
        public AddConsumeBuilder setAvailableAmount(double amount) {
            this.availableAmount = amount;
            binding.tvMaxConsumeNum.setText(String.format("可用¥ %s", NumberUtils.format(amount, 2)));
            return this;
        }

        /**
         * Dispatches by view id. The confirm and cancel branches return early without a listener,
         * and the confirm branch reads the wheels the same way as the sure button but does not
         * check the time or the amount.
         */
        @Override
        @SingleClick
        public void onClick(View v) {
            if (v.getId() == R.id.tv_ui_confirm) {
                if (listener == null) {
                    return;
                }
                listener.onConfirm(getDialog(), yearAdapter.getNumber(yearWheel.getCurrentItem()), monthAdapter.getNumber(monthWheel.getCurrentItem()),
                        dayAdapter.getNumber(dayWheel.getCurrentItem()), hourAdapter.getNumber(hourWheel.getCurrentItem()), minuteAdapter.getNumber(minuteWheel.getCurrentItem()));
            } else if (v.getId() == R.id.tv_ui_cancel) {
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());

            } else if (v.getId() == R.id.tv_consume_all) {
                // Fills the amount field only for a positive balance, formatted to two decimals,
                // so zero leaves whatever the user typed.
                if (availableAmount > 0) {
                    binding.etWithdrawMax.setText(NumberUtils.format(availableAmount, 2));
                }

            } else if (v.getId() == R.id.tv_time_date) {
                // Tapping the date label always bolds it; the time label stays bold only once
                // wheelListener has written a colon into it.
                binding.tvTimeDate.setSelected(true);
                binding.tvTimeDate.setTypeface(Typeface.DEFAULT_BOLD);
                String typeStr = binding.tvTimeDetail.getText().toString();
                if (!typeStr.contains(":")) {
                    //未进行初始化
                    binding.tvTimeDetail.setSelected(false);
                    binding.tvTimeDetail.setTypeface(Typeface.DEFAULT);
                } else {
                    binding.tvTimeDetail.setSelected(true);
                    binding.tvTimeDetail.setTypeface(Typeface.DEFAULT_BOLD);
                }

            } else if (v.getId() == R.id.tv_time_detail) {
                // Mirrors the date branch with the roles of the two labels swapped.
                binding.tvTimeDetail.setSelected(true);
                binding.tvTimeDetail.setTypeface(Typeface.DEFAULT_BOLD);
                String typeStr = binding.tvTimeDate.getText().toString();
                // The date label gets hyphens only from onItemSelected(), so a dash means a date has
                // been chosen.
                if (!typeStr.contains("-")) {
                    binding.tvTimeDate.setSelected(false);
                    binding.tvTimeDate.setTypeface(Typeface.DEFAULT);
                } else {
                    binding.tvTimeDate.setSelected(true);
                    binding.tvTimeDate.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }

        /**
         * Removing any pending copy before posting keeps at most one run() queued, so consecutive
         * setters trigger a single refresh later on the UI thread.
         */
        private void postUpdate() {
            yearWheel.removeCallbacks(this);
            yearWheel.post(this);
        }

        /**
         * Computes how many days the selected year and month have and rebuilds the day list only
         * when that count differs from the wheel's. New labels put a space before the suffix,
         * unlike the constructor's; getNumber() drops the last character and trims, so both forms
         * parse while the suffix is a single character.
         */
        @Override
        public void run() {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // monthWheel.getCurrentItem() is the zero-based index, which matches Calendar.MONTH directly. Day 1
            // keeps set() from rolling over, for example 31 into a 30-day month.
            calendar.set(yearAdapter.getNumber(yearWheel.getCurrentItem()), monthWheel.getCurrentItem(), 1);
            int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (dayWheel.getItemsCount() != count) {
                ArrayList<String> days = new ArrayList<>(count);
                for (int i = 1; i <= count; i++) {
                    days.add(i + " " + getString(R.string.common_day));
                }
                dayAdapter = new SuffixedNumberAdapter(days);
                // a day past the new month's end moves to its last day
                if (dayWheel.getCurrentItem() > days.size() - 1) {
                    dayWheel.setCurrentItem(days.size() - 1);
                }
                dayWheel.setAdapter(dayAdapter);
            }
        }

        /**
         * Called for the year, month and day wheels. The day refresh is only queued, so the label
         * is formatted from the adapter loaded now; %02d pads month and day, so month 3 and day 7
         * show as -03-07, while a four-digit year prints unchanged.
         */
        @Override
        public void onItemSelected(int position) {
            postUpdate();
            String date = String.format("%02d-%02d-%02d", yearAdapter.getNumber(yearWheel.getCurrentItem()),
                    monthAdapter.getNumber(monthWheel.getCurrentItem()), dayAdapter.getNumber(dayWheel.getCurrentItem()));

            binding.tvTimeDate.setText(date);
            binding.tvTimeDate.setSelected(true);
        }

        /**
         * Selections from a PickerLayoutManager-driven list also queue the day refresh, without
         * touching the labels.
         */
        @Override
        public void onPicked(RecyclerView recyclerView, int index) {
            postUpdate();
        }

        /**
         * Formats both time wheels rather than only the moved one, so hour 9 and minute 5 give
         * 09:05. The colon is what onClick() looks for to tell that a time was picked.
         */
        private final OnItemSelectedListener wheelListener = position -> {
            //刷新时分的UI
            String detail = String.format("%02d:%02d",
                    this.hourAdapter.getNumber(this.hourWheel.getCurrentItem()),
                    this.minuteAdapter.getNumber(this.minuteWheel.getCurrentItem()));

            binding.tvTimeDetail.setText(detail);
            binding.tvTimeDetail.setSelected(true);

        };

        /**
         * Turns a wheel label back into the number it was built from.
         */
        public static final class SuffixedNumberAdapter extends ArrayWheelAdapter<String> {

            public SuffixedNumberAdapter(List<String> dataList) {
                super(dataList);
            }

            /**
             * Digits-only labels such as hours parse directly; others lose their last character
             * and surrounding spaces first, so a four-digit year plus a one-character suffix
             * yields the year.
             */
            public int getNumber(int position) {
                String value = getItem(position);
                if (TextUtils.isDigitsOnly(value)) {
                    return Integer.parseInt(value);
                } else {
                    return Integer.parseInt(value.substring(0, value.length() - 1)
                            .trim());
                }
            }
        }
    }
}
