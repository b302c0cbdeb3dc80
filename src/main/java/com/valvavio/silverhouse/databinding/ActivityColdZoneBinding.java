/*
 * Inflates R.layout.activity_cold_zone without a parent and holds its root LinearLayout and its
 * tv_tip TextView, so a screen can pass getRoot to setContentView and read tvTip directly.
 */
package com.valvavio.silverhouse.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

/**
 * Holds the views of R.layout.activity_cold_zone that ColdZoneActivity reads.
 */
public final class ActivityColdZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  private ActivityColdZoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root gets its layout params only when
    // setContentView attaches it; the cast requires the layout's root to be a LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_cold_zone, null, false);
    // tv_tip is looked up once, here; later reads of tvTip need no further lookup.
    return new ActivityColdZoneBinding(root, root.findViewById(R.id.tv_tip));
  }
}
