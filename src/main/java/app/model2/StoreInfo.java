/*
 * Maps a store record from JSON and lets it appear in a picker and in any list that calls
 * toString. Both getPickerText and toString return the store name, so a store without a name shows
 * as null. The two timestamp fields are typed Object, so their runtime type depends on what the
 * payload carries.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import app.ui.picker.PickerItem;

public class StoreInfo implements PickerItem {

    @SerializedName("address")
    private String address;
    /**
     * Typed Object, so Gson stores whatever the JSON holds here. A number becomes a Double, a
     * string a String, an object a map, and null stays null. The same holds for modifyTime.
     * Callers must check the type before using it.
     */
    @SerializedName("createTime")
    private Object createTime;
    @SerializedName("id")
    private String id;
    @SerializedName("modifyTime")
    private Object modifyTime;
    @SerializedName("status")
    private int status;
    @SerializedName("storeName")
    private String storeName;

    @Override
    public String getPickerText() {
        return getStoreName();
    }

    /**
     * Returns the store name so that adapters which render items through toString show the name.
     * When the name is null, the result is null rather than text.
     */
    @Override
    public String toString() {
        return getStoreName();
    }

    public String getAddress() {
        return address;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
