/*
 * A version-update prompt built on CommonDialogBuilder, with a fixed title, cancel and confirm
 * texts, a 305 dp width and a custom view that holds the notes text. setForceUpdate makes the
 * dialog non-cancelable and hides the cancel button. Confirm closes the dialog and notifies the
 * listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.DialogVersionUpdateBinding;

import com.blankj.utilcode.util.SizeUtils;

import com.valvavio.silverhouse.R;

public class UpdateDialog {

    public interface OnUpdateConfirmListener {
        void onConfirm();
    }

    public static class UpdateDialogBuilder extends CommonDialog.CommonDialogBuilder<UpdateDialogBuilder> {

        public DialogVersionUpdateBinding binding;
        private OnUpdateConfirmListener listener;
        private boolean forceUpdate;
        public UpdateDialogBuilder(Context context) {
            super(context);
            // Width is 305 converted by SizeUtils.dp2px, not match parent.
            setWidth(SizeUtils.dp2px(305.0F));
            setTitle("更新说明");
            hideCloseButton();
            setCancel("取消");
            setConfirm("更新");

            binding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(context));
            setCustomView(binding.getRoot());
            // Taps outside never close it, whatever setForceUpdate later sets.
            setCanceledOnTouchOutside(false);
        }

        public UpdateDialogBuilder setForceUpdate(boolean forceUpdate) {
            // 禁止点击外部和关闭弹窗
            setCancelable(!forceUpdate);
            // Passing false after true makes the dialog cancelable again but does not show the
            // cancel button again.
            if (forceUpdate) {
                findViewById(R.id.tv_ui_cancel).setVisibility(View.GONE);
            }
            return this;
        }

        public UpdateDialogBuilder setContent(String content) {
            binding.contentText.setText(content);
            return this;
        }

        public UpdateDialogBuilder setOnConfirmListener(OnUpdateConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    dismiss();
                    listener.onConfirm();
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                dismiss();

            }
        }
    }
}
