/*
 * Builds the member's "mine" page: a profile header, income and withdrawal figures, referral
 * counts and a four-column grid menu. initView binds every view and fills the menu adapter. Two
 * EasyHttp calls then fill the text fields: referral totals load from initData, and both referral
 * totals and the user profile reload in onResume. The profile response is also handed to UserUtil,
 * and the click handlers query that same singleton for real-name and bank-card state before
 * picking a screen. Menu taps go through handleMenuSelection by adapter position, and the other
 * clickable views go through onClick by view id.
 */
package app.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.builder.SdkManager;
import app.model.ThemeColor;
import app.shared.core.MenuItemProvider;
import app.fragment.AppFragment;
import app.util.UserTextFormatter;

import app.model2.LabelCount;
import app.model2.MemberInfo2;
import app.model2.SalesTotals;

import com.blankj.utilcode.util.SizeUtils;
import com.hjq.http.EasyHttp;
import com.valvavio.silverhouse.aop.SingleClick;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.user.RecommendPersonRequest;
import com.valvavio.silverhouse.http.api.user.UserInfoRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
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

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.GridSpaceItemDecoration;

/**
 * Hosted by MainActivity. The view fields below are null until initView runs, so the request
 * callbacks that write to them depend on initView having bound them first.
 */
public class MineFragment extends AppFragment<MainActivity> {
    private LinearLayout avatarLayout;

    private ImageView avatarImage;

    private RecyclerView tagRecycler;
    private TextView profitTextView;

    private TextView incomeText;
    private TextView withdrawMoneyText;

    private TextView nameText;
    private TextView roleText;
    private TextView withdrawNumText;

    private LinearLayout memberBoxLayout;
    private LinearLayout memberLayout;
    private TextView memberText;
    private LinearLayout monthMemberLayout;
    private TextView tvIncomeText;
    private RelativeLayout incomeLayout;
    private LinearLayout todayMemberLayout;

    private TextView withdrawText;
    private TextView tvP1;
    private TextView tvP2;
    private TextView tvP3;
    private LinearLayout withdrawDetailLayout;
    private TextView subViperText;

    private TextView memberTotalText;
    private TextView memberTodayText;
    private TextView memberMonthText;

    /**
     * Backs the grid menu. It is created and filled once in initView, and its item order is the
     * order handleMenuSelection switches on.
     */
    private BaseRecyclerAdapter<LabelCount> tagAdapter;

