// Stands in for com.hjq.bar.OnTitleBarListener (getActivity/TitleBar, not served here).
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    default void onLeftClick(View view) {}

    default void onTitleClick(View view) {}

    default void onRightClick(View view) {}
}
