/*
 * Binds the address picker layout (R.layout.address_dialog) to typed views: a ShapeLinearLayout
 * root holding a close icon, a RecyclerView tab strip, a title and a ViewPager2 pager. Both
 * inflate methods end in bind, and callers can also call bind directly on a root they inflated
 * themselves. bind looks up each child by ID in a fixed order and builds the binding only when all
 * four are found. Otherwise it throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.valvavio.silverhouse.R;

/**
 * 地址选择器
 */
public final class AddressDialogBinding implements ViewBinding {

    /**
     * 地址选择器
     */
    @NonNull
    private final ShapeLinearLayout rootView;
    /**
     * 关闭按钮
     */
    @NonNull
    public final AppCompatImageView closer;
    /**
     * 选项卡
     */
    @NonNull
    public final RecyclerView addressTab;
    /**
     * 标题
     */
    @NonNull
    public final AppCompatTextView addressTitle;
    /**
     * 内容
     */
    @NonNull
    public final ViewPager2 addressPager;

    /**
     * Private, so every instance comes from bind, which has already checked that each child view
     * exists.
     */
    private AddressDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull AppCompatImageView closer,
                                 @NonNull RecyclerView addressTab, @NonNull AppCompatTextView addressTitle,
                                 @NonNull ViewPager2 addressPager) {
        this.rootView = rootView;
        this.closer = closer;
        this.addressTab = addressTab;
        this.addressTitle = addressTitle;
        this.addressPager = addressPager;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params; attaching
        // happens below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.address_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressDialogBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup falls out of this block with id still set to the ID that failed. For
        // example, if the close icon and tab list are found but the title is not, id is
        // R.id.tv_address_title.
        missingId:
        {
            id = R.id.iv_address_closer;
            AppCompatImageView closer = rootView.findViewById(id);
            if (closer != null) {
                id = R.id.rv_address_tab;
                RecyclerView addressTab = rootView.findViewById(id);
                if (addressTab != null) {
                    id = R.id.tv_address_title;
                    AppCompatTextView addressTitle = rootView.findViewById(id);
                    if (addressTitle != null) {
                        id = R.id.vp_address_pager;
                        ViewPager2 addressPager = rootView.findViewById(id);
                        if (addressPager != null) {
                            // The cast throws ClassCastException when the root is not a
                            // ShapeLinearLayout, even if all four children are present.
                            return new AddressDialogBinding((ShapeLinearLayout) rootView, closer, addressTab, addressTitle, addressPager);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
