/*
 * Holds one app entry bound by Gson from JSON, with the @SerializedName keys naming each field,
 * and feeds an XBanner carousel through the BaseBannerInfo interface. Gson writes the fields by
 * reflection, not through the setters, which serve only code that builds or edits an entry by
 * hand. A key missing from the JSON leaves its field at null or 0.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * Bound from JSON and also implements BaseBannerInfo. getXBannerUrl() returns the image and
 * getXBannerTitle() returns the name, so changing those fields changes what the BaseBannerInfo
 * methods report.
 */
public class AppEntry  implements BaseBannerInfo {

    /**
     * appUrl and url are separate JSON keys, and neither banner method reads them, so they reach
     * only callers of their own getters.
     */
    @SerializedName("appUrl")
    private String appUrl;
    /**
     * Both times are longs, so the JSON must carry a number or a numeric string; a formatted text
     * value makes Gson throw during binding.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("modifyTime")
    private long modifyTime;
    @SerializedName("name")
    private String name;
    @SerializedName("remark")
    private String remark;
    @SerializedName("sort")
    private int sort;
    @SerializedName("status")
    private int status;
    @SerializedName("type")
    private int type;
    @SerializedName("url")
    private String url;

    /**
     * The interface types this as Object, but the value handed back is a String, or null when the
     * JSON had no image key.
     */
    @Override
    public Object getXBannerUrl() {
        return image;
    }

    @Override
    public String getXBannerTitle() {
        return name;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
