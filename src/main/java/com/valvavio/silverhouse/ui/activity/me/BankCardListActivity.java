package com.valvavio.silverhouse.ui.activity.me;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model2.BankAccount;
import core.shared.app.databinding.BankCardListBinding;

import c.m.d.b_2;
import lib.base.recycler.adapter.ItemViewHolder;
import lib.base.recycler.adapter.ItemListAdapter;
import lib.base.recycler.decoration.ColorDividerDecoration;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.user.GetBankCardsRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import java.util.List;

public class BankCardListActivity extends AppActivity<BankCardListBinding> {

    private final ItemListAdapter<BankAccount> adapter = new ItemListAdapter<BankAccount>(R.layout.item_bank) {
        @Override
        public void convert(ItemViewHolder<BankAccount> holder, BankAccount item, int position) {
            holder.setText(R.id.tv_bank, item.getAccountBank());
            holder.setText(R.id.tv_bank_card, UserUtil.maskCardNumber(item.getAccountNumber()));
        }
    };

    public static ItemListAdapter getAdapter(BankCardListActivity activity) {
        return activity.adapter;
    }

    @Override
    public void initData() {
        loadBankCards();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ColorDividerDecoration itemDivider = new ColorDividerDecoration(this);
        itemDivider.setDivider(R.color.transparent, 20, 20.0F, 20.0F);
        binding.recyclerView.addItemDecoration(itemDivider);
        binding.recyclerView.setAdapter(adapter);


    }

    @Override
    public BankCardListBinding createBinding() {
        return BankCardListBinding.inflate(getLayoutInflater());
    }

    private void loadBankCards() {
        b_2.f(this)
                .a(new GetBankCardsRequest())
                .s(new HttpDataCallback<HttpData<List<BankAccount>>>() {
                    @Override
                    public void onSuccess(HttpData<List<BankAccount>> data) {

                        if (data != null&&data.getData()!=null){
                            adapter.setNewData(data.getData());
                        }

                    }
                });
    }

}
