/*
 * A bottom wheel dialog that lists four income categories and, on confirm, reports the chosen one
 * as a numeric type code. The wheel adapter reads the static options array on every call.
 * toIncomeType maps the wheel position to the code passed to the listener, so the array order and
 * the switch cases must stay aligned.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.DialogBillTypeBinding;

import com.hjq.base.BaseDialog;
import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;

public class  OptionPicker {
    /**
     * Wheel positions index this array, and mapIncomeType keys its cases on those same positions.
     */
    private static String[] options = {"消费返现", "全部", "团队提成", "今日收益"};

    /**
     * Returns the array itself, so a caller changing an element also changes what the wheel shows.
     */
    public static String[] getOptions() {
        return options;
    }

    public static int toIncomeType(int index) {
        return mapIncomeType(index);
    }

    /**
     * Position 1 and any unknown position both map to 1, e.g. position 2 gives 3 and position 7
     * gives 1.
     */
    private static int mapIncomeType(int index) {
        switch (index) {
            case 0:
                return 2;//消费返现
            case 2:
                return 3;//团队提成
            case 3:
                return 4;//今日收益
            default:
                return 1; // 默认返回全部
        }
    }
    public interface OnOptionSelectedListener {
        void onSelected(int type);
    }

    public static class OptionPickerBuilder extends BaseDialog.Builder<OptionPickerBuilder> {

        private OnOptionSelectedListener selectionListener;
        private DialogBillTypeBinding binding;
        private WheelAdapter<String> optionAdapter;

        public OptionPickerBuilder(Context context) {
            super(context);
            binding  = DialogBillTypeBinding.inflate(LayoutInflater.from(context));

            setContentView(binding.getRoot());
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            binding.wheelView.setCyclic(false);
            optionAdapter = new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return getOptions().length;
                }

                @Override
                public String getItem(int position) {
                    return getOptions()[position];
                }

                // Unknown strings fall back to position 0 instead of a not-found value.
                @Override
                public int indexOf(String o) {
                    for (int i = 0; i < getOptions().length; i++) {
                        if (getOptions()[i].equals(o)) {
                            return i;
                        }
                    }
                    return 0;
                }
            };
            binding.wheelView.setAdapter(optionAdapter);
            setOnClickListener(binding.ivClose,binding.tvSure);
        }

        public OptionPickerBuilder setOnSelectedListener(OnOptionSelectedListener listener) {
            this.selectionListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Dismisses first and then reports only if a listener is set; closing with the icon
            // reports nothing.
            if (viewId == R.id.tv_sure) {
                dismiss();
                if (optionAdapter != null && selectionListener != null) {
                    int selectedPosition = binding.wheelView.getCurrentItem();
                    int type = toIncomeType(selectedPosition);
                    selectionListener.onSelected(type);
                }
            } else if (viewId == R.id.iv_close) {
                dismiss();
            }
        }
    }
}
