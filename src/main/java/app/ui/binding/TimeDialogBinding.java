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

/**
 * Holds the three RecyclerView columns of R.layout.time_dialog; bind() returns an instance only if
 * all three exist.
 */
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
     * Arguments run hour, minute, second; all share one type, so reordering them compiles but
     * mixes up the columns.
     */
    private TimeDialogBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3) {
        this.rootView = linearLayout;
        this.hourList = recyclerView;
        this.minuteList = recyclerView2;
        this.secondList = recyclerView3;
    }

    @NonNull
    public static TimeDialogBinding bind(@NonNull View view) {
        // Lookups go hour, minute, second, and i always names the one that failed, so the
        // exception shows the first missing column.
        int i = R.id.rv_time_hour;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_time_hour);
        if (recyclerView != null) {
            i = R.id.rv_time_minute;
            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.rv_time_minute);
            if (recyclerView2 != null) {
                i = R.id.rv_time_second;
                RecyclerView recyclerView3 = (RecyclerView) view.findViewById(R.id.rv_time_second);
                if (recyclerView3 != null) {
                    return new TimeDialogBinding((LinearLayout) view, recyclerView, recyclerView2, recyclerView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TimeDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TimeDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached so bind() sees the LinearLayout root; with z true the caller must
        // supply a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.time_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
