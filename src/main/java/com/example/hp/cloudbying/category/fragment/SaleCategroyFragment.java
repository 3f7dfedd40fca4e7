/*
 * Shows the same paged goods search as the price tab but always sorted "default", using the brand,
 * price range and keyword from the host activity's intent. onCreateView binds the views, reads the
 * intent, sets up the adapter with its refresh, load-more and click listeners, then requests page
 * 1. Each page holds ten items; startIndex tracks the last page asked for, and page 1 replaces the
 * list while later pages append to it.
 */
package com.example.hp.cloudbying.category.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.category.adapter.ThreeSearchAdapter;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.bean.ThreeSearchGoodsJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import xyz.yhsj.event.OnItemClickListener;

public class SaleCategroyFragment extends Fragment {
    @BindView(R.id.xrv_sale_categroy_detial)
    XRecyclerView xrvSaleCategroyDetial;
    Unbinder unbinder;
    String brand_click;
    String min_click;
    String max_click;
    private static final String TAG= "SaleCategroyFragment";
    private int startIndex = 1;
    private String keyword = "";
    private ThreeSearchAdapter threeSearchAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sale_categroy_fragment, null);
        unbinder =  ButterKnife.bind(this, view);
        // init() runs next and overwrites keyword with the intent extra, null when absent, so this
        // value does not last.
        keyword= KeyConstants.Str_evCityNameSearchDetialCategroy;
        init();
        initview();
        saleSearch(1);
        return view;
    }
    public void init(){
        Intent intent = getActivity().getIntent();
        // Each getStringExtra returns null for a missing extra, and that null goes into the
        // request map unchanged.
        brand_click=intent.getStringExtra("brand_click");
        min_click=intent.getStringExtra("min_click");
        max_click=intent.getStringExtra("max_click");
        keyword=intent.getStringExtra("keyword");
        Log.w(TAG, "brand_click="+brand_click+"min_click="+min_click+"max_click="+max_click);
    }

    private void initview() {
        threeSearchAdapter = new ThreeSearchAdapter(xrvSaleCategroyDetial);
        xrvSaleCategroyDetial.setAdapter(threeSearchAdapter);
        xrvSaleCategroyDetial.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback replace the list instead of appending a
                // duplicate first page.
                startIndex= 1;
                saleSearch(startIndex);
                /**
                 * setLoadingMoreEnabled
                 * 是否需要上拉加载，设置false的时候不显示加载提示
                 **/
                xrvSaleCategroyDetial.setLoadingMoreEnabled(true);
            }
            @Override
            public void onLoadMore() {
                // The counter advances before the request: with pages 1 and 2 loaded it becomes 3,
                // and the results for page 3 are appended.
                startIndex++;
                saleSearch(startIndex);
                Log.w("loadMore", startIndex+"");
                xrvSaleCategroyDetial.setLoadingMoreEnabled(true);
            }
        });
        threeSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                // The code subtracts one from the click position before reading the data: a click
                // at position 1 opens getDatas().get(0).
                intent.putExtra("message_title_s",threeSearchAdapter.getDatas().get(position-1).getId());
                intent.putExtra("is_skilol",threeSearchAdapter.getDatas().get(position-1).getIsSkill());
                intent.putExtra("distributor_id",threeSearchAdapter.getDatas().get(position-1).getDistributorId());
                Log.w("查询得商品id",threeSearchAdapter.getDatas().get(position-1).getId());
                startActivity(intent);
            }
        });
    }
    public void saleSearch(final int page) {
        // When no city id is set, a fixed default is stored in the shared KeyConstants field and
        // stays there for later requests.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String,String> map = new HashMap<>();
        map.put("method","DistributorGoods.getList");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", ""+page);
        map.put("brandId",brand_click);
        map.put("number","10");
        map.put("maxPrice",max_click);
        map.put("minPrice",min_click);
        // Unlike the price tab, this list always asks the server for its default ordering.
        map.put("sort","default");
        map.put("keyword",keyword);
        okgo okgo = new okgo<ThreeSearchGoodsJB>();
        // Each call builds a fresh map and request object, so earlier calls leave no parameters
        // behind.
        okgo.okgohttpXR(getContext(),KeyConstants.str_common_url,map,ThreeSearchGoodsJB.class,"三级详情商品列表获取失败",xrvSaleCategroyDetial);
        okgo.callBack(new Cc<ThreeSearchGoodsJB>() {
            @Override
            public void CallBack(ThreeSearchGoodsJB tClass) {
                // Page 1 replaces the adapter data and later pages append, so refresh must reset
                // startIndex to 1 first.
                if (1 == page) {
                    threeSearchAdapter.setDatas(tClass.getData());
                } else {
                    threeSearchAdapter.addDatasToLast(tClass.getData());
                }
                threeSearchAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView so the bound list view is not held
        // after the view is destroyed.
        unbinder.unbind();
    }
}
