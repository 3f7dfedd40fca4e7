/*
 * Shared helpers for the refund screens, all built on post, which sends a form map to the common
 * URL and hands the data object of a code-0 reply to a callback. map starts each request with
 * method, the cached login session and orderId, and callers then add goodsId and other fields.
 * showGoods and refundInfo read order_id and goods_id from the launching activity's intent.
 * choose, pick and picked cover the dialog and gallery steps, and refund submits the form and then
 * closes this screen and the refund-type selection screen.
 */
package com.example.hp.cloudbying.refund;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 退款页面共用的方法：请求、选择原因和货物状态、从相册选图片、提交退款
 */
class RefundUtil {

    /** 请求成功（code 为 0）时拿到 data */
    interface Data {
        /**
         * May throw JSONException. post catches it and only prints the stack trace, so a missing
         * key stops the callback partway through.
         */
        void data(JSONObject data) throws JSONException;
    }

    static Map<String, String> map(Context context, String method, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("method", method);
        // Sends whatever string the cache holds under login as the session.
        map.put("session", ACache.get(context).getAsString("login"));
        map.put("orderId", orderId);
        return map;
    }

    /** code 为 0 时把 data 交给 back；code 大于 100000 时提示服务器的 msg */
    static void post(final Activity activity, Map<String, String> map, String fail, final Data back) {
        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(activity, KeyConstants.str_common_url, map, fail);
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // getInt throws if code is missing or not numeric; that lands in the catch and
                    // nothing is shown.
                    int code = obj.getInt("code");
                    // Only code 0 reaches back. Codes from 1 to 100000, and negative codes,
                    // produce neither a callback nor a toast.
                    if (code == 0) {
                        // data is passed exactly as optJSONObject returns it, which is null when
                        // the key is absent or not an object.
                        back.data(obj.optJSONObject("data"));
                    } else if (code > 100000) {
                        ToastUtil.show(activity, obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 显示 SelectRefundKindsActivity 传来的商品，以及这件商品最多可退的金额（单价 × 购买数量） */
    static void showGoods(Activity activity, TextView company, ImageView thumb, TextView name, TextView number, final TextView max) {
        Intent intent = activity.getIntent();
        company.setText(intent.getStringExtra("company_name"));
        name.setText(intent.getStringExtra("goods_name"));
        number.setText("x" + intent.getStringExtra("number"));
        ImageLoader.getInstance().displayImage(intent.getStringExtra("url_img"), thumb);
        final String goodsId = intent.getStringExtra("goods_id");
        // Looks up the whole order and scans its goods for the row whose goodsId equals the
        // intent's goods_id.
        post(activity, map(activity, "Order.getInfo", intent.getStringExtra("order_id")), "订单获取失败！", data -> {
            JSONArray goods = data.getJSONArray("goods");
            for (int i = 0; i < goods.length(); i++) {
                JSONObject row = goods.getJSONObject(i);
                // Each matching row rewrites the text, so if several rows share a goodsId, the
                // last one wins.
                if (row.getString("goodsId").equals(goodsId)) {
                    // BigDecimal keeps the product exact: price 12.50 and number 3 give 37.50, and
                    // toPlainString avoids exponent notation.
                    max.setText("最多可退￥" + new BigDecimal(row.getString("price")).multiply(new BigDecimal(row.getString("number"))).toPlainString());
                }
            }
        });
    }

    /** 退款详情（Order.refundInfo，intent 的 order_id 和 goods_id）：商品列在 rv 中，其余交给 back */
    static void refundInfo(Activity activity, RecyclerView rv, final Data back) {
        // The adapter is attached before the request, so the list exists and stays empty until the
        // reply arrives.
        final RefundGoodsAdapter adapter = RefundGoodsAdapter.show(rv);
        Map<String, String> map = map(activity, "Order.refundInfo", activity.getIntent().getStringExtra("order_id"));
        map.put("goodsId", activity.getIntent().getStringExtra("goods_id"));
        post(activity, map, "退款详情获取失败！", data -> {
            // Goods are listed before back runs, so the list still shows if back then fails on a
            // missing key.
            adapter.setGoods(data.getJSONArray("goods"));
            back.data(data);
        });
    }

    /** 从数组中选一项，显示在 tv 中 */
    static void choose(Activity activity, int arrayId, final TextView tv) {
        final String[] items = activity.getResources().getStringArray(arrayId);
        // which is the index of the tapped row, looked up in the same items array that was shown.
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> tv.setText(items[which])).show();
    }

    /** 从相册选一张图片放到第 slot 个位置（0..2），结果回到 onActivityResult 的 requestCode */
    static void pick(Activity activity, int slot) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The request code is the slot, and picked uses it as an index into uris and the image
        // views, so it must be 0..2 on a three-slot screen.
        activity.startActivityForResult(intent, slot);
    }

    static void picked(int slot, int resultCode, Intent data, Uri[] uris, ImageView... images) {
        if (resultCode == Activity.RESULT_OK) {
            // uris and images share the slot index, so the caller must list the image views in
            // slot order.
            uris[slot] = data.getData();
            images[slot].setImageURI(uris[slot]);
        }
    }

    /** 提交退款（Order.refund）；成功后打开退款详情，关闭本页和选择退款类型页 */
    static void refund(final Activity activity, final String orderId, final String goodsId, TextView reason, TextView goodsStatus,
                       String money, String number, EditText explanation, Uri[] uris) {
        // Only the number of chosen images is sent, not their content. Empty slots are skipped, so
        // with slots 0 and 2 filled, pictures is 2.
        int pictures = 0;
        for (Uri uri : uris) {
            if (uri != null) pictures++;
        }
        Map<String, String> map = map(activity, "Order.refund", orderId);
        map.put("goodsId", goodsId);
        map.put("reason", reason.getText().toString());
        map.put("goodsStatus", goodsStatus.getText().toString());
        map.put("money", money);
        map.put("number", number);
        map.put("explanation", explanation.getText().toString());
        map.put("pictures", String.valueOf(pictures));
        post(activity, map, "申请退款失败！", data -> {
            // The success screen receives the same order and goods ids that were submitted.
            Intent intent = new Intent(activity, ReFundSuccessActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("goods_id", goodsId);
            activity.startActivity(intent);
            // 关闭选择退款类型页
            if (SelectRefundKindsActivity.selectRefundKindsActivity != null) SelectRefundKindsActivity.selectRefundKindsActivity.finish();
            // The form closes after the success screen has been started, so going back does not
            // return to it.
            activity.finish();
        });
    }
}
