/*
 * Builds a bottom-anchored bill-period picker with two ways to choose a range. The first is three
 * quick ranges going back one, three or six months from today. The second is a custom range whose
 * start and end dates come from shared year, month and day wheels. Label clicks go through
 * onClick, which sets pickerMode and editingField. Each wheel scroll then writes the wheel date
 * into the label that editingField names and posts run() to resize the day wheel to the chosen
 * month. The confirm button branches on pickerMode: quick ranges report the stored startDate and
 * endDate, and custom ranges report the two label texts.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvavio.silverhouse.aop.SingleClick;
import app.model2.LabeledOption;
import app.ui.binding.BillPeriodBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.manager.PickerLayoutManager;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;

import me.jingbin.library.adapter.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds only the listener contract and the builder; it keeps no instance state of its own.
 */
public class BillPeriodDialog {

    /**
     * Callbacks fired from the confirm button: a custom range calls date, range, then label in
     * that order, a quick range calls range then label, and onConfirm has an empty default so
     * implementers may omit it.
     */
    public interface OnBillPeriodListener {
        default void onConfirm(BaseDialog dialog) {
        }

        /**
         * Receives the numbers parsed back from the current wheel labels, not from either range
         * label.
         */
        void onDateSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * Quick ranges pass yyyy-MM-dd strings; custom ranges pass the label texts built by
         * updateDateText, which are unpadded, e.g. 2024-3-5.
         */
        void onRangeSelected(String startDate, String endDate);

        /**
         * Gets the selected quick label's text, or a fixed text for custom ranges; it can be null
         * when pickerMode is 1 but no quick label is still selected.
         */
        void onPeriodSelected(String label);
    }

