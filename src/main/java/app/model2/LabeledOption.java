/*
 * Wraps a text label as a picker entry with its own selection flag, which starts false and changes
 * only through setSelected.
 */
package app.model2;

import app.ui.picker.PickerItem;

public class LabeledOption implements PickerItem {
    private String label;
    private boolean selected;

    public LabeledOption(String label) {
        this.label = label;
    }

    @Override
    public String getPickerText() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
