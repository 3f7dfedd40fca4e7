/*
 * Exercises the goods detail screen and the shop screen under Robolectric, with data served from
 * the HTTP endpoint at KeyConstants.str_common_url. Each test opens its screen through open, which
 * waits until both the title and the coupon strip are filled. Clicks idle the main looper, so
 * posted work runs before the next step. Results are read from view texts, the latest toast or
 * popup, recorded intents, and for cart changes from the server's cart list fetched by cart. The
 * list helpers lay a list out at 1080×4000 before reading children and treat child 0 as the
 * header.
 */
package com.example.hp.cloudbying.shouye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.ShopTestBase;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.SelectGoodsActivity;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ProgressButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The goods detail and the shop page against the server replacement. */
public class DetailAndShopTest extends ShopTestBase {

    private static DetialRecommendActivity detail(String goodsId, String shopId) throws Exception {
        // The title text is the screen's loading signal; the goods id and shop id go in as extras.
        return open(DetialRecommendActivity.class, R.id.title_detial_tv,
                new Intent().putExtra("message_title_s", goodsId).putExtra("distributor_id", shopId));
    }

    private static ShopGoodsActivity shop(String shopId) throws Exception {
        // The shop name field is the shop screen's loading signal.
        return open(ShopGoodsActivity.class, R.id.shop_detial_disturbution_name, new Intent().putExtra("distributorId", shopId));
    }

    private static <T extends Activity> T open(Class<T> screen, int title, Intent intent) throws Exception {
        // setup runs create, start and resume; the title and coupons still load asynchronously
        // afterwards, hence the wait.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> texts(a, title).length() > 0 && coupons(a) != null);
        return a;
    }

    /** The coupon strip: "" when hidden, null until the coupons arrived. */
    private static String coupons(Activity a) {
        // Each screen uses a different view id for its coupon strip, chosen by the instanceof
        // check.
        TextView strip = a.findViewById(a instanceof ShopGoodsActivity ? R.id.recived_capture_tv_shop_goods : R.id.lq_detial);
        return strip.getVisibility() != View.VISIBLE ? "" : strip.getText().toString().startsWith("优惠券：") ? strip.getText().toString() : null;
    }

