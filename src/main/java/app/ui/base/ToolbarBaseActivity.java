/*
 * A base activity that builds a themed screen with a toolbar and runs subclass setup in a fixed
 * order. onCreate registers the activity with ActivityStack, colours the status bar and picks the
 * default or light layout by AppConfig.themeColor. It then calls prepareViews, configures either
 * the theme's action bar or the layout's toolbar, and finally calls bindEvents, loadData and
 * setupObservers. onDestroy removes the activity from ActivityStack, and setTitleText later
 * updates whichever title was set up.
 */
package app.ui.base;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.common.ActivityStack;
import app.config.AppConfig;

import com.example.weblibrary.Activity.KFChatActivity;

public abstract class ToolbarBaseActivity extends AppCompatActivity {

    /**
     * Set only when the layout's toolbar becomes the action bar; otherwise it stays null and
     * setTitleText falls back to the action bar title.
     */
    public TextView titleView;

    /**
     * Layout for any themeColor other than black. It needs a view with id toolbar, and one with id
     * toolbar_title for the custom toolbar path.
     */
    public abstract int getDefaultLayoutId();

    /**
     * Used when themeColor is black, which on API 23 and up also asks for dark status bar icons.
     */
    public abstract int getLightLayoutId();

    /**
     * Runs right after setContentView and before the toolbar is looked up.
     */
    public abstract void prepareViews();

    /**
     * Return 0 to use AppConfig.navIconRes.
     */
    public abstract int getNavIconRes();

    public abstract String getToolbarTitle();

    /**
     * bindEvents, loadData and setupObservers run last, in that order, once the toolbar is ready.
     */
    public abstract void bindEvents();

    public abstract void loadData();

    public abstract void setupObservers();

    /**
     * A null title is ignored, and so is any call made when there is no action bar, as when the
     * chat toolbar is hidden.
     */
    public void setTitleText(String value) {
        if (value != null) {
            if (getSupportActionBar() != null) {
                if (titleView != null) {
                    titleView.setText(value);
                } else {
                    getSupportActionBar().setTitle(value);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack.getInstance().push(this);

        // Setup the activity toolbar and set if the activity should have toolbar or not...
        Window window = getWindow();
        // A value of 0 means no colour is configured, so the window keeps its theme's status bar.
        if (AppConfig.statusBarColor != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppConfig.statusBarColor);
        }

        int layoutId;
        switch (AppConfig.themeColor) {
            case white:
                layoutId = getDefaultLayoutId();
                break;
            case black:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int flags = window.getDecorView().getSystemUiVisibility();
                    // LAYOUT_FULLSCREEN is kept only when it is the sole flag set; any other
                    // combination is replaced by LIGHT_STATUS_BAR alone. Example: 0 becomes
                    // LIGHT_STATUS_BAR, and LAYOUT_FULLSCREEN becomes both flags.
                    flags = flags == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN ?
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    window.getDecorView().setSystemUiVisibility(flags);
                }
                layoutId = getLightLayoutId();
                break;
            default:
                layoutId = getDefaultLayoutId();
                break;
        }
        setContentView(layoutId);

        prepareViews();

        // Resolved by name at runtime, so the chosen layout must contain a view with id toolbar.
        int resource = getResources().getIdentifier("toolbar", "id", getPackageName());
        Toolbar toolbar = findViewById(resource);
        if (AppConfig.toolbarColor != 0) {
            toolbar.setBackgroundColor(AppConfig.toolbarColor);
        }

        Drawable drawable;
        if (getNavIconRes() != 0) {
            drawable = getResources().getDrawable(getNavIconRes());
        } else {
            drawable = getResources().getDrawable(AppConfig.navIconRes);
        }
        // A theme-supplied action bar takes the title, icon and elevation, and the layout's
        // toolbar is hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getToolbarTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setElevation(AppConfig.toolbarElevation);
            toolbar.setVisibility(View.GONE);
        } else {
            // The chat screen can hide its toolbar entirely, in which case no action bar is set.
            if (this instanceof KFChatActivity && !AppConfig.showChatToolbar) {
                toolbar.setVisibility(View.GONE);
            } else {
                // The white theme gets a white navigation icon, and every other theme gets a black
                // one.
                switch (AppConfig.themeColor) {
                    case white:
                        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        break;
                    default:
                        drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        break;
                }
                toolbar.setTitle("");
                toolbar.setNavigationIcon(drawable);
                toolbar.setElevation(AppConfig.toolbarElevation);

                resource = getResources().getIdentifier("toolbar_title", "id", getPackageName());
                titleView = toolbar.findViewById(resource);
                titleView.setText(getToolbarTitle());

                // Use the toolbar as the action bar
                setSupportActionBar(toolbar);
            }
        }

        bindEvents();
        loadData();
        setupObservers();
    }

    @Override
    public void onDestroy() {
        // Pairs with the push in onCreate and runs before super.onDestroy.
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();
    }
}
