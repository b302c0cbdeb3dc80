/*
 * Holds one key-value setting from JSON: paramKey names it and paramValue carries it as text, with
 * id and two long timestamps alongside. fromJson builds an instance from a JSON string; the rest
 * are plain getters and setters.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SystemParam {

    @SerializedName("createTime")
    private long createTime;
    @SerializedName("id")
    private String id;
    @SerializedName("modifyTime")
    private long modifyTime;
    @SerializedName("paramKey")
    private String paramKey;
    @SerializedName("paramValue")
    private String paramValue;

    public static SystemParam fromJson(String json) {
        // Creates a new Gson per call; Gson returns null for a null or empty string and throws
        // JsonSyntaxException on malformed JSON, so callers need to handle both.
        return new Gson().fromJson(json, SystemParam.class);
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getParamKey() {
        return paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
