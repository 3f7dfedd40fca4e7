/*
 * Shows one distributor's shop: a header with name, address and banner, a coupon strip with a
 * popup for claiming coupons, a brand list, and a paged goods list for the selected brand, plus
 * follow, call and add-to-cart actions. onCreate reads the distributor id and login session, wires
 * both lists in init, then sends the shop detail, coupon and brand requests through the okgo
 * helper, and each callback updates views. The brand callback selects the first brand and loads
 * its goods page 1; later brand taps, pull-to-refresh and load-more reload goods through the
 * shared categroy_first_id and startIndex fields. Shop details fill mobile and is_collected, which
 * the call and follow buttons read later.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.byingCar.adapter.PopWAdapterCaputre;
import com.example.hp.cloudbying.shouye.LunBoImagesAdapter;
import com.example.hp.cloudbying.shouye.adapter.ShopBrandAdapter;
import com.example.hp.cloudbying.shouye.adapter.ShopDtialGoodsAdaper;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.CaptureRectivedJB;
import com.example.hp.cloudbying.utils.bean.GoodsCaptreDetialJB;
import com.example.hp.cloudbying.utils.bean.ShopCategroyFirstJB;
import com.example.hp.cloudbying.utils.bean.ShopDetialMessgesJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;
import xyz.yhsj.event.OnItemClickListener;

/**
 * The bound view fields are injected by ButterKnife and can't be used before bind runs in
 * onCreate; the plain fields carry state between the network callbacks and the click handlers.
 */
public class ShopGoodsActivity extends AppCompatActivity {
    private static final String TAG = "ShopGoodsActivity";
    @BindView(R.id.iv_back_back_detial_goods_shop)
    ImageView ivBackBackDetialGoodsShop;
    @BindView(R.id.ev_context_shop_goods_search)
    TextView evContextShopGoodsSearch;
    @BindView(R.id.intent_add_car_iv_shop_goods_right_top)
    ImageView intentAddCarIvShopGoodsRightTop;
    @BindView(R.id.shop_goods_roll_pager_view)
    RollPagerView shopGoodsRollPagerView;
    @BindView(R.id.categroy_shop_first_xrv)
    XRecyclerView categroyShopFirstXrv;
    @BindView(R.id.categroy_shop_first_xrv_detial)
    XRecyclerView categroyShopFirstXrvDetial;
    @BindView(R.id.iv_detial_goods_shop_bottom)
    ImageView ivDetialGoodsShopBottom;
    @BindView(R.id.shop_goods_ll_bottom_concern_bottom)
    LinearLayout shopGoodsLlBottomConcernBottom;
    @BindView(R.id.share_shop_goods_tv_detial_bottom)
    TextView shareShopGoodsTvDetialBottom;
    @BindView(R.id.tel_us_shop_goods_bottom)
    TextView telUsShopGoodsBottom;
    @BindView(R.id.recived_capture_tv_shop_goods)
    TextView recivedCaptureTvShopGoods;
    @BindView(R.id.shop_detial_disturbution_name)
    TextView shopDetialDisturbutionName;
    @BindView(R.id.shop_detial_disturbution_address)
    TextView shopDetialDisturbutionAddress;
    private LunBoImagesAdapter lunBoImagesAdapter;
    private String[] imgs;
    /**
     * Distributor id from the launching intent's extra; the detail, brand, goods, coupon and
     * follow requests all put it in their maps, and it stays null if the extra is absent.
     */
    String distributorId;
    List<String> img = new ArrayList<>();
    private ShopBrandAdapter shopBrandAdapter ;
    private List<Boolean> isClicks;
    private PopupWindow mPopupWindow;
    private XRecyclerView xRecyclerView;
    private PopWAdapterCaputre popWAdapterCaputre;
    private int capture_length = 0;
    private List<CaptureRectivedJB.DataBean> captures;//已加载的优惠券，弹框用
    /**
     * Current goods page, counted from 1; brand changes and refresh reset it to 1, and load-more
     * increments it.
     */
    private int startIndex = 1;
    private ShopDtialGoodsAdaper shopDtialGoodsAdaper;
    /**
     * Id of the selected brand whose goods are listed; it stays null until the brand response
     * arrives, so a refresh or load-more before then passes null to shopGoodsDetial.
     */
    private String categroy_first_id;
    /**
     * Login session read once in onCreate from the ACache key login; the coupon, cart and follow
     * requests read that key again themselves.
     */
    String session;
    /**
     * Shop phone number, empty until the shop detail response sets it, so the call button does
     * nothing before then.
     */
    private String mobile = "";
    /**
     * Holds the isFav string from shop details, expected to be "0" or "1", and is updated after
     * each successful follow or unfollow.
     */
    private String is_collected = "";//收藏状态
    /**
     * ButterKnife.bind must come before init and the requests because they use the bound views,
     * and distributorId and session are read first because the requests put them in their maps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods);
        ButterKnife.bind(this);
        distributorId = getIntent().getStringExtra("distributorId");
        session = ACache.get(this).getAsString("login");
        init();
        shopDetial();
        captrueDeId(distributorId);
        shopGoodsBrand();
    }

    /**
     * One handler for seven bound ids, picked by view id. The cart icon opens MainActivity with
     * the extra id set to 2, and the share button only shows a placeholder toast.
     */
    @OnClick({R.id.iv_back_back_detial_goods_shop, R.id.ev_context_shop_goods_search, R.id.intent_add_car_iv_shop_goods_right_top
            , R.id.shop_goods_ll_bottom_concern_bottom, R.id.share_shop_goods_tv_detial_bottom, R.id.tel_us_shop_goods_bottom, R.id.recived_capture_tv_shop_goods})

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_back_detial_goods_shop:
                finish();
                break;
            case R.id.ev_context_shop_goods_search:
                startActivity(new Intent(this, SelectGoodsActivity.class));
                break;

