/*
 * Lottie animation view that saves no instance state of its own.
 */
package com.hjq.widget.bottombarlayout;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class MyLottieAnimationView extends LottieAnimationView {
    public MyLottieAnimationView(Context context) {
        super(context);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Calling super is still required, because View's state dispatch throws
        // IllegalStateException when an override skips it. Returning null means nothing is stored
        // and nothing is restored.
        super.onSaveInstanceState();
        return null;
    }


}
