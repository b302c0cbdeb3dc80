/*
 * Called with the picked item and its index when a picker dialog is confirmed.
 */
package app.ui.picker;

public interface PickerCallback<T extends PickerItem> {

    void onItemPicked(T item, int position);
}
