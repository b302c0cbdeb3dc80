/*
 * Wraps the time_dialog layout, a LinearLayout holding three RecyclerViews used as hour, minute
 * and second lists. bind fetches them by ID in that order and constructs the binding only after
 * all three are found; otherwise it throws a NullPointerException naming the first missing ID.
 * Both inflate overloads inflate the root detached, optionally attach it to a parent and then run
 * bind. The public list fields are therefore never null on a returned binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

public final class TimeDialogBinding implements ViewBinding {
    @NonNull
    public final RecyclerView hourList;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView minuteList;

    /**
     * Parameters run hour, minute, second, while the fields are declared hour, second, minute.
     * Each field is assigned by name, so the declaration order has no effect.
     */
    private TimeDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hourList, @NonNull RecyclerView minuteList, @NonNull RecyclerView secondList) {
        this.rootView = rootView;
        this.hourList = hourList;
        this.minuteList = minuteList;
        this.secondList = secondList;
    }

    @NonNull
    public static TimeDialogBinding bind(@NonNull View view) {
        // Lookups go hour, minute, second, and id always names the one that failed, so the
        // exception shows the first missing column.
        int id = R.id.rv_time_hour;
        RecyclerView hourList = view.findViewById(R.id.rv_time_hour);
        if (hourList != null) {
            id = R.id.rv_time_minute;
            RecyclerView minuteList = view.findViewById(R.id.rv_time_minute);
            if (minuteList != null) {
                id = R.id.rv_time_second;
                RecyclerView secondList = view.findViewById(R.id.rv_time_second);
                if (secondList != null) {
                    return new TimeDialogBinding((LinearLayout) view, hourList, minuteList, secondList);
                }
            }
        }
        // getResourceName gives a readable name rather than the raw int. For example, a layout
        // lacking rv_time_second yields that ID's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TimeDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TimeDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so bind() sees the LinearLayout root; with attachToParent true the caller must
        // supply a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.time_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
