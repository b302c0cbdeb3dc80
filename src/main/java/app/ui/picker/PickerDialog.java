package app.ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PickerBinding;

import c.m.b.e_2;
import c.w.a.h.s.d.a.a_2;
import c.w.a.h.s.d.c.b_2;

import com.valvavio.silverhouse.manager.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored full-width wheel dialog; selectedIndex tracks the wheel and confirm reports that
 * entry to the callback before closing.
 */
public class PickerDialog<B extends e_2.b_2<?>, T extends PickerItem> extends e_2.b_2<B> implements PickerLayoutManager.OnItemSelectedListener {

    private PickerBinding binding;

    private PickerCallback<T> callback;

    /**
     * The adapter reads this list live, so setItems replaces its contents in place rather than
     * swapping the reference.
     */
    private List<T> items = new ArrayList<>();

    /**
     * Starts at 0 and is updated by both the wheel listener and onItemSelected; confirm trusts it
     * as a valid index into items.
     */
    public int selectedIndex;

    private a_2<T> adapter;

    public PickerDialog(Context context) {
        super(context);
        binding = PickerBinding.inflate(LayoutInflater.from(context));
        N(binding.getRoot());
        binding.wheelView.z(false);
        // shown at the bottom, full width
        O(Gravity.BOTTOM);
        d0(ViewGroup.LayoutParams.MATCH_PARENT);
        binding.wheelView.G(new b_2() {
            @Override
            public void d(int currentPosition) {
                selectedIndex = currentPosition;
            }

        });
        // The adapter keeps no copy of its own; size, lookup and indexOf all go straight to items.
        binding.wheelView.x(adapter = new a_2<T>() {
            @Override
            public int a() {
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
                o();
            }
        });
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, int position) {
        selectedIndex = position;
    }

    public void confirm() {
        if (callback != null) {
            // With an empty items list this lookup fails, since index 0 does not exist.
            callback.onItemPicked(adapter.getItem(selectedIndex), selectedIndex);
        }
        // The dialog closes whether or not a callback was set.
        o();
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the wheel.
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

    public void setTitle(String title) {
        binding.titleView.setText(title);
    }

    public void setTitleBold() {
        binding.titleView.setTypeface(Typeface.DEFAULT_BOLD);
    }


}