    /**
     * Takes no arguments and puts no extras in the fragment, so every instance starts the same
     * way.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // Only the referral totals load here. The user profile is fetched solely from onResume.
        loadRecommendInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the avatar row to the status bar config as its title bar, so the status bar
        // adjustment lands on that row rather than on the page as a whole.
        getStatusBarConfig().titleBar(findViewById(R.id.ll_avatar));
    }

    @Override
    public void initView() {
        avatarLayout = findViewById(R.id.ll_avatar);
        avatarImage = findViewById(R.id.iv_avatar);

        incomeLayout = findViewById(R.id.rl_income);
        profitTextView = findViewById(R.id.tv_profit_text);
        incomeText = findViewById(R.id.tv_income);
        withdrawMoneyText = findViewById(R.id.tv_withdraw_money);

        memberBoxLayout = findViewById(R.id.ll_member_box);
        memberLayout = findViewById(R.id.ll_member);
        memberText = findViewById(R.id.tv_member);
        todayMemberLayout = findViewById(R.id.ll_today_member);
        monthMemberLayout = findViewById(R.id.ll_month_member);
        tagRecycler = findViewById(R.id.recyclerview);

        withdrawDetailLayout = findViewById(R.id.ll_withdraw_detail);
        subViperText = findViewById(R.id.tv_sub_viper);
        memberTotalText = findViewById(R.id.tv_member_total);
        memberTodayText = findViewById(R.id.tv_member_today);
        memberMonthText = findViewById(R.id.tv_member_month);
        nameText = findViewById(R.id.tv_name);
        roleText = findViewById(R.id.tv_role);
        withdrawNumText = findViewById(R.id.tv_withdraw_num);
        withdrawText = findViewById(R.id.tv_withdraw);

        tvP1 = findViewById(R.id.tv_p1);
        tvP2 = findViewById(R.id.tv_p2);
        tvP3 = findViewById(R.id.tv_p3);
        tvIncomeText = findViewById(R.id.tv_income_text);

        // Four columns, so each row of the menu holds up to four entries. Spacing between cells is
        // 20dp converted to pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(SizeUtils.dp2px(20.0F));
        decoration.setNoShowSpace(0, 0);
        tagRecycler.addItemDecoration(decoration);
        tagRecycler.setLayoutManager(layoutManager);
        // The anonymous adapter binds each LabelCount to one cell. Its click listener passes the
        // bound position rather than the item, so each tap is resolved by index alone.
        tagRecycler.setAdapter((tagAdapter = new BaseRecyclerAdapter<LabelCount>(R.layout.item_mine_tag) {
            @Override
            public void bindView(BaseByViewHolder<LabelCount> holder, LabelCount item, int position) {
                holder.setText(R.id.tv_item_name, item.getLabel());
                // getCount is used here as a drawable resource id, not as a number to show. Each
                // LabelCount from the menu provider must therefore carry a valid drawable id in
                // that field.
                holder.setImageDrawable(R.id.iv_icon, ContextCompat.getDrawable(MineFragment.this.getContext(), item.getCount()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleMenuSelection(position);
                    }
                });
            }
        }));

        // The provider's list order fixes the action each cell runs. Inserting or reordering
        // entries there shifts every case in handleMenuSelection by position.
        tagAdapter.setNewData(MenuItemProvider.getMenuItems(getContext()));
        // These four ids are the ones onClick handles.
        setOnClickListener(R.id.tv_sub_viper, R.id.tv_withdraw);
        setOnClickListener(R.id.ll_withdraw_detail, R.id.my_rights);
    }

    // Styles the customer service chat screen, then opens the conversation
    @SingleClick
    private void enterCustomerServiceRoom() {
        SdkManager.getInstance().gameBuilder()
                .navIconRes(R.drawable.icon_return_24_black)
                .toolbarColor(getResources().getColor(R.color.white))
                .themeColor(ThemeColor.black)
                .level(getResources().getColor(R.color.system_tips_background))
                .offset(getResources().getColor(R.color.system_tips_text))
                .flags(getResources().getColor(R.color.right_chat_background))
                .gameTag(getResources().getColor(R.color.colorPrimary))
                .speed(5.0)
                .packageId(getResources().getColor(R.color.common_window_background_color))
                .packageType(Color.BLACK)
                .ratio(5.0)
                .statusBarColor(getResources().getColor(R.color.white))
                .toolbarElevation(1)
                .count(getResources().getColor(R.color.colorPrimary))
                .send();
        SdkManager.getInstance().sendMessage("YOUR_APP_ID", "1", "在线客服咨询", getContext(), null);
    }

    /**
     * Maps a menu position to a screen. Positions 0 and 1 open the user config screen with types 2
     * and 1. Position 2 opens the share page and 3 opens feedback, both gated on real-name status.
     * Position 4 opens settings and 5 opens an in-app browser page titled for customer service.
     * Any other position does nothing. Cases that launch on their own return early; the others
     * break with intent set and share the single startActivity at the end.
     */
    private void handleMenuSelection(int position) {
        Intent intent;
        switch (position) {
            case 5:
                BrowserActivity.start(getContext(), "https://tb.53kf.com/code/client/YOUR_CLIENT_ID/1", "客服");
                return;
            case 0:
                openUserConfig(2);
                return;
            case 1:
                openUserConfig(1);
                return;
            case 2:
                // An unverified user gets a toast and is sent to real-name verification instead of
                // the share page. The same gate is repeated for position 3.
                if (!UserUtil.getInstance().isRealNameVerified()) {
                    toast("请先进行实名认证");
                    intent = new Intent(getContext(), RealNameAuthActivity.class);
                    break;
                }
                // The user id is put into the share link through %s. An id of null would appear as
                // the text "null" in the link.
                ShareActivity.start(getContext(), String.format("https://share.example/#/extension?userId=%s", UserUtil.getInstance().getUserId()));
                return;
            case 3:
                if (!UserUtil.getInstance().isRealNameVerified()) {
                    toast("请先进行实名认证");
                    intent = new Intent(getContext(), RealNameAuthActivity.class);
                    break;
                } else {
                    intent = new Intent(getContext(), FeedbackActivity.class);
                    break;
                }
            case 4:
                intent = new Intent(getContext(), SettingActivity.class);
                break;
            default:
                return;
        }
        // Reached only through a break, and every case that breaks assigns intent first, so it is
        // never null here.
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Only ids registered with setOnClickListener in initView reach this switch; any other id leaves intent null and
        // the null check below skips the launch.
        switch (view.getId()) {
            case R.id.tv_sub_viper:
                intent = new Intent(getContext(), SubMemberActivity.class);
                break;
            case R.id.tv_withdraw:
                // A user without a bound bank card is sent to card binding instead of the cash
                // withdrawal screen.
                if (UserUtil.getInstance().isBankCardBound()) {
                    intent = new Intent(getContext(), WithdrawCashActivity.class);
                    break;
                } else {
                    intent = new Intent(getContext(), BindUnionCardActivity.class);
                    break;
                }
            case R.id.ll_withdraw_detail:
                intent = new Intent(getContext(), WithdrawListActivity.class);
                break;
            case R.id.my_rights:
                // Returns instead of breaking because openUserConfig starts its own activity, and
                // the shared launch below would otherwise need a non-null intent.
                openUserConfig(0);
                return;
        }

        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
        loadRecommendInfo();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * The request is built with this fragment as the EasyHttp owner. Only onSucceed is overridden
     * here. A null body or null payload leaves the three referral texts as they were, and so does
     * a failed call, since nothing here reacts to it.
     */
    private void loadRecommendInfo() {
        EasyHttp.get(this).api(new RecommendPersonRequest())
                .request(new HttpDataCallback<HttpData<SalesTotals>>() {
                    @Override
                    public void onSucceed(HttpData<SalesTotals> data) {
                        if (data != null && data.getData() != null) {
                            SalesTotals recommendPerson = data.getData();
                            memberTotalText.setText(UserTextFormatter.formatMemberTotal(recommendPerson));
                            memberMonthText.setText(UserTextFormatter.formatMemberMonth(recommendPerson));
                            memberTodayText.setText(UserTextFormatter.formatMemberToday(recommendPerson));
                        }
                    }
                });
    }

    /**
     * The same guard applies as for the referral call: the views and the UserUtil copy change only
     * when a non-null payload arrives.
     */
    private void loadUserInfo() {
        EasyHttp.get(this).api(new UserInfoRequest())
                .request(new HttpDataCallback<HttpData<MemberInfo2>>() {
                    @Override
                    public void onSucceed(HttpData<MemberInfo2> data) {
                        if (data != null && data.getData() != null) {
                            MemberInfo2 memberInfo = data.getData();
                            // The payload is stored before any view is touched, so UserUtil is
                            // updated even if a later setText step throws.
                            UserUtil.getInstance().saveUserInfo(memberInfo);
                            // An empty or null nickname falls back to the user name, the mobile the member logs in with.
                            nameText.setText(TextUtils.isEmpty(memberInfo.getNickname()) ?
                                    memberInfo.getMobile() : memberInfo.getNickname());
                            // The income, withdrawable amount and withdrawal count strings are
                            // built by UserTextFormatter, while the role name is shown exactly as
                            // received.
                            incomeText.setText(UserTextFormatter.formatIncome(memberInfo));
                            withdrawMoneyText.setText(UserTextFormatter.formatWithdrawMoney(memberInfo));
                            roleText.setText(memberInfo.getHealthRoleName());
                            withdrawNumText.setText(UserTextFormatter.formatWithdrawCount(memberInfo));
                        }
                    }
                });
    }

    /**
     * Puts the screen variant under the extra key "TYPE". Callers here pass 0 for the rights
     * entry, 1 for menu position 1 and 2 for menu position 0.
     */
    private void openUserConfig(int type) {
        Intent intent = new Intent(getContext(), UserConfigActivity.class);
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }
}
