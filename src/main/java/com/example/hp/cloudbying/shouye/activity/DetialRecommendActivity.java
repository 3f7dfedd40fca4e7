/*
 * Shows one product's detail page, built from the goods id, flash-sale flag and distributor id
 * passed in the starting Intent. onCreate fires a coupon-list request and then a goods-detail
 * request. The detail callback fills the image carousel, service, title, stock, description,
 * attribute texts and the body web page, then picks one price layout: flash sale, single price or
 * tiered ladder. Fields filled by those callbacks (ladderList, isCapture, mian_img_goods,
 * captures, aBoolean_3, is_collected) are read later by the click handlers and the two bottom
 * popups. The cart/buy popup and the onClick counter share the quantity i and the etAmount field.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.byingCar.adapter.PopWAdapterCaputre;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.shouye.LunBoImagesAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HintUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ProgressButton;
import com.example.hp.cloudbying.utils.SnapUpCountDownTimerView;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.CaptureRectivedJB;
import com.example.hp.cloudbying.utils.bean.GoodsCaptreDetialJB;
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

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;

/**
 * Also serves as the View.OnClickListener for the − and + buttons of the cart/buy popup, which is
 * why onClick(View) is implemented alongside the ButterKnife-bound onclick handler.
 */
public class DetialRecommendActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "DetialRecommendActivity";
    @BindView(R.id.iv_back_back_detial_goods)
    ImageView ivBackBackDetialGoods;//返回
    @BindView(R.id.detial_goods_right_top_intent)
    ImageView detialGoodsRightTopIntent;//首页
    @BindView(R.id.itent_shop_goods)
    TextView itentShopGoods;//进入店铺

    @BindView(R.id.roll_view_pager_detial_recommend)
    RollPagerView rollViewPagerDetialRecommend;

    @BindView(R.id.bying_moment_tv_detial_goods)
    TextView byingMomentTvDetialGoods;//立即购买
    /**
     * Array form of img that is handed to the carousel adapter. It is rebuilt only when
     * showAdevertisement receives a non-empty list, so it stays null until the first image
     * arrives.
     */
    private String[] imgs;

    /**
     * Working list of image URLs that showAdevertisement clears and refills from list_map on every
     * call.
     */
    private List<String> img = new ArrayList<>();
    @BindView(R.id.iv_detial_goods)
    ImageView ivDetialGoods;
    @BindView(R.id.add_bying_car_detial)
    TextView addByingCarDetial;//加入购物车
    @BindView(R.id.back_thanksgiving_tv)
    TextView backThanksgivingTv;//文字
    @BindView(R.id.title_detial_tv)
    TextView titleDetialTv;//商标商品内容
    @BindView(R.id.kc_detail)
    TextView kcDetail;//库存
    @BindView(R.id.servce_detial_tvtv)
    TextView servceDetialTvtv;//服务内容
    @BindView(R.id.detial_goods_kinds_messgages)
    TextView detialGoodsKindsMessgages;
    @BindView(R.id.collection_ll_goods_detial)
    LinearLayout collectionLlGoodsDetial;
    @BindView(R.id.ll_enjoy_share)
    LinearLayout llEnjoyShare;
    @BindView(R.id.webView_peoduct_messages)
    WebView webViewPeoductMessages;
    @BindView(R.id.ll_title_detail)
    LinearLayout llTitleDetail;

    private LunBoImagesAdapter lunBoImagesAdapter;
    @BindView(R.id.skill_ll_goods_tiitle)
    RelativeLayout skillLlGoodsTiitle;

    @BindView(R.id.skill_price_detial)
    TextView skillPriceDetial;
    @BindView(R.id.goods_pice_detial)
    TextView goodsPiceDetial;
    @BindView(R.id.had_bying_num_skill_detial)
    TextView hadByingNumSkillDetial;
    @BindView(R.id.progress_btn)
    ProgressButton progressBtn;
    @BindView(R.id.time_start_end_reback)
    SnapUpCountDownTimerView timeStartEndReback;
    @BindView(R.id.layout_ladder_1)
    LinearLayout layoutLadder1;
    @BindView(R.id.layout_ladder_2)
    LinearLayout layoutLadder2;
    @BindView(R.id.layout_ladder_3)
    LinearLayout layoutLadder3;
    @BindView(R.id.tv_price_no_skill_ladder)
    TextView tvPriceNoSkillLadder;
    @BindView(R.id.ladder_price_xiang1)
    TextView ladderPriceXiang1;
    @BindView(R.id.ladder_price_xiang2)
    TextView ladderPriceXiang2;
    @BindView(R.id.ladder_price_xiang3)
    TextView ladderPriceXiang3;
    @BindView(R.id.ladder_xiang_number1)
    TextView ladderXiangNumber1;
    @BindView(R.id.ladder_xiang_number2)
    TextView ladderXiangNumber2;
    @BindView(R.id.ladder_xiang_number3)
    TextView ladderXiangNumber3;


    //优惠券控件
    @BindView(R.id.lq_detial)
    TextView lqDetial;

    @BindView(R.id.layout_ladder_0)
    LinearLayout layoutLadder0;

    /**
     * One map per imgList entry, each holding a single "img_url" key. It is cleared at the start
     * of every detail response so images from an earlier load do not pile up.
     */
    List<Map<String, String>> list_map = new ArrayList<>();
    List<Map<String, String>> list_map_goods_service = new ArrayList<>();

    /**
     * The "data" object of the latest detail response. Most price, ladder and attribute fields are
     * read from it.
     */
    private JSONObject obj_data;
    private String distributor_id;
    private String bodyUrl;
    private String shopId;
    /**
     * Flash-sale flag taken from the detail response; it chooses the price layout. is_skilol below
     * comes from the Intent and only toggles the flash-sale header row.
     */
    private int isSkill;
    private int is_skilol = 0;
    /**
     * Tier list from the detail response. It is set only when priceType is "2", and the popup
     * reads it only when isCapture is true.
     */
    private JSONArray ladderList;
    /**
     * Quantity counter for the cart/buy popup. popuindowDtialW resets it to 1, and onClick moves
     * it up, or down to a floor of 1.
     */
    private int i = 1;
    private EditText etAmount;
    private PopupWindow mPopupWindow;
    private PopupWindow mPopupWindowDetial;
    private XRecyclerView xRecyclerView;
    private PopWAdapterCaputre popWAdapterCaputre;
    private String goods_id;
    /**
     * Becomes true only when more than three coupons are loaded; the coupon row opens the coupon
     * popup only while this is true.
     */
    private Boolean aBoolean_3 = false;
    /**
     * String copy of the server's isFav value ("0" or "1"). It is null until the detail response
     * arrives and is flipped after each successful favorite request.
     */
    String is_collected;
    /**
     * Thumbnail URL from the detail response, shown in the cart/buy popup. It stays empty if the
     * popup is opened before that response arrives.
     */
    private String mian_img_goods = "";
    /**
     * Set to true when the detail response has priceType "2". It guards every use of ladderList in
     * the popup, since ladderList is unset otherwise.
     */
    private Boolean isCapture = false;
    /**
     * Coupons from the typed coupon callback, passed to the popup list adapter by initview.
     */
    private List<CaptureRectivedJB.DataBean> captures;//已加载的优惠券，弹框用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detial_recommend);
        ButterKnife.bind(this);
        //接收传过来的值
        goods_id = getIntent().getStringExtra("message_title_s");
        is_skilol = getIntent().getIntExtra("is_skilol", 0);
        distributor_id = getIntent().getStringExtra("distributor_id");


        // Any nonzero is_skilol shows the flash-sale header; 0, which is also the default when the
        // extra is missing, hides it.
        if (is_skilol != 0) {
            skillLlGoodsTiitle.setVisibility(View.VISIBLE);
        } else skillLlGoodsTiitle.setVisibility(View.GONE);

        Log.w("查询得商品id", goods_id);
        // The coupon request uses the distributor id and the detail request uses the goods id, so
        // both extras must be present for the page to fill in.
        captrueDeId(distributor_id);
        detialGoodsMessages(goods_id);

    }


    /**
     * 推荐
     *
     * @param view
     */
    @OnClick({R.id.iv_back_back_detial_goods, R.id.detial_goods_right_top_intent, R.id.itent_shop_goods,
            R.id.add_bying_car_detial, R.id.bying_moment_tv_detial_goods, R.id.collection_ll_goods_detial,
            R.id.ll_enjoy_share, R.id.lq_detial})
    public void onclick(View view) {
        // All bound controls come here. The popup's − and + buttons are excluded because they go
        // to onClick(View) instead.
        switch (view.getId()) {
            case R.id.iv_back_back_detial_goods:
                finish();
                break;
            case R.id.detial_goods_right_top_intent:
                //跳转到主页
                Intent i = new Intent();
                i.setClass(DetialRecommendActivity.this, MainActivity.class);
                i.putExtra("id", 2); //参数 2
                startActivity(i);
                break;
            case R.id.itent_shop_goods:
                //跳转到店铺界面
                Intent intent_shop = new Intent(DetialRecommendActivity.this, ShopGoodsActivity.class);
                // The shop screen is opened with the same distributor id this screen received,
                // under the key "distributorId".
                intent_shop.putExtra("distributorId", distributor_id);
                startActivity(intent_shop);
                break;
            case R.id.add_bying_car_detial:
                //加入购物车
                popuindowDtialW(mian_img_goods, 0);

                break;
            case R.id.bying_moment_tv_detial_goods:

                //点击立即购买
                popuindowDtialW(mian_img_goods, 1);

                break;
            case R.id.collection_ll_goods_detial:
                //收藏或取消收藏
                if ("0".equals(is_collected)) {
                    // is_collected is compared as a string: only "0" sends an add (type 1). Any
                    // other value, including null before the detail response arrives, sends a
                    // removal (type -1).
                    collectinHttp(goods_id, 1);
                } else collectinHttp(goods_id, -1);
                break;
            case R.id.ll_enjoy_share:
                //分享
                HintUtil.showErrorWithToast(this, "敬请期待！");
                break;
            case R.id.lq_detial:
                // With one to three coupons aBoolean_3 stays false, so a tap on the coupon row
                // shows the label text but opens nothing.
                if (aBoolean_3) {
                    popwindow();
                } else return;

                break;
            default:
                break;
        }
    }

    /**
     * 获取详情
     *
     * @param goods_id
     */

    public void detialGoodsMessages(String goods_id) {
        // Builds the DistributorGoods.getInfo request for one goods id, with the session read from
        // ACache key "login". The single callback then drives almost every view on the page.
        Log.w(TAG, "detialGoodsMessages: goods_id = " + goods_id);

        //城市为空
        if (TextUtils.isEmpty(KeyConstants.str_city_id))
            KeyConstants.str_city_id = "283";

        //网络请求
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getInfo");
        map.put("session", ACache.get(DetialRecommendActivity.this).getAsString("login"));
        map.put("goodsId", goods_id);
        map.put("attr", "1");
        // attr and ladder are both sent as "1"; the callback later reads goodsAttrList and
        // ladderList from the response.
        map.put("ladder", "1");
        okgo okgo = new okgo();
        // The last argument is the message the okgo helper is given for a failed request; the
        // callback below only handles a received body.
        okgo.okgohttpObject(DetialRecommendActivity.this, KeyConstants.str_common_url, map, "商品详情获取失败！");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("商品详情获取", result);
                try {
                    // Each getString, getInt or getJSONArray throws JSONException when its key is
                    // missing. The catch at the end then ends the callback, so views after the
                    // failing key keep their layout state.
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    // code is parsed as an int here but tested as a string below; int_code is used
                    // only to pick the above-100000 branch that closes the screen.
                    int int_code = Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        // The data string is parsed a second time into obj_content further down;
                        // both objects hold the same fields.
                        obj_data = new JSONObject(data);
                        //加载主图
                        mian_img_goods = obj_data.getString("thumb");
                        Log.e(TAG, "CallBackObject: mian_img_goods" + mian_img_goods);
                        //收藏
                        is_collected = obj_data.getString("isFav");
                        Log.w(TAG, "CallBackObject: is_collected:" + is_collected);

                        // Only "0" and "1" change the favorite icon; any other isFav value leaves
                        // the layout's default image.
                        if ("0".equals(is_collected)) {
                            ivDetialGoods.setImageResource(R.mipmap.markno_lhl_xq);
                        } else if ("1".equals(is_collected)) {
                            ivDetialGoods.setImageResource(R.mipmap.mark_lhl_xq);
                        }
                        //加载产品详情
                        JSONArray jsonArray = obj_data.getJSONArray("imgList");
                        //网页链接
                        bodyUrl = obj_data.getString("bodyUrl");
                        Log.w("网页链接", "bodyUrl=" + bodyUrl);
                        Log.w("我要向前跑", jsonArray.toString());
                        // Cleared first so a repeated detail load replaces the carousel images
                        // instead of adding to them.
                        list_map.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Map map = new HashMap<>();
                            map.put("img_url", jsonArray.get(i));
                            list_map.add(map);
                            Log.w("获取图片详情", jsonArray.get(i).toString());
                            // Called inside the loop, so the carousel is rebuilt once per image.
                            // With three images the adapter is set three times and the last call
                            // carries all three. An empty imgList never calls it, and the carousel
                            // keeps its earlier state.
                            showAdevertisement(list_map);
                        }
                        //服务提供
                        String goodsService = "";
                        // The service entries are joined without a separator, then split on commas
                        // and rejoined, which removes every comma. For example, ["A,B","C"]
                        // becomes "A,BC", then parts "A" and "BC", then "服务：ABC".
                        JSONArray jsonArray_service = obj_data.getJSONArray("goodsServiceText");
                        if (jsonArray_service.length() != 0) {
                            for (int i = 0; i < jsonArray_service.length(); i++) {
                                goodsService = goodsService + jsonArray_service.get(i);
                            }
                            //截取，
                            String gss = "";
                            String[] parts = goodsService.trim().split(",");
                            Log.w(TAG, "CallBackObject: parts.lengh:" + parts.length);
                            for (int i = 0; i < parts.length; i++) {
                                gss = gss + parts[i];

                                Log.w(TAG, "CallBackObject: parts[i]:" + parts[i]);
                            }

                            servceDetialTvtv.setText("服务：" + gss);
                        } else {
                            // An empty service array hides the row; it is never made visible again
                            // by a later response.
                            servceDetialTvtv.setVisibility(View.GONE);
                        }
                        //获取商品内容等
                        JSONObject obj_content = new JSONObject(data);
                        String title = obj_content.getString("title");
                        // The title is set here and again after the empty check below. An empty
                        // title still ends up hidden.
                        titleDetialTv.setText(title);
                        String stock = obj_content.getString("stock");
                        String description = obj_content.getString("description");
                        String goodsService_str = obj_content.getString("goodsService");
                        Log.w(TAG, "CallBackObject: goodsService_str=" + goodsService_str);
                        //判断文字信息是否存在
                        if (TextUtils.isEmpty(description)) {
                            backThanksgivingTv.setVisibility(View.GONE);
                        } else {
                            backThanksgivingTv.setText(description);
                        }
                        if (TextUtils.isEmpty(title)) {
                            titleDetialTv.setVisibility(View.GONE);
                        } else {
                            titleDetialTv.setText(title);
                        }
                        if (TextUtils.isEmpty(stock)) {
                            kcDetail.setVisibility(View.GONE);
                        } else {
                            kcDetail.setText("库存：" + stock);
                        }
                        // Without a body URL the web view is never loaded and keeps whatever it
                        // showed before.
                        if (TextUtils.isEmpty(bodyUrl)) {
                            Log.w(TAG, "暂无上传网页链接");
                        } else webViewInit(bodyUrl);

                        isSkill = obj_data.getInt("isSkill");
                        Log.w(TAG, "CallBackObject: isKill" + isSkill);
                        // Flash sale: all four ladder rows are hidden and the sale price,
                        // struck-through list price, sold count, progress and countdown are filled
                        // from skillInfo.
                        if (1 == isSkill) {
                            //秒杀时不显示阶梯价
                            layoutLadder1.setVisibility(View.GONE);
                            layoutLadder2.setVisibility(View.GONE);
                            layoutLadder3.setVisibility(View.GONE);
                            layoutLadder0.setVisibility(View.GONE);

                            //秒杀
                            //价格优惠
                            layoutLadder0.setVisibility(View.GONE);
                            String skillInfo = obj_data.getString("skillInfo");
                            JSONObject obj_data_skill_price = new JSONObject(skillInfo);
                            String skill_price = obj_data_skill_price.getString("skill_price");
                            skillPriceDetial.setText("￥" + skill_price);

                            String goods_price = obj_data_skill_price.getString("goods_price");
                            // The strikethrough span covers the whole string, symbol included. For
                            // example, goods_price "59" gives a struck "¥59".
                            SpannableString spannableString = new SpannableString("¥" + goods_price);
                            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                            spannableString.setSpan(strikethroughSpan, 0, spannableString.length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            goodsPiceDetial.setText(spannableString);

                            int receive_number = obj_data_skill_price.getInt("receive_number");
                            hadByingNumSkillDetial.setText("已抢" + receive_number + "件");

                            int total_number = obj_data_skill_price.getInt("total_number");
                            Log.w(TAG, "加油: total_number=" + total_number + "receive_number=" + receive_number);
                            // Percentage sold as a float. For example, 30 of 120 gives 25.0. A
                            // total_number of 0 gives Infinity, or NaN when receive_number is also
                            // 0. Math.round then yields Integer.MAX_VALUE or 0, and ProgressTask's
                            // loop runs no steps in either case.
                            float mProgress = ((float) receive_number / (float) total_number) * 100;
                            Log.w("当前进度条值detial", "mProgress：" + mProgress);

                            progressBtn.setType(0);

                            // Runs on an AsyncTask, which animates the bar up to the rounded value
                            // instead of jumping to it.
                            ProgressTask progressTask = new ProgressTask(Math.round(mProgress));
                            progressTask.execute();
                            //倒计时：开始、结束是秒级时间戳，已开始的从现在算到结束
                            int start_tme = obj_data_skill_price.getInt("start_time");
                            // For example, with start 6400, end 10000 and now 5000 (not started
                            // yet), seconds is 3600; with now 8000 it is 2000. After the end time
                            // the value is negative.
                            int seconds = obj_data_skill_price.getInt("end_time") - Math.max(start_tme, (int) (System.currentTimeMillis() / 1000));
                            // Splits seconds into h/m/s by integer division. For example, 3725
                            // gives 1 h, 2 min, 5 s. A negative value such as -90 gives 0, -1 and
                            // -30, because Java division truncates toward zero.
                            int hour = seconds / (60 * 60);
                            int minute = (seconds - hour * 60 * 60) / 60;
                            int second = seconds - hour * 60 * 60
                                    - minute * 60;
                            Log.w("秒杀时间", "时：" + hour + "分：" + minute + "秒：" + second);
                            timeStartEndReback.setTime(hour, minute, second);
                            Log.e("lhw", "CallBackObject: " + hour + "--" + minute + "==" + seconds);
                            // The countdown view is given its start time before start() is called;
                            // how it counts down is handled by SnapUpCountDownTimerView.
                            timeStartEndReback.start();
                        } else {
                            //正常
                            //判断是否有阶梯价
                            String priceType = obj_data.getString("priceType");
                            Log.w(TAG, "CallBackObject:priceType " + priceType);
                            if ("1".equals(priceType)) {
                                layoutLadder1.setVisibility(View.GONE);
                                layoutLadder2.setVisibility(View.GONE);
                                layoutLadder3.setVisibility(View.GONE);
                                layoutLadder0.setVisibility(View.GONE);
                                tvPriceNoSkillLadder.setVisibility(View.VISIBLE);

                                String goodsPrice = obj_data.getString("goodsPrice");
                                String unit = obj_data.getString("unit");
                                // For example, goodsPrice "12.5" and unit "箱" give "￥12.5/箱".
                                tvPriceNoSkillLadder.setText("￥" + goodsPrice + "/" + unit);
                            } else if ("2".equals(priceType)) {
                                // Set before ladderList is read. If the read throws, isCapture is
                                // already true while ladderList may still be null.
                                isCapture = true;
                                layoutLadder0.setVisibility(View.VISIBLE);
                                ladderList = obj_data.getJSONArray("ladderList");

                                // One to three tiers show that many rows plus the header row 0,
                                // and zero tiers hide all four. With more than three, row 0 stays
                                // visible from the line above, rows 1–3 keep their layout
                                // visibility, and the loop fills only the first three.
                                if (1 == ladderList.length()) {
                                    layoutLadder0.setVisibility(View.VISIBLE);
                                    layoutLadder1.setVisibility(View.VISIBLE);
                                    layoutLadder3.setVisibility(View.GONE);
                                    layoutLadder2.setVisibility(View.GONE);
                                } else if (2 == ladderList.length()) {
                                    layoutLadder0.setVisibility(View.VISIBLE);
                                    layoutLadder1.setVisibility(View.VISIBLE);
                                    layoutLadder2.setVisibility(View.VISIBLE);
                                    layoutLadder3.setVisibility(View.GONE);
                                } else if (3 == ladderList.length()) {
                                    layoutLadder0.setVisibility(View.VISIBLE);
                                    layoutLadder1.setVisibility(View.VISIBLE);
                                    layoutLadder2.setVisibility(View.VISIBLE);
                                    layoutLadder3.setVisibility(View.VISIBLE);
                                } else if (0 == ladderList.length()) {
                                    layoutLadder1.setVisibility(View.GONE);
                                    layoutLadder2.setVisibility(View.GONE);
                                    layoutLadder3.setVisibility(View.GONE);
                                    layoutLadder0.setVisibility(View.GONE);
                                }
                                // The screen rows show the server's "text" label for each tier.
                                // The popup instead builds "min-max" from the same tier entries.
                                for (int i = 0; i < ladderList.length(); i++) {
                                    JSONObject new_obj_data = ladderList.getJSONObject(i);
                                    String min = new_obj_data.getString("min");
                                    String max = new_obj_data.getString("max");
                                    String text = new_obj_data.getString("text");
                                    String price = new_obj_data.getString("price");
                                    if (i == 0) {
                                        ladderPriceXiang1.setText("￥" + price + "/箱");
                                        ladderXiangNumber1.setText(text);
                                    } else if (i == 1) {
                                        ladderPriceXiang2.setText("￥" + price + "/箱");
                                        ladderXiangNumber2.setText(text);
                                    } else if (i == 2) {
                                        ladderPriceXiang3.setText("￥" + price + "/箱");
                                        ladderXiangNumber3.setText(text);
                                    }
                                }


                            }

                        }

                        //获取商品属性
                        JSONArray goodsAttrList = obj_data.getJSONArray("goodsAttrList");
                        Log.w(TAG, "CallBackObject: goodsAttrList" + goodsAttrList);

                        // Each attribute is appended as "【name】value" plus a newline, with the
                        // value trimmed. For example, name "Origin" and value " Local " give
                        // "【Origin】Local\n".
                        String str_content_goods_messages = "";

                        if (goodsAttrList != null && goodsAttrList.length() > 0) {

                            for (int i = 0; i < goodsAttrList.length(); i++) {
                                //转换成数组里的每一个对象
                                JSONObject jsonObject = goodsAttrList.getJSONObject(i);
                                String string_goods_name = jsonObject.getString("name");
                                String string_goods_content = jsonObject.getString("value");
                                str_content_goods_messages =
                                        str_content_goods_messages + "【" +
                                                string_goods_name + "】" + string_goods_content.trim() + "\n";
                            }
                            Log.w(TAG, "CallBackObject: 商品属性" + str_content_goods_messages);
                            // The text keeps its trailing newline from the last attribute.
                            detialGoodsKindsMessgages.setText(str_content_goods_messages);
                        } else detialGoodsKindsMessgages.setVisibility(View.GONE);


                    } else if (int_code > 100000) {
                        String msg = obj.getString("msg");
                        Toast.makeText(DetialRecommendActivity.this, msg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(DetialRecommendActivity.this, "获取商品详情接口", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 轮播图
     *
     * @param list_map
     */
    public void showAdevertisement(List<Map<String, String>> list_map) {
        // The adapter is created once and reused on every call, so repeated calls reconfigure the
        // same instance.
        if (lunBoImagesAdapter == null) {
            lunBoImagesAdapter = new LunBoImagesAdapter();
        }

        // For an empty list imgs keeps its previous value, which may be null, and is still handed
        // to the adapter below.
        if (list_map.isEmpty()) {
            Log.w("显示商品详情为空", "空");
        } else {

            img.clear();
            for (int i = 0; i < list_map.size(); i++) {
                img.add(list_map.get(i).get("img_url"));
                Log.w("显示商品详情img", img.get(i));
            }
            //集合转化为数组
            imgs = img.toArray(new String[img.size()]);


        }
        // Hands the image URLs and the pager to the adapter before it is attached with setAdapter.
        lunBoImagesAdapter.setLunBoImagesAdapter(DetialRecommendActivity.this, imgs, rollViewPagerDetialRecommend);
        //设置播放时间间隔
        rollViewPagerDetialRecommend.setPlayDelay(5000);
        //设置动画效果
        rollViewPagerDetialRecommend.setAnimationDurtion(500);

        //设置适配器
        rollViewPagerDetialRecommend.setAdapter(lunBoImagesAdapter);
        //设置轮播图小点颜色
        rollViewPagerDetialRecommend.setHintView(new ColorPointHintView(DetialRecommendActivity.this, Color.RED, Color.WHITE));

    }

    WebSettings mWebSettings;

    /**
     * webview 加载产品详情
     */
    public void webViewInit(String url_web) {
        // Loads the product body URL into the embedded web view and attaches the web and chrome
        // client callbacks.
        mWebSettings = webViewPeoductMessages.getSettings();

        // loadUrl is called before the clients are attached, so what happens during the earliest
        // page events depends on how quickly the load starts.
        webViewPeoductMessages.loadUrl(url_web);
        // 新窗口不显示
        webViewPeoductMessages.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }
        });
        // The chrome client's title and progress callbacks only log or build local strings;
        // nothing on screen changes from them.
        webViewPeoductMessages.setWebChromeClient(new WebChromeClient() {
            // 设置webView标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
            }

            // 当进度加载
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    String progress = newProgress + "%";
                } else if (newProgress == 100) {
                    String progress = newProgress + "%";
                }

            }
        });

        webViewPeoductMessages.setWebViewClient(new WebViewClient() {

            // 页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
            }

            // 页面加载结束
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
    }

    @Override
    protected void onDestroy() {

        // The web view is emptied with blank HTML, its history cleared, detached from its parent
        // and then destroyed, in that order. The field is nulled so the check skips everything on
        // a second call.
        if (webViewPeoductMessages != null) {

            webViewPeoductMessages.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewPeoductMessages.clearHistory();
            ((ViewGroup) webViewPeoductMessages.getParent()).removeView(webViewPeoductMessages);
            webViewPeoductMessages.destroy();
            webViewPeoductMessages = null;
        }

        // super.onDestroy runs last, after the web view has been released.
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.progress_button, menu);
        return true;
    }

    /**
     * Steps the flash-sale progress button from 0 up to the given percent, one point per 50 ms on
     * a background thread. For example, 25 percent takes 25 steps, about 1.25 s. Values above 100
     * or below 1 run no steps.
     */
    public class ProgressTask extends AsyncTask<Void, Integer, Void> {
        private int mProgress;

        public ProgressTask(int progress) {
            this.mProgress = progress;
        }


        @Override
        protected Void doInBackground(Void... params) {
            int start_progress = 0;
            // Checking mProgress <= 100 on every pass means a rounded Infinity (Integer.MAX_VALUE)
            // never enters the loop.
            while (start_progress >= 0 && start_progress < mProgress && mProgress <= 100) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                start_progress++;

                // Each step is sent to onProgressUpdate, which runs on the UI thread and may touch
                // progressBtn.
                publishProgress(start_progress);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // The button is made clickable only once the animation has finished.
            progressBtn.setClickable(true);
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            // The bar moves step by step, but the label always shows the final mProgress value,
            // not the current step.
            progressBtn.updateProgress(values[0]);

            progressBtn.setTextSize(10);
            progressBtn.setText(mProgress + "%");
        }
    }


    /**
     * 加入购物车
     *
     * @param goods_id
     * @param number
     * @param type
     */
    public void addByCar(String goods_id, int number, String type) {

        //城市为空
        if (TextUtils.isEmpty(KeyConstants.str_city_id))
            KeyConstants.str_city_id = "283";


        //缓存请求
        ACache aCache = ACache.get(DetialRecommendActivity.this);
        //查询
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartAdd");
        map.put("session", aCache.getAsString("login"));
        map.put("goodsId", goods_id);
        map.put("number", String.valueOf(number));
        map.put("type", type);

        okgo okgo = new okgo();
        okgo.okgohttpObject(DetialRecommendActivity.this, KeyConstants.str_common_url, map, "加入购物车失败！");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        ToastUtil.show(DetialRecommendActivity.this, "加入购物车成功");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * 获取优惠券信息
     *
     * @param de_id
     */
    public void captrueDeId(String de_id) {

        //城市为空
        if (TextUtils.isEmpty(KeyConstants.str_city_id))
            KeyConstants.str_city_id = "283";


        //缓存请求
        ACache aCache = ACache.get(DetialRecommendActivity.this);
        //查询
        Map<String, String> map = new HashMap<>();
        map.put("method", "ShopCoupon.getList");
        map.put("session", aCache.getAsString("login"));
        map.put("distributorId", de_id);
        okgo okgo = new okgo();
        okgo.okgohttpKong(DetialRecommendActivity.this, KeyConstants.str_common_url, map,
                GoodsCaptreDetialJB.class, "商品详情优惠券");
        okgo.callBackObject(new CcObject<String>() {

            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    int int_code = Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        // Matches only the exact text "[]". A non-empty array, or an empty one
                        // written differently, leaves the row as it is.
                        if ("[]".equals(data)) {
                            lqDetial.setVisibility(View.GONE);
                            Log.w(TAG, "CallBackObject: 当没有优惠券的时候不显示");
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

        okgo.callBack(new Cc<GoodsCaptreDetialJB>() {


            @Override
            public void CallBack(GoodsCaptreDetialJB tClass) {

                // Three cases by count. More than three: the first three short texts are joined
                // and aBoolean_3 is set. Zero: the row is hidden. One to three: all are joined and
                // aBoolean_3 stays false. For example, texts A, B, C, D give "优惠券：ABC".
                Log.w(TAG, "detial_capture_CallBack: " + tClass.getData().size());
                // Kept as the full list, not the three shown in the label, so the coupon popup
                // lists every coupon.
                captures = tClass.getData();
                String short_text_str = "";
                if (tClass.getData().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        short_text_str = short_text_str + tClass.getData().get(i).getShortText();
                        lqDetial.setText("优惠券：" + short_text_str);
                        aBoolean_3 = true;
                    }
                } else if (tClass.getData().size() == 0) {
                    //当为0时隐藏掉
                    lqDetial.setVisibility(View.GONE);
                } else if (tClass.getData().size() > 0 && tClass.getData().size() <= 3) {
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        short_text_str = short_text_str + tClass.getData().get(i).getShortText();
                        lqDetial.setText("优惠券：" + short_text_str);
                    }
                }

            }
        });


    }

    /**
     * 收藏请求
     *
     * @param goods_id
     * @param type     1表示收藏，-1表示取消收藏
     */
    public void collectinHttp(String goods_id, int type) {
        Log.w(TAG, "collectinHttp: goods_id" + goods_id + "type=" + type);
        ACache aCache = ACache.get(DetialRecommendActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.favGoods");
        map.put("session", aCache.getAsString("login"));
        map.put("goodsId", goods_id);
        map.put("type", String.valueOf(type));
        okgo okgo = new okgo();
        okgo.okgohttpObject(DetialRecommendActivity.this, KeyConstants.str_common_url, map, "收藏！");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("收藏接口结果：", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    int int_code = Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        // type is the method parameter captured by the callback, so the branch
                        // follows the request that was sent, not the current is_collected.
                        if (1 == type) {
                            is_collected = "1";
                            ivDetialGoods.setImageResource(R.mipmap.mark_lhl_xq);
                            ToastUtil.show(DetialRecommendActivity.this, "收藏成功");
                        } else if (-1 == type) {
                            is_collected = "0";
                            ivDetialGoods.setImageResource(R.mipmap.markno_lhl_xq);
                            ToastUtil.show(DetialRecommendActivity.this, "取消收藏成功");
                        }
                    } else if (int_code > 100000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(DetialRecommendActivity.this, msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 弹出优惠券
     */
    public void popwindow() {
        // Inflates the coupon list popup and fills it from captures through initview. It dims the
        // window and shows the popup at the bottom; dismissing it restores full brightness.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute, null);
        TextView view = (TextView) popupView.findViewById(R.id.company_title_pupw);
        // xRecyclerView must be assigned before initview runs, because initview attaches the
        // adapter to it.
        xRecyclerView = (XRecyclerView) popupView.findViewById(R.id.company_title_xr);
        TextView tv = (TextView) popupView.findViewById(R.id.tv_click_shut_up);
        initview();

        // mPopupWindow is assigned only after this listener is set, but the listener reads the
        // field only when clicked, which happens after the popup is shown.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();
            }
        });


        //宽  高
        mPopupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // 注意 要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色 不然是不起作用的
        mPopupWindow.setTouchable(true);
        // The popup is built as focusable but not touchable outside, so it closes only through the
        // close text or other dismiss paths.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //设置背景色透明度
        backgroundAlpha(0.5f);

        //设置动画
        mPopupWindow.setAnimationStyle(R.style.touxiang_PopupAnimation);
        // 在根布局中 最下面显示
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new popupDismissListener());


    }

    /**
     * 调节背景颜色明暗
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {

        // Changes the alpha of the whole activity window, not just a background layer. 0.5f dims
        // the screen while a popup is open, and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * pop窗口关闭时执行
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            // Shared by both popups, so every dismissal resets the window to full opacity.
            backgroundAlpha(1f);
        }
    }

    /**
     * Fills the coupon popup's list with captures and handles taps on a coupon's receive button.
     * It must run after xRecyclerView is assigned.
     */
    private void initview() {

        popWAdapterCaputre = new PopWAdapterCaputre(xRecyclerView);
        xRecyclerView.setAdapter(popWAdapterCaputre);
        popWAdapterCaputre.setDatas(captures);
        // Pull-to-refresh and load-more are turned off because the list shows only the coupons
        // already loaded.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        //优惠券列表监听事件
        popWAdapterCaputre.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                switch (view.getId()) {
                    case R.id.capture_recived:
                        //点击领取优惠券

                        String add_goods_id = popWAdapterCaputre.getDatas().get(i - 1).getId();
                        recivedCaptureHttp(add_goods_id);

                        break;
                    default:
                        break;
                }
            }

        });
    }

    /**
     * 点击领取优惠券
     *
     * @param id
     */
    public void recivedCaptureHttp(String id) {
        //缓存请求
        ACache aCache = ACache.get(DetialRecommendActivity.this);
        //查询
        Map<String, String> map = new HashMap<>();
        map.put("method", "ShopCoupon.receiveCoupon");
        map.put("session", aCache.getAsString("login"));
        map.put("couponId", id);

        okgo okgo = new okgo();
        okgo.okgohttpObject(DetialRecommendActivity.this, KeyConstants.str_common_url, map, "点击领取得优惠券");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        ToastUtil.show(DetialRecommendActivity.this, "领取成功");
                    } else if (int_code > 10000) {
                        ToastUtil.show(DetialRecommendActivity.this, obj.getString("msg"));
                    }

                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * 加入购物车或立即购买弹窗
     *
     * @param iv_main_img_goods
     * @param type              0表示加入购物车，1表示立即购买
     */
    public void popuindowDtialW(String iv_main_img_goods, int type) {
        // etAmount is rebound to each new popup, and the counter i starts again from the layout's 1.
        i = 1;
        // Builds the bottom popup shared by add-to-cart (type 0) and buy-now (type 1). It shows
        // the thumbnail, the ladder tiers when present and a quantity stepper, and the close text
        // sends the chosen quantity.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute_detial, null);
        TextView tv = (TextView) popupView.findViewById(R.id.tv_click_shut_up_detial);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.iv_main_img_goods_detial);

        LinearLayout layoutLadder0_detial = (LinearLayout) popupView.findViewById(R.id.layout_ladder_0_detial);
        LinearLayout layoutLadder1_detial = (LinearLayout) popupView.findViewById(R.id.layout_ladder_1_detial);
        LinearLayout layoutLadder2_detial = (LinearLayout) popupView.findViewById(R.id.layout_ladder_2_detial);
        LinearLayout layoutLadder3_detial = (LinearLayout) popupView.findViewById(R.id.layout_ladder_3_detial);

        TextView ladderXiangNumber1_detial = (TextView) popupView.findViewById(R.id.ladder_xiang_number1_detial);
        TextView ladderPriceXiang1_detial = (TextView) popupView.findViewById(R.id.ladder_price_xiang1_detial);
        TextView ladderXiangNumber2_detial = (TextView) popupView.findViewById(R.id.ladder_xiang_number2_detial);
        TextView ladderPriceXiang2_detial = (TextView) popupView.findViewById(R.id.ladder_price_xiang2_detial);
        TextView ladderXiangNumber3_detial = (TextView) popupView.findViewById(R.id.ladder_xiang_number3_detial);
        TextView ladderPriceXiang3_detial = (TextView) popupView.findViewById(R.id.ladder_price_xiang3_detial);

        //控制数量
        Button btnDecrease = (Button) popupView.findViewById(R.id.btnDecrease);
        Button btnIncrease = (Button) popupView.findViewById(R.id.btnIncrease);

        etAmount = (EditText) popupView.findViewById(R.id.etAmount);

        // Both stepper buttons go to this activity's onClick(View), which changes the shared
        // counter i and writes it into etAmount.
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        // Loads the thumbnail cropped to a square with the application context, so the image
        // request does not hold this activity.
        Glide.with(getApplicationContext()).load(iv_main_img_goods)
                .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                .into(imageView);


        // Reads ladderList only when isCapture is true, since that flag is set just before the
        // list is assigned. Without tiers all four ladder rows are hidden.
        if (isCapture) {
            //价格体系
            if (1 == ladderList.length()) {

                // One to three tiers show that many rows plus header row 0. Unlike the screen's
                // layout, zero or more than three tiers hide all four rows here.
                layoutLadder0_detial.setVisibility(View.VISIBLE);
                layoutLadder1_detial.setVisibility(View.VISIBLE);
                layoutLadder3_detial.setVisibility(View.GONE);
                layoutLadder2_detial.setVisibility(View.GONE);
            } else if (2 == ladderList.length()) {
                layoutLadder0_detial.setVisibility(View.VISIBLE);
                layoutLadder1_detial.setVisibility(View.VISIBLE);
                layoutLadder2_detial.setVisibility(View.VISIBLE);
                layoutLadder3_detial.setVisibility(View.GONE);
            } else if (3 == ladderList.length()) {
                layoutLadder0_detial.setVisibility(View.VISIBLE);
                layoutLadder1_detial.setVisibility(View.VISIBLE);
                layoutLadder2_detial.setVisibility(View.VISIBLE);
                layoutLadder3_detial.setVisibility(View.VISIBLE);
            } else {
                layoutLadder0_detial.setVisibility(View.GONE);
                layoutLadder1_detial.setVisibility(View.GONE);

                layoutLadder3_detial.setVisibility(View.GONE);
                layoutLadder2_detial.setVisibility(View.GONE);
            }
            for (int i = 0; i < ladderList.length(); i++) {
                String price = "";
                String max = null;
                String min = null;
                // If an entry fails to parse, price stays "" and min and max stay null, so that
                // row shows "/箱" and "null-null".
                try {
                    JSONObject ladder = ladderList.getJSONObject(i);
                    min = ladder.getString("min");
                    max = ladder.getString("max");
                    price = ladder.getString("price");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (i == 0) {
                    ladderPriceXiang1_detial.setText(price + "/箱");
                    // Each row shows the range built from min and max and a price without the ￥
                    // sign. For example, min 1, max 10 and price 20 give "1-10" and "20/箱".
                    ladderXiangNumber1_detial.setText(min + "-" + max);
                } else if (i == 1) {
                    ladderPriceXiang2_detial.setText(price + "/箱");
                    ladderXiangNumber2_detial.setText(min + "-" + max);
                } else if (i == 2) {
                    ladderPriceXiang3_detial.setText(price + "/箱");
                    ladderXiangNumber3_detial.setText(min + "-" + max);
                }


            }

        } else {
            layoutLadder0_detial.setVisibility(View.GONE);
            layoutLadder1_detial.setVisibility(View.GONE);

            layoutLadder3_detial.setVisibility(View.GONE);
            layoutLadder2_detial.setVisibility(View.GONE);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount field takes digits only; an emptied field counts as 0.
                int number = etAmount.length() == 0 ? 0 : Integer.valueOf(etAmount.getText().toString());
                //加入购物车
                if (type == 0) {
                    // Cart additions send an empty type. A quantity below 1 is not sent.
                    if (number < 1) {
                        ToastUtil.show(getApplicationContext(), "數量不可以為0！！！");
                    } else {
                        addByCar(goods_id, number, "");
                    }
                    //点击立即购买
                } else if (1 == type) {
                    // Buy-now rejects a quantity below 1.
                    if (number < 1) {
                        ToastUtil.show(getApplicationContext(), "數量不可以為0！！！");
                    } else {
                        // Stores "0" under ACache key "panduan_laichu" before opening the
                        // order-confirmation screen. The goods id and quantity are passed as
                        // string extras.
                        ACache.get(getApplicationContext()).put("panduan_laichu", "0");
                        Intent intent = new Intent(DetialRecommendActivity.this, Dingdan_tijiaoMainActivity.class);
                        intent.putExtra("int", "0");
                        intent.putExtra("good_id", "" + goods_id);
                        intent.putExtra("number", "" + number);
                        startActivity(intent);
                    }
                }

                // The popup closes on every tap of the close text, including after a rejected
                // quantity, so the user must reopen it to try again.
                mPopupWindowDetial.dismiss();

            }
        });

        //宽  高
        mPopupWindowDetial = new PopupWindow(popupView, RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // 注意 要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色 不然是不起作用的
        mPopupWindowDetial.setTouchable(true);
        // Same setup as the coupon popup: focusable, no outside-touch dismissal, dimmed window and
        // a bottom placement whose dismissal restores brightness.
        mPopupWindowDetial.setOutsideTouchable(false);
        mPopupWindowDetial.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //设置背景色透明度
        backgroundAlpha(0.5f);
        //设置动画
        mPopupWindowDetial.setAnimationStyle(R.style.touxiang_PopupAnimation);
        // 在根布局中 最下面显示
        mPopupWindowDetial.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //添加pop窗口关闭事件
        mPopupWindowDetial.setOnDismissListener(new popupDismissListener());

    }

    /**
     * Only the popup's − and + buttons register this listener. i starts at 1 in each popup and −
     * stops at 1.
     */
    @Override
    public void onClick(View v) {

        //购物车添加件数
        switch (v.getId()) {
            // Text typed into etAmount is never read back into i. For example, after i is 1 and
            // the user types 7, pressing + shows 2.
            case R.id.btnDecrease:

                // Decrease stops at 1, so the stepper alone cannot produce the 0 that the send
                // handler rejects.
                i = Math.max(1, i - 1);


                etAmount.setText(String.valueOf(i));
                break;

            case R.id.btnIncrease:

                // Increase has no upper bound here; the server decides whether a large quantity is
                // accepted.
                i++;
                etAmount.setText(String.valueOf(i));
                break;
        }
    }
}
