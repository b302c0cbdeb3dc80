/*
 * Asks for one dictionary entry by the key given at construction; the path itself never changes.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;

public class UserConfigRequest implements IRequestApi {

    private String key;

    public UserConfigRequest(String key) {
        this.key = key;
    }

    @Override
    public String getApi() {
        return "sys-dictionary/getByKey";
    }

}
