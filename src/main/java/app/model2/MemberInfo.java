/*
 * Maps a member record from JSON and lets it appear in a picker under its name. The fields are set
 * by Gson through @SerializedName keys or by the setters.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import app.ui.picker.PickerItem;

public class MemberInfo implements PickerItem {

    /**
     * Read as an int, so a JSON consumption amount with a fraction, such as 9.9, makes Gson fail
     * rather than truncate.
     */
    @SerializedName("consumptionAmount")
    private int consumptionAmount;
    @SerializedName("id")
    private String id;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;

    /**
     * Delegates to getName. When the name key is absent, the picker receives null as its text.
     */
    @Override
    public String getPickerText() {
        return getName();
    }

    public int getConsumptionAmount() {
        return consumptionAmount;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setConsumptionAmount(int consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }
}
