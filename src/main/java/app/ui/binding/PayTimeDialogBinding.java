/*
 * Binds a dialog layout for choosing a date and time. It exposes a close image, a confirm text, a
 * title text and five wheel pickers for day, hour, minute, month and year. Both inflate overloads
 * funnel into bind. bind resolves all eight children one after another and builds the holder only
 * if every one exists. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class PayTimeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView yearWheel;

  /**
   * The argument order must match the call at the end of bind. Five parameters share the WheelView
   * type, so two swapped wheels would still compile and bind the wrong pickers.
   */
  private PayTimeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView sureText, @NonNull TextView titleText,
      @NonNull WheelView dayWheel, @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel,
      @NonNull WheelView monthWheel, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.sureText = sureText;
    this.titleText = titleText;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached dialog root, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False makes the inflater return the dialog root rather than the parent; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_pay_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTimeDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The wheels are looked up in the IDs' alphabetical order (day, hour, minute, month, year),
    // not calendar order. If both the day and year wheels were absent, only the day wheel's ID
    // would be reported.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wv_date_day;
      // The assignment casts the generic lookup result to WheelView, so a view of another type
      // under this ID throws ClassCastException.
      WheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.wv_date_hour;
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.wv_date_minute;
      WheelView minuteWheel = rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.wv_date_month;
      WheelView monthWheel = rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.wv_date_year;
      WheelView yearWheel = rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new PayTimeDialogBinding((RelativeLayout) rootView, closeImage, sureText, titleText,
          dayWheel, hourWheel, minuteWheel, monthWheel, yearWheel);
    }
    // The resource name is resolved only on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