    private static String texts(Activity a, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(((TextView) a.findViewById(id)).getText().toString());
        // Joining the texts with "|" lets one assertion cover several fields; an empty text shows
        // up as two adjacent bars.
        return String.join("|", texts);
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, so toasts, popups and started
        // intents exist when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of view id in the data rows of a list, after laying it out. */
    private static List<String> rows(View list, int id) {
        // OR-ing a size with EXACTLY builds the MeasureSpec by hand; the fixed 1080×4000 layout
        // makes the list create child views for its rows.
        list.measure(1080 | View.MeasureSpec.EXACTLY, 4000 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        // Starts at 1 to skip the header; children without the id, such as the footer, are dropped
        // by the null check.
        for (int i = 1; i < ((ViewGroup) list).getChildCount(); i++) {
            TextView t = ((ViewGroup) list).getChildAt(i).findViewById(id);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    /** Child i of a laid-out list: 0 the refresh header, then the rows, -1 the load-more footer. */
    private static View row(View list, int i) {
        // Called only for its layout step; the returned list is ignored.
        rows(list, 0);
        // A negative i counts from the end, so -1 is the last child, the load-more footer.
        return ((ViewGroup) list).getChildAt(i < 0 ? ((ViewGroup) list).getChildCount() + i : i);
    }

    /** Drags a list: down at its top refreshes it, up at its end loads more. */
    private static void drag(View list, float fromY, float toY) {
        rows(list, 0);
        // Sends seven events 20 ms apart: DOWN at step 0, MOVE at steps 1 to 5 and UP at step 6. Y
        // moves in fifths and then holds at toY; drag(goods, 300, 100) sends 300, 260, 220, 180,
        // 140, 100, 100.
        for (int i = 0; i <= 6; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, i == 0 ? MotionEvent.ACTION_DOWN
                    : i < 6 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 100, fromY + (toY - fromY) * Math.min(i, 5) / 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(Activity a, int id) {
        // Returns the resource id the drawable was created from, so tests compare it against
        // mipmap ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String cart() throws Exception {
        // With a \A delimiter, the Scanner returns the whole response as one token: the raw JSON
        // of the cart list.
        try (Scanner s = new Scanner(new URL(KeyConstants.str_common_url + "?method=CartShop.getShopCartList").openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    private static Intent started(Activity a, Class<?> screen) {
        // The intent is removed from the queue as it is checked; a null one makes getComponent
        // throw.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void detailShowsTheGoodsAndOpensTheShopAndTheCartPage() throws Exception {
        DetialRecommendActivity a = detail("16", "2");
        // The banner's first child is its ViewPager, which holds three pages for goods 16.
        assertEquals(3, ((ViewPager) ((ViewGroup) a.findViewById(R.id.roll_view_pager_detial_recommend)).getChildAt(0)).getAdapter().getCount());
        assertEquals("青岛啤酒纯生500ml×12|库存：100|纯生鲜啤。|服务：正品保障当日送达|【规格】12罐/箱\n|￥72.00/箱", texts(a, R.id.title_detial_tv,
                R.id.kc_detail, R.id.back_thanksgiving_tv, R.id.servce_detial_tvtv, R.id.detial_goods_kinds_messgages, R.id.tv_price_no_skill_ladder));
        // The product body is loaded into the WebView from a URL ending in the goods id.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webView_peoduct_messages)).getLastLoadedUrl().endsWith("/body/16"));
        assertEquals("优惠券：满300减30", coupons(a));
        // With a single coupon, tapping the strip opens no popup.
        click(a, R.id.lq_detial);
        assertNull(popup());

        click(a, R.id.itent_shop_goods);
        assertEquals("2", started(a, ShopGoodsActivity.class).getStringExtra("distributorId"));
        click(a, R.id.detial_goods_right_top_intent);
        assertEquals(2, started(a, MainActivity.class).getIntExtra("id", 0));
        click(a, R.id.ll_enjoy_share);
        toast("敬请期待！");
    }

    @Test
    public void detailShowsLadderRowsAndHidesTheCouponStripWithoutCoupons() throws Exception {
        // Goods 19 has two ladder price rows, and shop 3 has no coupons, so the strip is hidden
        // and coupons returns "".
        DetialRecommendActivity a = detail("19", "3");
        assertEquals("￥49.90/箱|1-4箱|￥45.00/箱|5箱以上", texts(a, R.id.ladder_price_xiang1, R.id.ladder_xiang_number1,
                R.id.ladder_price_xiang2, R.id.ladder_xiang_number2));
        assertEquals("", coupons(a));
    }

    @Test
    public void detailShowsTheFlashSaleFillingAndCountingDown() throws Exception {
        DetialRecommendActivity a = detail("1", "1");
        assertEquals("￥29.90|¥36.00|已抢35件", texts(a, R.id.skill_price_detial, R.id.goods_pice_detial, R.id.had_bying_num_skill_detial));
        // The original price must carry exactly one strikethrough span.
        Spanned struck = (Spanned) ((TextView) a.findViewById(R.id.goods_pice_detial)).getText();
        assertEquals(1, struck.getSpans(0, struck.length(), StrikethroughSpan.class).length);
        ProgressButton progress = a.findViewById(R.id.progress_btn);
        // 35 units sold appear both as progress 35 and as the text "35%".
        waitFor(() -> progress.getProgress() == 35 && "35%".equals(progress.getText().toString()));
        ViewGroup countdown = a.findViewById(R.id.time_start_end_reback);
        long left = 0;
        // Only children 0, 2 and 4 are read, as hours, minutes and seconds; left = (h*60+m)*60+s,
        // so 5, 59, 58 gives 21598 seconds.
        for (int i = 0; i < 5; i += 2) left = left * 60 + Long.parseLong(((TextView) countdown.getChildAt(i)).getText().toString());
        assertTrue(left > 5 * 3600 && left <= 6 * 3600); // 6 小时的秒杀刚开始
        TextView seconds = (TextView) countdown.getChildAt(4);
        String before = seconds.getText().toString();
        // Advancing looper time by one second must tick the seconds field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(before, seconds.getText().toString());
    }

    @Test
    public void moreThanThreeCouponsOpenThePopupWhereOneIsReceived() throws Exception {
        DetialRecommendActivity a = detail("3", "1");
        // The strip shows three coupons; the fourth appears only in the popup.
        assertEquals("优惠券：满100减10满200减25满500减70", coupons(a));
        click(a, R.id.lq_detial);
        View list = popup().getContentView().findViewById(R.id.company_title_xr);
        assertEquals("[满100减10, 满200减25, 满500减70, 新客减5]", rows(list, R.id.capture_short_text).toString());
        // Row 4 is the fourth coupon, because row 0 is the header.
        click(row(list, 4), R.id.capture_recived);
        toast("领取成功");
    }

    @Test
    public void favouriteToggles() throws Exception {
        DetialRecommendActivity a = detail("3", "1");
        // The favourite icon switches between the two mipmaps and back as each toggle's toast
        // appears.
        assertEquals(R.mipmap.markno_lhl_xq, icon(a, R.id.iv_detial_goods));
        click(a, R.id.collection_ll_goods_detial);
        toast("收藏成功");
        assertEquals(R.mipmap.mark_lhl_xq, icon(a, R.id.iv_detial_goods));

        click(a, R.id.collection_ll_goods_detial);
        toast("取消收藏成功");
        assertEquals(R.mipmap.markno_lhl_xq, icon(a, R.id.iv_detial_goods));
    }

    @Test
    public void theAmountPopupAddsToTheCartAndBuysNowButNotZero() throws Exception {
        DetialRecommendActivity a = detail("3", "1");
        click(a, R.id.add_bying_car_detial);
        View p = popup().getContentView();
        // The amount starts at 1, so two increases and one decrease leave 2, the number the cart
        // must then hold.
        click(p, R.id.btnIncrease);
        click(p, R.id.btnIncrease);
        click(p, R.id.btnDecrease);
        click(p, R.id.tv_click_shut_up_detial);
        toast("加入购物车成功");
        // (?s) lets .* cross line breaks, and the pattern needs goodsId 3 to come before number 2.
        assertTrue(cart().matches("(?s).*\"goodsId\":\"3\".*\"number\":\"2\".*"));

        click(a, R.id.bying_moment_tv_detial_goods);
        p = popup().getContentView();
        EditText amount = p.findViewById(R.id.etAmount);
        // Decreasing does not go below 1.
        click(p, R.id.btnDecrease); // 减到1为止
        assertEquals("1", amount.getText().toString());
        // An empty amount counts as zero; it is refused with a toast and no order screen is
        // started.
        amount.setText("");
        click(p, R.id.tv_click_shut_up_detial);
        toast("數量不可以為0！！！");
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a, R.id.bying_moment_tv_detial_goods);
        p = popup().getContentView();
        // A reopened popup starts again at 1, so one increase gives 2; the order screen gets "0",
        // goods id 3 and number 2.
        click(p, R.id.btnIncrease);
        click(p, R.id.tv_click_shut_up_detial);
        Intent order = started(a, Dingdan_tijiaoMainActivity.class);
        assertEquals("0|3|2", order.getStringExtra("int") + "|" + order.getStringExtra("good_id") + "|" + order.getStringExtra("number"));
    }

    @Test
    public void shopListsItsCategoriesAndTheirGoods() throws Exception {
        ShopGoodsActivity a = shop("1");
        assertEquals("湘江副食批发部|地址：长沙市开福区湘江北路88号|优惠券：满100减10满200减25满500减70", texts(a,
                R.id.shop_detial_disturbution_name, R.id.shop_detial_disturbution_address, R.id.recived_capture_tv_shop_goods));
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.shop_goods_roll_pager_view)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // The banner images load asynchronously.
        waitFor(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        View categories = a.findViewById(R.id.categroy_shop_first_xrv);
        View goods = a.findViewById(R.id.categroy_shop_first_xrv_detial);
        Callable<String> names = () -> rows(goods, R.id.tv_goods_name_recommend_shop_goods).toString();
        String first = "[康师傅红烧牛肉面12桶, 统一老坛酸菜牛肉面12桶, 康师傅香辣牛肉面5连包]";
        waitFor(() -> names.call().equals(first));
        assertEquals("[方便食品, 饮料, 休闲零食]", rows(categories, R.id.shop_brand_name).toString());
        // The first category row is highlighted in red.
        assertEquals(Color.RED, ((TextView) row(categories, 1).findViewById(R.id.shop_brand_name)).getCurrentTextColor());

        // Dragging up from 300 to 100 at the end triggers load-more; the footer returns to its
        // idle text and the names stay the same.
        drag(goods, 300, 100);
        waitFor(() -> "上拉加载更多".equals(((TextView) row(goods, -1)).getText().toString()));
        assertEquals(first, names.call());
        // Dragging down from 100 to 500 refreshes; the header returns to its idle text and the
        // same three goods are listed.
        drag(goods, 100, 500);
        waitFor(() -> "下拉刷新".equals(((TextView) row(goods, 0)).getText().toString()));
        assertEquals(first, names.call());

        // Row 2 is the second category, which switches the goods list.
        click(row(categories, 2));
        waitFor(() -> names.call().startsWith("[康师傅冰红茶500ml×15, 统一冰糖雪梨500ml×15, 康师傅矿物质水"));

        // Row 1's cart button adds one unit of goods 3, checked against the server's cart.
        click(row(goods, 1), R.id.car_add_shouye_remmend_shop_goods);
        toast("已加入购物车");
        assertTrue(cart().matches("(?s).*\"goodsId\":\"3\".*\"number\":\"1\".*"));
        // Row 2 opens the detail screen with goods 4, a flash-sale flag of 1 and shop 1.
        click(row(goods, 2));
        Intent detail = started(a, DetialRecommendActivity.class);
        assertEquals("4|1|1", detail.getStringExtra("message_title_s") + "|" + detail.getIntExtra("is_skilol", 0)
                + "|" + detail.getStringExtra("distributor_id"));
    }

    @Test
    public void followToggles() throws Exception {
        ShopGoodsActivity a = shop("3");
        // Shop 3 has no coupons, so the strip is hidden.
        assertEquals("", coupons(a));
        assertEquals(R.mipmap.love_lhl_dp, icon(a, R.id.iv_detial_goods_shop_bottom));
        click(a, R.id.shop_goods_ll_bottom_concern_bottom);
        toast("关注成功");
        assertEquals(R.mipmap.lovefill_lhl_dp, icon(a, R.id.iv_detial_goods_shop_bottom));

        click(a, R.id.shop_goods_ll_bottom_concern_bottom);
        toast("已取消关注");
        assertEquals(R.mipmap.love_lhl_dp, icon(a, R.id.iv_detial_goods_shop_bottom));
    }

    @Test
    public void shopCouponsCallSearchCartAndShare() throws Exception {
        ShopGoodsActivity a = shop("2");
        assertEquals("优惠券：满300减30", coupons(a));
        click(a, R.id.recived_capture_tv_shop_goods);
        View list = popup().getContentView().findViewById(R.id.company_title_xr);
        assertEquals("[星城酒水满300减30]", rows(list, R.id.capture_title).toString());
        click(row(list, 1), R.id.capture_recived);
        toast("领取成功");

        click(a, R.id.tel_us_shop_goods_bottom);
        // The call button first requests a permission with request code 2.
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        // Discards whatever the click started before the permission was granted.
        shadowOf(a).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Feeding the grant back through onRequestPermissionsResult makes the screen place the
        // call with ACTION_CALL.
        a.onRequestPermissionsResult(2, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13800000002", call.getAction() + " " + call.getDataString());

        click(a, R.id.ev_context_shop_goods_search);
        started(a, SelectGoodsActivity.class);
        // The cart icon opens MainActivity with id 2, the same as on the detail screen.
        click(a, R.id.intent_add_car_iv_shop_goods_right_top);
        assertEquals(2, started(a, MainActivity.class).getIntExtra("id", 0));
        click(a, R.id.share_shop_goods_tv_detial_bottom);
        toast("敬请期待！");
    }
}
