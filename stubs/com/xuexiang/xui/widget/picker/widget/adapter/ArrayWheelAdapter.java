// Stands in for com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter (xuexiangjys/XUI, not
// served here): a WheelAdapter over a list.
package com.xuexiang.xui.widget.picker.widget.adapter;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // An index out of range throws here, while the library's adapter returns an empty string.
        return items.get(index);
    }

    /** Any object may be looked up; one that is not an item gives -1. */
    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
