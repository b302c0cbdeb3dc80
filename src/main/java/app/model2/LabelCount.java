/*
 * Pairs a text label with an int count; without @SerializedName, Gson matches the JSON keys label
 * and count by field name.
 */
package app.model2;

public class LabelCount {

    private String label;
    private int count;
    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
