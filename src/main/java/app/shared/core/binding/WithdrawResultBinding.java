/*
 * Holds the views of the withdraw-result layout: inflate builds it with no parent, and the private
 * constructor looks up the amount view, the two time texts and the bank text once; getRoot returns
 * the root LinearLayout.
 */
package app.shared.core.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.widget.currency.CurrentTextView;
import com.valvavio.silverhouse.R;

/**
 * Views of R.layout.withdraw_result: the amount, the two times and the bank line.
 */
public final class WithdrawResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Despite its name, this field is the CurrentTextView for the amount, bound to
     * R.id.image_view.
     */
    @NonNull
    public final CurrentTextView imageView;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView updateTimeText;
    @NonNull
    public final TextView bankText;

    /**
     * All four views are looked up once by id at construction.
     */
    private WithdrawResultBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.imageView = rootView.findViewById(R.id.image_view);
        this.createTimeText = rootView.findViewById(R.id.create_time_text);
        this.updateTimeText = rootView.findViewById(R.id.update_time_text);
        this.bankText = rootView.findViewById(R.id.bank_text);
    }

    @NonNull
    public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated detached; the caller attaches it.
        return new WithdrawResultBinding((LinearLayout) inflater.inflate(R.layout.withdraw_result, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
