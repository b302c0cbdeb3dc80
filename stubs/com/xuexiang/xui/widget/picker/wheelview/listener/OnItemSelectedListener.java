// Stands in for com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener
// (xuexiangjys/XUI, not served here): told the wheel's index when a scroll comes to rest.
package com.xuexiang.xui.widget.picker.wheelview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
