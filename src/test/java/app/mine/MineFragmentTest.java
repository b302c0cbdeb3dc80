/*
 * Checks the mine tab of MainActivity against a member put straight into the test backend's store:
 * profile, income and sub-member totals, and where each grid cell and link leads. open saves the
 * member as the signed-in user, builds MainActivity, selects the mine tab and keeps the
 * MineFragment's view. click and clickGrid tap a view and return the activity that the tap
 * started. Grid cell 2 and the withdraw link are gated on real-name verification and a bound card.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.me.BindUnionCardActivity;
import com.valvavio.silverhouse.ui.activity.me.RealNameAuthActivity;
import com.valvavio.silverhouse.ui.activity.me.SettingActivity;
import com.valvavio.silverhouse.ui.activity.me.SubMemberActivity;
import com.valvavio.silverhouse.ui.activity.me.UserConfigActivity;
import com.valvavio.silverhouse.ui.activity.me.WithdrawCashActivity;
import com.valvavio.silverhouse.ui.activity.setting.FeedbackActivity;
import com.valvavio.silverhouse.ui.activity.share.ShareActivity;
import com.valvavio.silverhouse.ui.activity.web.BrowserActivity;
import com.valvavio.silverhouse.ui.activity.withdraw.WithdrawListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.model2.MemberInfo2;
import backend.Member;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private ActivityController<MainActivity> controller;
    private View mine;

    private void open(Member member) {
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Selecting the mine tab creates its fragment, which the loop then finds among the
        // activity's fragments.
        controller.get().binding.bottomNav.setSelectedItemId(R.id.tab_mine);
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.getView();
            }
        }
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private Intent click(View view) {
        view.performClick();
        // Returns null when the tap started no activity.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private Intent clickGrid(int position) {
        // lets the list lay its rows out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView grid = mine.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition gives null for a row not laid out yet, which the idle
        // above guards against.
        return click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void showsProfileAndTotalsAndGatesOnVerificationAndCard() {
        Store store = Backend.server().store();
        Member member = store.addMember("13904200001", null);
        member.healthRoleName = "金牌会员";
        member.cumulativeIncome = 12.5;
        // Two members join under this one; the second is dated 40 days back, so it counts in the
        // total but not in this month's or today's figure.
        store.addMember("13904200002", member);
        store.addMember("13904200003", member).createTime -= 40L * 24 * 3600 * 1000;
        open(member);
        Backend.waitUntil(() -> "2".equals(text(R.id.tv_member_total)) && "金牌会员".equals(text(R.id.tv_role)));
        // With no nickname, the name field shows the phone number.
        assertEquals("13904200001", text(R.id.tv_name));
        assertEquals("12.50", text(R.id.tv_income));
        assertEquals("1", text(R.id.tv_member_month));
        assertEquals("1", text(R.id.tv_member_today));

        // Without an id card, grid cell 2 opens real-name verification with a toast, and withdraw
        // without a union card opens card binding.
        assertEquals(RealNameAuthActivity.class.getName(), clickGrid(2).getComponent().getClassName());
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(BindUnionCardActivity.class.getName(), click(mine.findViewById(R.id.tv_withdraw)).getComponent().getClassName());

        // verified, with a card and a nickname: seen once the tab resumes
        member.idCard = "110101199001011234";
        member.unionPay = true;
        member.nickname = "小银";
        // Pausing and resuming the activity makes the tab load the member again, now verified,
        // with a card and a nickname.
        controller.pause().resume();
        Backend.waitUntil(() -> "小银".equals(text(R.id.tv_name)));
        Intent share = clickGrid(2);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share page gets a link that ends in the member's id.
        assertEquals("https://share.example/#/extension?userId=" + member.id, share.getStringExtra("url"));
        assertEquals(FeedbackActivity.class.getName(), clickGrid(3).getComponent().getClassName());
        // With a card, withdraw now opens the cash withdrawal page.
        assertEquals(WithdrawCashActivity.class.getName(), click(mine.findViewById(R.id.tv_withdraw)).getComponent().getClassName());
    }

    @Test
    public void gridOpensConfigPagesSettingsAndService() {
        open(Backend.server().store().addMember("13904200011", null));
        Intent about = clickGrid(0);
        assertEquals(UserConfigActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(2, about.getIntExtra("TYPE", -1));
        assertEquals(1, clickGrid(1).getIntExtra("TYPE", -1));
        assertEquals(0, click(mine.findViewById(R.id.my_rights)).getIntExtra("TYPE", -1));
        assertEquals(SettingActivity.class.getName(), clickGrid(4).getComponent().getClassName());
        assertEquals(BrowserActivity.class.getName(), clickGrid(5).getComponent().getClassName());
        assertEquals(SubMemberActivity.class.getName(), click(mine.findViewById(R.id.tv_sub_viper)).getComponent().getClassName());
        assertEquals(WithdrawListActivity.class.getName(), click(mine.findViewById(R.id.ll_withdraw_detail)).getComponent().getClassName());
    }
}
