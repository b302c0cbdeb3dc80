// Stand-in for the Umeng share module (com.hjq.umeng, a share service, not served): shares through the system share sheet.
package com.hjq.umeng;

/**
 * Share callbacks.
 */
public final class UmengShare {

    private UmengShare() {
    }

    public interface OnShareListener {

        /** The share sheet is opening */
        void onStart(Platform platform);

        default void onSucceed(Platform platform) {
        }

        default void onError(Platform platform, Throwable t) {
            t.printStackTrace();
        }

        default void onCancel(Platform platform) {
        }
    }
}
