/*
 * Shows a paged goods list for the brand, price range and keyword passed in the host activity's
 * intent, asking the common endpoint for ten items per page and letting a "myAction" broadcast
 * switch between ascending and descending price. onCreateView binds the views, reads the intent,
 * sets up the adapter and its pull listeners, loads page 1, then registers the broadcast receiver.
 * Refresh, load more and the receiver share the startIndex and sortOrder fields, so paging always
 * continues with the last chosen sort. onDestroyView unbinds the views and unregisters the
 * receiver.
 */
package com.example.hp.cloudbying.category.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.example.hp.cloudbying.category.adapter.ThreeSearchAdapterPrice;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.bean.PriceThreeSearchGoodsJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import xyz.yhsj.event.OnItemClickListener;

public class PriceCategroyFragment extends Fragment {
    @BindView(R.id.price_categroy_xrv)
    XRecyclerView priceCategroyXrv;
    Unbinder unbinder1;
    String brand_click;
    String min_click;
    String max_click;
    private static final String TAG= "PriceCategroyFragment";
    private int startIndex = 1;
    private String keyword = "";
    String sortOrder;
    Map<String,String> map;
    private ThreeSearchAdapterPrice threeSearchAdapterPrice;
    IntentFilter iFilter;
    BroadcastReceiver bReceiver;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_price_categroy_fragment, null);
        unbinder1 =  ButterKnife.bind(this, view);
        // This value does not last: init() runs next and sets keyword from the intent extra, which
        // is null when the extra is absent.
        keyword= KeyConstants.Str_evCityNameSearchDetialCategroy;
        init();
        initview();
        // No broadcast has arrived yet, so sortOrder is still null and the first request sends
        // null under "sort".
        saleSearch(1,sortOrder);
        iFilter = new IntentFilter();
        iFilter.addAction("myAction");
        // Priority only affects ordered broadcasts, where it places this receiver among others
        // listening for "myAction".
        iFilter.setPriority(100);
        bReceiver = new myBroadCast();
        // The receiver is registered on the activity, not the fragment, so onDestroyView must
        // unregister it; each new view creates and registers a fresh instance.
        getActivity().registerReceiver(bReceiver, iFilter);
        return view;
    }
    public void init(){
        Intent intent = getActivity().getIntent();
        brand_click=intent.getStringExtra("brand_click");
        min_click=intent.getStringExtra("min_click");
        max_click=intent.getStringExtra("max_click");
        keyword=intent.getStringExtra("keyword");
        Log.w(TAG, "brand_click="+brand_click);
    }
    private void initview() {
        threeSearchAdapterPrice = new ThreeSearchAdapterPrice(priceCategroyXrv);
        priceCategroyXrv.setAdapter(threeSearchAdapterPrice);
        priceCategroyXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Paging restarts at 1 so the callback replaces the list rather than appending to
                // it, keeping the current sortOrder.
                startIndex= 1;
                saleSearch(startIndex,sortOrder);
                /**
                 * setLoadingMoreEnabled
                 * 是否需要上拉加载，设置false的时候不显示加载提示
                 **/
                priceCategroyXrv.setLoadingMoreEnabled(true);
            }
            @Override
            public void onLoadMore() {
                // The page number advances before the request: after pages 1 and 2 are shown it
                // becomes 3, and page 3 is appended to the list.
                startIndex++;
                saleSearch(startIndex,sortOrder);
                Log.w("loadMore", startIndex+"");
                priceCategroyXrv.setLoadingMoreEnabled(true);
            }
        });
        threeSearchAdapterPrice.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                // The click position is offset by one against the adapter data: a click at
                // position 1 reads getDatas().get(0).
                intent.putExtra("message_title_s",threeSearchAdapterPrice.getDatas().get(position-1).getId());
                intent.putExtra("is_skilol",threeSearchAdapterPrice.getDatas().get(position-1).getIsSkill());
                intent.putExtra("distributor_id",threeSearchAdapterPrice.getDatas().get(position-1).getDistributorId());
                Log.w("查询得商品id",threeSearchAdapterPrice.getDatas().get(position-1).getId());
                startActivity(intent);
            }
        });
    }
    public void saleSearch(final int page, String sort) {
        // When no city id is set, a fixed default is written into the shared KeyConstants field,
        // so other code reading it afterwards sees the default too.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        // A new map replaces the field on every call; null extras from the intent go in as null
        // values for brandId, maxPrice, minPrice and keyword.
        map = new HashMap<>();
        map.put("method","DistributorGoods.getList");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", ""+page);
        map.put("brandId",brand_click);
        map.put("number","10");
        map.put("maxPrice",max_click);
        map.put("minPrice",min_click);
        map.put("sort",sort);
        map.put("keyword",keyword);
        okgo okgo = new okgo<PriceThreeSearchGoodsJB>();
        okgo.okgohttpXR(getContext(),KeyConstants.str_common_url,map,PriceThreeSearchGoodsJB.class,"三级详情商品列表获取失败",priceCategroyXrv);
        okgo.callBack(new Cc<PriceThreeSearchGoodsJB>() {
            @Override
            public void CallBack(PriceThreeSearchGoodsJB tClass) {
                // Page 1 replaces the adapter data and any later page appends, which is why
                // refresh and a sort change must both reset to page 1.
                if (1 == page) {
                    threeSearchAdapterPrice.setDatas(tClass.getData());
                } else {
                    threeSearchAdapterPrice.addDatasToLast(tClass.getData());
                }
                threeSearchAdapterPrice.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
        // This matches the single registration in onCreateView, so each created view registers and
        // unregisters its receiver once.
        getActivity().unregisterReceiver(bReceiver);
    }

    /**
     * The receiver is a non-static inner class so it can write the fragment's sortOrder and
     * startIndex and call saleSearch directly.
     */
    class myBroadCast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.i("myAction", intent.getAction());
                Log.i("获取的信息",""+intent.getStringExtra("info"));
                String str_boo =intent.getStringExtra("info");
                // "0" selects descending price. Any other value, including a missing extra,
                // selects ascending. Either way the list reloads from page 1, and load more
                // goes on from there.
                if ("0".equals(str_boo)){
                    str_boo = "priceDesc";
                    sortOrder = str_boo;
                }else{
                    str_boo = "priceAsc";
                    sortOrder = str_boo;
                }
                startIndex = 1;
                saleSearch(1,str_boo);
            }
        }
    }



}
