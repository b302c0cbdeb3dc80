/*
 * CommonDialogBuilder inflates the shared dialog layout and makes itself the click listener for
 * cancel and confirm. Its setters fill the title, the button texts and the content container, and
 * each returns the builder typed as B. A subclass that passes itself as B can keep chaining its
 * own methods after these. The inherited onClick does nothing, so a subclass overrides it to act
 * on the two buttons.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.UiDialogBinding;

import com.hjq.base.BaseDialog;

/**
 * Base of the app's prompt dialogs: a title, a custom content view, cancel and confirm buttons.
 */
public final class CommonDialog {

    /**
     * The unchecked (B) casts hold only while each subclass names itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class CommonDialogBuilder<B extends CommonDialogBuilder<?>> extends BaseDialog.Builder<B> {

        private final UiDialogBinding uiBinding;

        public CommonDialogBuilder(Context context) {
            super(context);
            uiBinding = UiDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(uiBinding.getRoot());
            setOnClickListener(uiBinding.cancelText, uiBinding.confirmText);
        }

        public B setCustomView(View view) {
            // Views are added, not replaced: calling this twice shows both views in the container.
            uiBinding.uiContainer.addView(view);
            return (B) this;
        }

        public B setTitle(CharSequence text) {
            uiBinding.titleText.setText(text);
            return (B) this;
        }

        public B setCancel(CharSequence text) {
            uiBinding.cancelText.setText(text);
            // An empty or null cancel text also hides the divider, leaving the confirm button
            // alone.
            uiBinding.divider.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(CharSequence text) {
            uiBinding.confirmText.setText(text);
            return (B) this;
        }

        /** The common layout has no close button: the dialog closes through its buttons only */
        public B hideCloseButton() {
            return (B) this;
        }
    }
}
