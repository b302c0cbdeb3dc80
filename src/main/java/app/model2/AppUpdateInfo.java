/*
 * Describes an available app release, held as a version string, download URL, description text and
 * a force flag, and parsed in one step by fromJson. Unlike AppEntry, createTime and modifyTime are
 * Strings here, so Gson keeps them as sent and turns a numeric 12345 into the text "12345".
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AppUpdateInfo {

    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("name")
    private String name;
    @SerializedName("remark")
    private String remark;
    /**
     * status is kept as the raw int from the JSON, and this class gives its values no meaning.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("typeKey")
    private String typeKey;
    @SerializedName("versionDescription")
    private String versionDescription;
    /**
     * force is an int flag with no range check; a missing key leaves 0, and a fractional value
     * such as 1.5 makes Gson throw.
     */
    @SerializedName("force")
    private int force;
    public static AppUpdateInfo fromJson(String jsonData) {
        return new Gson().fromJson(jsonData, AppUpdateInfo.class);
    }
    public String getAppVersion() {
        return appVersion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForce() {
        return force;
    }

    public String getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }
}
