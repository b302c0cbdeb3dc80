/*
 * Binds the bank card form layout (R.layout.activity_bind_union_card) to typed views under a
 * LinearLayout root. These are a CountdownView, six ClearEditText inputs for branch, bank name,
 * card number, holder, reserved phone and code, and a ShapeButton for confirm. Both inflate
 * methods end in bind, which finds the eight children by ID in a fixed order. If all are present
 * it constructs the binding; otherwise it throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.valvavio.silverhouse.R;

/**
 * 绑定银行相关
 */
public final class BindUnionCardBinding implements ViewBinding {

    /**
     * 绑定银行相关
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * 倒计时
     */
    @NonNull
    public final CountdownView countDownView;
    /**
     * 支行名称
     */
    @NonNull
    public final ClearEditText cardAddress;
    /**
     * 银行名称
     */
    @NonNull
    public final ClearEditText cardName;
    /**
     * 银行卡号
     */
    @NonNull
    public final ClearEditText cardNumber;
    /**
     * 持卡人
     */
    @NonNull
    public final ClearEditText cardOwner;
    /**
     * 预留号码
     */
    @NonNull
    public final ClearEditText cardPhone;
    /**
     * 验证码
     */
    @NonNull
    public final ClearEditText code;
    /**
     * 确定
     */
    @NonNull
    public final ShapeButton confirm;

    /**
     * Private, so instances only come from bind after every child has been found.
     */
    private BindUnionCardBinding(@NonNull LinearLayout rootView, @NonNull CountdownView countDownView,
                                 @NonNull ClearEditText cardAddress, @NonNull ClearEditText cardName,
                                 @NonNull ClearEditText cardNumber, @NonNull ClearEditText cardOwner,
                                 @NonNull ClearEditText cardPhone, @NonNull ClearEditText code,
                                 @NonNull ShapeButton confirm) {
        this.rootView = rootView;
        this.countDownView = countDownView;
        this.cardAddress = cardAddress;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cardOwner = cardOwner;
        this.cardPhone = cardPhone;
        this.code = code;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root exactly as it was passed to bind.
        return rootView;
    }

    @NonNull
    public static BindUnionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindUnionCardBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, because attachToRoot is false; parent is used only
        // for layout params, and the addView below runs only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_bind_union_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindUnionCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so it still identifies the failing view when the
        // nested checks give up.
        int id;
        // Each failed lookup leaves this block and reaches the throw. For example, if
        // count_down_view through et_card_owner are found but et_card_phone is not, id ends as
        // R.id.et_card_phone.
        missingId:
        {
            id = R.id.count_down_view;
            CountdownView countDownView = rootView.findViewById(id);
            if (countDownView != null) {
                // The et_ IDs map to field names that differ from them, e.g. et_card_num to
                // cardNumber and stv_confirm to confirm.
                id = R.id.et_card_address;
                ClearEditText cardAddress = rootView.findViewById(id);
                if (cardAddress != null) {
                    id = R.id.et_card_name;
                    ClearEditText cardName = rootView.findViewById(id);
                    if (cardName != null) {
                        id = R.id.et_card_num;
                        ClearEditText cardNumber = rootView.findViewById(id);
                        if (cardNumber != null) {
                            id = R.id.et_card_owner;
                            ClearEditText cardOwner = rootView.findViewById(id);
                            if (cardOwner != null) {
                                id = R.id.et_card_phone;
                                ClearEditText cardPhone = rootView.findViewById(id);
                                if (cardPhone != null) {
                                    id = R.id.et_code;
                                    ClearEditText code = rootView.findViewById(id);
                                    if (code != null) {
                                        id = R.id.stv_confirm;
                                        ShapeButton confirm = rootView.findViewById(id);
                                        if (confirm != null) {
                                            // The root is cast to LinearLayout, so a root of
                                            // another class throws ClassCastException even with
                                            // all eight children present.
                                            return new BindUnionCardBinding((LinearLayout) rootView, countDownView, cardAddress, cardName, cardNumber, cardOwner, cardPhone, code, confirm);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID to a readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
