/*
 * Drives MainActivity under Robolectric and checks the home screen against the app's server
 * answers. It covers the four goods lists, row and button clicks that open goods detail or add to
 * the cart, the area picker dialog feeding the city search, and the back key. Each test gets a
 * freshly set-up activity, and list() waits for a list's rows and lays it out before any row is
 * read. Started screens are read back from the activity's shadow, and each assert helper takes the
 * next intent. The cart is checked by posting to the app's common URL directly rather than through
 * the UI.
 */
package com.example.hp.cloudbying.shouye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.ShopTestBase;
import com.example.hp.cloudbying.shouye.activity.CitiesSreachActitiy;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ProgressButtonWite;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The home tab's lists, its city label and area picker and the back key of MainActivity. */
public class HomeTest extends ShopTestBase {
    /**
     * Replaced before every test by openHome, so nothing carries from one test to the next through
     * this field.
     */
    private MainActivity activity;

    @Before
    public void openHome() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before any test step.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsFlashSalesAndTheRecommendedHotAndNewGoods() throws Exception {
        // Three flash-sale rows. Row 0's labels are checked one by one, and its second price field
        // must carry a strikethrough.
        RecyclerView miaosha = list(R.id.miaosha_rv_shouye, 3);
        View row = miaosha.getChildAt(0);
        assertEquals("康师傅红烧牛肉面12桶", text(row, R.id.tv_hot_sale_recommend_miaosha));
        assertEquals("￥29.90", text(row, R.id.tv_price_hot_sale_goods_miaosha));
        assertEquals("湘江副食批发部", text(row, R.id.iv_company_name_tv_hot_sale_miaosha));
        // Kept as a CharSequence, not a String: the cast to Spanned below works only if the view
        // holds styled text. Exactly one StrikethroughSpan must lie in the full text range.
        CharSequence goodsPrice = ((TextView) row.findViewById(R.id.tv_price_hot_sale_goods_miaosha2)).getText();
        assertEquals("￥36.00", goodsPrice.toString());
        assertEquals(1, ((Spanned) goodsPrice).getSpans(0, goodsPrice.length(), StrikethroughSpan.class).length);
        // 已抢 = receive / total: 35 of 100, 48 of 50, 20 of 80
        int[] shares = {35, 96, 25};
        for (int i = 0; i < 3; i++) {
            // The label and the progress bar of each row must carry the same whole-number percent,
            // so a change to either one's rounding fails here.
            assertEquals("已抢" + shares[i] + "%", text(miaosha.getChildAt(i), R.id.tv_have_recived_miaosha));
            assertEquals(shares[i], ((ProgressButtonWite) miaosha.getChildAt(i).findViewById(R.id.progress_btn_white)).getProgress());
        }

        // each list: a plain row, then a row on flash sale (goods 1 or 15) with its badge
        RecyclerView recommend = list(R.id.recommend_rv_shouye, 6);
        // Row 1 is the plain row, so its name, price and shop are checked and its badge must be
        // GONE. Row 0 is the one on sale.
        assertEquals("统一老坛酸菜牛肉面12桶", text(recommend.getChildAt(1), R.id.tv_goods_name_recommend));
        assertEquals("￥34.00", text(recommend.getChildAt(1), R.id.tv_price_recommend_goods));
        assertEquals("湘江副食批发部", text(recommend.getChildAt(1), R.id.iv_company_name_tv));
        assertBadge(recommend.getChildAt(1), R.id.skill_remmend_goods_adapter, View.GONE);
        assertBadge(recommend.getChildAt(0), R.id.skill_remmend_goods_adapter, View.VISIBLE);

        RecyclerView hot = list(R.id.hot_sale_rv_shouye, 10);// most sold first
        assertEquals("康师傅矿物质水550ml×24", text(hot.getChildAt(0), R.id.tv_hot_sale_recommend));
        assertEquals("￥24.00", text(hot.getChildAt(0), R.id.tv_price_hot_sale_goods));
        assertBadge(hot.getChildAt(0), R.id.skill_tv_hot_sale_recommend, View.GONE);
        assertBadge(hot.getChildAt(3), R.id.skill_tv_hot_sale_recommend, View.VISIBLE);
        assertEquals("湘江副食批发部", text(hot.getChildAt(0), R.id.iv_company_name_tv_hot_sale));

        RecyclerView news = list(R.id.new_goods_rv_shouye, 10);// newest first
        assertEquals("蓝月亮洗手液500g", text(news.getChildAt(0), R.id.tv_new_goods));
        assertEquals("￥19.90", text(news.getChildAt(0), R.id.tv_price_new_goods_goods));
        assertBadge(news.getChildAt(0), R.id.skill_tv_new_goods, View.GONE);
        assertBadge(news.getChildAt(5), R.id.skill_tv_new_goods, View.VISIBLE);
        assertEquals("麓山日化供应站", text(news.getChildAt(0), R.id.iv_company_name_tv_new_goods));
    }

