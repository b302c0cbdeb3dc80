/*
 * Shows the user's saved bank accounts as a vertical list. initView attaches the adapter and row
 * spacing to the RecyclerView, and initData fetches the accounts over HTTP and hands them to that
 * same adapter. The adapter is a field created with the activity, so the list is wired up before
 * any data arrives and is filled only when the request succeeds.
 */
package com.valvavio.silverhouse.ui.activity.me;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model2.BankAccount;
import app.ui.binding.BankCardListBinding;

import com.hjq.http.EasyHttp;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.SpacesItemDecoration;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.user.GetBankCardsRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import java.util.List;

public class BankCardListActivity extends AppActivity<BankCardListBinding> {

    /**
     * Each row shows the account's bank and its account number passed through
     * UserUtil.maskCardNumber, not the raw number from BankAccount.
     */
    private final BaseRecyclerAdapter<BankAccount> adapter = new BaseRecyclerAdapter<BankAccount>(R.layout.item_bank) {
        @Override
        public void bindView(BaseByViewHolder<BankAccount> holder, BankAccount item, int position) {
            holder.setText(R.id.tv_bank, item.getAccountBank());
            holder.setText(R.id.tv_bank_card, UserUtil.maskCardNumber(item.getAccountNumber()));
        }
    };

    public static BaseRecyclerAdapter getAdapter(BankCardListActivity activity) {
        return activity.adapter;
    }

    @Override
    public void initData() {
        loadBankCards();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration itemDivider = new SpacesItemDecoration(this);
        // Transparent spacing between rows; the numeric sizes go straight to the library's
        // setParam.
        itemDivider.setParam(R.color.transparent, 20, 20.0F, 20.0F);
        binding.recyclerView.addItemDecoration(itemDivider);
        binding.recyclerView.setAdapter(adapter);


    }

    @Override
    public BankCardListBinding createBinding() {
        return BankCardListBinding.inflate(getLayoutInflater());
    }

    private void loadBankCards() {
        EasyHttp.get(this)
                .api(new GetBankCardsRequest())
                .request(new HttpDataCallback<HttpData<List<BankAccount>>>() {
                    @Override
                    public void onSucceed(HttpData<List<BankAccount>> data) {

                        // A null response or a null payload leaves the current rows in place. Any
                        // non-null list, even an empty one, replaces them.
                        if (data != null&&data.getData()!=null){
                            adapter.setNewData(data.getData());
                        }

                    }
                });
    }

}
