/*
 * Builds a bottom dialog whose five wheels hold zero-padded labels and start on the current date
 * and time. Picking a year or month rebuilds the day wheel to that month's length. The sure click
 * dismisses the dialog and hands the wheel positions to the listener. Month and day are shifted
 * from zero-based indices, and the year index is added to minYear. minYear is set once in the
 * constructor and read by onItemSelected and onClick, so those three must agree on it.
 */
package app.core.base.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.base.BaseDialog;
import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ui.binding.PayTimeDialogBinding;

/**
 * Bottom dialog for picking a date and time on five wheels (year, from last year to this year, to
 * minute); it opens on the current moment and the sure button reports the shown values.
 */
public final class DateTimeDialog {

    public interface OnListener {
        /**
         * Month is 1 to 12, hour 0 to 23, minute 0 to 59.
         */
        void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements OnItemSelectedListener {

        /**
         * Year shown at index 0 of the year wheel; index i always stands for minYear + i.
         */
        private final int minYear;
        private final PayTimeDialogBinding binding;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            binding = PayTimeDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            setOnClickListener(binding.closeImage, binding.sureText);

            Calendar calendar = Calendar.getInstance();
            minYear = calendar.get(Calendar.YEAR) - 1;
            // The year wheel has exactly two entries, minYear and minYear + 1, the second being
            // the current year.
            binding.yearWheel.setAdapter(numbers(minYear, minYear + 1, getString(R.string.common_year)));
            binding.monthWheel.setAdapter(numbers(1, 12, getString(R.string.common_month)));
            // The first day list uses the current month's length; onItemSelected replaces it when
            // the year or month changes.
            binding.dayWheel.setAdapter(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), getString(R.string.common_day)));
            binding.hourWheel.setAdapter(numbers(0, 23, ""));
            binding.minuteWheel.setAdapter(numbers(0, 59, ""));
            binding.yearWheel.setCyclic(false);
            binding.monthWheel.setCyclic(false);
            binding.dayWheel.setCyclic(false);
            binding.yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - minYear);
            // Calendar.MONTH is zero-based, which matches the month wheel, where index 0 shows
            // "01".
            binding.monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
            // Day labels start at "01", so the index is the day minus one.
            binding.dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
            binding.hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
            // The hour and minute lists start at 0, so each index equals its value.
            binding.minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
            // The day list follows the picked year and month.
            binding.yearWheel.setOnItemSelectedListener(this);
            // The day wheel gets no listener, since its own changes never alter any list length.
            binding.monthWheel.setOnItemSelectedListener(this);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemSelected(int index) {
            Calendar calendar = Calendar.getInstance();
            // The day is forced to 1 so that a day carried over from "now" cannot roll the month.
            // For example, on the 31st, setting month index 1 would otherwise land in March and
            // report 31 days instead of February's length.
            calendar.set(minYear + binding.yearWheel.getCurrentItem(), binding.monthWheel.getCurrentItem(), 1);
            int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The adapter is replaced only when the length differs, e.g. when going from a 31-day
            // to a 30-day month.
            if (binding.dayWheel.getItemsCount() != count) {
                binding.dayWheel.setAdapter(numbers(1, count, getString(R.string.common_day)));
            }
        }

        @Override
        public void onClick(View view) {
            // The dialog is dismissed before the listener runs, so the dialog passed to onSelected
            // is already closed.
            dismiss();
            if (view == binding.sureText && listener != null) {
                // Month and day add 1 to turn indices into calendar values; hour and minute
                // indices are passed as they are.
                listener.onSelected(getDialog(), minYear + binding.yearWheel.getCurrentItem(),
                        binding.monthWheel.getCurrentItem() + 1, binding.dayWheel.getCurrentItem() + 1,
                        binding.hourWheel.getCurrentItem(), binding.minuteWheel.getCurrentItem());
            }
        }

        /**
         * Labels cover from to to inclusive, each padded to at least two digits, so numbers(1, 12,
         * suffix) gives "01"+suffix through "12"+suffix, and four-digit years keep all their
         * digits.
         */
        private static ArrayWheelAdapter<String> numbers(int from, int to, String suffix) {
            List<String> items = new ArrayList<>();
            for (int i = from; i <= to; i++) {
                items.add(String.format(Locale.getDefault(), "%02d", i) + suffix);
            }
            return new ArrayWheelAdapter<>(items);
        }
    }
}
