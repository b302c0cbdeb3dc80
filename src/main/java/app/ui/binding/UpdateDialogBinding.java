/*
 * Binds the update_dialog layout: a CardView root with a progress bar and four AppCompatTextView
 * children for name, content, close and update. Both inflate overloads end in bind, which resolves
 * the five IDs one after another. bind either returns a holder holding all of them or throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView closeText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView updateButton;

  private UpdateDialogBinding(@NonNull CardView root, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView closeText, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView updateButton) {
    this.root = root;
    this.progressBar = progressBar;
    this.closeText = closeText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked first, so a layout missing both it and any text view reports
      // pb_update_progress.
      id = R.id.pb_update_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_update_close;
      AppCompatTextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      AppCompatTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_update_name;
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // tv_update_update is checked last and is reported only when the four earlier views were all
      // found.
      id = R.id.tv_update_update;
      AppCompatTextView updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      return new UpdateDialogBinding((CardView) rootView, progressBar, closeText, contentText,
          nameText, updateButton);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
