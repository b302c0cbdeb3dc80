package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.DialogCardTypeBinding;

import c.m.b.e_2;

public class ThreeActionDialog {
    public interface OnActionListener {
        void onPrimaryAction();
        void onSecondaryAction();
    }

    public static class ThreeActionDialogBuilder extends e_2.b_2<ThreeActionDialogBuilder> {

        private OnActionListener listener;
        private DialogCardTypeBinding binding;

        public ThreeActionDialogBuilder(Context context) {
            super(context);
            binding  = DialogCardTypeBinding.inflate(LayoutInflater.from(context));

            N(binding.getRoot());
            O(Gravity.BOTTOM); // 设置底部显示
            d0(ViewGroup.LayoutParams.MATCH_PARENT); // 设置宽度铺满

            // Cancel only closes; no listener method is called.
            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    o(); // 取消按钮
                }
            });


            binding.cameraTypeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each action closes the dialog first, then notifies the listener if one is
                    // set.
                    o();
                    if (listener != null) {
                        listener.onPrimaryAction();
                    }
                }
            });

            binding.picTypeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    o();
                    if (listener != null) {
                        listener.onSecondaryAction();
                    }
                }
            });
        }

        public ThreeActionDialogBuilder setListener(OnActionListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
