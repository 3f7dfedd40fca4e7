/*
 * Shows the order-confirmation screen and submits the order. The "int" extra picks the source: "1"
 * loads the cart and keeps the selected items, while any other value, null included, loads one
 * goods by "good_id" and prices it for "number". Both paths end in showList, which fills the
 * adapter and the total. The commit button posts the type, goodsId and number that onCreate read.
 * Every request takes its session from the "login" entry of ACache.
 */
package com.example.hp.cloudbying.owner.dingdan.queren_dingdan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.CarByingJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单："int"为"1"时是购物车里选中的商品，为"0"时是立即购买的 good_id × number
 */
public class Dingdan_tijiaoMainActivity extends AppCompatActivity {
    @BindView(R.id.back_dingdan_tijiao)
    TextView backDingdanTijiao;
    @BindView(R.id.rv_dingdan_tijiao)
    RecyclerView rvDingdanTijiao;
    @BindView(R.id.total_money_dingdan_tijiao)
    TextView totalMoneyDingdanTijiao;
    @BindView(R.id.commit_dingdan_tijiao)
    Button commitDingdanTijiao;
    private DingdanTijiaoAdapter dingdanTijiaoAdapter;
    /**
     * Read once from the launching intent and reused by submit; getStringExtra gives null when an
     * extra is absent.
     */
    private String type;
    private String good_id;
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_tijiao_main);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("int");
        good_id = getIntent().getStringExtra("good_id");
        number = getIntent().getStringExtra("number");
        // The adapter is attached before either request starts, so the callbacks only need to hand
        // it data.
        dingdanTijiaoAdapter = new DingdanTijiaoAdapter(rvDingdanTijiao);
        rvDingdanTijiao.setLayoutManager(new LinearLayoutManager(this));
        rvDingdanTijiao.setAdapter(dingdanTijiaoAdapter);
        if ("1".equals(type)) {
            carList();
        } else {
            goodsInfo();
        }
    }

    @OnClick({R.id.back_dingdan_tijiao, R.id.commit_dingdan_tijiao})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_dingdan_tijiao:
                finish();
                break;
            case R.id.commit_dingdan_tijiao:
                submit();
                break;
        }
    }

    //显示商品和合计
    private void showList(List<CarByingJB.DataBean.ListBean> list) {
        // BigDecimal keeps decimal prices exact when summed; price and number are parsed from
        // their strings.
        BigDecimal total = BigDecimal.ZERO;
        for (CarByingJB.DataBean.ListBean listBean : list) {
            // Example: price "12.5" with number "3" adds 37.5, and a second line "0.333" × "3"
            // adds 0.999, for a total of 38.499.
            total = total.add(new BigDecimal(listBean.getPrice()).multiply(new BigDecimal(listBean.getNumber())));
        }
        dingdanTijiaoAdapter.setDatas(list);
        dingdanTijiaoAdapter.notifyDataSetChanged();
        // Rounds half up to two places, so 38.499 becomes "38.50"; toPlainString avoids exponent
        // notation, and an empty list shows "合计：￥0.00".
        totalMoneyDingdanTijiao.setText("合计：￥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /**
     * 购物车中选中的商品
     */
    public void carList() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.getShopCartList");
        map.put("session", ACache.get(this).getAsString("login"));
        map.put("getCoupon", "1");
        okgo<CarByingJB> okgo = new okgo<>();
        okgo.okgohttp(this, KeyConstants.str_common_url, map, CarByingJB.class, "获取购物车列表数据！");
        okgo.callBack(new Cc<CarByingJB>() {
            @Override
            public void CallBack(CarByingJB tClass) {
                List<CarByingJB.DataBean.ListBean> list = new ArrayList<>();
                // Flattens every supplier group's list into one, keeping only items whose selected
                // flag is "1"; if none is selected, the list is empty and the total is 0.00.
                for (CarByingJB.DataBean dataBean : tClass.getData()) {
                    for (CarByingJB.DataBean.ListBean listBean : dataBean.getList()) {
                        if ("1".equals(listBean.getSelected())) {
                            list.add(listBean);
                        }
                    }
                }
                showList(list);
            }
        });
    }

    /**
     * 立即购买的商品：秒杀价，或阶梯价中起购数不超过购买数量的最后一档，或商品价
     */
    public void goodsInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getInfo");
        map.put("session", ACache.get(this).getAsString("login"));
        map.put("goodsId", good_id);
        map.put("attr", "1");
        map.put("ladder", "1");
        okgo okgo = new okgo();
        okgo.okgohttpObject(this, KeyConstants.str_common_url, map, "商品详情获取失败！");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // The code is trimmed before the comparison with "0"; any other code shows the
                    // server's msg and leaves the list untouched.
                    if (!"0".equals(obj.getString("code").trim())) {
                        ToastUtil.show(Dingdan_tijiaoMainActivity.this, obj.getString("msg"));
                        return;
                    }
                    JSONObject data = obj.getJSONObject("data");
                    String price = data.optString("goodsPrice");
                    JSONArray ladderList = data.optJSONArray("ladderList");
                    // Seckill takes priority: when isSkill is 1, the ladder is never consulted,
                    // even if priceType is "2".
                    if (data.optInt("isSkill") == 1) {//秒杀中按秒杀价
                        price = data.getJSONObject("skillInfo").getString("skill_price");
                    } else if ("2".equals(data.optString("priceType")) && ladderList != null) {
                        // Each tier whose min is at most number overwrites price, so the last
                        // qualifying tier in array order wins. Example: tiers min 1/10.00, min
                        // 10/8.00 and min 50/6.00 with number "20" give "8.00", and number "5"
                        // gives "10.00". A number below every min keeps goodsPrice.
                        for (int i = 0; i < ladderList.length(); i++) {
                            if (Integer.parseInt(number) >= ladderList.getJSONObject(i).getInt("min")) {
                                price = ladderList.getJSONObject(i).getString("price");
                            }
                        }
                    }
                    // Builds a one-item list shaped like a cart line, so showList and the adapter
                    // serve both paths.
                    CarByingJB.DataBean.ListBean listBean = new CarByingJB.DataBean.ListBean();
                    listBean.setGoodsId(good_id);
                    listBean.setTitle(data.getString("title"));
                    listBean.setThumb(data.getString("thumb"));
                    listBean.setPrice(price);
                    listBean.setNumber(number);
                    List<CarByingJB.DataBean.ListBean> list = new ArrayList<>();
                    list.add(listBean);
                    showList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交订单
     */
    public void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Order.submit");
        map.put("session", ACache.get(this).getAsString("login"));
        map.put("type", type);
        map.put("goodsId", good_id);
        map.put("number", number);
        okgo okgo = new okgo();
        okgo.okgohttpObject(this, KeyConstants.str_common_url, map, "提交订单失败！");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("提交订单", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // Only code "0" counts as success; anything else shows msg and leaves the
                    // screen open.
                    if ("0".equals(obj.getString("code").trim())) {
                        ToastUtil.show(getApplicationContext(), "提交成功");
                        //购物车刷新
                        Intent intent = new Intent("myAction");
                        // The "myAction" broadcast carries "add" and "info", both "100", for
                        // receivers registered on that action; finish follows, so the screen
                        // closes only after a successful submit.
                        intent.putExtra("add", "100");
                        intent.putExtra("info", "100");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        ToastUtil.show(Dingdan_tijiaoMainActivity.this, obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
