/*
 * Single-method contract for picker items, each of which returns its text through getPickerText.
 */
package app.ui.picker;

public interface PickerItem {
    String getPickerText();
}
