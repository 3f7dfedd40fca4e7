/*
 * Home screen fragment with four product lists: seckill, recommended, hot and new. onCreateView
 * binds the views and wires each list's adapter, layout and click handlers. onResume loads all
 * four lists for the city in KeyConstants.str_city_id, but only when that city differs from the
 * one the lists were last loaded for. Item taps open the goods detail screen with the goods id, a
 * seckill flag and the distributor id, and the cart icon in the three ordinary lists adds one unit
 * through CartShop.cartAdd.
 */
package com.example.hp.cloudbying.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.activity.CitiesSreachActitiy;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.adapter.HotSaleAdapter;
import com.example.hp.cloudbying.shouye.adapter.MiaoShaAdapter;
import com.example.hp.cloudbying.shouye.adapter.NewGoodsAdapter;
import com.example.hp.cloudbying.shouye.adapter.RecommendAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.MiaoShaJB;
import com.example.hp.cloudbying.utils.bean.RecommendGoodsJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.event.OnItemChildClickListener;
import xyz.yhsj.event.OnItemClickListener;

/**
 * 首页：秒杀、推荐、热销、新品四个列表。列表是普通RecyclerView，监听里的position就是数据下标
 */
public class ShouYeFragment extends Fragment {
    @BindView(R.id.city_tv_shouye)
    TextView cityTvShouye;
    @BindView(R.id.select_area_tv_shouye)
    TextView selectAreaTvShouye;
    @BindView(R.id.miaosha_rv_shouye)
    RecyclerView miaoshaRvShouye;
    @BindView(R.id.recommend_rv_shouye)
    RecyclerView recommendRvShouye;
    @BindView(R.id.hot_sale_rv_shouye)
    RecyclerView hotSaleRvShouye;
    @BindView(R.id.new_goods_rv_shouye)
    RecyclerView newGoodsRvShouye;
    Unbinder unbinder;
    /**
     * Null after each onCreateView; it is compared with the shared city id to decide whether
     * onResume must reload.
     */
    private String city_id;//列表已按这个城市加载
    private MiaoShaAdapter miaoShaAdapter;
    private RecommendAdapter recommendAdapter;
    private HotSaleAdapter hotSaleAdapter;
    private NewGoodsAdapter newGoodsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shou_ye, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reset so that the fresh, empty adapters created below get filled on the next onResume
        // even if the city has not changed.
        city_id = null;
        miaoShaAdapter = new MiaoShaAdapter(miaoshaRvShouye);
        miaoshaRvShouye.setLayoutManager(new LinearLayoutManager(getContext()));
        miaoshaRvShouye.setNestedScrollingEnabled(false);
        miaoshaRvShouye.setAdapter(miaoShaAdapter);
        miaoShaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, int position) {
                // Tapping a row and tapping its child view both lead to the same detail screen.
                openMiaoSha(position);
            }
        });
        //马上抢
        miaoShaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                openMiaoSha(position);
            }
        });
        recommendAdapter = new RecommendAdapter(recommendRvShouye);
        // Recommended and new use two-column grids, while hot uses a single column.
        initGoodsList(recommendRvShouye, recommendAdapter, new GridLayoutManager(getContext(), 2));
        hotSaleAdapter = new HotSaleAdapter(hotSaleRvShouye);
        initGoodsList(hotSaleRvShouye, hotSaleAdapter, new LinearLayoutManager(getContext()));
        newGoodsAdapter = new NewGoodsAdapter(newGoodsRvShouye);
        initGoodsList(newGoodsRvShouye, newGoodsAdapter, new GridLayoutManager(getContext(), 2));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to a fixed city id when none is set, and writes it into the shared field so
        // every request here uses the same value.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        //第一次显示，或者在城市搜索里换了城市，重新加载
        if (!KeyConstants.str_city_id.equals(city_id)) {
            // Recorded before the requests start, so a second onResume for the same city does not
            // load again.
            city_id = KeyConstants.str_city_id;
            miaoShaList();
            goodsList("recommend", recommendAdapter);
            goodsList("hot", hotSaleAdapter);
            goodsList("new", newGoodsAdapter);
        }
    }

    @OnClick({R.id.city_tv_shouye, R.id.select_area_tv_shouye})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.city_tv_shouye:
                Intent intent = new Intent(getContext(), CitiesSreachActitiy.class);
                // The current city label is passed to the city search screen under the keyword
                // extra.
                intent.putExtra("keyword", cityTvShouye.getText().toString());
                startActivity(intent);
                break;
            case R.id.select_area_tv_shouye:
                // Area selection is handed to the static kaiguan object held by MainActivity.
                MainActivity.kaiguan.selectorStart();
                break;
        }
    }

    //推荐、热销、新品：点条目进详情，点购物车图标加一件
    private void initGoodsList(RecyclerView recyclerView, final BaseRecyclerViewAdapter<RecommendGoodsJB.DataBean> adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off for each of the three lists, as it is for the seckill
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, int position) {
                // position is the data index, so getItem reads the bean directly.
                RecommendGoodsJB.DataBean bean = adapter.getItem(position);
                openDetial(bean.getId(), bean.getIsSkill(), bean.getDistributorId());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The child view here is the cart icon; it adds one unit of that row's goods id.
                addByCar(adapter.getItem(position).getId());
            }
        });
    }

    private void openMiaoSha(int position) {
        MiaoShaJB.DataBean bean = miaoShaAdapter.getItem(position);
        // Seckill rows always pass 1 as the seckill flag, whereas the other lists pass each item's
        // own isSkill.
        openDetial(bean.getGoods_id(), 1, bean.getDistributor_id());
    }

    private void openDetial(String goods_id, int is_skill, String distributor_id) {
        Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
        intent.putExtra("message_title_s", goods_id);
        intent.putExtra("is_skilol", is_skill);
        intent.putExtra("distributor_id", distributor_id);
        startActivity(intent);
    }

    /**
     * 秒杀列表
     */
    public void miaoShaList() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "GoodsSkill.getList");
        map.put("cityId", KeyConstants.str_city_id);
        // Only the first page of 10 items is requested; this fragment does no further paging.
        map.put("page", "1");
        map.put("number", "10");
        okgo<MiaoShaJB> okgo = new okgo<>();
        okgo.okgohttp(getContext(), KeyConstants.str_common_url, map, MiaoShaJB.class, "秒杀商品获取失败");
        okgo.callBack(new Cc<MiaoShaJB>() {
            @Override
            public void CallBack(MiaoShaJB tClass) {
                // setDatas is followed by notifyDataSetChanged so the list redraws with the new
                // items.
                miaoShaAdapter.setDatas(tClass.getData());
                miaoShaAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 推荐 recommend、热销 hot、新品 new
     */
    public void goodsList(String type, final BaseRecyclerViewAdapter<RecommendGoodsJB.DataBean> adapter) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        // type selects which list the server returns: recommend, hot or new.
        map.put("type", type);
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", "1");
        map.put("number", "10");
        okgo<RecommendGoodsJB> okgo = new okgo<>();
        okgo.okgohttp(getContext(), KeyConstants.str_common_url, map, RecommendGoodsJB.class, "首页商品获取失败");
        okgo.callBack(new Cc<RecommendGoodsJB>() {
            @Override
            public void CallBack(RecommendGoodsJB tClass) {
                adapter.setDatas(tClass.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加入购物车接口
     */
    public void addByCar(String goods_id) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartAdd");
        // Sends the session cached under login; the request goes out with whatever value is stored
        // there.
        map.put("session", ACache.get(getContext()).getAsString("login"));
        map.put("goodsId", goods_id);
        map.put("number", "1");
        okgo okgo = new okgo();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "加入购物车失败！");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("加入购物车", result);
                try {
                    JSONObject object = new JSONObject(result);
                    // code is read as a string and trimmed, so both 0 and "0" count as success;
                    // any other code gets no message from this method.
                    if ("0".equals(object.getString("code").trim())) {
                        ToastUtil.show(getContext(), "已加入购物车");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The binding class throws if unbind is called a second time.
        unbinder.unbind();
    }
}
