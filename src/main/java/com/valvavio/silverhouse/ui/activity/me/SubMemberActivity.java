/*
 * Shows a paged, searchable list of subordinate member records with name, masked phone and money,
 * and lets the user sort the loaded rows by money. fetchSubMembers raises pageNum before each
 * request and hands the response to SubMemberPageCallback. That callback reads pageNum, the
 * adapter, the status view and the searching flag back through the package-level accessors at the
 * bottom. Typing in the search box, or switching back to default order, resets pageNum to 0 so the
 * next request asks for page 1; load-more asks for the page after the last one requested.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.binding.ActivitySubordinateBinding;
import app.shared.base.model.SubMemberResponse;

import com.blankj.utilcode.util.NumberUtils;
import com.hjq.http.EasyHttp;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.api.SubMemberRequest;
import com.shehuan.statusview.StatusView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.SpacesItemDecoration;

public class SubMemberActivity extends AppActivity<ActivitySubordinateBinding> {
    /**
     * Number of the page last requested. It is public so the callback can read it when
     * PaginationHelper decides between first and later page. It starts at 0 so the first
     * pre-increment in fetchSubMembers requests page 1.
     */
    public int pageNum = 0;
    /**
     * Search term sent with every page request; an empty string is sent until the user types.
     */
    public String keyword = "";
    private StatusView statusView;
    /**
     * 0 keeps the server's order, 1 sorts the loaded rows by money ascending and 2 descending.
     * toggleSort cycles 0 to 1 to 2 and back to 0.
     */
    private int sortMode = 0;
    //搜索
    private boolean searching = false;
    /**
     * Binds each record to a row. The phone goes through UserUtil.hidePhone, and the money is
     * prefixed with ¥ and formatted to two decimals, so 12.5 shows as ¥12.50.
     */
    private final BaseRecyclerAdapter<SubMemberResponse.Page.Record> adapter = new BaseRecyclerAdapter<SubMemberResponse.Page.Record>(R.layout.item_suborinate_viper) {
        @Override
        public void bindView(BaseByViewHolder<SubMemberResponse.Page.Record> viewHolder, SubMemberResponse.Page.Record data, int viewType) {
            viewHolder.setText(R.id.tv_name, data.getName());
            viewHolder.setText(R.id.tv_phone, UserUtil.hidePhone(data.getPhone()));
            viewHolder.setText(R.id.tv_money, "¥" + NumberUtils.format(data.getMoney(), 2));
        }
    };

    /**
     * Compares by getMoney in the direction set by sortMode. Equal amounts, and any pair in mode
     * 0, return 0, and Collections.sort is stable, so such rows keep their current relative order.
     */
    private Comparator<SubMemberResponse.Page.Record> sortComparator = new Comparator<SubMemberResponse.Page.Record>() {
        @Override
        public int compare(SubMemberResponse.Page.Record o1, SubMemberResponse.Page.Record o2) {
            if (sortMode == 1) {
                //升序
                if (o1.getMoney() > o2.getMoney()) {
                    return 1;
                } else if (o1.getMoney() < o2.getMoney()) {
                    return -1;
                }
            } else if (sortMode == 2) {
                if (o1.getMoney() > o2.getMoney()) {
                    return -1;
                } else if (o1.getMoney() < o2.getMoney()) {
                    return 1;
                }
            }
            return 0;
        }
    };

    @Override
    public ActivitySubordinateBinding createBinding() {
        return ActivitySubordinateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        statusView = findViewById(R.id.status_view);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLoadMoreEnabled(true);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(this, 1, 0, 1);
        itemDecoration.setParam(R.color.color_divider2, 2, 16, 16);
        binding.recyclerView.addItemDecoration(itemDecoration);
        // Load-more requests the next page with the current keyword.
        binding.recyclerView.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchSubMembers();
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change is treated as a fresh search. Setting searching makes the
                // incoming page 1 replace the list instead of appending to it, and resetting
                // pageNum makes the request ask for page 1 of the new keyword. A request is sent
                // for every edit, including deleting back to an empty keyword.
                searching = true;
                keyword = s.toString();
                pageNum = 0;
                fetchSubMembers();
            }
        });

        binding.recyclerView.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchSubMembers();
            }
        });

        // Taps on the sort control go to onClick, which only reacts to this id.
        setOnClickListener(R.id.fl_achievement_sort);
    }

    @Override
    public void initData() {
        // Initial load of page 1, with an empty keyword and server order.
        fetchSubMembers();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_achievement_sort){
            toggleSort();
        }
    }

    /**
     * The pre-increment both advances pageNum and sends the new value, so pageNum matches the page
     * just requested when the callback reads it. The size of 20 is given to both the request and
     * the callback so the callback can recognise a short last page.
     */
    private void fetchSubMembers(){
        EasyHttp.get(this)
                .api(SubMemberRequest.SubMemberRequestBuilder.create()
                        .withCurrent(++pageNum)
                        .withSize(20)
                        .withKeyWord(keyword)
                        .withUserId(UserUtil.getInstance().getUserId())
                        .build())
                .request(new SubMemberPageCallback(this, binding.recyclerView, 20));
    }

    /**
     * Cycles sortMode and swaps the end icon on the sort label: mode 1 uses icon_highest_15, mode
     * 2 icon_minimum_15, and mode 0 icon_height_15.
     */
    private void toggleSort(){
        int drawableId;
        if (sortMode == 0){
            sortMode = 1;
            drawableId = R.drawable.icon_highest_15;
        } else if (sortMode == 1) {
            sortMode = 2;
            drawableId = R.drawable.icon_minimum_15;
        } else {
            sortMode = 0;
            drawableId = R.drawable.icon_height_15;
        }
        Drawable drawable = ContextCompat.getDrawable(this, drawableId);
        binding.achievementText.setCompoundDrawablesRelative(null, null, drawable, null);

        //如果是按默认排序，重新拉取数据，而不是排序已有数据
        if (sortMode == 0){
            // Default order cannot be rebuilt from the sorted rows, so page 1 is requested again.
            // searching is set true once the request has been issued, and the result listener
            // reads it when the response is handled, so the fresh page replaces the sorted list.
            pageNum = 0;
            fetchSubMembers();
            searching = true;
        } else {
            // Ascending and descending sort only reorder rows already loaded; no request is sent.
            // With searching false, a later first-page result is appended rather than replacing
            // these rows.
            searching = false;
            List<SubMemberResponse.Page.Record> data = adapter.getData();
            Collections.sort(data, sortComparator);
            adapter.setNewData(data);
        }
    }

    // Accessors for the page callback and its result listener
    StatusView getStatusView() {
        return statusView;
    }

    BaseRecyclerAdapter<SubMemberResponse.Page.Record> getAdapter() {
        return adapter;
    }

    boolean isSearching() {
        return searching;
    }

    ActivitySubordinateBinding getSubMemberBinding() {
        return binding;
    }
}
