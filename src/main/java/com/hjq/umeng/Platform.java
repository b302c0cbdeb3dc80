package com.hjq.umeng;

/**
 * The places a page can be shared to.
 */
public enum Platform {
    /** 微信好友 */
    WECHAT,
    /** 朋友圈 */
    CIRCLE
}
