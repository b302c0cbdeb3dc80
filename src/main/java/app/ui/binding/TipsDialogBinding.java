package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

/**
 * Holds the icon and message of R.layout.tips_dialog, whose root must be a CardView.
 */
public final class TipsDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final AppCompatImageView tipsIcon;
    @NonNull
    public final AppCompatTextView tipsMessage;

    private TipsDialogBinding(@NonNull CardView cardView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = cardView;
        this.tipsIcon = appCompatImageView;
        this.tipsMessage = appCompatTextView;
    }

    @NonNull
    public static TipsDialogBinding bind(@NonNull View view) {
        // The icon is checked first, so when both are missing the exception names iv_tips_icon.
        int i = R.id.iv_tips_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_tips_icon);
        if (appCompatImageView != null) {
            i = R.id.tv_tips_message;
            // The casts require AppCompat widget types; a plain TextView at this ID would throw
            // ClassCastException.
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_tips_message);
            if (appCompatTextView != null) {
                return new TipsDialogBinding((CardView) view, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TipsDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TipsDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Not attached during inflation so bind() gets the CardView root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.tips_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
