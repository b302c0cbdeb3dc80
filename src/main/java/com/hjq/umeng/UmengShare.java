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
