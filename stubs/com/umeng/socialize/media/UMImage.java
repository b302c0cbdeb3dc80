// Stands in for com.umeng.socialize.media.UMImage (Umeng share SDK, not served here): holds the image
// (by URL) of a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    /**
     * The context is ignored and only a URL is kept, whereas the Umeng class can also build an
     * image from a file, a bitmap or a resource.
     */
    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String asUrlImage() {
        return url;
    }
}
