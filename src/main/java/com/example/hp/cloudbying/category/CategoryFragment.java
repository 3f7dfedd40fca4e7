/*
 * Builds a category screen: a left list of top categories fetched from the server, two
 * three-column grids of brand names and price ranges for the selected category, an ad image and a
 * search box that a barcode scan can also fill. onCreateView wires everything up and starts two
 * requests; the category callback selects the first entry and fills both grids, and tapping
 * another entry rebuilds them. Brand, price and keyword choices each open CategoryDetialActivity
 * with brand_click, min_click, max_click and keyword extras, and because the brand and price
 * fields outlive each click, an earlier price choice travels with a later brand tap and vice
 * versa.
 */
package com.example.hp.cloudbying.category;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baozi.Zxing.utils.scanningfunction.ScanningFunction;
import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.category.adapter.FirstXrvCategryAdapter;
import com.example.hp.cloudbying.category.adapter.SecondCategryAdapter;
import com.example.hp.cloudbying.category.adapter.ThirstCategryAdapter;
import com.example.hp.cloudbying.shouye.activity.SelectGoodsActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HintUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.base.BaseFragment;
import com.example.hp.cloudbying.utils.bean.FristCategoryJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemClickListener;

/**
 * Views are injected by ButterKnife in onCreateView and released in onDestroyView; the list fields
 * below are shared between the category callback, the item click listener and the grid adapters.
 */
public class CategoryFragment extends BaseFragment {
    private static final String TAG = "CategoryFragment";
    /**
     * Set by ButterKnife.bind and used to clear the bindings in onDestroyView.
     */
    Unbinder unbinder;


    @BindView(R.id.scan_sorrt)
    ImageView scanSorrt;
    @BindView(R.id.try_bands)
    TextView tryBands;
    @BindView(R.id.first_big_one_xrv)
    XRecyclerView firstBigOneXrv;
    @BindView(R.id.icon_img_category_brand)
    ImageView iconImgCategoryBrand;
    @BindView(R.id.second_big_two_rv)
    RecyclerView secondBigTwoRv;
    @BindView(R.id.thirt_big_three_xrv)
    RecyclerView thirtBigThreeXrv;
    @BindView(R.id.et_selec_categroy_goods)
    TextView etSelecCategroyGoods;

    private FirstXrvCategryAdapter firstXrvCategryAdapter;
    List<String> mData;
    List<String> first_name = new ArrayList<>();
    /**
     * Brand names and ids are cleared and filled together in the same loops, so index i in
     * brand_name and brand_id refers to the same brand; the brand grid's click position relies on
     * this.
     */
    List<String> brand_name = new ArrayList<>();
    /**
     * Price labels shown in the price grid; the price click handler parses min and max back out of
     * these strings.
     */
    List<String> price_name = new ArrayList<>();
    List<String> brand_id = new ArrayList<>();
    List<String> price_id = new ArrayList<>();

    private List<Boolean> isClicks = new ArrayList<>();

    private SecondCategryAdapter secondCategryAdapter;
    private ThirstCategryAdapter thirstCategryAdapter;


    /**
     * Order matters: views must be bound before anything touches them, and initview creates
     * firstXrvCategryAdapter, which the callback of fristCategory writes into.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_catorgray_fragment, null);
        unbinder = ButterKnife.bind(this, view);

        //注册接收器
        registerBoradcastReceiver();
        Advertisment();//分类广告位
        initview();
        fristCategory();

        initSearch();
        return view;
    }

    /**
     * Chosen brand id and price bounds, kept across clicks so each launch of
     * CategoryDetialActivity carries the latest brand together with the latest price range; until
     * a choice is made they are null.
     */
    private String max_click, min_click, brand_click;//传递给下一页面

