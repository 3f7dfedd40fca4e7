/*
 * Drives a search screen. It shows hot keywords fetched from the server and stored history
 * keywords as tappable grids. On Enter it either opens the goods category page with the typed
 * keyword or, when the label toggle is on supplier, requests a supplier list and shows it in an
 * XRecyclerView. onCreate binds the views, prefills the box with any scanned text, starts the
 * hot-keyword request, loads history and sets up the supplier adapter. The boolean aBoolean_or is
 * the only state deciding which search Enter runs, and the history store is closed in onDestroy.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.category.CategoryDetialActivity;
import com.example.hp.cloudbying.shouye.adapter.GongHuoShangAdapter;
import com.example.hp.cloudbying.shouye.adapter.HostorySearchGoodsAdapter;
import com.example.hp.cloudbying.shouye.adapter.HotSearchGoodsAdapter;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.RecyclerViewSpacesItemDecoration;
import com.example.hp.cloudbying.utils.bean.GongHuoShangJB;
import com.example.hp.cloudbying.utils.hostory.RemmenberHoastory;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemClickListener;

public class SelectGoodsActivity extends AppCompatActivity {

    private static String[] myIdentify_search = {"商品", "供应商"};

    @BindView(R.id.v_hot_search)
    RecyclerView vHotSearch;
    @BindView(R.id.rv_hostory_search)
    RecyclerView rvHostorySearch;
    @BindView(R.id.ev_context_goods)
    EditText evContextGoods;
    @BindView(R.id.delet_tv_hostory_remmenber_goods)
    TextView deletTvHostoryRemmenberGoods;
    @BindView(R.id.delete_iv_et_null_selected_goods)
    TextView deleteIvEtNullSelectedGoods;
    @BindView(R.id.delet)
    ImageView delet;
    @BindView(R.id.tv_good_or_dis)
    TextView tvGoodOrDis;

    /**
     * Hot keywords; replaced by a fixed-size list built from the server reply, so adding to or
     * removing from it would throw.
     */
    List<String> mData = new ArrayList<>();

    /**
     * History store behind every history read, insert and clear here; prepared in onCreate and
     * closed in onDestroy.
     */
    RemmenberHoastory remmenberHoastory = new RemmenberHoastory();
    /**
     * Latest history keywords read from the store; reloaded at start and after a clear.
     */
    List<String> list_hostory_remmenber;
    private HotSearchGoodsAdapter hotSearchGoodsAdapter;
    private HostorySearchGoodsAdapter hostorySearchGoodsAdapter;
    private GongHuoShangAdapter gongHuoShangAdapter;
    @BindView(R.id.ll_hahahahahah)
    LinearLayout llHahahahahah;
    @BindView(R.id.srv_gognhuoshang_list)
    XRecyclerView srvGognhuoshangList;
    @BindView(R.id.gonghuoshang_ll)
    LinearLayout gonghuoshangLl;

    private String identify_str;

    //切换是否是供货商
    private boolean aBoolean_or = false;


    private String scan_result_srearch;//扫描得来的结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goods);
        // Must run before any view field is touched; until then the @BindView fields are null.
        ButterKnife.bind(this);

        evContextGoods.setText("");

        scan_result_srearch = getIntent().getStringExtra("content");//拿到扫描的结果
        // A missing or empty extra leaves the box empty; only a non-empty scan result is shown.
        if (!TextUtils.isEmpty(scan_result_srearch)) {
            evContextGoods.setText(scan_result_srearch);//如果扫描搜索不为空直接显示
        }


        rvHostorySearch.setHasFixedSize(true);
        //热搜索
        hotSearchGoods("base.b2bKeyword ");
        //历史保存当前搜索
        remmenberHoastory.getInstance(this);
        // getInstance is called just above, so the store is prepared before this first history
        // read.
        list_hostory_remmenber = remmenberHoastory.queryData("");
        hostoryRV(list_hostory_remmenber);
        // Sets up the supplier adapter here, before any Enter key search can deliver supplier data
        // to it.
        initview();
    }


    /**
     * Builds the hot-keyword grid from the server list and is called from the response callback on
     * each successful reply. Tapping a keyword opens the category page with blank brand and price
     * filters and that keyword.
     */
    private void initview(List<String> mData) {
        //        热门热搜
        hotSearchGoodsAdapter = new HotSearchGoodsAdapter(this, mData, evContextGoods);
        vHotSearch.setAdapter(hotSearchGoodsAdapter);
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vHotSearch.setLayoutManager(linerLayoutManager);
        // Replaces the linear manager set just above, so keywords lay out four per row in a
        // vertical staggered grid.
        vHotSearch.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        hotSearchGoodsAdapter.setOnItemClickLitener(new HotSearchGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                Intent intent = new Intent(SelectGoodsActivity.this, CategoryDetialActivity.class);
                intent.putExtra("brand_click", "");
                intent.putExtra("min_click", "");
                intent.putExtra("max_click", "");
                // Reads the list passed into this call, so a tap maps to the keywords this adapter
                // was built with.
                intent.putExtra("keyword", mData.get(position));
                startActivity(intent);
            }
        });
        final HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("bottom_decoration", 10);
        vHotSearch.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
    }


    /**
     * Rebuilds the history grid from the given list and registers the Enter key listener on the
     * search box again. It is called at start, after each Enter search with text, and after a
     * clear; each call replaces the adapter and listener, so only the newest ones act.
     */
    public void hostoryRV(List<String> list_hostory_remmenber) {
        hostorySearchGoodsAdapter = new HostorySearchGoodsAdapter(this, list_hostory_remmenber, evContextGoods);
        rvHostorySearch.setAdapter(hostorySearchGoodsAdapter);
        LinearLayoutManager hostory_linerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvHostorySearch.setLayoutManager(hostory_linerLayoutManager);
        rvHostorySearch.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        evContextGoods.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // Acts only on the key-down of Enter, so one press runs one search rather than one
                // on down and another on up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //关闭键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    SelectGoodsActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    //1.进行搜索
                    //1.缓存



                    if (!TextUtils.isEmpty(evContextGoods.getText().toString().trim())) {

                        // Trimmed text is stored, then the whole history is reread and the grid
                        // rebuilt, so the new keyword shows at once; blank or whitespace-only text
                        // is not stored.
                        remmenberHoastory.insertData(evContextGoods.getText().toString().trim());
                        List<String> list_hostory = remmenberHoastory.queryData("");
                        hostoryRV(list_hostory);
                    }
                    //判断搜索商品或者供货商
                    if (!aBoolean_or) {
                        // The goods search sends the untrimmed text: " shoes" is stored as "shoes"
                        // but passed on with its leading space.
                        if (!TextUtils.isEmpty(evContextGoods.getText().toString())) {
                            Intent intent = new Intent(SelectGoodsActivity.this, CategoryDetialActivity.class);
                            intent.putExtra("brand_click", "");
                            intent.putExtra("min_click", "");
                            intent.putExtra("max_click", "");
                            intent.putExtra("keyword", evContextGoods.getText().toString());
                            startActivity(intent);
                        }

                    } else if (aBoolean_or) {

                        if (!TextUtils.isEmpty(evContextGoods.getText().toString())) {
                            // In supplier mode the result fills the supplier list through
                            // ghsList's callback instead of opening a new screen.
                            ghsList(evContextGoods.getText().toString());
                        }
                    }


                }

                // Returning false lets the box still handle the key itself after this listener
                // runs.
                return false;
            }

        });


        hostorySearchGoodsAdapter.setOnItemClickLitener(new HostorySearchGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                Intent intent = new Intent(SelectGoodsActivity.this, CategoryDetialActivity.class);
                intent.putExtra("brand_click", "");
                intent.putExtra("min_click", "");
                intent.putExtra("max_click", "");
                // Uses the list passed into this call, which shadows the field of the same name.
                intent.putExtra("keyword", list_hostory_remmenber.get(position));
                startActivity(intent);
            }
        });

        final HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("bottom_decoration", 10);
        //间距只加一次，再次刷新历史不再叠加
        if (rvHostorySearch.getItemDecorationCount() == 0) {
            rvHostorySearch.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        }
    }


    @OnClick({R.id.delet_tv_hostory_remmenber_goods, R.id.delete_iv_et_null_selected_goods, R.id.delet, R.id.tv_good_or_dis})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.delet_tv_hostory_remmenber_goods:

                // After deleting, the list is reread and the grid rebuilt so the cleared state
                // shows.
                remmenberHoastory.deleteData();
                list_hostory_remmenber = remmenberHoastory.queryData("");
                hostoryRV(list_hostory_remmenber);
                break;
            case R.id.delete_iv_et_null_selected_goods:
                finish();
                break;
            case R.id.delet:
                evContextGoods.setText("");
                break;
            case R.id.tv_good_or_dis:
                // Flips the mode that Enter uses and updates the label to match; any supplier list
                // already shown stays as it is.
                if (!aBoolean_or) {
                    aBoolean_or = true;
                    tvGoodOrDis.setText("供应商");
                } else if (aBoolean_or) {
                    aBoolean_or = false;
                    tvGoodOrDis.setText(" 商品");
                }

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the history store prepared in onCreate; no history call should follow this.
        remmenberHoastory.destoryDB();

    }

    /**
     * Posts a Config.getInfo request with the given key. On a reply whose trimmed code is "0", it
     * splits the data string on commas into hot keywords and builds the grid, so data "a,b,c"
     * gives three keywords. A reply with any other code leaves the grid unbuilt, and malformed
     * JSON is only logged.
     */
    public void hotSearchGoods(String keyWord) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Config.getInfo");
        map.put("key", keyWord);
        okgo okgo1 = new okgo();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "获取历史商品搜索失败！");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "CallBackObject: " + result);
                try {

                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String[] temp = obj.getString("data").split(",");
                        mData = Arrays.asList(temp);
                        initview(mData);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });

    }


    /**
     * Sets up the supplier list with pull refresh and load more both off, so it only changes when
     * ghsList delivers data.
     */
    private void initview() {
        //供应商
        gongHuoShangAdapter = new GongHuoShangAdapter(srvGognhuoshangList);
        srvGognhuoshangList.setAdapter(gongHuoShangAdapter);
        srvGognhuoshangList.setPullRefreshEnabled(false);//是否能够下拉刷新
        srvGognhuoshangList.setLoadingMoreEnabled(false);//是否能够上拉加载
        gongHuoShangAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, int position) {
                Intent intent = new Intent(SelectGoodsActivity.this, ShopGoodsActivity.class);
                // The tapped position is shifted down by one before indexing the adapter data, so
                // position 1 opens the first supplier's id.
                intent.putExtra("distributorId", gongHuoShangAdapter.getDatas().get(position - 1).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the supplier list for a keyword and parses it into GongHuoShangJB. An empty list
     * shows llHahahahahah and hides gonghuoshangLl; otherwise it does the reverse and hands the
     * data to the adapter.
     */
    public void ghsList(String keyWord) {
        Map<String, String> map = new HashMap<>();
        map.put("key", keyWord);
        map.put("method", "Distributor.getList");
        okgo okgo1 = new okgo();
        okgo1.okgo_http(this, KeyConstants.str_common_url, map, GongHuoShangJB.class, "供货商列表");
        okgo1.callBack(new Cc<GongHuoShangJB>() {
            @Override
            public void CallBack(GongHuoShangJB tClass) {
                if (tClass.getData().size() == 0) {
                    llHahahahahah.setVisibility(View.VISIBLE);
                    gonghuoshangLl.setVisibility(View.GONE);
                } else {
                    llHahahahahah.setVisibility(View.GONE);
                    gonghuoshangLl.setVisibility(View.VISIBLE);
                    gongHuoShangAdapter.setDatas(tClass.getData());
                }
            }
        });
    }


}
