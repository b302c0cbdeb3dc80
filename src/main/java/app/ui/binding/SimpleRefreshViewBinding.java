/*
 * Holds typed references to the views of the simple_by_refresh_view layout: a LinearLayout root
 * with a FrameLayout, a RelativeLayout header, an arrow ImageView, a ProgressBar and a tip
 * TextView. inflate builds the tree and passes the root to bind. bind casts the root, looks up the
 * five children by id and constructs the binding only when all are found. rootLayout and the
 * private rootView end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class SimpleRefreshViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly; bind passes the one cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final RelativeLayout headerContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvRefreshTip;

  private SimpleRefreshViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull FrameLayout flRefresh,
      @NonNull RelativeLayout headerContent, @NonNull ImageView ivArrow,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvRefreshTip) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flRefresh = flRefresh;
    this.headerContent = headerContent;
    this.ivArrow = ivArrow;
    this.pbProgress = pbProgress;
    this.tvRefreshTip = tvRefreshTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; with attachToParent true it must be non-null or the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.simple_by_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRefreshViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // The root was already cast to LinearLayout before this block, so a root of another class
    // throws ClassCastException before any child lookup. Missing children are then reported in
    // order, starting with fl_refresh.
    int id;
    missingId: {
      id = R.id.fl_refresh;
      FrameLayout flRefresh = rootView.findViewById(id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.header_content;
      RelativeLayout headerContent = rootView.findViewById(id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_refresh_tip;
      TextView tvRefreshTip = rootView.findViewById(id);
      if (tvRefreshTip == null) {
        break missingId;
      }

      // Reached once all five lookups succeed. rootView and rootLayout here refer to the same
      // view, so getRoot() and rootLayout always return one object.
      return new SimpleRefreshViewBinding((LinearLayout) rootView, rootLayout, flRefresh,
          headerContent, ivArrow, pbProgress, tvRefreshTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