    /**
     * The scan button starts a scan whose result comes back as a broadcast with the action that
     * registerBoradcastReceiver listens for; the brand text opens the detail screen without
     * filters; tapping the search box opens SelectGoodsActivity with its current text as
     * "content".
     */
    @OnClick({R.id.scan_sorrt, R.id.try_bands, R.id.et_selec_categroy_goods})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.scan_sorrt:
                ScanningFunction.getInstance().startScanning(getActivity(), "scan_sction_name_sorrt");
                break;
            case R.id.try_bands:
                startActivity(new Intent(getContext(), CategoryDetialActivity.class));
                break;
            case R.id.et_selec_categroy_goods:
                Intent intent = new Intent(getContext(), SelectGoodsActivity.class);
                intent.putExtra("content", etSelecCategroyGoods.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Last scanned text, also copied into the search box so it can be submitted from there.
     */
    private String scan_search_result = "";//扫码获得的搜索内容

    //定义一个BroadcastReceiver
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the scanned text in a toast and in the search box. The receiver then
            // unregisters itself, so only the first broadcast after registration is handled;
            // onDestroyView copes with both the registered and unregistered states.
            String action = intent.getAction();
            if (action.equals("scan_sction_name_sorrt")) {
                String result = intent.getStringExtra("ScanResult");
                Log.w("onReceive: ", "扫码结果==" + action + "==" + result);
                HintUtil.showErrorWithToast(CategoryFragment.this.getActivity(), "扫码结果==" + action + "==" + result);
                scan_search_result = result;
                etSelecCategroyGoods.setText(scan_search_result);
            }
            getActivity().unregisterReceiver(this); // 收到广播后注销
        }
    };

    /**
     * Registered with the hosting activity rather than the fragment, using the same action string
     * that onclick passes to startScanning.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("scan_sction_name_sorrt");
        //注册BroadcastReceiver
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Unbinding nulls the injected views, so nothing may touch them after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // 没收到扫码结果时接收器还在，随视图注销
        try {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            // 收到扫码结果时已经注销
        }
    }

    //获取一级分类
    public void fristCategory() {
        // Requests the whole category tree with the session stored under "login" in ACache; the
        // result arrives asynchronously in the callback below, which replaces the adapter data and
        // derives the brand and price grids from the first category.
        ACache mCache = ACache.get(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.getCategoryThreeTree");
        params.put("session", mCache.getAsString("login"));
        okgo<FristCategoryJB> fristCategoryJBokgo = new okgo<>();
        fristCategoryJBokgo.okgohttp(getContext(), KeyConstants.str_common_url, params, FristCategoryJB.class, "一级商品分类失败");
        fristCategoryJBokgo.callBack(new Cc<FristCategoryJB>() {
            @Override
            public void CallBack(FristCategoryJB tClass) {
                firstXrvCategryAdapter.setDatas(tClass.getData());
                first_name.clear();//清空一级获得的数据
                brand_name.clear();
                price_id.clear();
                price_name.clear();
                brand_id.clear();
                // Only a non-empty result selects the first category and rebuilds the grids; with
                // an empty one the lists above simply stay cleared.
                if (firstXrvCategryAdapter.getDatas().size() > 0) {
                    firstXrvCategryAdapter.getDatas().get(0).setChecked(true);
                    KeyConstants.isCheck = firstXrvCategryAdapter.getDatas().size();
                    //品牌
                    int i_size = firstXrvCategryAdapter.getDatas().get(0).getBrandList().size();
                    for (int ii = 0; ii < i_size; ii++) {
                        String brand = firstXrvCategryAdapter.getDatas().get(0).getBrandList().get(ii).getName();
                        brand_id.add(firstXrvCategryAdapter.getDatas().get(0).getBrandList().get(ii).getId());

                        brand_name.add(brand);

                    }
                    initview_brand(brand_name);
                    //价格
                    int i_price = firstXrvCategryAdapter.getDatas().get(0).getPriceList().size();
                    for (int ii = 0; ii < i_price; ii++) {
                        int brand_min = firstXrvCategryAdapter.getDatas().get(0).getPriceList().get(ii).getMin();
                        int brand_max = firstXrvCategryAdapter.getDatas().get(0).getPriceList().get(ii).getMax();
                        String str;
                        // Labels differ by position: for price ranges (0,100), (100,200), (200,0)
                        // this loop yields "0-100元", "100-200元" and "200元以上", the last showing
                        // only its min.
                        if (ii == i_price - 1) {
                            str = brand_min + "元以上";
                        } else {
                            str = brand_min + "-" + brand_max + "元";
                        }
                        Log.e("dev", "CallBack: " + str + "==" + ii);
                        price_name.add(str);
                    }

                    initview_price(price_name);
                    //初始化一级分类的点击状态
                    isClicks = new ArrayList<>();
                    for (int i = 0; i < firstXrvCategryAdapter.getDatas().size(); i++) {
                        isClicks.add(false);
                    }
                }

                // Ends any refresh or load-more indicator after each callback, whether or not data
                // arrived.
                firstBigOneXrv.refreshComplete();
                firstBigOneXrv.loadMoreComplete();
            }
        });

    }


    /**
     * Creates the top-level adapter and its click handling; must run before fristCategory's
     * response arrives, since the callback writes into this adapter.
     */
    private void initview() {
        firstXrvCategryAdapter = new FirstXrvCategryAdapter(firstBigOneXrv);
        firstBigOneXrv.setAdapter(firstXrvCategryAdapter);
        firstBigOneXrv.setPullRefreshEnabled(false);//禁用下拉刷新
        firstBigOneXrv.setLoadingMoreEnabled(false);//禁用上拉加载
        //设置item的点击事件
        this.firstXrvCategryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {

                // Single selection: every entry is unchecked before the tapped one is checked, and
                // notifyDataSetChanged redraws the whole list.
                for (FristCategoryJB.DataBean itemDta : firstXrvCategryAdapter.getDatas()) {

                    itemDta.setChecked(false);
                }

                // The listener's position is treated as one past the data index, so it is shifted
                // back before lookup; a tap at position 1 selects data item 0.
                FristCategoryJB.DataBean itemDta = firstXrvCategryAdapter.getItem(position - 1);

                itemDta.setChecked(true);
                firstXrvCategryAdapter.notifyDataSetChanged();
                //二级页面中要显示的数据
                first_name.clear();//清空一级获得的数据
                brand_name.clear();
                price_id.clear();
                price_name.clear();
                brand_id.clear();

                //品牌
                int i_size = itemDta.getBrandList().size();
                for (int ii = 0; ii < i_size; ii++) {
                    String brand = itemDta.getBrandList().get(ii).getName();
                    brand_id.add(itemDta.getBrandList().get(ii).getId());
                    brand_name.add(brand);

                }
                Log.w("brand_name", brand_name.size() + "");
                initview_brand(brand_name);
                //价格
                int i_price = itemDta.getPriceList().size();
                for (int ii = 0; ii < i_price; ii++) {
                    int brand_min = itemDta.getPriceList().get(ii).getMin();
                    int brand_max = itemDta.getPriceList().get(ii).getMax();
                    // Unlike the initial load, these labels are all "min-max" without 元, and the
                    // last one keeps its max too, e.g. (200,0) gives "200-0"; the price click
                    // handler accepts both forms.
                    String str = brand_min + "-" + brand_max;
                    price_name.add(str);
                }
                Log.w("price_name", price_name.size() + "");
                initview_price(price_name);
            }
        });
    }

    //初始化品牌
    private void initview_brand(List<String> mData) {
        // A new adapter is built on every call, wrapping the passed list itself, which is the
        // brand_name field; the click listener reads the tapped title from that same list.
        secondCategryAdapter = new SecondCategryAdapter(getActivity(), mData);
        secondBigTwoRv.setAdapter(secondCategryAdapter);
        //设置竖向布局
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The linear manager set here is replaced two lines below by a three-column
        // StaggeredGridLayoutManager, which is the layout that stays in effect.
        secondBigTwoRv.setLayoutManager(linerLayoutManager);
        // 设置item动画
        secondBigTwoRv.setItemAnimator(new DefaultItemAnimator());
        //设置网格布局
        secondBigTwoRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        secondCategryAdapter.notifyDataSetChanged();
        // 设置点击事件
        secondCategryAdapter.setOnItemClickLitener(new SecondCategryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                // position indexes brand_id in parallel with mData; min_click and max_click come
                // from the last price tap and are null if none happened yet, so a brand tap alone
                // sends no price bounds.
                brand_click = brand_id.get(position);
                KeyConstants.categroy_content_titie = mData.get(position);
                Log.w("CategoryFragment", brand_click);
                Intent intent = new Intent(getContext(), CategoryDetialActivity.class);
                intent.putExtra("brand_click", brand_click);
                intent.putExtra("min_click", min_click);
                intent.putExtra("max_click", max_click);
                intent.putExtra("keyword", "");
                startActivity(intent);
            }
        });
    }

    //初始化价格
    private void initview_price(List<String> mData) {
        // Same construction as initview_brand, wrapping the price_name list; the linear manager
        // set below is likewise replaced by a three-column grid.
        thirstCategryAdapter = new ThirstCategryAdapter(getContext(), mData);
        thirtBigThreeXrv.setAdapter(thirstCategryAdapter);
        //设置竖向布局
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        thirtBigThreeXrv.setLayoutManager(linerLayoutManager);
        // 设置item动画
        thirtBigThreeXrv.setItemAnimator(new DefaultItemAnimator());
        //设置网格布局
        thirtBigThreeXrv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        thirstCategryAdapter.notifyDataSetChanged();
        // 设置点击事件
        thirstCategryAdapter.setOnItemClickLitener(new ThirstCategryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                String price_click = mData.get(position);
                // Every entry except the last is parsed as "min-max" or "min-max元". all[0] becomes
                // min and all[1] becomes max.
                if (mData.size() - 1 != position) {
                    // For "100-200元", splitting on '-' or '元' gives ["100","200"] because Java
                    // drops trailing empty strings, so min_click is "100" and max_click "200";
                    // "100-200" splits the same way.
                    String[] all = price_click.split("[-元]");
                    min_click = all[0];
                    max_click = all[1];
                    KeyConstants.categroy_content_titie = price_click;
                    Intent intent = new Intent(getContext(), CategoryDetialActivity.class);
                    // brand_click is kept from the last brand tap, so the detail screen filters by
                    // both when a brand was chosen earlier.
                    intent.putExtra("brand_click", brand_click);
                    intent.putExtra("min_click", min_click);
                    intent.putExtra("max_click", max_click);
                    intent.putExtra("keyword", "");
                    startActivity(intent);
                } else {
                    // The last entry ("200元以上" or "200-0") starts at its own min and has no max.
                    min_click = price_click.split("[-元]")[0];
                    // This "0" stays in max_click for later brand taps too, until another price
                    // entry is tapped.
                    max_click = "0";
                    KeyConstants.categroy_content_titie = price_click;
                    Intent intent = new Intent(getContext(), CategoryDetialActivity.class);
                    intent.putExtra("brand_click", brand_click);
                    intent.putExtra("min_click", min_click);
                    intent.putExtra("max_click", max_click);
                    intent.putExtra("keyword", "");
                    startActivity(intent);
                }
            }
        });
    }

    //分类广告位接口：params（method,positionId）
    public void Advertisment() {
        // The response is handled as raw text and parsed here with org.json rather than mapped to
        // a bean.
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.adList");
        params.put("positionId", "57");

        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, params, "分类广告位获取失败！");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Integer.parseInt(code);
                    // Only a code of "0" counts as success; any other numeric code leaves the ad
                    // image untouched.
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");

                        JSONArray obj_data = new JSONArray(data);
                        // Every entry is loaded into the single iconImgCategoryBrand view with
                        // rounded corners of radius 10, so a later entry's image takes the place
                        // of an earlier one.
                        for (int i = 0; i < obj_data.length(); i++) {
                            JSONObject jsonObject = obj_data.getJSONObject(i);
                            String thumb_url = jsonObject.getString("thumb_url");
                            Glide.with(getActivity()).load(thumb_url).bitmapTransform(new RoundedCornersTransformation(getActivity(), 10, 0, RoundedCornersTransformation.CornerType.ALL)).into(iconImgCategoryBrand);
                            new DisplayImageOptions.Builder()
                                    .cacheInMemory(true)
                                    .build();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //键盘搜索
    public void initSearch() {
        // Submits on the keyboard's send action or any Enter key event; returning true consumes
        // the event, while other actions fall through to default handling.
        etSelecCategroyGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    etSelecCategroyGoods.requestFocus();
                    // An empty box shows a toast instead of searching; otherwise the detail screen
                    // opens with only the keyword and empty brand and price filters, unlike the
                    // grid taps, which reuse the stored choices.
                    if (TextUtils.isEmpty(etSelecCategroyGoods.getText())) { //如果为空，则Toast
                        ToastUtil.show(getContext(), "请输入搜索关键字");
                    } else {
                        Intent intent = new Intent(getContext(), CategoryDetialActivity.class);
                        intent.putExtra("brand_click", "");
                        intent.putExtra("min_click", "");
                        intent.putExtra("max_click", "");
                        intent.putExtra("keyword", etSelecCategroyGoods.getText().toString());
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
