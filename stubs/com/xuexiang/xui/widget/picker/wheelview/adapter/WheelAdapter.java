// Stands in for com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter (xuexiangjys/XUI, not
// served here): the items a WheelView shows.
package com.xuexiang.xui.widget.picker.wheelview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
