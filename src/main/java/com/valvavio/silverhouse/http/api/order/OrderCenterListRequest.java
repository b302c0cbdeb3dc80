/*
 * Describes a paged order list query filtered by user id and an optional status. The public
 * constructor sets page size 20, and OrderCenterListRequestBuilder collects values and then copies
 * them into a new request in build.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;

//获取订单列表
public class OrderCenterListRequest implements IRequestApi {

    private String userId;
    /**
     * status is a boxed Integer, so when no status is given it stays null rather than 0.
     */
    private Integer status;
    private int current;
    private int size;

    public OrderCenterListRequest(){
        size = 20;
    }

    @Override
    public String getApi() {
        return "user-order/getOrderlist";
    }

    public static final class OrderCenterListRequestBuilder{
        private String userId;
        private Integer status;
        private int current;
        private int size;

        private OrderCenterListRequestBuilder(){
            size = 20;
        }

        public static OrderCenterListRequestBuilder create(){
            return new OrderCenterListRequestBuilder();
        }

        /**
         * build overwrites the constructor's size with the builder's, which is also 20 unless
         * withSize changed it; create().withStatus(3).build() gives status 3, current 0 and size
         * 20.
         */
        public OrderCenterListRequest build(){
            OrderCenterListRequest orderCenterListRequest = new OrderCenterListRequest();
            orderCenterListRequest.userId = userId;
            orderCenterListRequest.status = status;
            orderCenterListRequest.current = current;
            orderCenterListRequest.size = size;
            return orderCenterListRequest;
        }

        public OrderCenterListRequestBuilder withCurrent(int current){
            this.current = current;
            return this;
        }

        public OrderCenterListRequestBuilder withSize(int size){
            this.size = size;
            return this;
        }

        public OrderCenterListRequestBuilder withStatus(Integer status){
            this.status = status;
            return this;
        }

        public OrderCenterListRequestBuilder withUserId(String userId){
            this.userId = userId;
            return this;
        }
    }
}
