/*
 * Dialog builder anchored at the bottom and full width, showing a non-cyclic wheel of items. The
 * wheel listener and the PickerLayoutManager listener both record the current index in
 * selectedIndex. confirm hands the item at that index, together with the index, to the callback
 * and then dismisses. Items are copied into an internal list that the wheel adapter reads, and
 * cancel only dismisses.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PickerBinding;

import com.hjq.base.BaseDialog;
import com.valvavio.silverhouse.manager.PickerLayoutManager;
import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class PickerDialog<B extends BaseDialog.Builder<?>, T extends PickerItem> extends BaseDialog.Builder<B> implements PickerLayoutManager.OnPickerListener {

    private PickerBinding binding;

    private PickerCallback<T> callback;

    /**
     * Internal copy read by the wheel adapter. setItems replaces its contents instead of the list
     * object, so the adapter's reference stays valid.
     */
    private List<T> items = new ArrayList<>();

    /**
     * Starts at 0 and is updated by both the wheel listener and onPicked; confirm trusts it
     * as a valid index into items.
     */
    public int selectedIndex;

    /**
     * Kept so that confirm fetches the picked item through the same lookup the wheel uses.
     */
    private WheelAdapter<T> adapter;

    public PickerDialog(Context context) {
        super(context);
        binding = PickerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.wheelView.setCyclic(false);
        // shown at the bottom, full width
        setGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        binding.wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int currentPosition) {
                selectedIndex = currentPosition;
            }

        });
        binding.wheelView.setAdapter(adapter = new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public T getItem(int position) {
                return items.get(position);
            }

            @Override
            public int indexOf(T e) {
                return items.indexOf(e);
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onPicked(RecyclerView recyclerView, int position) {
        selectedIndex = position;
    }

    public void confirm() {
        if (callback != null) {
            // Passes both the item and selectedIndex. With items [a, b, c] and index 1, the
            // callback gets b and 1.
            callback.onItemPicked(adapter.getItem(selectedIndex), selectedIndex);
        }
        // Dismisses whether or not a callback is set.
        dismiss();
    }

    /**
     * Clears the list and copies the given one in, so later changes to the caller's list do not
     * reach the wheel.
     */
    public PickerDialog<B, T> setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    public PickerDialog<B, T> setCallback(PickerCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Unlike the setters above, this returns nothing and cannot be chained.
     */
    public void setTitle(String title) {
        binding.titleView.setText(title);
    }

    public void setTitleBold() {
        binding.titleView.setTypeface(Typeface.DEFAULT_BOLD);
    }


}
