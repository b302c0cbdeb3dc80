/*
 * Single-button notice. The builder sets the layout and full width and registers the one confirm
 * view for clicks. onClick closes the dialog, then runs the listener if one is set.
 */
package com.valvavio.silverhouse.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.base.BaseDialog;
import com.valvavio.silverhouse.R;

/**
 * Tells that the refund application was sent; its button closes the dialog and tells the listener.
 */
public final class NoticeDialog {

    public interface NoticeListener {
        void onConfirm();
    }

    public static final class NoticeBuilder extends BaseDialog.Builder<NoticeBuilder> {

        private NoticeListener listener;

        public NoticeBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_notice);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // This is the only view registered, so onClick needs no id check.
            setOnClickListener(R.id.tv_notice_confirm);
        }

        public NoticeBuilder setListener(NoticeListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Closes even when no listener is set.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }
}
