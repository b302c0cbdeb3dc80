/*
 * Binds the transaction detail screen (R.layout.activity_bill_detail) to fourteen typed children
 * under a LinearLayout root. These are two LinearLayout sections, two ByRecyclerView lists, two
 * ViewStubs, eight TextViews and a CurrentTextView for the refund amount. Both inflate methods
 * funnel into bind, which resolves the children in field order and constructs the binding only
 * when every lookup succeeds. When a lookup fails, bind throws with the resource name of the
 * missing ID. The fields are final, so a binding keeps the exact views that were found at bind
 * time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.widget.currency.CurrentTextView;
import com.valvavio.silverhouse.R;

import me.jingbin.library.ByRecyclerView;

/**
 * 交易详情界面
 */
public final class BillDetailBinding implements ViewBinding {

    /**
     * 交易详情界面
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * 照片列表
     */
    @NonNull
    public final LinearLayout llPhotos;
    /**
     * 退款详情
     */
    @NonNull
    public final LinearLayout llRefund;
    /**
     * 订单详情列表
     */
    @NonNull
    public final ByRecyclerView recyclerOrderDetail;
    /**
     * 照片
     */
    @NonNull
    public final ByRecyclerView recyclerPhoto;
    /**
     * 待收货布局
     */
    @NonNull
    public final ViewStub stubOrderReadyReceive;
    /**
     * 退款布局
     */
    @NonNull
    public final ViewStub stubOrderRefund;
    /**
     * 余额
     */
    @NonNull
    public final TextView tvBalance;
    /**
     * 交易类型
     */
    @NonNull
    public final TextView tvBillType;
    /**
     * 买家
     */
    @NonNull
    public final TextView tvConsumerName;
    /**
     * 实际实收
     */
    @NonNull
    public final TextView tvIncome;
    /**
     * 支付金额
     */
    @NonNull
    public final TextView tvPayAmount;
    /**
     * 交易时间
     */
    @NonNull
    public final TextView tvPayTime;
    /**
     * 退款金额
     */
    @NonNull
    public final CurrentTextView tvRefundMoney;
    /**
     * 商家名称
     */
    @NonNull
    public final TextView tvStoreName;

    /**
     * Private; the arguments all come from bind's lookups, so each field is non-null once an
     * instance exists.
     */
    private BillDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPhotos,
                              @NonNull LinearLayout llRefund, @NonNull ByRecyclerView recyclerOrderDetail,
                              @NonNull ByRecyclerView recyclerPhoto,
                              @NonNull ViewStub stubOrderReadyReceive, @NonNull ViewStub stubOrderRefund,
                              @NonNull TextView tvBalance, @NonNull TextView tvBillType,
                              @NonNull TextView tvConsumerName, @NonNull TextView tvIncome,
                              @NonNull TextView tvPayAmount, @NonNull TextView tvPayTime,
                              @NonNull CurrentTextView tvRefundMoney, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.llPhotos = llPhotos;
        this.llRefund = llRefund;
        this.recyclerOrderDetail = recyclerOrderDetail;
        this.recyclerPhoto = recyclerPhoto;
        // These hold the ViewStub objects themselves; inflating a stub replaces it in its parent,
        // so the inflated content has to be taken from ViewStub.inflate's return value rather than
        // from these fields.
        this.stubOrderReadyReceive = stubOrderReadyReceive;
        this.stubOrderRefund = stubOrderRefund;
        this.tvBalance = tvBalance;
        this.tvBillType = tvBillType;
        this.tvConsumerName = tvConsumerName;
        this.tvIncome = tvIncome;
        this.tvPayAmount = tvPayAmount;
        this.tvPayTime = tvPayTime;
        this.tvRefundMoney = tvRefundMoney;
        this.tvStoreName = tvStoreName;
    }

    /**
     * Returns the LinearLayout that bind received, so callers can pass it to setContentView or add
     * it to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent for layout params; the view is
        // added by hand below, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated view goes through the same checks as a caller-supplied root.
        return bind(root);
    }

    @NonNull
    public static BillDetailBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failed lookup it names exactly the view
        // that was not found.
        int id;
        // The nested ifs only reach the constructor when all fourteen lookups succeed; any null
        // drops out to the throw below.
        missingId:
        {
            id = R.id.ll_photos;
            LinearLayout llPhotos = rootView.findViewById(id);
            if (llPhotos != null) {
                id = R.id.ll_refund;
                LinearLayout llRefund = rootView.findViewById(id);
                if (llRefund != null) {
                    id = R.id.recycler_order_detail;
                    ByRecyclerView recyclerOrderDetail = rootView.findViewById(id);
                    if (recyclerOrderDetail != null) {
                        id = R.id.recycler_photo;
                        ByRecyclerView recyclerPhoto = rootView.findViewById(id);
                        if (recyclerPhoto != null) {
                            // Both stubs have to still be present in the hierarchy when bind runs,
                            // or this lookup returns null and bind throws.
                            id = R.id.stub_order_ready_receive;
                            ViewStub stubOrderReadyReceive = rootView.findViewById(id);
                            if (stubOrderReadyReceive != null) {
                                id = R.id.stub_order_refund;
                                ViewStub stubOrderRefund = rootView.findViewById(id);
                                if (stubOrderRefund != null) {
                                    id = R.id.tv_balance;
                                    TextView tvBalance = rootView.findViewById(id);
                                    if (tvBalance != null) {
                                        id = R.id.tv_bill_type;
                                        TextView tvBillType = rootView.findViewById(id);
                                        if (tvBillType != null) {
                                            id = R.id.tv_consumer_name;
                                            TextView tvConsumerName = rootView.findViewById(id);
                                            if (tvConsumerName != null) {
                                                id = R.id.tv_income;
                                                TextView tvIncome = rootView.findViewById(id);
                                                if (tvIncome != null) {
                                                    id = R.id.tv_pay_amount;
                                                    TextView tvPayAmount = rootView.findViewById(id);
                                                    if (tvPayAmount != null) {
                                                        id = R.id.tv_pay_time;
                                                        TextView tvPayTime = rootView.findViewById(id);
                                                        if (tvPayTime != null) {
                                                            id = R.id.tv_refund_money;
                                                            // The lookup result is cast to CurrentTextView, so a
                                                            // view of another class under tv_refund_money throws
                                                            // ClassCastException rather than being reported as
                                                            // missing.
                                                            CurrentTextView tvRefundMoney = rootView.findViewById(id);
                                                            if (tvRefundMoney != null) {
                                                                id = R.id.tv_store_name;
                                                                TextView tvStoreName = rootView.findViewById(id);
                                                                if (tvStoreName != null) {
                                                                    // Casting the root to LinearLayout throws
                                                                    // ClassCastException for any other root class, even
                                                                    // when every child was found.
                                                                    return new BillDetailBinding((LinearLayout) rootView, llPhotos, llRefund, recyclerOrderDetail, recyclerPhoto, stubOrderReadyReceive, stubOrderRefund, tvBalance, tvBillType, tvConsumerName, tvIncome, tvPayAmount, tvPayTime, tvRefundMoney, tvStoreName);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the six lookups from ll_photos through stub_order_refund succeed and
        // tv_balance is absent, id is R.id.tv_balance and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, whose message is "Missing required view with ID: "
        // followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
