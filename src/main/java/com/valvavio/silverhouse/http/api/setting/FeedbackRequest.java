package com.valvavio.silverhouse.http.api.setting;

import c.m.d.i.c_2;
import c.m.d.i.m;
import c.m.d.m.a_2;

/**
 * Feedback submission. It implements m and returns a_2.JSON from d(), unlike the list request.
 */
public class FeedbackRequest implements c_2, m {

    private String title;
    private String imageUrl;
    private String content;
    private String userId;
    /**
     * The serialized key keeps the spelling "versino", so renaming the field or the key changes
     * what is sent.
     */
    @c.k.b.w.c_2("versino")
    private String versino;
    @c.k.b.w.c_2("equipment")
    private String equipment;
    @c.k.b.w.c_2("model")
    private String model;

    /**
     * Only title, image, content and user are set here; versino, equipment and model come from
     * setters and stay null until set.
     */
    public FeedbackRequest(String title, String imageUrl, String content, String userId) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.content = content;
        this.userId = userId;
    }

    @Override
    public String c() {
        return "feedback/saveFeedback";
    }

    @Override
    public a_2 d() {
        return a_2.JSON;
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