    /**
     * Implements Runnable so it can post itself as the day-count refresh task, and
     * OnPickerListener, whose onPicked does the same work as the wheel listeners.
     */
    public static final class BillPeriodBuilder
            extends BaseDialog.Builder<BillPeriodBuilder>
            implements Runnable, PickerLayoutManager.OnPickerListener {

        /** 选择监听 */
        private OnBillPeriodListener listener;

        private BillPeriodBinding binding;
        /**
         * Quick-range bounds in yyyy-MM-dd, written by the month-label clicks and read only when
         * pickerMode is 1; both stay null until a quick label is clicked.
         */
        private String startDate;
        private String endDate;

        /** 滚动监听 */
        private final OnItemSelectedListener yearScrollListener = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int position) {
                // Year and month changes can alter the month's length, e.g. February in a leap
                // year, so they queue the day-count refresh before updating the label.
                scheduleRefresh();
                updateDateText();
            }
        };

        private final OnItemSelectedListener monthScrollListener = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int position) {
                scheduleRefresh();
                updateDateText();
            }
        };

        private final OnItemSelectedListener dayScrollListener = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int position) {
                // Moving the day wheel cannot change the month's length, so only the label text is
                // refreshed.
                updateDateText();
            }
        };

        /** 年份视图 */
        private WheelView yearWheel;
        /** 月份视图 */
        private WheelView monthWheel;
        /** 天数视图 */
        private WheelView dayWheel;

        /** 年份适配器 */
        private WheelTextAdapter yearAdapter;
        /** 月份适配器 */
        private WheelTextAdapter monthAdapter;
        /** 天数适配器 */
        private WheelTextAdapter dayAdapter;
        /** 最小年份 */
        private final int minYear;
        /** 当前年 */
        private int selectedYear;

        /** 当前月 */
        private int selectedMonth;

        /** 当前天 */
        private int selectedDay;
        /**
         * Never set back to 0 once any label is clicked, so after that the confirm button always
         * reports a range.
         */
        private int pickerMode =0;//0=未选择 1=快捷时段 2=自定义时段
        /**
         * Chooses which label updateDateText writes to; any nonzero value also makes run() clear
         * the quick-range highlights.
         */
        private int editingField=0;//0=none 1=start 2=end
        public BillPeriodBuilder(Context context) {
            // Uses the current calendar year as maxYear.
            this(context, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR));
        }

        public BillPeriodBuilder(Context context, int maxYear) {
            // The wheel offers maxYear and the year before it.
            this(context, maxYear - 1, maxYear);

        }

        /**
         * Inflates the layout, fills the three wheels, selects today and wires the clicks; wheels
         * and adapters must be assigned before setYear, setMonth and setDay run, because those
         * methods read both.
         */
        public BillPeriodBuilder(Context context, int minYear, int maxYear) {
            super(context);

            // 记录年份
            this.minYear = minYear;

            // 设置宽度
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置重心
            setGravity(Gravity.BOTTOM);

            // 设置内容
            this.binding = BillPeriodBinding.inflate(LayoutInflater.from(context));

            setContentView(binding.getRoot());

            binding.tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        // Nothing chosen yet, so the dialog closes without any callback.
                        if (pickerMode ==0){
                            dismiss();
                            return;
                        }else if (pickerMode ==1){
                            String chooseTimeQuantum = null;
                            // The check order only matters if several quick labels were selected
                            // at once; the label clicks keep at most one of them selected.
                            if (binding.tv1Month.isSelected()){
                                chooseTimeQuantum = binding.tv1Month.getText().toString();
                            }else if (binding.tv6Month.isSelected()){
                                chooseTimeQuantum = binding.tv6Month.getText().toString();
                            }else if (binding.tv3Month.isSelected()){
                                chooseTimeQuantum = binding.tv3Month.getText().toString();
                            }
                            dismiss();
                            listener.onRangeSelected(startDate,endDate);
                            listener.onPeriodSelected(chooseTimeQuantum);
                            return;
                        }else {
                            // A label still holding its placeholder text was never written by
                            // updateDateText, so a toast asks for that side and the dialog stays
                            // open.
                            String startTime = binding.tvStartTime.getText().toString().trim();
                            String endTime = binding.tvEndTime.getText().toString().trim();
                            if (startTime.equals("开始时间")){
                                ToastUtils.showShort("请选择开始时间");
                                return;
                            }
                            if (endTime.equals("结束时间")){
                                ToastUtils.showShort("请选择结束时间");
                                return;
                            }
                            // The wheels are shared by both sides, so this date is whichever side
                            // was edited last, not necessarily the start or the end.
                            listener.onDateSelected(getDialog(), yearAdapter.parseValue(yearWheel.getCurrentItem()), monthAdapter.parseValue(monthWheel.getCurrentItem()), dayAdapter.parseValue(dayWheel.getCurrentItem()));

                            listener.onRangeSelected(startTime,endTime);
                            listener.onPeriodSelected("按时间段");
                            dismiss();
                        }
                    }
                    // Reached after custom confirmation as well, so dismiss() runs twice on that path;
                    // also closes when no listener is set.
                    dismiss();
                }
            });

            // Closes without calling the listener.
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            yearWheel = findViewById(R.id.wv_date_year);
            monthWheel = findViewById(R.id.wv_date_month);
            dayWheel = findViewById(R.id.wv_date_day);

            // One entry per year from minYear to maxYear inclusive; with the one- or two-argument
            // constructors that is two entries, e.g. 2023 and 2024 when maxYear is 2024.
            List<LabeledOption> yearList = new ArrayList<>(10);
            for (int year = minYear; year <= maxYear; year++) {
                yearList.add(
                        new LabeledOption(year + " " + getString(R.string.common_year)));
            }

            List<LabeledOption> monthList = new ArrayList<>(12);
            for (int month = 1; month <= 12; month++) {
                monthList.add(new LabeledOption(month + " " +
                        getString(R.string.common_month)));
            }

            // The first day list takes the current month's length, e.g. 30 in April; run() resizes
            // it later when the year or month wheel moves.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            List<LabeledOption> dayList = new ArrayList<>(maxDay);
            for (int day = 1; day <= maxDay; day++) {
                dayList.add(new LabeledOption(day + " " + getString(R.string.common_day)));
            }

            yearAdapter = new WheelTextAdapter(yearList);
            monthAdapter = new WheelTextAdapter(monthList);
            dayAdapter = new WheelTextAdapter(dayList);
            yearWheel.setAdapter(yearAdapter);
            monthWheel.setAdapter(monthAdapter);
            dayWheel.setAdapter(dayAdapter);

            // 默认选中当前日期
            selectedYear = calendar.get(Calendar.YEAR);
            // Each setter clamps its value and queues run(); scheduleRefresh drops the earlier
            // pending post each time, so the three calls leave a single refresh.
            setYear(selectedYear);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            setMonth(selectedMonth);
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            setDay(selectedDay);

            // 设置滚动监听
            yearWheel.setOnItemSelectedListener(yearScrollListener);
            monthWheel.setOnItemSelectedListener(monthScrollListener);
            dayWheel.setOnItemSelectedListener(dayScrollListener);

            // 设置不循环显示
            yearWheel.setCyclic(false);
            monthWheel.setCyclic(false);
            dayWheel.setCyclic(false);

            // These five labels route to the builder's onClick, where quick and custom range
            // selection are handled.
            setOnClickListener(binding.tv1Month,binding.tv3Month,binding.tv6Month,binding.tvStartTime,binding.tvEndTime);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_ui_confirm) {
                if (listener == null) {
                    return;
                }
            } else if (view.getId() == R.id.tv_ui_cancel) {

                if (listener == null) {
                    return;
                }
                listener.onConfirm(getDialog());
            }else if (view.getId() == R.id.tv_1_month){
                // Each quick label selects itself and clears the other two, then stores today as
                // endDate and today minus N months as startDate.
                pickerMode =1;
                binding.tv1Month.setSelected(true);
                binding.tv3Month.setSelected(false);
                binding.tv6Month.setSelected(false);
                Calendar calendar = Calendar.getInstance();
                endDate = TimeUtils.millis2String(calendar.getTime().getTime(),"yyyy-MM-dd");
                // Calendar.add clamps to the end of a shorter month, e.g. 2024-03-31 minus one
                // month gives 2024-02-29.
                calendar.add(Calendar.MONTH,-1);
                startDate=  TimeUtils.millis2String(calendar.getTime().getTime(),"yyyy-MM-dd");
            }
            else if (view.getId() == R.id.tv_3_month){
                pickerMode =1;
                binding.tv1Month.setSelected(false);
                binding.tv3Month.setSelected(true);
                binding.tv6Month.setSelected(false);
                Calendar calendar = Calendar.getInstance();
                endDate = TimeUtils.millis2String(calendar.getTime().getTime(),"yyyy-MM-dd");
                calendar.add(Calendar.MONTH,-3);
                startDate =    TimeUtils.millis2String(calendar.getTime().getTime(),"yyyy-MM-dd");

            }else if (view.getId() == R.id.tv_6_month){
                pickerMode =1;
                binding.tv1Month.setSelected(false);
                binding.tv3Month.setSelected(false);
                binding.tv6Month.setSelected(true);
                Calendar calendar = Calendar.getInstance();
                endDate = TimeUtils.millis2String(calendar.getTime().getTime(),"yyyy-MM-dd");
                // Same pattern with six months, e.g. 2024-08-31 gives a start of 2024-02-29.
                calendar.add(Calendar.MONTH,-6);
                startDate =    TimeUtils.millis2String(calendar.getTime().getTime(),"yyyy-MM-dd");
            }else if (view.getId() ==R.id.tv_start_time){
                // The start label becomes the target of wheel writes and the mode switches to
                // custom range.
                editingField = 1;
                pickerMode=2;
                binding.tvStartTime.setSelected(true);
                binding.tvStartTime.setTypeface(Typeface.DEFAULT_BOLD);
                // A text containing '-' means the end side already holds a date, so it stays
                // selected and bold next to the start; otherwise it is drawn in normal weight and
                // deselected.
                if (binding.tvEndTime.getText().toString().contains("-")){
                    binding.tvEndTime.setSelected(true);
                    binding.tvEndTime.setTypeface(Typeface.DEFAULT_BOLD);
                    return;
                }else {
                    binding.tvEndTime.setTypeface(Typeface.DEFAULT);
                }

                binding.tvEndTime.setSelected(false);

            }else if (view.getId() ==R.id.tv_end_time){
                // Mirrors the start branch with the two labels' roles swapped.
                editingField = 2;
                pickerMode=2;
                binding.tvEndTime.setSelected(true);
                binding.tvEndTime.setTypeface(Typeface.DEFAULT_BOLD);
                if (binding.tvStartTime.getText().toString().contains("-")){
                    binding.tvStartTime.setSelected(true);
                    binding.tvStartTime.setTypeface(Typeface.DEFAULT_BOLD);
                    return;
                }else {
                    binding.tvStartTime.setTypeface(Typeface.DEFAULT);
                }
                binding.tvStartTime.setSelected(false);
            }
        }



        /**
         * Gives PickerLayoutManager-driven lists the same effect as the year and month wheel
         * listeners.
         */
        @Override
        public void onPicked(RecyclerView recyclerView, int position) {
            // 滑动日期时触发刷新天数
            scheduleRefresh();

            // 显示当前时间
            updateDateText();
        }

        /**
         * Formats the three wheel values unpadded, e.g. year 2024, month 3, day 5 gives 2024-3-5;
         * it writes nothing while editingField is 0.
         */
        private void updateDateText() {
            int year = yearAdapter.parseValue(yearWheel.getCurrentItem());
            int month = monthAdapter.parseValue(monthWheel.getCurrentItem());
            int day = dayAdapter.parseValue(dayWheel.getCurrentItem());

            String dateStr = String.format("%s-%s-%s", year, month, day);

            if (editingField == 1) {
                binding.tvStartTime.setText(dateStr);
            } else if (editingField == 2) {
                binding.tvEndTime.setText(dateStr);
            }
        }

        /**
         * Uses the same formatting as updateDateText but returns the text instead of writing it to
         * a label.
         */
        private String getDateText() {
            return String.format("%s-%s-%s", yearAdapter.parseValue(yearWheel.getCurrentItem()),
                    monthAdapter.parseValue(monthWheel.getCurrentItem()), dayAdapter.parseValue(dayWheel.getCurrentItem()));
        }

        /**
         * 选中指定位置的条目，并取消之前选中的条目
         */
        private void updateSelection(List<LabeledOption> list, BaseRecyclerAdapter<LabeledOption> adapter, int position) {
            // Records the last index whose flag is set, or 0 if none is set. It then sets the new
            // position's flag and clears the old one. The list argument only supplies the loop
            // bound, so it must be as long as the adapter's data.
            int lastSelected = 0;
            for (int i = 0; i < list.size(); i++) {
                if (adapter.getData().get(i).isSelected()) {
                    lastSelected = i;
                }
            }
            adapter.getData().get(position).setSelected(true);
            adapter.getData().get(lastSelected).setSelected(false);
            adapter.notifyItemChanged(position);
            adapter.notifyItemChanged(lastSelected);
        }

        private void scheduleRefresh() {
            // Removing any pending post before posting keeps at most one run() queued on the year
            // wheel, so a burst of scroll events resizes the day wheel once.
            yearWheel.removeCallbacks(this);
            yearWheel.post(this);
        }

        /**
         * {@link Runnable}
         */
        @Override
        public void run() {
            //当滚轮滑动时，确保互斥状态
            if (editingField != 0){
                // Any wheel change made while a custom side is being edited clears the quick-range
                // highlights.
                binding.tv1Month.setSelected(false);
                binding.tv3Month.setSelected(false);
                binding.tv6Month.setSelected(false);
            }

            // Day 1 keeps the calendar inside the chosen month, so getActualMaximum measures that
            // month and not a rolled-over one.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The year wheel starts at minYear; the month index is zero based as Calendar expects.
            calendar.set(minYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);

            // 获取本月总天数
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            // 判断天数是否一致
            if (dayWheel.getItemsCount() != maxDay) {

                // 如果不一致则重新更新天数的数据
                List<LabeledOption> dayList = new ArrayList<>(maxDay);
                // The list is rebuilt only when the count differs, e.g. moving from January (31
                // days) to February 2024 (29 days).
                for (int day = 1; day <= maxDay; day++) {
                    dayList.add(new LabeledOption(day + " " + getString(R.string.common_day)));
                }
                // The field is replaced, so later setDay clamps and label parses read the new
                // list.
                dayAdapter = new WheelTextAdapter(dayList);

                // 判断当前的索引下标是否超出了总天数
                if (dayWheel.getCurrentItem() > dayList.size() - 1) {
                    // Clamps before the adapter swap, so an index of 30 (day 31) becomes 28 (day
                    // 29) instead of pointing past the new list.
                    dayWheel.setCurrentItem(dayList.size() - 1);
                }

                // 设置数据适配器
                dayWheel.setAdapter(dayAdapter);
            }
        }

        /**
         * 设置默认的日期（毫秒时间戳）
         */
        public BillPeriodBuilder setDateMillis(long dateMillis) {
            // Zero and negative timestamps are ignored; others are formatted in the default time
            // zone as yyyyMMdd and handed to setDate.
            if (dateMillis > 0) {
                //转换自定义串
                String date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(dateMillis));
                setDate(date);
            }
            return this;
        }

        /**
         * 设置默认的日期，格式：yyyyMMdd 或 yyyy-MM-dd
         */
        public BillPeriodBuilder setDate(String date) {
            // Text matching neither pattern leaves the selection unchanged. Otherwise each part is
            // parsed and clamped by the int setters, e.g. 20240315 selects year 2024, month item 2
            // and day item 14.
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
         * 设置选中的天数
         */
        public BillPeriodBuilder setDay(int day) {
            // 索引下标需要减一
            day -= 1;

            // 矫正数值是否合理
            if (day < 0) {
                day = 0;
            } else if (day > (dayAdapter.getItemsCount() - 1)) {
                day = dayAdapter.getItemsCount() - 1;
            }

            // 设置选中
            dayWheel.setCurrentItem(day);
            // The clamp above uses the day list in place at call time; the queued run() clamps
            // again for the new month, e.g. day 30 on a 31-item list becomes item 28 once February
            // 2024 is applied.
            scheduleRefresh();
            return this;
        }

        public BillPeriodBuilder setDay(String day) {
            // Non-numeric text throws NumberFormatException from Integer.parseInt.
            return setDay(Integer.parseInt(day));
        }

        /**
         * 隐藏天数
         */
        public BillPeriodBuilder hideDay() {
            // Only hides the wheel; its current value still goes into the label text and the date
            // callback.
            dayWheel.setVisibility(View.GONE);
            return this;
        }

        /**
         * 设置监听
         */
        public BillPeriodBuilder setListener(OnBillPeriodListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置选中的月份
         */
        public BillPeriodBuilder setMonth(int month) {
            // 索引下标需要减一
            month -= 1;

            // 矫正数值是否合理
            if (month < 0) {
                month = 0;
            } else if (month > (monthAdapter.getItemsCount() - 1)) {
                month = monthAdapter.getItemsCount() - 1;
            }

            // 设置选中
            monthWheel.setCurrentItem(month);
            // Out-of-range months are clamped, e.g. 13 selects December and 0 selects January; the
            // stored item index is the month minus one.
            scheduleRefresh();
            return this;
        }

        public BillPeriodBuilder setMonth(String month) {
            return setMonth(Integer.parseInt(month));
        }

        /**
         * 设置选中的年份
         */
        public BillPeriodBuilder setYear(int year) {
            // 矫正数值是否合理
            int yearIndex = year - minYear;
            // The index is an offset from minYear, so years outside the list clamp to its first or
            // last entry, e.g. 2020 with minYear 2023 selects 2023.
            if (yearIndex < 0) {
                yearIndex = 0;
            } else if (yearIndex > (yearAdapter.getItemsCount() - 1)) {
                yearIndex = yearAdapter.getItemsCount() - 1;
            }

            // 设置选中
            yearWheel.setCurrentItem(yearIndex);
            scheduleRefresh();
            return this;
        }

        public BillPeriodBuilder setYear(String year) {
            return setYear(Integer.parseInt(year));
        }

        /**
         * Shows each option's picker text and turns the shown text back into a number for the
         * callbacks and labels.
         */
        public static final class WheelTextAdapter extends ArrayWheelAdapter {

            public WheelTextAdapter(List<LabeledOption> data) {
                super(data);
            }

            @Override
            public String getItem(int index) {
                // Every item must be a LabeledOption, as the constructor's list type ensures.
                return ((LabeledOption) super.getItem(index)).getPickerText();
            }

            public int parseValue(int index) {
                String text = getItem(index);
                // Drops the last character, trims, then parses, so this works only when the shown
                // text is the number followed by a one-character suffix.
                return Integer.parseInt(text.substring(0, text.length() - 1).trim());
            }
        }
    }

}
