/*
 * Base class for screens that build their content from a ViewBinding. initLayout inflates the
 * binding, sets it as the content view and searches the view tree for the first TitleBar, whose
 * clicks it routes to onLeftClick, onTitleClick and onRightClick. onCreate then applies the
 * status-bar config and, when a subclass opts in, registers with EventBus; onDestroy undoes that
 * registration. Subclasses control this through overridable flags for the status bar, dark font,
 * title-bar visibility and EventBus, and getStatusBarConfig lazily builds one ImmersionBar per
 * screen.
 */
package com.valvavio.silverhouse.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * App base activity: the content view comes from the binding made by createBinding; the title
 * bar found in it reports its clicks here; the status bar is set up through ImmersionBar after
 * initView and initData.
 */
public abstract class AppActivity<VB extends ViewBinding> extends BaseActivity implements OnTitleBarListener {

    /**
     * Set in onCreate, before initView.
     */
    public VB binding;

    /**
     * Null until initLayout finds a TitleBar, and it stays null when the layout has none; every
     * use checks for that.
     */
    private TitleBar titleBar;

    /**
     * Built on the first getStatusBarConfig call and reused afterwards.
     */
    private ImmersionBar statusBarConfig;

    public abstract VB createBinding();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After initView, so what the screen set on getStatusBarConfig() there is applied too.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (titleBar != null) {
                // Lets ImmersionBar offset the title bar by the status-bar height so the bar is
                // not drawn under it.
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
        if (isRegisterEventBus()) {
            // Registration depends on this flag, and onDestroy checks the same flag to unregister,
            // so the flag must give the same answer for the whole life of the screen.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initLayout() {
        // binding is public and is set here, before setContentView, so initView can read it.
        binding = createBinding();
        setContentView(binding.getRoot());
        // The search starts from the window's content frame, which now holds the binding root, so
        // a TitleBar anywhere in the layout is found.
        titleBar = obtainTitleBar(findViewById(Window.ID_ANDROID_CONTENT));
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
            // GONE hides the bar and frees its space; the click listener stays set.
            if (!isTitleBarVisible()) {
                titleBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Depth-first search in child order: a ViewGroup's subtree is searched fully before its next
     * sibling, the first TitleBar met is returned, and null means the tree has none.
     */
    private static TitleBar obtainTitleBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar found = obtainTitleBar((ViewGroup) view);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Nullable
    public TitleBar getTitleBar() {
        return titleBar;
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The window title is always updated; the title bar only when one exists.
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setRightTitle(CharSequence title) {
        if (titleBar != null) {
            titleBar.setRightTitle(title);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // By default the left title-bar button closes the screen, while title and right clicks do
        // nothing unless a subclass overrides them.
        finish();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * A subclass can call this in initView to adjust settings; onCreate later calls init on the
     * same cached instance.
     */
    public ImmersionBar getStatusBarConfig() {
        if (statusBarConfig == null) {
            statusBarConfig = createStatusBarConfig();
        }
        return statusBarConfig;
    }

    protected ImmersionBar createStatusBarConfig() {
        // Dark status-bar icons come from isStatusBarDarkFont, read once when the config is first
        // built; later changes to that answer are not seen.
        return ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered after the base cleanup, guarded by the same flag as the
        // registration.
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
