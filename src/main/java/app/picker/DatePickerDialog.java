package app.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import c.m.b.e_2;
import app.ui.binding.WithdrawPeriodDialogBinding;

import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePickerDialog {

    public interface OnDateSelectedListener {

        /**
         * month is 1-based (1-12). year is the absolute year, not a wheel index.
         */
        void onDateSelected(e_2 dialog, int year, int month);

        /**
         * This does nothing by default. onClick never calls it.
         */
        default void onCancel(e_2 dialog){

        }
    }

    public static class Builder
            extends e_2.b_2<DatePickerDialog.Builder>
            implements
            Runnable{

        private OnDateSelectedListener listener;
        private WithdrawPeriodDialogBinding binding;
        private final WheelView yearWheel;
        private final WheelView monthWheel;
        private final StringWheelAdapter yearAdapter;
        private final StringWheelAdapter monthAdapter;

        /**
         * Both scroll listeners only schedule a coalesced update through postUpdate.
         */
        private final c.w.a.h.s.d.c.b_2 yearScrollListener = new c.w.a.h.s.d.c.b_2(){
            @Override
            public void d(int i) {
                onWheelChanged(Builder.this);
            }
        };

        private final c.w.a.h.s.d.c.b_2 monthScrollListener = new c.w.a.h.s.d.c.b_2(){
            @Override
            public void d(int i) {
                onWheelChanged(Builder.this);
            }
        };

        private static void onWheelChanged(Builder builder) {
            builder.postUpdate();
        }

        public Builder(Context context) {
            super(context);

            d0(-1);
            O(80);

            this.binding = WithdrawPeriodDialogBinding.inflate(LayoutInflater.from(getContext()));
            N(this.binding.getRoot());

            yearWheel = findViewById(R.id.rv_date_year);
            monthWheel = findViewById(R.id.rv_date_month);

            List<String> years = new ArrayList<>(10);
            // startYear is a field initializer. It is assigned after super(context) returns and
            // before this loop, so the loop sees last year. The list runs from last year through
            // 2030 inclusive.
            for (int i = startYear; i <= 2030; i++) {
                years.add(i + " " + J(R.string.common_year));
            }

            List<String> months = new ArrayList<>(12);
            for (int i = 1; i <= 12; i++) {
                months.add(i + " " + J(R.string.common_month));
            }

            yearAdapter = new StringWheelAdapter(years);
            monthAdapter = new StringWheelAdapter(months);

            yearWheel.z(false);
            monthWheel.z(false);

            yearWheel.x(yearAdapter);
            monthWheel.x(monthAdapter);

            // Calendar.MONTH is zero-based, hence the +1. setMonth subtracts it back to a wheel
            // index.
            setYear(Calendar.getInstance().get(Calendar.YEAR));
            setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);

            // 设置点击监听
            A0(R.id.iv_close, R.id.iv_sure);
        }

        /**
         * Removing any pending post before posting again means several changes made before the
         * next loop pass cause one run() call, not many.
         */
        private void postUpdate() {
            yearWheel.removeCallbacks(this);
            yearWheel.post(this);
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener){
            this.listener = listener;
            return (Builder) this;
        }

        @Override
        public void run() {
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // The close and confirm ids both fall through to o() after this chain. Any other id
            // returns early without calling o().
            if (viewId == R.id.iv_close) {

            } else if (viewId == R.id.iv_sure) {
                if (listener != null){
                    // The year wheel index is an offset from startYear, and the month index is
                    // 0-based. Both are turned back into real values here.
                    listener.onDateSelected(t(), startYear + yearWheel.e(), monthWheel.e() + 1);
                }
            } else {
                return;
            }

            o();
        }

        /**
         * This uses the CHINA locale, while the constructor uses the default Calendar for the
         * initial year.
         */
        private int startYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 1;
        public Builder setYear(int year) {
            // Years before startYear clamp to the first row, and years past the last row clamp to
            // it. For example, with startYear 2023, 2020 selects row 0.
            int position = year - startYear;

            if (position < 0) {
                position = 0;
            } else if (position > (yearAdapter.a() - 1)) {
                position = yearAdapter.a() - 1;
            }

            yearWheel.y(position);
            postUpdate();
            return this;
        }

        public Builder setMonth(int month) {
            // Months outside 1-12 clamp to January or December rather than throwing.
            int position = month - 1;

            if (position < 0) {
                position = 0;
            } else if (position > (monthAdapter.a() - 1)) {
                position = monthAdapter.a() - 1;
            }

            monthWheel.y(position);
            postUpdate();
            return this;
        }

        public Builder setMonthFromString(String monthStr) {
            // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text
            // before any clamping happens.
            return setMonth(Integer.parseInt(monthStr));
        }

        public static final class StringWheelAdapter extends c.w.a.h.s.e.f.a_2<String>{
            public StringWheelAdapter(List<String> data) {
                super(data);
            }
        }
    }
}
