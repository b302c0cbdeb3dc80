// Stands in for com.stx.xhb.androidx.entity.BaseBannerInfo (xiaohaibin/XBanner, not served here): a
// banner entry's image and title.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
