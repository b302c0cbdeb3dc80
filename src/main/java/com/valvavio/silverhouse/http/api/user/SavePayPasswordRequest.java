/*
 * Holds a code, an id and a new pay password for one save call at a fixed path; all three start
 * null and are filled by setters.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * Sets the pay password. It does not implement IRequestType, so it keeps the server's default body type.
 */
public class SavePayPasswordRequest implements IRequestApi {

    @SerializedName("code")
    private String code;

    @SerializedName("id")
    private String id;

    @SerializedName("password")
    private String password;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getApi() {
        return "user-info/saveUserPassword";
    }

    public String getPassword() {
        return password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The password is kept exactly as passed; nothing here hashes, trims or checks it.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
