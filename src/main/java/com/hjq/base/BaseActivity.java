/*
 * onCreate runs initLayout, initView and initData in that order, so the content view exists before
 * any view lookup. Subclasses supply the layout id and the two init steps. The click helpers route
 * the views they are given to this activity's onClick. The extra helpers read the launching
 * intent, and post runs work on a handler bound to the main looper.
 */
package com.hjq.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity: sets the content view (getLayoutId), then calls initView and initData; click,
 * intent-extra and handler helpers for the screens.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound to the main looper, so runnables given to post run on the UI thread whichever thread
     * posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to come first: initView would otherwise look up views that are not there
        // yet.
        initLayout();
        initView();
        initData();
    }

    /**
     * The content view set by initLayout.
     */
    protected int getLayoutId() {
        // The default of 0 is not a real layout, so a subclass overrides this method or
        // initLayout.
        return 0;
    }

    /**
     * Sets the content view; called before initView.
     */
    protected void initLayout() {
        setContentView(getLayoutId());
    }

    protected abstract void initView();

    protected abstract void initData();

    public Context getContext() {
        return this;
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // Each id must exist in the content view, or findViewById returns null and this call
            // fails.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public String getString(String name) {
        // Overloads Context.getString(int) by parameter type; returns null when the intent has no
        // such extra.
        return getIntent().getStringExtra(name);
    }

    public long getLong(String name) {
        // Returns 0 when the extra is absent, which cannot be told apart from a stored 0.
        return getIntent().getLongExtra(name, 0);
    }

    public boolean post(Runnable runnable) {
        // Handler.post returns false when the runnable could not be queued, e.g. once the looper
        // has quit.
        return handler.post(runnable);
    }
}
