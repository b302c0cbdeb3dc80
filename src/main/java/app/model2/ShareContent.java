/*
 * Holds the text, image and link fields used to share content. It is parsed from JSON by fromJson
 * or by any Gson call naming this class. The getters and setters pass values through without
 * checks, so any field may be null.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ShareContent {

    @SerializedName("desc")
    private String desc;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("link")
    private String link;
    @SerializedName("title")
    private String title;
    /**
     * title2 is a separate key from title. Gson fills each one on its own, and neither falls back
     * to the other.
     */
    @SerializedName("title2")
    private String title2;

    /**
     * Creates a new Gson per call. A null body returns null, malformed JSON throws
     * JsonSyntaxException, and unknown keys are ignored.
     */
    public static ShareContent fromJson(String body) {
        return new Gson().fromJson(body, ShareContent.class);
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }
}
