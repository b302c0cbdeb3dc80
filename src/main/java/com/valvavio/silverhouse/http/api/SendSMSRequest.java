/*
 * Describes the send-code call with a mobile number and an integer type, sent as a JSON body.
 * Callers set fields through the chainable setters or through Builder, which fills a single
 * instance.
 */
package com.valvavio.silverhouse.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SendSMSRequest implements IRequestApi, IRequestType {

    private String mobile;
    /**
     * Stays 0 unless setType or withType supplies another value.
     */
    private int type = 0;

    @Override
    public String getApi() {
        return "user-info/sendCode";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public String getMobile() {
        return mobile;
    }

    public SendSMSRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public SendSMSRequest setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Builder holds one request from the moment it is created, so build returns that same object
     * every time and later with calls still change it; call create, chain the values, then build
     * once.
     */
    public static final class Builder{
        private SendSMSRequest sendSMSRequest;

        private Builder(){
            this.sendSMSRequest = new SendSMSRequest();
        }

        public static Builder create(){
            return new Builder();
        }

        public SendSMSRequest build(){
            return sendSMSRequest;
        }

        public Builder withMobile(String mobile){
            sendSMSRequest.setMobile(mobile);
            return this;
        }

        public Builder withType(int type){
            sendSMSRequest.setType(type);
            return this;
        }
    }
}
