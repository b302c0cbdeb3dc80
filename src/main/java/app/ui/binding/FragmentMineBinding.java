/*
 * Binds the fragment_mine layout: a RelativeLayout root plus 26 child views, namely an ImageView,
 * six LinearLayouts, a RecyclerView, a nested RelativeLayout and seventeen TextViews. inflate
 * builds the layout, optionally attaches it to a parent, and passes the root to bind. bind looks
 * up all 26 children by id one after another, and the first one it does not find stops the search
 * with a NullPointerException that names the id. Only when every lookup succeeds is the root cast
 * and all the references handed to the private constructor, so each public field of an instance is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvavio.silverhouse.R;

/**
 * View Binding
 */
public final class FragmentMineBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, and it must be a RelativeLayout for bind's final cast to
     * succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.iv_avatar, so the field name does not follow the id. Renaming the id in the
     * layout means changing the lookup in bind, while the field can stay.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout llAvatar;

    @NonNull
    public final LinearLayout llMember;

    @NonNull
    public final LinearLayout llMemberBox;

    @NonNull
    public final LinearLayout llMonthMember;

    @NonNull
    public final LinearLayout llTodayMember;

    @NonNull
    public final LinearLayout llWithdrawDetail;

    @NonNull
    public final TextView myRights;

    /**
     * Found under R.id.recyclerview, not R.id.recycler as in the list bindings, so the two ids are
     * not interchangeable.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A RelativeLayout distinct from the root type's role: it is looked up by R.id.rl_income among
     * the root and its descendants.
     */
    @NonNull
    public final RelativeLayout rlIncome;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvIncomeText;

    @NonNull
    public final TextView tvMember;

    @NonNull
    public final TextView tvMemberMonth;

    @NonNull
    public final TextView tvMemberToday;

    @NonNull
    public final TextView tvMemberTotal;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvP1;

    @NonNull
    public final TextView tvP2;

    @NonNull
    public final TextView tvP3;

    @NonNull
    public final TextView tvProfitText;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvSubViper;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final TextView tvWithdrawMoney;

    @NonNull
    public final TextView tvWithdrawNum;

    /**
     * Many parameters share the type TextView or LinearLayout, so the argument order in bind's
     * constructor call must match this list exactly. A swapped pair still compiles but points two
     * fields at each other's views.
     */
    private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
            @NonNull LinearLayout llAvatar, @NonNull LinearLayout llMember,
            @NonNull LinearLayout llMemberBox, @NonNull LinearLayout llMonthMember,
            @NonNull LinearLayout llTodayMember, @NonNull LinearLayout llWithdrawDetail,
            @NonNull TextView myRights, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlIncome, @NonNull TextView tvIncome,
            @NonNull TextView tvIncomeText, @NonNull TextView tvMember,
            @NonNull TextView tvMemberMonth, @NonNull TextView tvMemberToday,
            @NonNull TextView tvMemberTotal, @NonNull TextView tvName, @NonNull TextView tvP1,
            @NonNull TextView tvP2, @NonNull TextView tvP3, @NonNull TextView tvProfitText,
            @NonNull TextView tvRole, @NonNull TextView tvSubViper, @NonNull TextView tvWithdraw,
            @NonNull TextView tvWithdrawMoney, @NonNull TextView tvWithdrawNum) {
        // Each field takes the same-named parameter. Nothing is checked here, because bind has
        // already rejected every null.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.llAvatar = llAvatar;
        this.llMember = llMember;
        this.llMemberBox = llMemberBox;
        this.llMonthMember = llMonthMember;
        this.llTodayMember = llTodayMember;
        this.llWithdrawDetail = llWithdrawDetail;
        this.myRights = myRights;
        this.recyclerView = recyclerView;
        this.rlIncome = rlIncome;
        this.tvIncome = tvIncome;
        this.tvIncomeText = tvIncomeText;
        this.tvMember = tvMember;
        this.tvMemberMonth = tvMemberMonth;
        this.tvMemberToday = tvMemberToday;
        this.tvMemberTotal = tvMemberTotal;
        this.tvName = tvName;
        this.tvP1 = tvP1;
        this.tvP2 = tvP2;
        this.tvP3 = tvP3;
        this.tvProfitText = tvProfitText;
        this.tvRole = tvRole;
        this.tvSubViper = tvSubViper;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawMoney = tvWithdrawMoney;
        this.tvWithdrawNum = tvWithdrawNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout parameters from a container until one
        // is set.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with parent used, when non-null, only to derive layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Requesting attachment requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The 26 lookups follow roughly alphabetical id order, which sets which id is reported
            // when several are missing.
            id = R.id.iv_avatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.ll_avatar;
            LinearLayout llAvatar = rootView.findViewById(id);
            if (llAvatar == null) {
                break missingId;
            }

            id = R.id.ll_member;
            LinearLayout llMember = rootView.findViewById(id);
            if (llMember == null) {
                break missingId;
            }

            id = R.id.ll_member_box;
            LinearLayout llMemberBox = rootView.findViewById(id);
            if (llMemberBox == null) {
                break missingId;
            }

            id = R.id.ll_month_member;
            LinearLayout llMonthMember = rootView.findViewById(id);
            if (llMonthMember == null) {
                break missingId;
            }

            id = R.id.ll_today_member;
            LinearLayout llTodayMember = rootView.findViewById(id);
            if (llTodayMember == null) {
                break missingId;
            }

            id = R.id.ll_withdraw_detail;
            LinearLayout llWithdrawDetail = rootView.findViewById(id);
            if (llWithdrawDetail == null) {
                break missingId;
            }

            // Returned as a TextView. If the view under my_rights is of another type, the
            // assignment fails with ClassCastException, not the missing-view error.
            id = R.id.my_rights;
            TextView myRights = rootView.findViewById(id);
            if (myRights == null) {
                break missingId;
            }

            // A single-letter id difference from other layouts, in which R.id.recycler would not
            // be found here.
            id = R.id.recyclerview;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // If the root itself carries this id, findViewById returns the root, because the
            // search includes the view it is called on.
            id = R.id.rl_income;
            RelativeLayout rlIncome = rootView.findViewById(id);
            if (rlIncome == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = rootView.findViewById(id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_income_text;
            TextView tvIncomeText = rootView.findViewById(id);
            if (tvIncomeText == null) {
                break missingId;
            }

            id = R.id.tv_member;
            TextView tvMember = rootView.findViewById(id);
            if (tvMember == null) {
                break missingId;
            }

            id = R.id.tv_member_month;
            TextView tvMemberMonth = rootView.findViewById(id);
            if (tvMemberMonth == null) {
                break missingId;
            }

            id = R.id.tv_member_today;
            TextView tvMemberToday = rootView.findViewById(id);
            if (tvMemberToday == null) {
                break missingId;
            }

            id = R.id.tv_member_total;
            TextView tvMemberTotal = rootView.findViewById(id);
            if (tvMemberTotal == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // tv_p1, tv_p2 and tv_p3 are separate lookups, and each must be present for bind to
            // succeed.
            id = R.id.tv_p1;
            TextView tvP1 = rootView.findViewById(id);
            if (tvP1 == null) {
                break missingId;
            }

            id = R.id.tv_p2;
            TextView tvP2 = rootView.findViewById(id);
            if (tvP2 == null) {
                break missingId;
            }

            id = R.id.tv_p3;
            TextView tvP3 = rootView.findViewById(id);
            if (tvP3 == null) {
                break missingId;
            }

            id = R.id.tv_profit_text;
            TextView tvProfitText = rootView.findViewById(id);
            if (tvProfitText == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView tvRole = rootView.findViewById(id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tv_sub_viper;
            TextView tvSubViper = rootView.findViewById(id);
            if (tvSubViper == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            TextView tvWithdraw = rootView.findViewById(id);
            if (tvWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_money;
            TextView tvWithdrawMoney = rootView.findViewById(id);
            if (tvWithdrawMoney == null) {
                break missingId;
            }

            // This is the last of the 26 lookups, so reaching the constructor call means no id was
            // missing.
            id = R.id.tv_withdraw_num;
            TextView tvWithdrawNum = rootView.findViewById(id);
            if (tvWithdrawNum == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after every lookup has passed. A root of
            // another type throws ClassCastException here, not the missing-view error.
            return new FragmentMineBinding((RelativeLayout) rootView, avatarImage, llAvatar,
                    llMember, llMemberBox, llMonthMember, llTodayMember, llWithdrawDetail, myRights,
                    recyclerView, rlIncome, tvIncome, tvIncomeText, tvMember, tvMemberMonth,
                    tvMemberToday, tvMemberTotal, tvName, tvP1, tvP2, tvP3, tvProfitText, tvRole,
                    tvSubViper, tvWithdraw, tvWithdrawMoney, tvWithdrawNum);
        }
        // id keeps the failing lookup. For example, if only tv_p2 is absent, the first 18 lookups
        // pass, tv_p2 is the 19th, id equals R.id.tv_p2, and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
