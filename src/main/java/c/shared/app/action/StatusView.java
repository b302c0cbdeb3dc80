package c.shared.app.action;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.ui.widget.StatusLayout;

/**
 * A screen with a StatusLayout: loading, empty and error hints over its content.
 */
public interface StatusView {

    StatusLayout getStatusLayout();

    /**
     * The page failed to load: an error hint; a tap on it calls the listener.
     */
    default void setStatusListener(StatusLayout.OnRetryListener listener) {
        // Despite its name, this shows the error hint with its retry listener. It does not only
        // set a listener.
        showEmptyHint(ContextCompat.getDrawable(getStatusLayout().getContext(), R.drawable.image_error_ic),
                "加载失败，点击重试", listener);
    }

    default void showEmptyHint(Drawable icon, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        // The hint is shown before the listener is set, so a tap during the switch finds the
        // previous listener.
        layout.show(icon, hint);
        layout.setOnRetryListener(listener);
    }

    default void showErrorHint(int iconId, int resId, StatusLayout.OnRetryListener listener) {
        Context context = getStatusLayout().getContext();
        // Icon and text are resolved from resource ids with the status layout's context.
        showEmptyHint(ContextCompat.getDrawable(context, iconId), context.getString(resId), listener);
    }

    default void hideStatus() {
        getStatusLayout().hide();
    }

    default void showLoading() {
        // No retry listener while loading.
        showEmptyHint(ContextCompat.getDrawable(getStatusLayout().getContext(), R.drawable.image_loading_ic),
                "加载中...", null);
    }

    /**
     * The page has loaded: the hint goes away.
     */
    default void onPageLoaded() {
        hideStatus();
    }
}