    @Test
    public void rowsOpenTheGoodsDetailAndCartIconsAddOneUnit() throws Exception {
        // Each row click starts DetialRecommendActivity. Here it is goods "2" of distributor "1"
        // with is_skilol 0, while flash-sale row 2 gives goods "15" of distributor "2" with 1.
        list(R.id.recommend_rv_shouye, 6).getChildAt(1).performClick();
        assertDetail("2", 0, "1");
        list(R.id.miaosha_rv_shouye, 3).getChildAt(2).performClick();
        assertDetail("15", 1, "2");
        // The buy button inside flash-sale row 1 starts the same detail screen as a row click, for
        // goods "4". It does not add to the cart.
        list(R.id.miaosha_rv_shouye, 3).getChildAt(1).findViewById(R.id.bt_bying_moment_miaosha).performClick();
        assertDetail("4", 1, "1");

        // The three cart icons, one in each of three lists, each add one unit of their row's
        // goods.
        list(R.id.recommend_rv_shouye, 6).getChildAt(1).findViewById(R.id.car_add_shouye_remmend).performClick();
        list(R.id.hot_sale_rv_shouye, 10).getChildAt(0).findViewById(R.id.click_iv_bying_car_hot_sale).performClick();
        list(R.id.new_goods_rv_shouye, 10).getChildAt(1).findViewById(R.id.click_iv_bying_car_new_goods).performClick();
        // The toasts can come after the taps return, so the test waits for one per tap before
        // checking the cart.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // cart() sorts as strings, which puts "19×1" before "2×1". The exact list also means the
        // cart held no other rows when the test began.
        assertEquals("[19×1, 2×1, 7×1]", cart().toString());
    }

