/*
 * Base class that gives subclasses a fragment typed to its host activity A, which must be an
 * AppActivity. The fragment is its own click listener, so every id registered through
 * setOnClickListener reaches the one onClick override, which is empty by default. The status bar
 * config is built once and reused. Each resume applies it only when a subclass makes
 * isStatusBarEnabled return true.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.valvavio.silverhouse.app.AppActivity;

/**
 * Base fragment of the app: inflates getLayoutId, then calls initView and initData; click, toast
 * and status-bar helpers; onVisibilityChanged when a pager shows or hides it.
 */
public abstract class AppFragment<A extends AppActivity> extends Fragment implements View.OnClickListener {

    private View rootView;

    private ImmersionBar statusBarConfig;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    /**
     * A pager calls this when the page is shown or hidden; only passed on once the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    public void onVisibilityChanged(boolean visible) {
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        return (A) getActivity();
    }

    public <V extends View> V findViewById(@IdRes int id) {
        // Only valid after onCreateView has set rootView; called earlier, it throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // An id absent from the layout yields null and throws here.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void toast(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    public ImmersionBar getStatusBarConfig() {
        if (statusBarConfig == null) {
            // The dark-font flag is read from the host activity only on this first call, so later
            // changes there are not picked up.
            statusBarConfig = ImmersionBar.with(this).statusBarDarkFont(getAttachActivity().isStatusBarDarkFont());
        }
        return statusBarConfig;
    }
}
