/*
 * Binds the item_bank layout, rooted in a RelativeLayout, to typed fields for an icon image and
 * three text views. inflate creates the layout and hands the root to bind. bind finds each child
 * by ID in a fixed order and throws on the first one missing, naming its resource. The result only
 * holds these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class ItemBankBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView bankText;

    @NonNull
    public final TextView bankCardText;

    @NonNull
    public final TextView cardTypeText;

    private ItemBankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
                            @NonNull TextView bankText, @NonNull TextView bankCardText,
                            @NonNull TextView cardTypeText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.bankText = bankText;
        this.bankCardText = bankCardText;
        this.cardTypeText = cardTypeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent supplies layout params without attachment; attaching happens below only when
        // asked and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break reports that view; if tv_bank and
        // tv_card_type are both missing, iv_icon resolves, the tv_bank lookup breaks, and the
        // message names tv_bank alone.
        missingId: {
            id = R.id.iv_icon;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_bank;
            TextView bankText = rootView.findViewById(id);
            if (bankText == null) {
                break missingId;
            }

            id = R.id.tv_bank_card;
            TextView bankCardText = rootView.findViewById(id);
            if (bankCardText == null) {
                break missingId;
            }

            id = R.id.tv_card_type;
            TextView cardTypeText = rootView.findViewById(id);
            if (cardTypeText == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null; the root must be a
            // RelativeLayout for the cast to succeed.
            return new ItemBankBinding((RelativeLayout) rootView, iconImage, bankText, bankCardText,
                    cardTypeText);
        }
        // getResourceName converts the int ID to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
