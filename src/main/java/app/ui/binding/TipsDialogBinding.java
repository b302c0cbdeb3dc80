/*
 * Wraps the tips_dialog layout, whose root is a CardView holding an AppCompatImageView icon and an
 * AppCompatTextView message. bind looks up the icon and then the message, and builds the binding
 * only if both exist; otherwise it throws a NullPointerException naming the ID it was looking for.
 * The inflate overloads inflate the layout detached, attach it only on request and finish in bind.
 */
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

public final class TipsDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final AppCompatImageView tipsIcon;
    @NonNull
    public final AppCompatTextView tipsMessage;

    private TipsDialogBinding(@NonNull CardView rootView, @NonNull AppCompatImageView tipsIcon, @NonNull AppCompatTextView tipsMessage) {
        this.rootView = rootView;
        this.tipsIcon = tipsIcon;
        this.tipsMessage = tipsMessage;
    }

    @NonNull
    public static TipsDialogBinding bind(@NonNull View view) {
        // id starts on the icon and moves to the message only after the icon is found, so the
        // exception names whichever lookup failed first.
        int id = R.id.iv_tips_icon;
        AppCompatImageView tipsIcon = view.findViewById(R.id.iv_tips_icon);
        if (tipsIcon != null) {
            id = R.id.tv_tips_message;
            AppCompatTextView tipsMessage = view.findViewById(R.id.tv_tips_message);
            if (tipsMessage != null) {
                // The cast assumes the root is a CardView; any other root type throws
                // ClassCastException here.
                return new TipsDialogBinding((CardView) view, tipsIcon, tipsMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TipsDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TipsDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.tips_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
