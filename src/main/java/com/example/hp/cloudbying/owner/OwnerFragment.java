/*
 * Shows the user's orders in a list. The view and adapter are built each time the view is created,
 * and the order data is reloaded on every resume with a request carrying the cached login session.
 * Child-view taps in a row open the refund screen with that row's order id. The view binding is
 * released in onDestroyView.
 */
package com.example.hp.cloudbying.owner;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.DingdanAdapter;
import com.example.hp.cloudbying.refund.RefunMoneyActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.bean.DingdanJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.HashMap;
import java.util.Map;

import xyz.yhsj.event.OnItemChildClickListener;

/**
 * 我的：我的订单，点商品去退款，点整单退款退整个订单
 */
public class OwnerFragment extends Fragment {
    @BindView(R.id.dingdan_rv_owner)
    RecyclerView dingdanRvOwner;
    Unbinder unbinder;
    private DingdanAdapter dingdanAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_owner, container, false);
        // The unbinder is kept so onDestroyView can clear the bound field.
        unbinder = ButterKnife.bind(this, view);
        // The adapter needs the bound RecyclerView, so it can only be created after binding.
        dingdanAdapter = new DingdanAdapter(dingdanRvOwner);
        dingdanRvOwner.setLayoutManager(new LinearLayoutManager(getContext()));
        dingdanRvOwner.setAdapter(dingdanAdapter);
        //整单退款
        dingdanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                Intent intent = new Intent(getContext(), RefunMoneyActivity.class);
                // Reads the order at the tapped position from the adapter's current data.
                intent.putExtra("order_id", dingdanAdapter.getItem(position).getOrderId());
                startActivity(intent);
            }
        });
        return view;
    }

    //每次显示都重新加载，下单、退款之后订单就是新的
    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("method", "Order.getList");
        // The session is whatever string the cache holds under "login".
        map.put("session", ACache.get(getContext()).getAsString("login"));
        okgo<DingdanJB> okgo = new okgo<>();
        okgo.okgohttp(getContext(), KeyConstants.str_common_url, map, DingdanJB.class, "订单获取失败！");
        okgo.callBack(new Cc<DingdanJB>() {
            @Override
            public void CallBack(DingdanJB tClass) {
                // Hands the response's order list to the adapter.
                dingdanAdapter.setDatas(tClass.getData());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field when the view is destroyed; a new view binds again in
        // onCreateView.
        unbinder.unbind();
    }
}
