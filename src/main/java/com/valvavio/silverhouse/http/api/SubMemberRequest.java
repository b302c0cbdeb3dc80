/*
 * Describes a paged lookup of users by user id and keyword, with page number current and page
 * size. Requests are made through SubMemberRequestBuilder, whose build copies its four fields into
 * a fresh request.
 */
package com.valvavio.silverhouse.http.api;

import com.hjq.http.config.IRequestApi;

//获取下级列表
public class SubMemberRequest implements IRequestApi {

    private String userId;
    private String keyWord;
    private int current;
    private int size;

    /**
     * The public constructor alone yields size 20 and current 0.
     */
    public SubMemberRequest(){
        size = 20;
    }

    @Override
    public String getApi() {
        return "user-info/getUserInfoList";
    }

    public static final class SubMemberRequestBuilder{
        private String userId;
        private String keyWord;
        private int current;
        private int size;

        private SubMemberRequestBuilder(){
            size = 20;
        }

        public static SubMemberRequestBuilder create(){
            return new SubMemberRequestBuilder();
        }

        /**
         * Each build makes a new request, so one builder can produce several independent pages;
         * for example create().withCurrent(2).build() gives current 2, size 20, and null userId
         * and keyWord.
         */
        public SubMemberRequest build(){
            SubMemberRequest subMemberRequest = new SubMemberRequest();
            subMemberRequest.size = size;
            subMemberRequest.keyWord = keyWord;
            subMemberRequest.current = current;
            subMemberRequest.userId = userId;
            return subMemberRequest;
        }

        public SubMemberRequestBuilder withCurrent(int current){
            this.current = current;
            return this;
        }

        public SubMemberRequestBuilder withKeyWord(String keyWord){
            this.keyWord = keyWord;
            return this;
        }

        public SubMemberRequestBuilder withSize(int size){
            this.size = size;
            return this;
        }

        public SubMemberRequestBuilder withUserId(String userId){
            this.userId = userId;
            return this;
        }
    }
}
