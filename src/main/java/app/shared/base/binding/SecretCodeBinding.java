/*
 * Holds the views of the secret-code layout: inflate builds the layout with no parent, and the
 * private constructor looks up the code input and the countdown once; getRoot returns the root
 * LinearLayout for the caller to attach.
 */
package app.shared.base.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.widget.view.CountdownView;
import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

/**
 * Views of R.layout.secret_code: the code input and the countdown under it.
 */
public final class SecretCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final VerifyCodeEditText verifyCodeInput;
    @NonNull
    public final CountdownView countdownView;

    /**
     * Both views are found by id once, so screens use the fields directly.
     */
    private SecretCodeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.verifyCodeInput = rootView.findViewById(R.id.verify_code_input);
        this.countdownView = rootView.findViewById(R.id.countdown_view);
    }

    @NonNull
    public static SecretCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached; the caller adds it to a container.
        return new SecretCodeBinding((LinearLayout) inflater.inflate(R.layout.secret_code, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
