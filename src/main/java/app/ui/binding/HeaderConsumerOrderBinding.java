/*
 * Wraps the header_consumer_order layout over a RelativeLayout root and fills its six public view
 * fields through bind. Each inflate creates the tree with attachToRoot false, adds it to a parent
 * only on request, and delegates to bind. bind either returns a new instance or throws, naming the
 * first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

/**
 * Holds the views of the header_consumer_order layout (title, add-consumption link, status and time);
 * all are non-null once bind returns.
 */
public final class HeaderConsumerOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final LinearLayout llAddConsume;

  @NonNull
  public final TextView tvAddConsume;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances. It copies each argument into its field without
   * further checks, relying on bind's null tests.
   */
  private HeaderConsumerOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddIcon,
      @NonNull LinearLayout llAddConsume, @NonNull TextView tvAddConsume, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddIcon = ivAddIcon;
    this.llAddConsume = llAddConsume;
    this.tvAddConsume = tvAddConsume;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the bound RelativeLayout itself. Moving or removing it affects the views all six
   * fields point to.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller must insert getRoot() into a hierarchy.
   */
  @NonNull
  public static HeaderConsumerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false during inflation, and addView is called manually only when
   * attachToParent is true. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static HeaderConsumerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_consumer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are searched beneath rootView in alphabetical order. A layout missing both iv_add_icon and
   * tv_title reports only iv_add_icon.
   */
  @NonNull
  public static HeaderConsumerOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_add_icon;
      ImageView ivAddIcon = rootView.findViewById(id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_consume;
      LinearLayout llAddConsume = rootView.findViewById(id);
      if (llAddConsume == null) {
        break missingId;
      }

      id = R.id.tv_add_consume;
      TextView tvAddConsume = rootView.findViewById(id);
      if (tvAddConsume == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException.
      return new HeaderConsumerOrderBinding((RelativeLayout) rootView, ivAddIcon, llAddConsume,
          tvAddConsume, tvStatus, tvTime, tvTitle);
    }
    // Looks up the readable resource name for the id that failed, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
