/*
 * Builds a full-width bottom dialog with a year wheel and a month wheel and reports the chosen
 * pair to an OnDateSelectedListener. setYear and setMonth turn a value into a wheel index and
 * clamp it to the list. On confirm the Builder turns the indexes back into a year and a 1-based
 * month before calling the listener, then dismisses; close dismisses with no callback.
 */
package app.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.base.BaseDialog;
import app.ui.binding.WithdrawPeriodDialogBinding;

import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePickerDialog {

    public interface OnDateSelectedListener {

        void onDateSelected(BaseDialog dialog, int year, int month);

        /**
         * Does nothing by default, so a listener needs to implement only onDateSelected.
         */
        default void onCancel(BaseDialog dialog){

        }
    }

    public static class Builder
            extends BaseDialog.Builder<DatePickerDialog.Builder>
            implements
            Runnable{

        private OnDateSelectedListener listener;
        private WithdrawPeriodDialogBinding binding;
        private final WheelView yearWheel;
        private final WheelView monthWheel;
        private final StringWheelAdapter yearAdapter;
        private final StringWheelAdapter monthAdapter;

        private final OnItemSelectedListener yearScrollListener = new OnItemSelectedListener(){
            @Override
            public void onItemSelected(int i) {
                onWheelChanged(Builder.this);
            }
        };

        private final OnItemSelectedListener monthScrollListener = new OnItemSelectedListener(){
            @Override
            public void onItemSelected(int i) {
                onWheelChanged(Builder.this);
            }
        };

        private static void onWheelChanged(Builder builder) {
            builder.postUpdate();
        }

        public Builder(Context context) {
            super(context);

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);

            this.binding = WithdrawPeriodDialogBinding.inflate(LayoutInflater.from(getContext()));
            setContentView(this.binding.getRoot());

            yearWheel = findViewById(R.id.rv_date_year);
            monthWheel = findViewById(R.id.rv_date_month);

            List<String> years = new ArrayList<>(10);
            // startYear is already set here: field initializers run before the constructor body
            // even though its declaration comes later in the class; the list ends at the fixed
            // last year in this loop.
            for (int i = startYear; i <= 2030; i++) {
                years.add(i + " " + getString(R.string.common_year));
            }

            List<String> months = new ArrayList<>(12);
            for (int i = 1; i <= 12; i++) {
                months.add(i + " " + getString(R.string.common_month));
            }

            yearAdapter = new StringWheelAdapter(years);
            monthAdapter = new StringWheelAdapter(months);

            // Non-cyclic wheels stop at the ends instead of wrapping, so the first and last items
            // are hard bounds.
            yearWheel.setCyclic(false);
            monthWheel.setCyclic(false);

            yearWheel.setAdapter(yearAdapter);
            monthWheel.setAdapter(monthAdapter);

            setYear(Calendar.getInstance().get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month that setMonth
            // expects.
            setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);

            // 设置点击监听
            setOnClickListener(R.id.iv_close, R.id.iv_sure);
        }

        private void postUpdate() {
            // Removing before posting keeps at most one pending run of this Builder on the year
            // wheel's queue, so several changes in a row lead to a single run.
            yearWheel.removeCallbacks(this);
            yearWheel.post(this);
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener){
            this.listener = listener;
            return this;
        }

        @Override
        public void run() {
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // The close and confirm ids both fall through to dismiss() after this chain. Any other id
            // returns early without calling dismiss().
            if (viewId == R.id.iv_close) {

            } else if (viewId == R.id.iv_sure) {
                if (listener != null){
                    // The year is startYear plus the wheel index and the month the index plus 1;
                    // with startYear S, indexes 2 and 0 report S + 2 and 1.
                    listener.onDateSelected(getDialog(), startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem() + 1);
                }
            } else {
                return;
            }

            dismiss();
        }

        /**
         * The current year of a Calendar in Locale.CHINA, minus one, becomes the year at index 0
         * of the year wheel.
         */
        private int startYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 1;
        public Builder setYear(int year) {
            int position = year - startYear;

            // Out-of-range years pin to an end: with startYear S, setYear(S - 3) gives -3 and
            // selects index 0, and a year past the list selects its last item.
            if (position < 0) {
                position = 0;
            } else if (position > (yearAdapter.getItemsCount() - 1)) {
                position = yearAdapter.getItemsCount() - 1;
            }

            yearWheel.setCurrentItem(position);
            postUpdate();
            return this;
        }

        public Builder setMonth(int month) {
            int position = month - 1;

            // setMonth(0) gives -1 and selects January; setMonth(13) gives 12 and selects index
            // 11, December.
            if (position < 0) {
                position = 0;
            } else if (position > (monthAdapter.getItemsCount() - 1)) {
                position = monthAdapter.getItemsCount() - 1;
            }

            monthWheel.setCurrentItem(position);
            postUpdate();
            return this;
        }

        public Builder setMonthFromString(String monthStr) {
            // Integer.parseInt accepts "03" as 3 but throws NumberFormatException on null, empty
            // or non-numeric text.
            return setMonth(Integer.parseInt(monthStr));
        }

        /**
         * A plain ArrayWheelAdapter of strings; its getItemsCount is the list size that setYear
         * and setMonth clamp against.
         */
        public static final class StringWheelAdapter extends ArrayWheelAdapter<String>{
            public StringWheelAdapter(List<String> data) {
                super(data);
            }
        }
    }
}