    @Test
    public void cityLabelOpensTheCitySearchAndThePickerHandsOnTheChosenArea() throws Exception {
        // The label opens the city search with "长沙市" as keyword. Idling the main looper runs
        // posted work, so the start is recorded before it is read.
        activity.findViewById(R.id.city_tv_shouye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertCitySearch("长沙市");

        // Indexes 0 to 2 are the province, city and district columns, 3 is 取消 and 4 is 确定, as
        // openPicker builds them.
        List<View> views = openPicker();
        pick((NumberPicker) views.get(0), "广东省");
        pick((NumberPicker) views.get(1), "深圳市");
        pick((NumberPicker) views.get(2), "南山区");
        views.get(4).performClick();
        // onSelected got all three parts, yet the search below gets only the city, not the
        // district.
        assertEquals("[广东省, 深圳市, 南山区]", selected().toString());
        assertCitySearch("深圳市");
        // a city without its district
        views = openPicker();
        pick((NumberPicker) views.get(0), "湖南省");
        pick((NumberPicker) views.get(1), "长沙市");
        views.get(4).performClick();
        assertCitySearch("长沙市");

        // every column starts on "请选择"; no city chosen asks for one
        ShadowLog.clear();
        openPicker().get(4).performClick();
        assertEquals("[请选择, 请选择, 请选择]", selected().toString());
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // No further start: the last intent, for the 长沙市 search, was already taken by
        // assertCitySearch.
        assertNull(shadowOf(activity).getNextStartedActivity());

        openPicker().get(3).performClick();
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        // First press: a warning toast, and the activity stays open.
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A real 2.1 s pause, past the two-second window in the test's name. It makes the next
        // press count as a first press again, so it toasts a second time instead of leaving.
        Thread.sleep(2100);
        back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // Pressed again straight away, inside the window: the activity finishes and no third toast
        // appears.
        back();
        assertTrue(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** The list once the server's rows are in, laid out. */
    private RecyclerView list(int id, int rows) throws Exception {
        RecyclerView list = activity.findViewById(id);
        // Rows arrive from the server after setup, so the wait is on the adapter's count, not on
        // the views.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // Exactly 1080 px wide and unbounded in height, so the layout manager can lay out a child
        // for every row and getChildAt(i) reaches each one. A bounded height could leave later
        // rows without views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Fails if the layout made fewer child views than the adapter has rows.
        assertEquals(rows, list.getChildCount());
        return list;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * has no view with that id.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertBadge(View row, int id, int visibility) {
        // The visibility is compared exactly, so an INVISIBLE badge does not pass for GONE.
        assertEquals(visibility, row.findViewById(id).getVisibility());
    }

    private void assertDetail(String goodsId, int isSkill, String distributorId) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts. The -1 default for is_skilol makes a missing extra fail against 0 or
        // 1.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetialRecommendActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(goodsId, intent.getStringExtra("message_title_s"));
        assertEquals(isSkill, intent.getIntExtra("is_skilol", -1));
        assertEquals(distributorId, intent.getStringExtra("distributor_id"));
    }

    private void assertCitySearch(String keyword) {
        // Takes the next started intent, like assertDetail, and fails with a NullPointerException
        // if nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CitiesSreachActitiy.class.getName(), intent.getComponent().getClassName());
        assertEquals(keyword, intent.getStringExtra("keyword"));
    }

    /** The cart's rows on the server, "goodsId×number", sorted. */
    private static List<String> cart() throws Exception {
        // Posts only the method name as a form field, and reads the whole answer body. The
        // response is closed by try-with-resources.
        Request request = new Request.Builder().url(KeyConstants.str_common_url)
                .post(new FormBody.Builder().add("method", "CartShop.getShopCartList").build()).build();
        List<String> rows = new ArrayList<>();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Flattens data, an array of groups each holding a list of rows, into "goodsId×number"
            // strings. A missing data or list array ends in a NullPointerException.
            for (JsonElement group : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data"))
                for (JsonElement r : group.getAsJsonObject().getAsJsonArray("list"))
                    rows.add(r.getAsJsonObject().get("goodsId").getAsString() + "×" + r.getAsJsonObject().get("number").getAsString());
        }
        // Sorting makes the result independent of the server's group and row order.
        Collections.sort(rows);
        return rows;
    }

    /** Taps the area entry; the picker's province, city and district columns, then 取消 and 确定. */
    private List<View> openPicker() {
        // Each call taps the area entry again and opens a new dialog. Idling the looper lets the
        // dialog show before getLatestDialog reads it.
        activity.findViewById(R.id.select_area_tv_shouye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // Pickers are collected first, so the first three entries are pickers in view-tree order.
        // TextViews follow and are searched only for the two button labels.
        collect(dialog.getWindow().getDecorView(), views, NumberPicker.class);
        collect(dialog.getWindow().getDecorView(), views, TextView.class);
        // find fails with an AssertionError naming the missing label. Fewer than three pickers
        // ends in an IndexOutOfBoundsException.
        return Arrays.asList(views.get(0), views.get(1), views.get(2), find(views, "取消"), find(views, "确定"));
    }

    private static void collect(View view, List<View> views, Class<?> type) {
        // Depth-first in child order. A matching view is added, and its children are not searched.
        if (type.isInstance(view)) {
            views.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views, type);
            }
        }
    }

    private static View find(List<View> views, String text) {
        for (View v : views) {
            // The whole text must match exactly, and the first such TextView in tree order wins.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        }
        throw new AssertionError(text);
    }

    /** Turns the column to the name, as a swipe does (value change reported to its listener). */
    private static void pick(NumberPicker column, String name) {
        // setValueInternal with true reports the change to the column's OnValueChangeListener,
        // which the public setValue does not do. The index among the displayed values is used as
        // the value, which matches only when the column's minimum value is 0.
        ReflectionHelpers.callInstanceMethod(column, "setValueInternal",
                ClassParameter.from(int.class, Arrays.asList(column.getDisplayedValues()).indexOf(name)), ClassParameter.from(boolean.class, true));
    }

    /** What onSelected received (MainActivity logs each part). */
    private static List<String> selected() {
        List<String> parts = new ArrayList<>();
        // One log line per part, in the order MainActivity wrote them under this tag. The list
        // grows with every confirmation unless ShadowLog is cleared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("省市区哐哐哐")) parts.add(item.msg);
        return parts;
    }

    private void back() {
        // Only a key-down is dispatched, with no key-up, so the tests see what the activity does
        // on the down event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
