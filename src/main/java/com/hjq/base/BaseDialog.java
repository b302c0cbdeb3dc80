/*
 * The Builder stores the content view and window options in fields, and create() turns them into a
 * BaseDialog. show() creates that dialog only the first time and reuses it after that. dismiss()
 * acts only once a dialog exists. The dialog takes Dialog's single dismiss slot and passes itself
 * to every listener in its own list. The Builder is also the click listener for the views given to
 * setOnClickListener, and subclasses override its empty onClick.
 */
package com.hjq.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog made by a {@link Builder}; keeps a list of dismiss listeners that get the dialog itself.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Kept separately because Dialog holds only one dismiss listener, and that slot forwards to
     * this list.
     */
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context);
        // Calling setOnDismissListener on this dialog later replaces this forwarder, and the
        // listeners in the list then stop being called.
        super.setOnDismissListener(dialog -> {
            // A copy, as a listener may remove itself while being called.
            for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
                listener.onDismiss(this);
            }
        });
    }

    public void addOnDismissListener(OnDismissListener listener) {
        // Duplicates are kept: a listener added twice is called twice, and each remove drops one
        // occurrence.
        dismissListeners.add(listener);
    }

    public void removeOnDismissListener(OnDismissListener listener) {
        dismissListeners.remove(listener);
    }

    public interface OnDismissListener {

        void onDismiss(BaseDialog dialog);
    }

    /**
     * Collects the content view and window settings; create() makes the dialog, show() makes it
     * if needed and shows it.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;

        /**
         * Null until create(); getDialog returns null and dismiss does nothing before that.
         */
        private BaseDialog dialog;

        private View contentView;

        /**
         * 0 keeps the window's default animations, as create() sets windowAnimations only when
         * this is non-zero.
         */
        private int animStyle;

        private int gravity = Gravity.CENTER;

        /**
         * Defaults to wrap content; DateTimeDialog, for one, switches it to MATCH_PARENT.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        private boolean cancelable = true;

        private boolean canceledOnTouchOutside = true;

        private boolean backgroundDimEnabled = true;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout without attaching keeps the root's layout_
            // attributes, which a null parent would drop.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            backgroundDimEnabled = enabled;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // A content view must be set first, or this throws NullPointerException.
            return contentView.findViewById(id);
        }

        public void setOnClickListener(@IdRes int... ids) {
            for (int id : ids) {
                // Ids are searched in the content view only, so it must be set before this call.
                findViewById(id).setOnClickListener(this);
            }
        }

        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public Context getContext() {
            return context;
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        @NonNull
        public BaseDialog create() {
            // Each call builds a new dialog and replaces the field, so getDialog and dismiss then
            // refer to the newest one.
            dialog = new BaseDialog(context);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            // A transparent window background leaves only the content view's own background
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            // Height is always wrap content; only the width is configurable.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            if (animStyle != 0) {
                params.windowAnimations = animStyle;
            }
            // The changed params take effect only once they are written back with setAttributes.
            window.setAttributes(params);
            if (!backgroundDimEnabled) {
                // Clearing FLAG_DIM_BEHIND stops the window behind the dialog from being darkened.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return dialog;
        }

        public BaseDialog show() {
            // Settings changed after the first show do not reach the reused dialog.
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
