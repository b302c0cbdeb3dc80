/*
 * Binds a list item layout (R.layout.item_suborinate_viper) with a LinearLayout root and three
 * TextViews, for money, name and phone. bind finds them in that order. It builds the binding only
 * when all three exist, and otherwise throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class ItemSuborinateViperBinding implements ViewBinding {

    /**
     * The root that bind receives, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found under R.id.tv_money.
     */
    @NonNull
    public final TextView money;
    /**
     * Found under R.id.tv_name.
     */
    @NonNull
    public final TextView name;
    /**
     * Found under R.id.tv_phone.
     */
    @NonNull
    public final TextView phone;

    private ItemSuborinateViperBinding(@NonNull LinearLayout rootView, @NonNull TextView money,
                                       @NonNull TextView name, @NonNull TextView phone) {
        this.rootView = rootView;
        this.money = money;
        this.name = name;
        this.phone = phone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuborinateViperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuborinateViperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; the addView below does, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_suborinate_viper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuborinateViperBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves this block with id naming it; e.g. with tv_money found but
        // tv_name absent, the message names R.id.tv_name.
        missingId:
        {
            id = R.id.tv_money;
            TextView money = rootView.findViewById(id);
            if (money != null) {
                id = R.id.tv_name;
                TextView name = rootView.findViewById(id);
                if (name != null) {
                    id = R.id.tv_phone;
                    TextView phone = rootView.findViewById(id);
                    if (phone != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // LinearLayout.
                        return new ItemSuborinateViperBinding((LinearLayout) rootView, money, name, phone);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
