/*
 * Builds a registration request through the nested Builder: create() starts empty, the with
 * methods record mobile, code and referral code, and build() copies them into a new request sent
 * as JSON. Its path is the same one UserSMSLoginRequest uses; the referral code is the extra
 * field.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UserRegisterRequest implements IRequestApi, IRequestType {

    private String mobile;
    /**
     * code is sent as typed, as in UserSMSLoginRequest, so a leading zero stays.
     */
    private String code;
    private String referralCode;

    @Override
    public String getApi() {
        return "user-info/userLogin";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public static final class Builder {

        private String mobile;
        private String code;
        private String referralCode;

        /**
         * With the constructor private, code outside this class gets a builder only through
         * create().
         */
        private Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * build() copies current values, so later with calls on the same builder leave requests
         * already built unchanged.
         */
        public UserRegisterRequest build() {
            UserRegisterRequest userRegisterRequest = new UserRegisterRequest();
            userRegisterRequest.mobile = this.mobile;
            userRegisterRequest.code = this.code;
            userRegisterRequest.referralCode = this.referralCode;
            return userRegisterRequest;
        }

        /**
         * If withCode is never called, no code is sent.
         */
        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder withReferralCode(String referralCode) {
            this.referralCode = referralCode;
            return this;
        }
    }
}