            case R.id.intent_add_car_iv_shop_goods_right_top:
                Intent i = new Intent();
                i.setClass(this, MainActivity.class);
                i.putExtra("id", 2);
                startActivity(i);

                break;
            case R.id.shop_goods_ll_bottom_concern_bottom:
                //商铺关注
                if ("0".equals(is_collected)) {
                    consrnHttp(distributorId, 1);
                    break;
                } else {
                    consrnHttp(distributorId, -1);
                }
                break;
            case R.id.share_shop_goods_tv_detial_bottom:
                ToastUtil.show(ShopGoodsActivity.this, "敬请期待！");
                break;
            case R.id.tel_us_shop_goods_bottom:
                // The call is skipped while mobile is empty, which is the case until shop details
                // have loaded.
                if (!TextUtils.isEmpty(mobile)) {
                    getPhoneId(mobile);
                }

                break;
            case R.id.recived_capture_tv_shop_goods:
                /**
                 * 调用优惠券popwindow显示
                 */
                popwindow();
                break;
        }
    }

    /**
     * Builds a new coupon popup on every tap. xRecyclerView must be looked up before initview,
     * since initview binds the adapter to it. The window is full width, half the screen tall (960
     * px on a 1920 px display), and focusable. The activity is dimmed to 0.5 alpha while it shows,
     * and the dismiss listener restores it.
     */
    public void popwindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute, null);
        TextView view1 = (TextView) popupView.findViewById(R.id.company_title_pupw);
        xRecyclerView = (XRecyclerView) popupView.findViewById(R.id.company_title_xr);
        TextView tv = (TextView) popupView.findViewById(R.id.tv_click_shut_up);
        initview();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();

            }
        });
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        // A non-null background drawable, even one with no bitmap, lets PopupWindow handle
        // back-key and outside-touch dismissal on older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        backgroundAlpha(0.5f);
        mPopupWindow.setAnimationStyle(R.style.touxiang_PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindow.setOnDismissListener(new popupDismissListener());


    }

    /**
     * Sets the alpha of the whole activity window, so 0.5f dims everything behind the popup and
     * 1.0f makes it fully opaque again.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Undims the activity whenever the coupon popup closes, whether through the close text or any
     * other dismissal.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Fills the popup list with whatever list captrueDeId last stored in captures. Pull-to-refresh
     * and load-more are turned off because the whole list is shown at once.
     */
    private void initview() {
        popWAdapterCaputre = new PopWAdapterCaputre(xRecyclerView);
        xRecyclerView.setAdapter(popWAdapterCaputre);
        popWAdapterCaputre.setDatas(captures);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        popWAdapterCaputre.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                switch (view.getId()) {
                    //领取优惠卷,调用接口
                    case R.id.capture_recived:
                        // Adapter positions here run one ahead of the data list, so position - 1
                        // picks the coupon whose id is sent as couponId.
                        String add_goods_id = popWAdapterCaputre.getDatas().get(position - 1).getId();
                        recivedCaptureHttp(add_goods_id);
                        break;
                    default:
                        break;
                }

            }

        });


    }

    /**
     * 点击领取优惠券接口
     */
    public void recivedCaptureHttp(final String id) {
        // Claims one coupon for the logged-in session. The code string is parsed to an int before
        // the checks, so a non-numeric code throws and the catch-all ends the callback with no
        // toast. Non-zero codes of 10000 or below also show nothing.
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "ShopCoupon.receiveCoupon");
        map.put("session", aCache.getAsString("login"));
        map.put("couponId", id);
        okgo request = new okgo();
        request.okgohttpObject(ShopGoodsActivity.this, KeyConstants.str_common_url, map, "点击领取得优惠券");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    // Code "0" shows success and a refusal shows the server's message.
                    if ("0".equals(code.trim())) {
                        ToastUtil.show(ShopGoodsActivity.this, "领取成功");
                    } else if (int_code > 10000) {
                        ToastUtil.show(ShopGoodsActivity.this, object.getString("msg"));
                    }

                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * 商铺详情
     */
    public void shopDetial() {

        // Loads the shop header. On code 0 it sets the name, the address, the mobile field, the
        // banner images, and is_collected with its heart icon. A missing key throws JSONException,
        // which is logged and skips the remaining updates.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Distributor.getInfo");
        map.put("distributorId", distributorId);
        map.put("session", session);
        okgo request = new okgo();
        request.okgohttpObject(ShopGoodsActivity.this, KeyConstants.str_common_url, map, "商铺详情");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e(TAG, "CallBackObject: 商铺详情接口：" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    if ("0".equals(code.trim())) {
                        JSONObject jsonObject = obj.getJSONObject("data");
                        String name = jsonObject.getString("name");
                        String address = jsonObject.getString("address");
                        mobile = jsonObject.getString("mobile");
                        shopDetialDisturbutionName.setText(name);
                        shopDetialDisturbutionAddress.setText("地址：" + address);
                        // Each banner entry becomes one image URL, e.g. a three-entry array adds
                        // three URLs to img before showAdevertisement runs.
                        JSONArray jsonArray = jsonObject.getJSONArray("banner");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Banner entries are relative paths, so each is prefixed with the image
                            // server base. img is only appended to, so calling this again would
                            // add duplicates.
                            String str_total_url_img = KeyConstants.str_img_url + jsonArray.get(i);
                            img.add(str_total_url_img);
                        }
                        showAdevertisement(img);
                        is_collected = jsonObject.getString("isFav");
                        Log.w(TAG, "CallBackObject: is_collected:" + is_collected);
                        // Only "0" and "1" change the icon; any other isFav value keeps the
                        // layout's default image.
                        if ("0".equals(is_collected)) {
                            ivDetialGoodsShopBottom.setImageResource(R.mipmap.love_lhl_dp);
                        } else if ("1".equals(is_collected)) {
                            ivDetialGoodsShopBottom.setImageResource(R.mipmap.lovefill_lhl_dp);
                        }
                    } else {
                        ToastUtil.show(getApplicationContext(), "商铺详情失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "CallBackObject: e.printStackTrace" + e.getMessage());
                }

            }
        });
    }

    /**
     * 商铺轮播图
     */
    public void showAdevertisement(List<String> list_map) {
        // Creates the banner adapter once and reuses it. The URL array is built from the img
        // field, which is the list shopDetial passes in. With an empty list, imgs keeps its
        // previous value, which is null on the first call, and is still handed to the adapter.
        if (lunBoImagesAdapter == null)
            lunBoImagesAdapter = new LunBoImagesAdapter();
        if (list_map.isEmpty()) {
            Log.w("显示广告位为空", "空");
        } else {
            imgs = img.toArray(new String[img.size()]);
        }
        lunBoImagesAdapter.setLunBoImagesAdapter(this, imgs, shopGoodsRollPagerView);
        //设置动画播放的延迟，此处设置5秒轮播
        shopGoodsRollPagerView.setPlayDelay(5000);
        //设置动画播放的持续时间，此处设置0.5秒动画
        shopGoodsRollPagerView.setAnimationDurtion(500);
        shopGoodsRollPagerView.setAdapter(lunBoImagesAdapter);
        // Page indicator dots: red for the current banner, white for the others.
        shopGoodsRollPagerView.setHintView(new ColorPointHintView(this, Color.RED, Color.WHITE));
    }

    /**
     * Wires the brand list and the goods list, with all their listeners. It must run before any
     * brand or goods response arrives, because those callbacks fill these adapters.
     */
    public void init() {
        //品牌
        shopBrandAdapter = new ShopBrandAdapter(categroyShopFirstXrv);
        categroyShopFirstXrv.setAdapter(shopBrandAdapter);
        categroyShopFirstXrv.setPullRefreshEnabled(false);
        categroyShopFirstXrv.setLoadingMoreEnabled(false);
        shopBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Single selection: every brand is unchecked before the tapped one is checked,
                // then the goods list is cleared and reloaded from page 1, where load more goes on.
                for (ShopCategroyFirstJB.DataBean dataBean : shopBrandAdapter.getDatas()) {
                    dataBean.setChecked(false);
                }
                // position - 1 turns the adapter position into the data index: the third brand
                // arrives as position 3 and reads item 2.
                ShopCategroyFirstJB.DataBean itemDta = shopBrandAdapter.getItem(position - 1);
                itemDta.setChecked(true);
                shopBrandAdapter.notifyDataSetChanged();
                categroy_first_id = shopBrandAdapter.getDatas().get(position - 1).getId();
                // Clearing first stops the previous brand's goods from showing until the page-1
                // response replaces them.
                shopDtialGoodsAdaper.clear();
                startIndex = 1;
                shopGoodsDetial(categroy_first_id, 1);
            }
        });
        //分类详情
        shopDtialGoodsAdaper = new ShopDtialGoodsAdaper(categroyShopFirstXrvDetial);
        categroyShopFirstXrvDetial.setAdapter(shopDtialGoodsAdaper);
        categroyShopFirstXrvDetial.setPullRefreshEnabled(true);
        categroyShopFirstXrvDetial.setLoadingMoreEnabled(true);
        categroyShopFirstXrvDetial.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 of the current brand, and shopGoodsDetial's callback
                // replaces the whole list with it.
                startIndex = 1;
                shopGoodsDetial(categroy_first_id, startIndex);
                categroyShopFirstXrvDetial.setLoadingMoreEnabled(true);

            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page, e.g. from page 2 to 3. startIndex advances
                // even when that page comes back empty, so later load-mores skip further ahead.
                startIndex = startIndex + 1;
                shopGoodsDetial(categroy_first_id, startIndex);
                Log.w("loadMore", "" + startIndex);
                categroyShopFirstXrvDetial.setLoadingMoreEnabled(true);
            }
        });
        //条目点击跳转商品详情
        shopDtialGoodsAdaper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Opens the goods detail for the tapped item, again using position - 1 as the data
                // index for each extra.
                Intent intent = new Intent(ShopGoodsActivity.this, DetialRecommendActivity.class);
                intent.putExtra("message_title_s", shopDtialGoodsAdaper.getDatas().get(position - 1).getId());
                intent.putExtra("is_skilol",shopDtialGoodsAdaper.getDatas().get(position - 1).getIsSkill());
                intent.putExtra("distributor_id", shopDtialGoodsAdaper.getDatas().get(position - 1).getDistributorId());
                Log.w("查询得商品id", shopDtialGoodsAdaper.getDatas().get(position - 1).getId());
                startActivity(intent);
            }
        });
        //商铺商品加入购物车
        shopDtialGoodsAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                switch (view.getId()) {
                    //条目加入购物车
                    case R.id.car_add_shouye_remmend_shop_goods:
                        // Adds the tapped goods item to the cart through addByCar, which always
                        // sends a quantity of 1.
                        String add_goods_id = shopDtialGoodsAdaper.getDatas().get(position - 1).getId();
                        addByCar(add_goods_id);
                        break;
                    default:
                        break;
                }

            }

        });

    }

    /**
     * 加入购物车接口
     */
    public void addByCar(String goods_id) {
        // Sends one unit of the goods to the cart. If the shared static city id is empty, it is
        // first set to a default, which then stays in place for the rest of the process. Only code
        // 0 gets feedback; other codes and parse errors show nothing.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("session", aCache.getAsString("login"));
        map.put("method", "CartShop.cartAdd");
        map.put("goodsId", goods_id);
        map.put("number", "1");
        okgo request = new okgo();
        request.okgohttpObject(ShopGoodsActivity.this, KeyConstants.str_common_url, map, "加入购物车失败！");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        ToastUtil.show(ShopGoodsActivity.this, "已加入购物车");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 商铺品牌分类一级分类已经adapter
     */
    public void shopGoodsBrand() {
        // Loads the shop's first-level categories into the brand list. On non-empty data the first
        // entry is checked, becomes categroy_first_id and has goods page 1 requested. On null or
        // empty data a toast shows and no goods are requested. Both loading indicators are
        // completed in either case.
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getGoodsCategory");
        map.put("distributorId", distributorId);
        okgo request = new okgo();
        request.okgohttpXR(ShopGoodsActivity.this, KeyConstants.str_common_url, map, ShopCategroyFirstJB.class, "商铺一级分类", categroyShopFirstXrv);
        request.callBack(new Cc<ShopCategroyFirstJB>() {
            @Override
            public void CallBack(ShopCategroyFirstJB response) {
                if (response.getData() == null || response.getData().isEmpty()) {
                    ToastUtil.show(ShopGoodsActivity.this, "暂无更多数据");
                    shopBrandAdapter.notifyDataSetChanged();
                } else {
                    shopBrandAdapter.setDatas(response.getData());
                    response.getData().get(0).setChecked(true);
                    categroy_first_id = response.getData().get(0).getId();
                    shopGoodsDetial(categroy_first_id, 1);
                    isClicks = new ArrayList<>();
                    for (int i = 0; i < shopBrandAdapter.getDatas().size(); i++) {
                        isClicks.add(false);
                    }
                }
                categroyShopFirstXrv.loadMoreComplete();
                categroyShopFirstXrv.refreshComplete();
            }
        });
    }

    /**
     * 商铺详情的商品
     */
    public void shopGoodsDetial(String categroy_first_id, final int page) {
        // Requests one page of ten goods for the given category. page is final and captured by the
        // callback, so each response is handled as the page it asked for, not as the current
        // startIndex.
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("distributorId", distributorId);
        map.put("distributorCateId", categroy_first_id);
        map.put("page", String.valueOf(page));
        map.put("number", String.valueOf(10));
        okgo request = new okgo();
        request.okgo_http(ShopGoodsActivity.this, KeyConstants.str_common_url, map, ShopDetialMessgesJB.class, "商铺中详细商品");
        request.callBack(new Cc<ShopDetialMessgesJB>() {
            @Override
            public void CallBack(ShopDetialMessgesJB response) {
                // An empty later page changes nothing, so a load-more past the last page keeps the
                // current list. Page 1 replaces the data, an empty one clears it, and later pages
                // append to it.
                if (page == 1 || response.getData().size() != 0) {
                    if (page == 1) {
                        if (0 == response.getData().size()) {
                            shopDtialGoodsAdaper.clear();
                        }
                        shopDtialGoodsAdaper.setDatas(response.getData());

                    } else {
                        shopDtialGoodsAdaper.addDatasToLast(response.getData());
                    }
                    shopDtialGoodsAdaper.notifyDataSetChanged();
                }
                // Both indicators are stopped on every response, including an empty later page, so
                // no spinner stays up after the callback.
                categroyShopFirstXrvDetial.loadMoreComplete();
                categroyShopFirstXrvDetial.refreshComplete();
            }
        });

    }

    /**
     * 商铺优惠券接口
     */
    public void captrueDeId(String de_id) {
        // Loads the shop's coupons. Two handlers are registered on the same request: the
        // raw-string one hides the coupon strip when data is the literal text [], and the typed
        // one stores the list in captures for the popup and builds the strip text. An empty static
        // city id is first set to a default.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "ShopCoupon.getList");
        map.put("session", aCache.getAsString("login"));
        map.put("distributorId", de_id);
        okgo request = new okgo();
        request.okgohttpKong(ShopGoodsActivity.this, KeyConstants.str_common_url, map, GoodsCaptreDetialJB.class, "商品详情优惠券");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    Log.w("State", code + "/");
                    Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        String data = object.getString("data");
                        if ("[]".equals(data)) {
                            recivedCaptureTvShopGoods.setVisibility(View.GONE);//当没有优惠券的时候不显示
                            Log.w(TAG, "CallBackObject: 当没有优惠券的时候不显示");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        request.callBack(new Cc<GoodsCaptreDetialJB>() {
            @Override
            public void CallBack(GoodsCaptreDetialJB response) {

                Log.w(TAG, "detial_capture_CallBack: " + response.getData().size());
                // captures is replaced on each response, so the popup always shows the latest
                // coupon list.
                captures = response.getData();
                String short_text_str = "";
                // The strip shows at most three short texts joined with no separator. With five
                // coupons A to E it shows A, B and C; with two it shows both; with none the strip
                // is hidden.
                if (response.getData().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        short_text_str = short_text_str + "" + response.getData().get(i).getShortText();
                        recivedCaptureTvShopGoods.setText("优惠券：" + short_text_str);
                        capture_length = 3;
                    }
                } else if (response.getData().size() == 0) {
                    recivedCaptureTvShopGoods.setVisibility(View.GONE);
                } else if (response.getData().size() > 0 && response.getData().size() <= 3) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        short_text_str = short_text_str + "" + response.getData().get(i).getShortText();
                        recivedCaptureTvShopGoods.setText("优惠券：" + short_text_str);
                        capture_length = 2;
                    }
                }

            }
        });
    }

    /**
     * 打电话逻辑，需要动态获取权限
     */
    public void getPhoneId(String mobile) {

        // Dials the shop directly with ACTION_CALL, which needs the CALL_PHONE permission. From
        // Android 6.0 the permission is checked at runtime; if it is missing, it is requested with
        // code 2 and the method returns, and onRequestPermissionsResult places the call. On older
        // versions the permission is granted at install, so the call starts at once.
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //申请拨打电话权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2);
                return;
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);
        }

    }

    /**
     * Places a call that getPhoneId put off while it asked for permission. It dials the mobile
     * field, which holds the same number getPhoneId was given. The repeated check means the call
     * runs only while the permission is actually held. A denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 商铺关注接口
     */
    public void consrnHttp(final String distributorId, final int type) {
        // Follows (type 1) or unfollows (type -1) the shop. On code 0 it updates is_collected and
        // the heart icon to match, so the next tap sends the opposite type. Codes above 100000
        // show the server's msg; other non-zero codes show nothing.
        Log.w(TAG, "collectinHttp: distributorId" + distributorId + "type=" + type);
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.favDistributor");
        map.put("session", aCache.getAsString("login"));
        map.put("distributorId", distributorId);
        map.put("type", String.valueOf(type));
        okgo request = new okgo();
        request.okgohttpObject(ShopGoodsActivity.this, KeyConstants.str_common_url, map, "商铺关注！");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("收藏接口结果：", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    int int_code = Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        if (1 == type) {
                            is_collected = "1";
                            ivDetialGoodsShopBottom.setImageResource(R.mipmap.lovefill_lhl_dp);
                            ToastUtil.show(ShopGoodsActivity.this, "关注成功");
                        } else if (-1 == type) {
                            is_collected = "0";
                            ivDetialGoodsShopBottom.setImageResource(R.mipmap.love_lhl_dp);
                            ToastUtil.show(ShopGoodsActivity.this, "已取消关注");
                        }

                    } else if (int_code > 100000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(ShopGoodsActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
