/*
 * Wraps the activity_user_info layout. Its LinearLayout root holds text fields for card number,
 * mobile phone and name, left and right card images, a signature image, a signature LinearLayout
 * and a TitleBar. bind resolves all eight children through a nested chain of findViewById calls,
 * updating id before each one, and constructs the binding only at the innermost level. The first
 * missing child ends the chain, and the shared throw names it. The inflate overloads inflate the
 * layout detached, optionally attach it, then call bind, so any returned binding has every public
 * field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.valvavio.silverhouse.R;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final ImageView cardLeftImage;
    @NonNull
    public final TextView cardNumText;
    @NonNull
    public final ImageView cardRightImage;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView signatureImage;
    @NonNull
    public final LinearLayout signatureLayout;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Private. The parameters follow the lookup order in bind, which differs from the alphabetical
     * field declarations; this has no effect because each field is assigned by name.
     */
    private UserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNumText, @NonNull TextView mobileText, @NonNull TextView nameText, @NonNull ImageView cardLeftImage, @NonNull ImageView cardRightImage, @NonNull ImageView signatureImage, @NonNull LinearLayout signatureLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.cardNumText = cardNumText;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.cardLeftImage = cardLeftImage;
        this.cardRightImage = cardRightImage;
        this.signatureImage = signatureImage;
        this.signatureLayout = signatureLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View view) {
        int id = R.id.et_card_num;
        // findViewById is generic over View, so the declared type picks the cast. A child of an
        // incompatible type throws ClassCastException here rather than the NullPointerException
        // below.
        TextView cardNumText = view.findViewById(R.id.et_card_num);
        if (cardNumText != null) {
            id = R.id.et_mobile_phone;
            TextView mobileText = view.findViewById(R.id.et_mobile_phone);
            if (mobileText != null) {
                id = R.id.et_name;
                TextView nameText = view.findViewById(R.id.et_name);
                if (nameText != null) {
                    id = R.id.iv_card_left;
                    ImageView cardLeftImage = view.findViewById(R.id.iv_card_left);
                    if (cardLeftImage != null) {
                        id = R.id.iv_card_right;
                        ImageView cardRightImage = view.findViewById(R.id.iv_card_right);
                        if (cardRightImage != null) {
                            id = R.id.iv_signature;
                            ImageView signatureImage = view.findViewById(R.id.iv_signature);
                            if (signatureImage != null) {
                                id = R.id.ll_signature;
                                LinearLayout signatureLayout = view.findViewById(R.id.ll_signature);
                                if (signatureLayout != null) {
                                    id = R.id.title_bar;
                                    TitleBar titleBar = view.findViewById(R.id.title_bar);
                                    if (titleBar != null) {
                                        // Reached only after all eight lookups succeed; the first
                                        // null leaves id on that ID for the exception below.
                                        return new UserInfoBinding((LinearLayout) view, cardNumText, mobileText, nameText, cardLeftImage, cardRightImage, signatureImage, signatureLayout, titleBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacks iv_card_right, the four earlier lookups succeeded, id
        // was last set to R.id.iv_card_right, and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent, so the root gets no layout params derived from a parent and is
        // returned unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_user_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout passed to the constructor, which bind took from the view
        // it was given.
        return this.rootView;
    }
}
