/*
 * Holds relative endpoint paths as string constants with no leading slash. Some end in "/" and
 * form a full path only once a segment is appended, while ORDER_REFUND_CONTINUE holds a %s
 * placeholder to be filled with String.format. Several names share one path string, so editing one
 * constant does not change the others.
 */
package com.valvavio.silverhouse.http;

public class Url {

    /**
     * 接口地址
     */
    public static final String BANNER_URL = "sys-banner/getList";//banner

    public static final String USER_SMS_LOGIN = "user-info/userLogin";//用户短信登录

    public static final String GET_SUB_MEMBER_LIST = "user-info/getUserInfoList";//用户下属会员列表

    /**
     * 发送手机验证码到指定手机号
     */
    public static final String SEND_SMS_URL = "user-info/sendCode";
    public static final String VERSION_CHECK_URL = "sys-app-version/getByTypeKeyVersion";//版本更新

    public static final String USER_CONFIG_URL = "sys-dictionary/getByKey";

    public static final String USER_AUTH_URL = "user-info/saveUserIdCard";
    public static final String USER_UPDATE_PAY_PASSWORD = "user-info/saveUserPassword";

    public static final String USER_UPDATE_URL = "user-info/updateById";

    public static final String AMOUNT_PROFIT_URL = "user-info/getUserAmount";
    /**
     * Same path as AMOUNT_PROFIT_URL plus a trailing slash, ready for a segment to be appended.
     */
    public static final String MINE_MONTH_INCOME = "user-info/getUserAmount/";

    public static final String INCOME_PROFIT_URL = "user-info/getUserInfoTotal";
    /**
     * Same path as INCOME_PROFIT_URL plus a trailing slash, ready for a segment to be appended.
     */
    public static final String MINE_RECOMMEND_URL = "user-info/getUserInfoTotal/";

    public static final String USER_WITHDRAW_LIST = "user-withdraw/getSelectPage";


    public static final String MINE_USER_INFO_URL = "user-info/baseGetById/";//用户信息

    public static final String WITHDRAW_URL = "user-withdraw/saveUserWithdraw";

    //订单列表
    public static final String TRADE_ORDER_DETAIL_URL = "user-order/getOrderByUserId/";

    //订单操作日志
    public static final String ORDER_OPERATION_LOG = "sys-operation-log/getLogByOrderAndType";
    //返现订单详情
    public static final String CASH_BACK_ORDER_DETAIL_URL = "user-order/getCashBackDetailByOrderId";
    /**
     * Same path as CASH_BACK_ORDER_DETAIL_URL above and GET_WITHDRAW_LIST_URL below.
     */
    public static final String CASH_BACK_LIST = "user-order/getCashBackDetailByOrderId";
    //购买记录（续购订单）
    public static final String CONTINUE_CONSUME_URL = "order-detail/saveOrderDetail";
    //申请退款
    public static final String ORDER_REFUND_URL = "order-refund/saveOrderRefun";
    //提现
    public static final String GET_WITHDRAW_LIST_URL = "user-order/getCashBackDetailByOrderId";
    //我的提现
    public static final String GET_WITHDRAW_LIST_MINE_URL = "user-withdraw/getUserWithdrawList";

    public static final String ORDER_MEMBER_URL = "user-info/getList";

    //店铺列表
    public static final String STORE_LIST = "store/getList";

    //订单列表
    public static final String ORDER_CENTER_LIST = "user-order/getOrderlist";
    /**
     * Same path as TRADE_ORDER_DETAIL_URL, including the trailing slash.
     */
    public static final String GET_ORDER_LIST = "user-order/getOrderByUserId/";

    public static final String GET_ORDER_DETAIL = "user-order/getOrderDetailByOrderId";

    //客服反馈
    public static final String FEEDBACK_LIST_URL = "feedback/getUserSelectPage";

    //银行卡信息管理
    public static final String SAVE_BANK_CARD = "user-withdrawal-channels/saveOrUpdateChannel/";
    /**
     * Shares the user-withdrawal-channels prefix with SAVE_BANK_CARD, but has no trailing slash.
     */
    public static final String GET_BANK_CARDS = "user-withdrawal-channels/getByUserId";
    /**
     * Ends in "/", so a segment must be appended to reach a single withdrawal record.
     */
    public static final String GET_WITHDRAW_DETAIL = "user-withdraw/baseGetById/";

    public static final String UPLOAD_ORDER = "user-order/saveOrUpdateOrder";

    //更新订单
    public static final String ORDER_REFUND_CONTINUE = "user-order/updateOrder/%s";
}
