/*
 * Base fragment whose view comes from a ViewBinding. onCreateView asks the subclass's
 * createBinding for a binding, keeps it in binding and returns its root. onViewCreated then runs
 * initView and initData, so both can use binding.
 */
package app.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fragment.AppFragment;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;

public abstract class BindingFragment<A extends AppActivity, V extends ViewBinding> extends AppFragment<A> {


    public V binding;

    /**
     * Called from onCreateView with the inflater and parent. The result must be non-null, because
     * its root is returned as the fragment's view.
     */
    public abstract V createBinding(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inflate_error;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }
}
