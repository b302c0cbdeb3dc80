// Stand-in for the Umeng share module (com.hjq.umeng, a share service, not served): shares through the system share sheet.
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
