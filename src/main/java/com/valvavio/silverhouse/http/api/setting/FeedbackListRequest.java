/*
 * Describes one page of a user's feedback list: the constructor sets the user id and page index,
 * while the page size stays fixed at 20.
 */
package com.valvavio.silverhouse.http.api.setting;

import com.hjq.http.config.IRequestApi;

public class FeedbackListRequest implements IRequestApi {

    private int current = 0;
    private int size = 20;
    private String userId;
    private String keyWord;

    public FeedbackListRequest(String userId, int current) {
        this.userId = userId;
        this.current = current;
    }

    @Override
    public String getApi() {
        return "feedback/getUserSelectPage";
    }
}
