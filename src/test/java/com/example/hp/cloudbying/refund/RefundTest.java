/*
 * Drives the refund flow end to end under Robolectric. A real order is placed over HTTP,
 * MainActivity is opened on its order list, and each tap's recorded intent is used to build the
 * next activity. The helpers run in a fixed order: order places the order, mine waits for the
 * list, goods picks a row, and tap captures the intent; kinds does all four for one goods. Tests
 * then fill in the forms, check refusals through the latest toast, and follow intents to the
 * success or refused screen. The list already holds one order before any is placed, since mine
 * expects 1 without ordering and 2 after one order.
 */
package com.example.hp.cloudbying.refund;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.ShopTestBase;
import com.example.hp.cloudbying.category.CategoryPageTest;
import com.example.hp.cloudbying.owner.dingdan.DingdanAdapter;
import com.example.hp.cloudbying.shouye.HomeTest;
import com.example.hp.cloudbying.utils.KeyConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RefundTest extends ShopTestBase {
    /**
     * Shop and goods names that the server reports for goods 3; tests compare the displayed texts
     * against them.
     */
    static final String SHOP = "湘江副食批发部", TEA = "康师傅冰红茶500ml×15";

    /** 下单（Order.submit，goodsId × number），返回订单号 */
    static String order(String goodsId, String number) throws Exception {
        // The form fields of the Order.submit call; type is always sent as "0" by this helper.
        FormBody body = new FormBody.Builder().add("method", "Order.submit").add("type", "0")
                .add("goodsId", goodsId).add("number", number).build();
        // The call runs synchronously on the test thread with a fresh OkHttpClient. A reply
        // without data.orderId makes getJSONObject or getString throw, which fails the calling
        // test.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(KeyConstants.str_common_url).post(body).build())
                .execute().body().string();
        return new JSONObject(answer).getJSONObject("data").getString("orderId");
    }

    /** 打开 MainActivity 的“我的”页，等订单（最新的在前）列出来 */
    static RecyclerView mine(ActivityController<MainActivity> main, int orders) throws Exception {
        // Clicking the rb_mine radio button switches MainActivity to the page that holds the order
        // list.
        main.get().findViewById(R.id.rb_mine).performClick();
        RecyclerView list = main.get().findViewById(R.id.dingdan_rv_owner);
        // Waits for exactly orders items, newest first, so index 0 is always the order placed
        // last.
        waitFor(() -> list.getAdapter().getItemCount() == orders);
        // The list is laid out before it is returned because goods and the tests reach rows
        // through getChildAt, which only sees views that are already laid out.
        CategoryPageTest.layout(list, 100000);
        return list;
    }

    /** 第 order 个订单的第 goods 个商品 */
    static View goods(RecyclerView orders, int order, int goods) {
        // Each order row holds its own nested goods RecyclerView; the goods index counts children
        // of that inner list, not of the order list.
        return ((RecyclerView) orders.getChildAt(order).findViewById(R.id.goods_rv_dingdan)).getChildAt(goods);
    }

    /** 点 v，返回它打开的页面的 intent */
    static Intent tap(ActivityController<MainActivity> main, View v) {
        CategoryPageTest.click(v);
        // Robolectric records the started intent instead of launching it, and
        // getNextStartedActivity removes it from the queue, so each call yields the next intent or
        // null.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /** 下单后从“我的”页点这个订单的商品 */
    static SelectRefundKindsActivity kinds(String number) throws Exception {
        // Orders number units of goods 3, so the new order sits at index 0 of the two listed; its
        // first goods is tapped to open the refund-kind screen.
        order("3", number);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        return Robolectric.buildActivity(SelectRefundKindsActivity.class, tap(main, goods(mine(main, 2), 0, 0))).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        CategoryPageTest.click(a.findViewById(id));
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** 点开列表，选第 which 项 */
    static void choose(Activity a, int id, int which) {
        click(a, id);
        // The clicked view opens an AlertDialog list, and item which (zero-based) of the latest
        // dialog is chosen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    /**
     * An invalid submit must raise msg as the latest toast and leave the form open; waitFor polls
     * until the toast text matches.
     */
    static void submitRefused(Activity a, int id, String msg) throws Exception {
        click(a, id);
        waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    /**
     * Counts adapter items, including any header row the list adds, rather than the child views on
     * screen.
     */
    static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void minePageListsTheOrdersAndOpensTheRefundScreenOfEachGoods() throws Exception {
        // Two units of goods 3; the order shows 60.00, so each unit costs 30.00.
        String orderId = order("3", "2");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView orders = mine(main, 2);
        // Order 0 is the new 60.00 order and order 1 is the earlier 78.50 order, both from the
        // same shop.
        assertEquals(asList(SHOP, "￥60.00", SHOP, "￥78.50"), asList(HomeTest.text(orders.getChildAt(0), R.id.company_tv_dingdan),
                HomeTest.text(orders.getChildAt(0), R.id.money_tv_dingdan), HomeTest.text(orders.getChildAt(1), R.id.company_tv_dingdan), HomeTest.text(orders.getChildAt(1), R.id.money_tv_dingdan)));
        assertEquals(TEA + "x2", HomeTest.text(goods(orders, 0, 0), R.id.item_refund_goods_title) + HomeTest.text(goods(orders, 0, 0), R.id.item_refund_goods_number));
        // The earlier order has two goods rows.
        assertEquals(2, ((RecyclerView) orders.getChildAt(1).findViewById(R.id.goods_rv_dingdan)).getChildCount());

        // A goods row of a normal order opens SelectRefundKindsActivity, carrying shop, goods
        // name, number, image URL, goods id and orderId as extras.
        Intent kinds = tap(main, goods(orders, 0, 0));
        assertEquals(SelectRefundKindsActivity.class.getName(), kinds.getComponent().getClassName());
        assertEquals(asList(SHOP, TEA, "2", KeyConstants.str_img_url + "/img/goods3.png", "3", orderId), asList(kinds.getStringExtra("Name"),
                kinds.getStringExtra("Goods_name"), kinds.getStringExtra("Number"), kinds.getStringExtra("Url"), kinds.getStringExtra("id"), kinds.getStringExtra("orderId")));
        // 整单退款被拒绝的订单：每个商品都去拒绝页
        Intent refused = tap(main, goods(orders, 1, 1));
        // The earlier order's id and its second goods' id are passed on as order_id and goods_id.
        assertEquals(RefuseReFubdActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals("9001" + "5", refused.getStringExtra("order_id") + refused.getStringExtra("goods_id"));
    }

    @Test
    public void kindsScreenShowsTheGoodsAndHandsThemOn() throws Exception {
        // Opens the refund-kind screen for a fresh order of two units of goods 3.
        SelectRefundKindsActivity kinds = kinds("2");
        String orderId = kinds.getIntent().getStringExtra("orderId");
        assertEquals(SHOP, text(kinds, R.id.iv_company_name_tv_bying_car_1_2));
        assertEquals(TEA, text(kinds, R.id.refund_tv_name_goods_1_1_2));
        assertEquals("x2", text(kinds, R.id.refund_tv_goods_number_1_2));
        // The thumbnail loads asynchronously, so the test polls until the ImageView has a
        // drawable.
        waitFor(() -> ((ImageView) kinds.findViewById(R.id.refund_sale_iv_thumb_goods_child_1_2)).getDrawable() != null);

        // Both refund kinds receive the same six values under new extra names; concatenation makes
        // a missing extra show up as "null" and fail the comparison.
        click(kinds, R.id.ll_part_part_refund_click);
        Intent part = shadowOf(kinds).getNextStartedActivity();
        assertEquals(RefunMoneyActivityPartPart.class.getName(), part.getComponent().getClassName());
        click(kinds, R.id.ll_part_all_refund_click);
        Intent all = shadowOf(kinds).getNextStartedActivity();
        assertEquals(RefunMoneyActivityNoAll.class.getName(), all.getComponent().getClassName());
        for (Intent i : new Intent[]{part, all}) {
            assertEquals(SHOP + TEA + "2" + KeyConstants.str_img_url + "/img/goods3.png" + "3" + orderId,
                    i.getStringExtra("company_name") + i.getStringExtra("goods_name") + i.getStringExtra("number")
                            + i.getStringExtra("url_img") + i.getStringExtra("goods_id") + i.getStringExtra("order_id"));
        }
        // Tapping the title bar closes the screen.
        click(kinds, R.id.ll_title_refund_selected_refund_kinds);
        assertTrue(kinds.isFinishing());
    }

    @Test
    public void wholeItemRefundIsRefusedAboveWhatWasPaidAndAcceptedWithPictures() throws Exception {
        SelectRefundKindsActivity kinds = kinds("2");
        click(kinds, R.id.ll_part_all_refund_click);
        // The form is built from the intent the tap recorded, not from a real launch.
        RefunMoneyActivityNoAll form = Robolectric.buildActivity(RefunMoneyActivityNoAll.class,
                shadowOf(kinds).getNextStartedActivity()).setup().get();
        // The refund cap arrives asynchronously; waiting for non-empty text ensures it has been
        // filled.
        waitFor(() -> text(form, R.id.tv_max_refund_money8).length() > 0);
        // Two units at 30.00 give a cap of 60.00.
        assertEquals("最多可退￥60.00", text(form, R.id.tv_max_refund_money8));
        assertEquals(SHOP + TEA + "x2", text(form, R.id.company_tv_name_all_all8888)
                + text(form, R.id.refund_tv_name_goods_1_refund_detial888) + text(form, R.id.refund_tv_goods_number_refund_detial888));
        // Item 1 of the reason dialog and item 1 of the goods-state dialog; the chosen labels are
        // then echoed into the form.
        choose(form, R.id.rv_please_select_reson_refund8, 1);
        choose(form, R.id.rv_please_select_reson_refund_goods_static8, 1);
        assertEquals("商品质量问题", text(form, R.id.reason_tv_selected_refund8));
        assertEquals("已收到货", text(form, R.id.tv_goods_static_content888));

        // 第 1、3 个位置各选一张图片，第 2 个位置不变
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7×7 PNG encoded in memory; its width lets the test tell a picked picture from a slot's
        // default image.
        Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageView[] slots = {form.findViewById(R.id.image18), form.findViewById(R.id.image28), form.findViewById(R.id.image38)};
        for (int slot : new int[]{0, 2}) {
            Uri uri = Uri.parse("content://gallery/" + slot);
            // Registering the uri with the shadow content resolver makes opening it return the PNG
            // bytes.
            shadowOf(form.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            slots[slot].performClick();
            // Idling the main looper runs the click handler, so the pick intent is recorded before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT + "image/*", pick.getAction() + pick.getType());
            // Returns RESULT_OK with the uri to the form, as a gallery would after a pick.
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        }
        assertEquals(7, slots[0].getDrawable().getIntrinsicWidth());
        assertEquals(7, slots[2].getDrawable().getIntrinsicWidth());
        // Slot 1 was never picked, so it keeps an image whose width is not 7.
        assertTrue(slots[1].getDrawable().getIntrinsicWidth() != 7);

        // 60.01 exceeds the 60.00 cap by one cent and must be refused.
        type(form, R.id.money_tv_all_all8_editext, "60.01");
        type(form, R.id.editext_refund_shuoming8, "瓶子漏了");
        submitRefused(form, R.id.match_tv_commite8, "退款金额不能超过60.00元");
        // A refused submit also leaves the refund-kind screen open.
        assertFalse(kinds.isFinishing());
        // 60 equals the cap and is accepted.
        type(form, R.id.money_tv_all_all8_editext, "60");
        click(form, R.id.match_tv_commite8);
        waitFor(form::isFinishing);
        // A successful submit finishes both the form and the refund-kind screen beneath it.
        assertTrue(kinds.isFinishing());
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(ReFundSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The success screen receives the goods id of the refunded goods.
        assertEquals("3", done.getStringExtra("goods_id"));
    }

    @Test
    public void partialRefundTakesTheTypedNumberAndShowsTheRefund() throws Exception {
        // Three units of goods 3, giving a cap of 90.00.
        SelectRefundKindsActivity kinds = kinds("3");
        click(kinds, R.id.ll_part_part_refund_click);
        RefunMoneyActivityPartPart form = Robolectric.buildActivity(RefunMoneyActivityPartPart.class,
                shadowOf(kinds).getNextStartedActivity()).setup().get();
        waitFor(() -> text(form, R.id.tv_max_refund_money6).length() > 0);
        assertEquals("最多可退￥90.00", text(form, R.id.tv_max_refund_money6));
        assertEquals(SHOP + TEA + "x3", text(form, R.id.company_tv_name_all_all6666)
                + text(form, R.id.refund_tv_name_goods_1_refund_detial6666) + text(form, R.id.refund_tv_goods_number_refund_detial6666));
        choose(form, R.id.rv_please_select_reson_refund6, 0);
        choose(form, R.id.rv_please_select_reson_refund_goods_static6, 0);
        assertEquals("未收到货", text(form, R.id.tv_part_refund_goods_stutic_content));
        // Amount 30 is within the 90.00 cap, but a return number of 4 exceeds the 3 bought, so the
        // submit is refused for the number alone.
        type(form, R.id.money_tv_all_all6_editext, "30");
        type(form, R.id.money_tv_all_all6_editext_number, "4");
        submitRefused(form, R.id.match_tv_commite6, "退货数量不能超过购买数量3");
        // A number of 1 is within the 3 bought.
        type(form, R.id.money_tv_all_all6_editext_number, "1");
        click(form, R.id.match_tv_commite6);
        waitFor(form::isFinishing);
        assertTrue(kinds.isFinishing());

        ReFundSuccessActivity done = Robolectric.buildActivity(ReFundSuccessActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // The success screen loads its details asynchronously.
        waitFor(() -> text(done, R.id.refund_reseaon).length() > 0);
        assertEquals("不想要了", text(done, R.id.refund_reseaon));
        assertEquals("1", text(done, R.id.refund_number_sucess));
        assertEquals("￥30.00", text(done, R.id.tv_money_detial_success));
        // The order total of 90.00 is shown separately from the 30.00 refunded.
        assertEquals("￥90.00", text(done, R.id.order_money_tv_sucess));
        assertEquals(SHOP, text(done, R.id.iv_company_name_tv_refund_success_one));
        // Only the yyyy-MM-dd HH:mm shape of the application time is checked, not its value.
        assertTrue(text(done, R.id.application_tv_time_success_refund).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The success screen lists the single refunded goods.
        assertEquals(1, rows(done, R.id.recyclew_goods_detial));
        click(done, R.id.ll_title_refund_iv);
        assertTrue(done.isFinishing());
    }

    @Test
    public void wholeOrderRefundListsTheGoodsAndRefundsAll() throws Exception {
        // Two units of goods 5; the order total of 37.00 gives 18.50 each.
        String orderId = order("5", "2");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The whole-order refund button of the new order row passes that order's id as order_id.
        Intent whole = tap(main, mine(main, 2).getChildAt(0).findViewById(R.id.refund_all_tv_dingdan));
        assertEquals(orderId, whole.getStringExtra("order_id"));
        RefunMoneyActivity form = Robolectric.buildActivity(RefunMoneyActivity.class, whole).setup().get();
        waitFor(() -> text(form, R.id.tv_max_refund_money).length() > 0);
        assertEquals(SHOP, text(form, R.id.company_tv_name_all_all));
        assertEquals("￥37.00", text(form, R.id.money_tv_all_all));
        assertEquals(2, rows(form, R.id.xrv_refund_all_all)); // 第 0 行是 XRecyclerView 的头
        // Reason item 3 is chosen; the whole-order form has no goods-state or amount field to fill
        // here.
        choose(form, R.id.rv_please_select_reson_refund, 3);
        click(form, R.id.match_tv_commite);
        waitFor(form::isFinishing);

        ReFundSuccessActivity done = Robolectric.buildActivity(ReFundSuccessActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> text(done, R.id.refund_reseaon).length() > 0);
        assertEquals("其他", text(done, R.id.refund_reseaon));
        // The refund number covers both units in the order.
        assertEquals("2", text(done, R.id.refund_number_sucess));
        assertEquals("￥37.00", text(done, R.id.tv_money_detial_success));

        // 回到“我的”页重新加载：整单退款后每个商品都去退款详情
        main.pause().resume();
        RecyclerView orders = mine(main, 2);
        // The rows are rebound after the reload, so the test waits for refund status "1" on the
        // first goods and then lays the list out again.
        waitFor(() -> "1".equals(((DingdanAdapter) orders.getAdapter()).getItem(0).getGoods().get(0).getRefundStatus()));
        CategoryPageTest.layout(orders, 100000);
        // Once the status is "1", tapping a goods opens ReFundSuccessActivity as a detail page
        // instead of the refund-kind screen.
        Intent detail = tap(main, goods(orders, 0, 0));
        assertEquals(ReFundSuccessActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId + "5", detail.getStringExtra("order_id") + detail.getStringExtra("goods_id"));
    }

    @Test
    public void refusedRefundPageShowsTheRefundAndDials() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // No order is placed here, so only the earlier order is listed, and its goods lead to the
        // refused page.
        RefuseReFubdActivity page = Robolectric.buildActivity(RefuseReFubdActivity.class, tap(main, goods(mine(main, 1), 0, 0))).setup().get();
        waitFor(() -> text(page, R.id.refund_reseaon_wite_rejuce).length() > 0);
        assertEquals("商品破损", text(page, R.id.refund_reseaon_wite_rejuce));
        assertEquals("￥78.50", text(page, R.id.tv_money_detial_success_rejuce));
        assertEquals("￥78.50", text(page, R.id.order_money_tv_wite_rejuce));
        // The application time is a fixed value from the server, so it is compared exactly.
        assertEquals("2024-05-12 14:20", text(page, R.id.application_tv_time_success_refund_wite_rejuce));
        assertEquals("3", text(page, R.id.refund_number_sucess_wite_rejuce));
        assertEquals(SHOP, text(page, R.id.iv_company_name_tv_bying_car_refund_wite_rejuce));
        assertEquals(2, rows(page, R.id.recyclew_goods_detial_wite_rejuce));

        // The shop phone button starts an intent with tel: data, while the service button must use
        // ACTION_DIAL.
        click(page, R.id.tel_shop_rejuce);
        assertEquals("tel:13800000001", shadowOf(page).getNextStartedActivity().getDataString());
        click(page, R.id.tel_web_come_rejuce);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + "tel:4000000000", dial.getAction() + dial.getDataString());
        click(page, R.id.ll_title_refund_rejuce_iv);
        assertTrue(page.isFinishing());
    }
}
