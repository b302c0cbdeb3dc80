/*
 * Gathers identity details for one user through setters and sends them as a JSON body to a fixed
 * path; each field starts null until its setter runs.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UserAuthRequest implements IRequestApi, IRequestType {

    private String id;
    private String code;
    private String idCard;
    private String name;
    private String idCardFront;
    private String idCardNegative;
    private String signature;

    @Override
    public String getApi() {
        return "user-info/saveUserIdCard";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * id is the only field with a getter; the other six can be set but not read back from this
     * object.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store values as given, with no checks on null or empty input.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardNegative(String idCardNegative) {
        this.idCardNegative = idCardNegative;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
