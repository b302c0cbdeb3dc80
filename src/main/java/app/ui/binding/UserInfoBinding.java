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

/**
 * Holds the views of R.layout.activity_user_info; all nine references are non-null once bind()
 * returns.
 */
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
     * Three TextViews then three ImageViews are passed positionally; order must match the lookups
     * in bind(), because same-typed arguments swapped still compile and only show wrong content.
     */
    private UserInfoBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout2, @NonNull TitleBar titleBar2) {
        this.rootView = linearLayout;
        this.cardNumText = textView;
        this.mobileText = textView2;
        this.nameText = textView3;
        this.cardLeftImage = imageView;
        this.cardRightImage = imageView2;
        this.signatureImage = imageView3;
        this.signatureLayout = linearLayout2;
        this.titleBar = titleBar2;
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View view) {
        // The et_ IDs are cast to TextView; since EditText extends TextView, either widget
        // satisfies the cast.
        int i = R.id.et_card_num;
        TextView textView = (TextView) view.findViewById(R.id.et_card_num);
        if (textView != null) {
            i = R.id.et_mobile_phone;
            TextView textView2 = (TextView) view.findViewById(R.id.et_mobile_phone);
            if (textView2 != null) {
                i = R.id.et_name;
                TextView textView3 = (TextView) view.findViewById(R.id.et_name);
                if (textView3 != null) {
                    i = R.id.iv_card_left;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_card_left);
                    if (imageView != null) {
                        i = R.id.iv_card_right;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_card_right);
                        if (imageView2 != null) {
                            i = R.id.iv_signature;
                            ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_signature);
                            if (imageView3 != null) {
                                i = R.id.ll_signature;
                                // ll_signature is looked up inside the root, so it must be a
                                // descendant; the root LinearLayout itself is passed separately.
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_signature);
                                if (linearLayout != null) {
                                    i = R.id.title_bar;
                                    TitleBar titleBar2 = (TitleBar) view.findViewById(R.id.title_bar);
                                    if (titleBar2 != null) {
                                        // Reached only after all eight lookups succeed; the first
                                        // null leaves i on that ID for the exception below.
                                        return new UserInfoBinding((LinearLayout) view, textView, textView2, textView3, imageView, imageView2, imageView3, linearLayout, titleBar2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached so the returned root is this layout's LinearLayout even when a parent
        // is given.
        View inflate = layoutInflater.inflate(R.layout.activity_user_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
