/*
 * Binds the feedback screen layout, whose RelativeLayout root holds eight required views: two text
 * inputs, a detail container, a post button, a title bar, a photo picker layout and two text
 * views. The inflate overloads both end in bind, which looks the views up in a fixed order and
 * constructs the binding only when all eight are found. Otherwise it throws, naming the first ID
 * that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.dorlevan.photolayout.TakePhotoLayout2;
import com.valvavio.silverhouse.R;

public final class FeedbackBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; its RelativeLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ClearEditText etTitle;

  @NonNull
  public final LinearLayout feedbackDetailLayout;

  @NonNull
  public final ShapeButton postButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TakePhotoLayout2 photoLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Parameters arrive in the same order bind looks them up; postButton and photoLayout take the
   * values passed as stvPost and tplPhoto.
   */
  private FeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ClearEditText etTitle, @NonNull LinearLayout feedbackDetailLayout,
      @NonNull ShapeButton stvPost, @NonNull TitleBar titleBar,
      @NonNull TakePhotoLayout2 tplPhoto, @NonNull TextView tvDesc,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.feedbackDetailLayout = feedbackDetailLayout;
    this.postButton = stvPost;
    this.titleBar = titleBar;
    this.photoLayout = tplPhoto;
    this.tvDesc = tvDesc;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps parent-derived layout params while leaving
    // attachment to the flag; when the flag is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The lookup order sets which ID gets reported: with both et_content and tv_desc absent,
      // only et_content is named.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      ClearEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll_feedback_detail;
      LinearLayout feedbackDetailLayout = rootView.findViewById(id);
      if (feedbackDetailLayout == null) {
        break missingId;
      }

      id = R.id.stv_post;
      ShapeButton stvPost = rootView.findViewById(id);
      if (stvPost == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tpl_photo;
      TakePhotoLayout2 tplPhoto = rootView.findViewById(id);
      if (tplPhoto == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the layout root; any other root type throws
      // ClassCastException after all eight lookups have succeeded.
      return new FeedbackBinding((RelativeLayout) rootView, etContent, etTitle,
          feedbackDetailLayout, stvPost, titleBar, tplPhoto, tvDesc, tvTextCount);
    }
    // id is the last ID tried, which is the missing one, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
