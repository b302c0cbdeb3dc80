/*
 * Wraps the activity_order_detail layout so callers can reach twenty-three views beneath its root
 * through typed final fields instead of repeated lookups. Both inflate methods build the view tree
 * and pass its root to bind. bind resolves every required id, stops at the first one that is
 * absent, and otherwise passes each view together with the root to the private constructor. Once
 * an instance exists, every field is non-null and fixed, and getRoot returns the same LinearLayout
 * that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.currency.CurrentTextView;
import com.hjq.widget.view.DrawableTextView;
import com.valvavio.silverhouse.R;

import me.jingbin.library.ByRecyclerView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. bind casts whatever view it receives to
   * LinearLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFailReason;

  @NonNull
  public final FrameLayout flRefund;

  @NonNull
  public final FrameLayout flRefundAgain;

  @NonNull
  public final LinearLayout llConsumeRecord;

  @NonNull
  public final LinearLayout llContinueProcess;

  @NonNull
  public final LinearLayout llProcessStatus;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final ByRecyclerView recyclerConsumeOrder;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final ShapeButton stvModify;

  @NonNull
  public final CurrentTextView tvBalance;

  @NonNull
  public final CurrentTextView tvConsumeMoney;

  @NonNull
  public final TextView tvConsumerName;

  @NonNull
  public final TextView tvContinueResume;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final DrawableTextView tvProcessStatus;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundAgain;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvUserName;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFailReason, @NonNull FrameLayout flRefund,
      @NonNull FrameLayout flRefundAgain, @NonNull LinearLayout llConsumeRecord,
      @NonNull LinearLayout llContinueProcess, @NonNull LinearLayout llProcessStatus,
      @NonNull LinearLayout llRefund, @NonNull ByRecyclerView recyclerConsumeOrder,
      @NonNull RecyclerView recyclerPhoto, @NonNull ShapeButton stvModify,
      @NonNull CurrentTextView tvBalance, @NonNull CurrentTextView tvConsumeMoney,
      @NonNull TextView tvConsumerName, @NonNull TextView tvContinueResume,
      @NonNull TextView tvOrderType, @NonNull TextView tvPayTime,
      @NonNull DrawableTextView tvProcessStatus, @NonNull TextView tvReason,
      @NonNull TextView tvRefund, @NonNull TextView tvRefundAgain, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvStoreName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flFailReason = flFailReason;
    this.flRefund = flRefund;
    this.flRefundAgain = flRefundAgain;
    this.llConsumeRecord = llConsumeRecord;
    this.llContinueProcess = llContinueProcess;
    this.llProcessStatus = llProcessStatus;
    this.llRefund = llRefund;
    this.recyclerConsumeOrder = recyclerConsumeOrder;
    this.recyclerPhoto = recyclerPhoto;
    this.stvModify = stvModify;
    this.tvBalance = tvBalance;
    this.tvConsumeMoney = tvConsumeMoney;
    this.tvConsumerName = tvConsumerName;
    this.tvContinueResume = tvContinueResume;
    this.tvOrderType = tvOrderType;
    this.tvPayTime = tvPayTime;
    this.tvProcessStatus = tvProcessStatus;
    this.tvReason = tvReason;
    this.tvRefund = tvRefund;
    this.tvRefundAgain = tvRefundAgain;
    this.tvRefundMoney = tvRefundMoney;
    this.tvStoreName = tvStoreName;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the very root object bind was given, not a copy, so adding it to another parent moves
   * the whole tree that the public fields point into.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root,
   * and nothing is attached. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand only when attachToParent is
   * true, so bind always receives the layout's own root and never the parent. A non-null parent
   * still lets the inflater create matching layout params for the root. Passing attachToParent
   * true with a null parent reaches parent.addView on null and throws NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView (rootView included) for each required id in alphabetical id order.
   * Any failed lookup jumps past the constructor to the throw at the end. A view that exists under
   * an id but has an incompatible class fails at its assignment with ClassCastException, not
   * through the missing-id path.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The block always ends in a return, so the statements after it run only when a break leaves
    // the block early.
    missingId: {
      // Order decides which id is reported. If both fl_fail_reason and tv_user_name are absent,
      // only fl_fail_reason appears in the message, because the search stops at the first null.
      id = R.id.fl_fail_reason;
      FrameLayout flFailReason = rootView.findViewById(id);
      if (flFailReason == null) {
        break missingId;
      }

      id = R.id.fl_refund;
      FrameLayout flRefund = rootView.findViewById(id);
      if (flRefund == null) {
        break missingId;
      }

      id = R.id.fl_refund_again;
      FrameLayout flRefundAgain = rootView.findViewById(id);
      if (flRefundAgain == null) {
        break missingId;
      }

      id = R.id.ll_consume_record;
      LinearLayout llConsumeRecord = rootView.findViewById(id);
      if (llConsumeRecord == null) {
        break missingId;
      }

      id = R.id.ll_continue_process;
      LinearLayout llContinueProcess = rootView.findViewById(id);
      if (llContinueProcess == null) {
        break missingId;
      }

      id = R.id.ll_process_status;
      LinearLayout llProcessStatus = rootView.findViewById(id);
      if (llProcessStatus == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = rootView.findViewById(id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.recycler_consume_order;
      // The result is assigned to the declared subtype, so the view at recycler_consume_order must
      // be a ByRecyclerView, not merely a RecyclerView.
      ByRecyclerView recyclerConsumeOrder = rootView.findViewById(id);
      if (recyclerConsumeOrder == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = rootView.findViewById(id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.stv_modify;
      ShapeButton stvModify = rootView.findViewById(id);
      if (stvModify == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      CurrentTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_consume_money;
      CurrentTextView tvConsumeMoney = rootView.findViewById(id);
      if (tvConsumeMoney == null) {
        break missingId;
      }

      id = R.id.tv_consumer_name;
      TextView tvConsumerName = rootView.findViewById(id);
      if (tvConsumerName == null) {
        break missingId;
      }

      id = R.id.tv_continue_resume;
      TextView tvContinueResume = rootView.findViewById(id);
      if (tvContinueResume == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_process_status;
      DrawableTextView tvProcessStatus = rootView.findViewById(id);
      if (tvProcessStatus == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_again;
      TextView tvRefundAgain = rootView.findViewById(id);
      if (tvRefundAgain == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Every other argument is
      // known to be non-null by this point, since each lookup above passed its check.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, flFailReason, flRefund,
          flRefundAgain, llConsumeRecord, llContinueProcess, llProcessStatus, llRefund,
          recyclerConsumeOrder, recyclerPhoto, stvModify, tvBalance, tvConsumeMoney, tvConsumerName,
          tvContinueResume, tvOrderType, tvPayTime, tvProcessStatus, tvReason, tvRefund,
          tvRefundAgain, tvRefundMoney, tvStoreName, tvUserName);
    }
    // id still holds the value set just before the lookup that failed. getResourceName turns that
    // number into the full resource name for the message, and throws Resources.NotFoundException
    // instead if these Resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception at bind time, so no binding is ever
    // returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
