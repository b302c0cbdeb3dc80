// Stands in for EasyHttp's com.hjq.http.lifecycle.ApplicationLifecycle (not served): a lifecycle owner
// that lives as long as the process, for requests no screen owns.
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ApplicationLifecycle implements LifecycleOwner {

    private static final ApplicationLifecycle INSTANCE = new ApplicationLifecycle();

    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

    public static ApplicationLifecycle getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }
}
