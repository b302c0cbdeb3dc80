/*
 * Binds the feedback detail layout and exposes a nine-photo grid, a title bar and three text
 * views, with a LinearLayout root. bind resolves those five views by ID in a fixed order and
 * builds the binding only when none is null. When one is absent, it throws naming the first
 * missing ID, and both inflate overloads delegate to bind after inflating.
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

import com.hjq.bar.TitleBar;
import com.dorlevan.photolayout.NineRoundPhotoLayout;
import com.valvavio.silverhouse.R;

public final class FeedbackDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot, kept private; bind fixes its type as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NineRoundPhotoLayout ninePhotoLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private FeedbackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NineRoundPhotoLayout ninePhoto, @NonNull TitleBar titleBar,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ninePhotoLayout = ninePhoto;
    this.titleBar = titleBar;
    this.contentText = tvContent;
    this.timeText = tvTime;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent supplies layout params, and attachment
    // happens below only when requested, so a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.nine_photo;
      NineRoundPhotoLayout ninePhoto = rootView.findViewById(id);
      if (ninePhoto == null) {
        break missingId;
      }

      // The title bar is checked after the photo grid, so with both absent the message names
      // nine_photo.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      // Runs only once all five views are non-null; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FeedbackDetailBinding((LinearLayout) rootView, ninePhoto, titleBar, tvContent,
          tvTime, tvTitle);
    }
    // id was reassigned before each lookup, so it identifies the first view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
