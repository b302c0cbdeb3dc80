/*
 * Holds typed references to the views of the activity_post_order layout: a LinearLayout root with
 * four ClearEditText inputs, three DrawableTextView fields, three row LinearLayouts, a
 * ShapeButton, a TakePhotoLayout2 and a TextView. inflate builds the tree and passes its root to
 * bind. bind resolves all thirteen children by id, in the order the fields are declared, and
 * builds the binding only when none is missing. The first absent id is reported through a
 * NullPointerException.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.DrawableTextView;
import com.dorlevan.photolayout.TakePhotoLayout2;
import com.valvavio.silverhouse.R;

public final class PostOrderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etConsumeAmount;

  @NonNull
  public final ClearEditText etConsumerName;

  /**
   * Declared as DrawableTextView, like etPayTime and etStore, despite the et prefix it shares with
   * the ClearEditText fields. Code must use the declared type rather than assume all et fields are
   * the same class.
   */
  @NonNull
  public final DrawableTextView etOrderOwner;

  @NonNull
  public final ClearEditText etPayAmount;

  @NonNull
  public final DrawableTextView etPayTime;

  @NonNull
  public final DrawableTextView etStore;

  @NonNull
  public final ClearEditText etTitle;

  @NonNull
  public final LinearLayout llChooseStore;

  @NonNull
  public final LinearLayout llOrderOwner;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final ShapeButton stvPost;

  @NonNull
  public final TakePhotoLayout2 tplPhoto;

  @NonNull
  public final TextView tvInventoryMoney;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already
   * checked.
   */
  private PostOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etConsumeAmount, @NonNull ClearEditText etConsumerName,
      @NonNull DrawableTextView etOrderOwner, @NonNull ClearEditText etPayAmount,
      @NonNull DrawableTextView etPayTime, @NonNull DrawableTextView etStore,
      @NonNull ClearEditText etTitle, @NonNull LinearLayout llChooseStore,
      @NonNull LinearLayout llOrderOwner, @NonNull LinearLayout llPayTime,
      @NonNull ShapeButton stvPost, @NonNull TakePhotoLayout2 tplPhoto,
      @NonNull TextView tvInventoryMoney) {
    this.rootView = rootView;
    this.etConsumeAmount = etConsumeAmount;
    this.etConsumerName = etConsumerName;
    this.etOrderOwner = etOrderOwner;
    this.etPayAmount = etPayAmount;
    this.etPayTime = etPayTime;
    this.etStore = etStore;
    this.etTitle = etTitle;
    this.llChooseStore = llChooseStore;
    this.llOrderOwner = llOrderOwner;
    this.llPayTime = llPayTime;
    this.stvPost = stvPost;
    this.tplPhoto = tplPhoto;
    this.tvInventoryMoney = tvInventoryMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from its XML layout_ attributes until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's LayoutParams; attaching is manual below, and it
    // fails with NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_post_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static PostOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each null result breaks straight to the throw, skipping the rest. For example, a layout
    // without ll_choose_store fails there, and ll_order_owner through tv_inventory_money are never
    // searched.
    missingId: {
      id = R.id.et_consume_amount;
      ClearEditText etConsumeAmount = rootView.findViewById(id);
      if (etConsumeAmount == null) {
        break missingId;
      }

      id = R.id.et_consumer_name;
      ClearEditText etConsumerName = rootView.findViewById(id);
      if (etConsumerName == null) {
        break missingId;
      }

      id = R.id.et_order_owner;
      // The generic findViewById casts to DrawableTextView, so if et_order_owner names a view of
      // another class this line throws ClassCastException.
      DrawableTextView etOrderOwner = rootView.findViewById(id);
      if (etOrderOwner == null) {
        break missingId;
      }

      id = R.id.et_pay_amount;
      ClearEditText etPayAmount = rootView.findViewById(id);
      if (etPayAmount == null) {
        break missingId;
      }

      id = R.id.et_pay_time;
      DrawableTextView etPayTime = rootView.findViewById(id);
      if (etPayTime == null) {
        break missingId;
      }

      id = R.id.et_store;
      DrawableTextView etStore = rootView.findViewById(id);
      if (etStore == null) {
        break missingId;
      }

      id = R.id.et_title;
      ClearEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll_choose_store;
      LinearLayout llChooseStore = rootView.findViewById(id);
      if (llChooseStore == null) {
        break missingId;
      }

      id = R.id.ll_order_owner;
      LinearLayout llOrderOwner = rootView.findViewById(id);
      if (llOrderOwner == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = rootView.findViewById(id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.stv_post;
      ShapeButton stvPost = rootView.findViewById(id);
      if (stvPost == null) {
        break missingId;
      }

      id = R.id.tpl_photo;
      TakePhotoLayout2 tplPhoto = rootView.findViewById(id);
      if (tplPhoto == null) {
        break missingId;
      }

      id = R.id.tv_inventory_money;
      TextView tvInventoryMoney = rootView.findViewById(id);
      if (tvInventoryMoney == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeed; the root itself must be a LinearLayout for
      // the cast.
      return new PostOrderBinding((LinearLayout) rootView, etConsumeAmount, etConsumerName,
          etOrderOwner, etPayAmount, etPayTime, etStore, etTitle, llChooseStore, llOrderOwner,
          llPayTime, stvPost, tplPhoto, tvInventoryMoney);
    }
    // id still holds the last assigned value, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
