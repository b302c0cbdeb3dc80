/*
 * Inflates R.layout.activity_message_notice without a parent and keeps only its root LinearLayout,
 * which a screen passes to setContentView.
 */
package com.valvavio.silverhouse.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

/**
 * Holds the root of R.layout.activity_message_notice.
 */
public final class ActivityMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMessageNoticeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached (no parent, not attached), so the caller decides where the root goes; the
    // layout's root must be a LinearLayout for the cast.
    return new ActivityMessageNoticeBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_message_notice, null, false));
  }
}
