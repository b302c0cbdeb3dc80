/*
 * Holds one review's text and creation time as Gson reads them, leaving null text and time 0 when
 * the keys are absent.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class Review {

    @SerializedName("createTime")
    private long createTime;
    @SerializedName("reviewContent")
    private String reviewContent;

    public long getCreateTime() {
        return createTime;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }
}
