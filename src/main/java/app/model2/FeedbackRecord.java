/*
 * Holds one feedback entry that Gson fills by reflection. Each private field is bound to a JSON
 * key by its @SerializedName annotation, and the getters and setters only read and write that
 * field, with no checks. Keys missing from the payload leave Java defaults behind: 0 for the two
 * long times and the status, and null for every String. The class has no parser of its own, so
 * callers build instances by passing this class to Gson.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class FeedbackRecord {

    /**
     * Every String field here is null when its key is absent or holds JSON null. Nothing trims,
     * validates or defaults these values.
     */
    @SerializedName("contactInformation")
    private String contactInformation;
    @SerializedName("content")
    private String content;
    /**
     * Stays 0 when the key is missing, so a zero time cannot be told apart from an absent one.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("equipment")
    private String equipment;
    @SerializedName("id")
    private String id;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("model")
    private String model;
    @SerializedName("modifyTime")
    private long modifyTime;
    /**
     * Parsed as an int, so a JSON number with a fractional part, such as 1.5, makes Gson fail the
     * whole parse instead of truncating the value.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * Gson matches the key written in the annotation, not the field name. Renaming the field,
     * getter or setter leaves the JSON key that fills it unchanged.
     */
    @SerializedName("versino")
    private String version;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getModel() {
        return model;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
