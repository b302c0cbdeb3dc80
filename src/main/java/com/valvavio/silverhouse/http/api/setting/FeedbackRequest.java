/*
 * Describes one feedback submission: the constructor takes title, image URL, content and user id,
 * and the three device fields are added later through setters before the request goes out.
 */
package com.valvavio.silverhouse.http.api.setting;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import com.google.gson.annotations.SerializedName;

/**
 * Feedback submission. It implements IRequestType and returns BodyType.JSON from getBodyType(),
 * unlike the list request.
 */
public class FeedbackRequest implements IRequestApi, IRequestType {

    private String title;
    private String imageUrl;
    private String content;
    private String userId;
    @SerializedName("versino")
    private String versino;
    @SerializedName("equipment")
    private String equipment;
    @SerializedName("model")
    private String model;

    /**
     * Nothing here checks the four arguments, so null or empty values are stored as given.
     */
    public FeedbackRequest(String title, String imageUrl, String content, String userId) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.content = content;
        this.userId = userId;
    }

    @Override
    public String getApi() {
        return "feedback/saveFeedback";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getModel() {
        return model;
    }

    public String getVersino() {
        return versino;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersino(String versino) {
        this.versino = versino;
    }
}
