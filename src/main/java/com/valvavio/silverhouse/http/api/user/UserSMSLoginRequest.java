/*
 * Builds an SMS login request from a mobile number and code through the nested Builder, and sends
 * both as JSON.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UserSMSLoginRequest implements IRequestApi, IRequestType {

    private String code;
    private String mobile;

    @Override
    public String getApi() {
        return "user-info/userLogin";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public static final class Builder {

        private String code;
        private String mobile;

        private Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * Each build() makes a fresh request from the builder's values at that moment.
         */
        public UserSMSLoginRequest build() {
            UserSMSLoginRequest userSMSLoginRequest = new UserSMSLoginRequest();
            userSMSLoginRequest.code = this.code;
            userSMSLoginRequest.mobile = this.mobile;
            return userSMSLoginRequest;
        }

        /**
         * copy() returns a separate builder with the same code and mobile; for example, a copy
         * given a new code leaves the original's code as it was.
         */
        public Builder copy() {
            return create()
                    .withCode(code)
                    .withMobile(mobile);
        }

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }
    }
}
