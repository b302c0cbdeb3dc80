/*
 * A bottom sheet with a cancel button and two action buttons. Each action button closes the dialog
 * and then calls its own listener method, while cancel only closes. The listener is read at click
 * time, so setListener may be called any time before the click; with no listener set, the action
 * buttons just close the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.DialogCardTypeBinding;

import com.hjq.base.BaseDialog;

public class ThreeActionDialog {
    /**
     * There are only two callbacks, so cancelling is never reported to the listener.
     */
    public interface OnActionListener {
        void onPrimaryAction();
        void onSecondaryAction();
    }

    public static class ThreeActionDialogBuilder extends BaseDialog.Builder<ThreeActionDialogBuilder> {

        private OnActionListener listener;
        private DialogCardTypeBinding binding;

        public ThreeActionDialogBuilder(Context context) {
            super(context);
            binding  = DialogCardTypeBinding.inflate(LayoutInflater.from(context));

            setContentView(binding.getRoot());
            setGravity(Gravity.BOTTOM); // 设置底部显示
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // 设置宽度铺满

            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss(); // 取消按钮
                }
            });


            binding.tvTypeCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (listener != null) {
                        listener.onPrimaryAction();
                    }
                }
            });

            binding.tvTypePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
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
