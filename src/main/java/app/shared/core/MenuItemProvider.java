package app.shared.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.model2.LabelCount;

import com.valvavio.silverhouse.R;

/**
 * The Mine tab's grid entries. MineFragment routes a tap by the entry's position, so the order here
 * is: about us, operation process, share, feedback, settings, customer service. Each entry's count
 * is its icon's drawable id.
 */
public final class MenuItemProvider {

    /**
     * MineFragment routes taps by position, so reordering or inserting labels changes what each
     * tap opens.
     */
    private static final String[] LABELS = {"关于我们", "操作流程", "邀请好友", "意见反馈", "设置", "在线客服"};

    private MenuItemProvider() {
    }

    public static List<LabelCount> getMenuItems(Context context) {
        List<LabelCount> items = new ArrayList<>();
        for (String label : LABELS) {
            LabelCount item = new LabelCount();
            item.setLabel(label);
            // Every entry gets the same placeholder drawable id as its count.
            item.setCount(R.drawable.placeholder_icon);
            items.add(item);
        }
        return items;
    }
}
