/*
 * Binds a settings screen layout with a LinearLayout root. It exposes six SettingBar rows (bank
 * card, ID card, mobile, name, version and order center) and a logout text. Both inflate overloads
 * create the root unattached, optionally add it to the parent, and delegate to bind. bind resolves
 * the seven children in sequence and throws a NullPointerException naming the first missing ID.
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

import com.hjq.widget.layout.SettingBar;
import com.valvavio.silverhouse.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar bankCardBar;

  @NonNull
  public final SettingBar idCardBar;

  @NonNull
  public final SettingBar mobileBar;

  @NonNull
  public final SettingBar nameBar;

  @NonNull
  public final SettingBar versionBar;

  @NonNull
  public final SettingBar orderCenterBar;

  @NonNull
  public final TextView logoutText;

  /**
   * The six SettingBar parameters share one type, so their order here must match bind's call
   * exactly; a swap compiles but wires rows to the wrong fields.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull SettingBar bankCardBar,
      @NonNull SettingBar idCardBar, @NonNull SettingBar mobileBar, @NonNull SettingBar nameBar,
      @NonNull SettingBar versionBar, @NonNull SettingBar orderCenterBar, @NonNull TextView logoutText) {
    this.rootView = rootView;
    this.bankCardBar = bankCardBar;
    this.idCardBar = idCardBar;
    this.mobileBar = mobileBar;
    this.nameBar = nameBar;
    this.versionBar = versionBar;
    this.orderCenterBar = orderCenterBar;
    this.logoutText = logoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the settings root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the inflater returns the settings root, which is what bind needs. A true
    // attachToParent relies on parent being non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow the IDs' alphabetical order, which puts the bank-card row (setting_bank_card)
    // ahead of the setting_bar_ rows. If it and another row were both missing, only
    // setting_bank_card would be reported.
    missingId: {
      id = R.id.setting_bank_card;
      // Each row's result is cast to SettingBar on assignment; a view of another class under the
      // ID throws ClassCastException instead of the missing-view error.
      SettingBar bankCardBar = rootView.findViewById(id);
      if (bankCardBar == null) {
        break missingId;
      }

      id = R.id.setting_bar_id_card;
      SettingBar idCardBar = rootView.findViewById(id);
      if (idCardBar == null) {
        break missingId;
      }

      id = R.id.setting_bar_mobile;
      SettingBar mobileBar = rootView.findViewById(id);
      if (mobileBar == null) {
        break missingId;
      }

      id = R.id.setting_bar_name;
      SettingBar nameBar = rootView.findViewById(id);
      if (nameBar == null) {
        break missingId;
      }

      id = R.id.setting_bar_version;
      SettingBar versionBar = rootView.findViewById(id);
      if (versionBar == null) {
        break missingId;
      }

      id = R.id.setting_order_center;
      SettingBar orderCenterBar = rootView.findViewById(id);
      if (orderCenterBar == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      // Typed only as TextView, so any TextView subclass with this ID is accepted.
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the root to be a
      // LinearLayout.
      return new SettingBinding((LinearLayout) rootView, bankCardBar, idCardBar, mobileBar, nameBar,
          versionBar, orderCenterBar, logoutText);
    }
    // The name is resolved only on this failure path, so it costs nothing on a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
