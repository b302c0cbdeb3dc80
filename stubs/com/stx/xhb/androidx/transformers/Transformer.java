// Stands in for com.stx.xhb.androidx.transformers.Transformer (xiaohaibin/XBanner, not served here):
// the page animation of an XBanner; Default is the ViewPager's plain slide.
package com.stx.xhb.androidx.transformers;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    /**
     * Only Default is defined in this stub, while the library's enum lists many more page
     * animations.
     */
    Default(null);

    private final ViewPager.PageTransformer pageTransformer;

    Transformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    public ViewPager.PageTransformer getPageTransformer() {
        return pageTransformer;
    }
}
