/*
 * Exercises the category tab and the results screen CategoryDetialActivity against the server
 * replacement. It covers the three category lists, brand and price-range searches with their
 * intent extras, sorting, paging, the search box and the scan entry. Static helpers lay lists out
 * at a fixed size so RecyclerView creates rows to read and click. next() takes the intents
 * MainActivity started so results() can open them by hand.
 */
package com.example.hp.cloudbying.category;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baozi.Zxing.utils.scanningfunction.ScanInputActivity;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.ShopTestBase;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.SelectGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryPageTest extends ShopTestBase {
    private MainActivity main;

    /**
     * Opening the category tab loads its lists by request, and waiting for price-range rows makes
     * sure the answers arrived. Returns null if no CategoryFragment is attached.
     */
    private CategoryFragment categoryPage() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_category).performClick();
        for (Fragment x : main.getSupportFragmentManager().getFragments())
            if (x instanceof CategoryFragment) {
                waitFor(() -> texts(((CategoryFragment) x).thirtBigThreeXrv, R.id.second_category_tv).size() > 0);
                return (CategoryFragment) x;
            }
        return null;
    }

    /** Lays the whole list out and reads the text of the view with this id in each row. */
    public static List<String> texts(RecyclerView rv, int id) {
        // A height of 100000 px lets RecyclerView bind every row at once, so the list reads
        // complete. Rows without the id, such as a header, are skipped.
        layout(rv, 100000);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            if (tv != null) r.add(tv.getText().toString());
        }
        return r;
    }

    public static void layout(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, height);
    }

    /**
     * Runs only work already posted to the main looper; network answers still need waitFor.
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the following one,
     * or null when none was started.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The intent is opened by hand because Robolectric records started activities rather than
     * running them.
     */
    private CategoryDetialActivity results(Intent intent) {
        return Robolectric.buildActivity(CategoryDetialActivity.class, intent).setup().get();
    }

    private static String title(CategoryDetialActivity a) {
        return ((TextView) a.findViewById(R.id.title_categroy_detial)).getText().toString();
    }

    private static List<String> sale(CategoryDetialActivity a) {
        return texts(a.findViewById(R.id.xrv_sale_categroy_detial), R.id.tv_goods_name_recommend_price1);
    }

    private static List<String> price(CategoryDetialActivity a) {
        return texts(a.findViewById(R.id.price_categroy_xrv), R.id.tv_price_recommend_goods_price_price1);
    }

    /**
     * The four first-level categories are listed, and child 1 is drawn red as the selected one.
     * Clicking child 2 swaps in that category's brands and price ranges, and finally its brand
     * icon loads.
     */
    @Test
    public void categoriesShowTheSelectedOnesBrandsAndPrices() throws Exception {
        CategoryFragment f = categoryPage();
        assertEquals(asList("食品饮料", "酒水", "日用百货", "粮油调味"), texts(f.firstBigOneXrv, R.id.first_category_name));
        assertEquals(Color.RED, ((TextView) f.firstBigOneXrv.getChildAt(1).findViewById(R.id.first_category_name)).getCurrentTextColor());
        assertEquals(asList("康师傅", "统一", "旺旺"), texts(f.secondBigTwoRv, R.id.second_category_tv));
        assertEquals(asList("0-20元", "20-50元", "50-200元", "200元以上"), texts(f.thirtBigThreeXrv, R.id.second_category_tv));

        click(f.firstBigOneXrv.getChildAt(2));
        assertEquals(asList("青岛啤酒", "雪花"), texts(f.secondBigTwoRv, R.id.second_category_tv));
        assertEquals(asList("0-100", "100-500", "500-0"), texts(f.thirtBigThreeXrv, R.id.second_category_tv));
        waitFor(() -> f.iconImgCategoryBrand.getDrawable() != null);
    }

    /**
     * Brand 康师傅 is sent as id "11". The results screen shows 5 sale rows, all of that brand.
     */
    @Test
    public void brandAndPricesOpenTheirGoods() throws Exception {
        CategoryFragment f = categoryPage();
        click(f.secondBigTwoRv.getChildAt(0).findViewById(R.id.second_category_tv));
        Intent brand = next();
        assertEquals("11", brand.getStringExtra("brand_click"));
        CategoryDetialActivity a = results(brand);
        assertEquals("康师傅", title(a));
        waitFor(() -> sale(a).size() == 5);
        assertTrue(sale(a).stream().allMatch(t -> t.startsWith("康师傅")));

        // “20-50元” 拆成 20 和 50，品牌仍是上次点的
        click(f.thirtBigThreeXrv.getChildAt(1).findViewById(R.id.second_category_tv));
        Intent range = next();
        assertEquals(asList("11", "20", "50"), asList(range.getStringExtra("brand_click"), range.getStringExtra("min_click"), range.getStringExtra("max_click")));
        CategoryDetialActivity b = results(range);
        waitFor(() -> price(b).size() == 4);
        // This is the server's default order for the four goods between 20 and 50; it is not
        // sorted.
        assertEquals(asList("￥36.00", "￥30.00", "￥24.00", "￥29.00"), price(b));
        // 最后一档“200元以上”：从200起，没有上限
        click(f.thirtBigThreeXrv.getChildAt(3).findViewById(R.id.second_category_tv));
        Intent last = next();
        assertEquals(asList("11", "200", "0"), asList(last.getStringExtra("brand_click"), last.getStringExtra("min_click"), last.getStringExtra("max_click")));

        // 再点价格：降序，再点：升序
        click(b.findViewById(R.id.price_tab_categroy_detial));
        click(b.findViewById(R.id.price_tab_categroy_detial));
        waitFor(() -> price(b).equals(asList("￥36.00", "￥30.00", "￥29.00", "￥24.00")));
        click(b.findViewById(R.id.price_tab_categroy_detial));
        waitFor(() -> price(b).equals(asList("￥24.00", "￥29.00", "￥30.00", "￥36.00")));

        // 一行打开商品详情，带上店铺和秒杀标记
        RecyclerView priceList = b.findViewById(R.id.price_categroy_xrv);
        // After the ascending sort, child 4 is the last row, ￥36.00, because child 0 is the list
        // header. It opens goods id 1 with seckill flag 1 from shop 1.
        click(priceList.getChildAt(4));
        Intent detail = shadowOf(b).getNextStartedActivity();
        assertEquals(DetialRecommendActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(asList("1", 1, "1"), asList(detail.getStringExtra("message_title_s"), detail.getIntExtra("is_skilol", 0), detail.getStringExtra("distributor_id")));
        RecyclerView saleList = b.findViewById(R.id.xrv_sale_categroy_detial);
        // Lays the sale list out so getChildAt(2) exists; the returned texts are not needed.
        texts(saleList, R.id.tv_goods_name_recommend_price1);
        click(saleList.getChildAt(2));
        detail = shadowOf(b).getNextStartedActivity();
        assertEquals(asList("3", 0, "1"), asList(detail.getStringExtra("message_title_s"), detail.getIntExtra("is_skilol", 1), detail.getStringExtra("distributor_id")));
    }

    /**
     * Counts include the refresh header and the load footer. 12 is one page of 10 rows, and 21 is
     * two pages (19 rows), so page 2 holds 9 rows.
     */
    @Test
    public void allGoodsPageRefreshAndLoadMore() throws Exception {
        CategoryFragment f = categoryPage();
        click(f.tryBands);
        CategoryDetialActivity a = results(next());
        assertEquals("全部商品", title(a));
        for (RecyclerView list : asList((RecyclerView) a.findViewById(R.id.xrv_sale_categroy_detial), a.findViewById(R.id.price_categroy_xrv))) {
            waitFor(() -> list.getAdapter().getItemCount() == 12); // 刷新头、第1页10行、加载尾
            layout(list, 400);
            list.scrollBy(0, 100000); // 滑到底加载下一页
            waitFor(() -> list.getAdapter().getItemCount() == 21);
            list.scrollToPosition(0);
            layout(list, 400);
            // Dragging from y 10 to 390 in a 400 px list is a pull-down that drops page 2 and
            // reloads page 1.
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 390}, {MotionEvent.ACTION_UP, 390}})
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0)); // 下拉刷新
            waitFor(() -> list.getAdapter().getItemCount() == 12);
        }

        // 价格加载到第2页后再点价格：降序从第1页重来，加载更多接着第2页
        RecyclerView list = a.findViewById(R.id.price_categroy_xrv);
        layout(list, 400);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Two price-tab clicks give descending order, as in brandAndPricesOpenTheirGoods, and
        // restart from page 1.
        click(a.findViewById(R.id.price_tab_categroy_detial));
        click(a.findViewById(R.id.price_tab_categroy_detial));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        layout(list, 400);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        List<Double> prices = new ArrayList<>();
        // substring(1) drops the leading ￥ so the prices compare as numbers.
        for (String t : price(a)) prices.add(Double.valueOf(t.substring(1)));
        List<Double> desc = new ArrayList<>(prices);
        desc.sort(Collections.reverseOrder());
        assertEquals(19, prices.size());
        // 19 prices in non-increasing order show that page 2 was loaded with the same descending
        // sort as page 1.
        assertEquals(desc, prices);
    }

    /**
     * Builds and destroys MainActivity, then sends the scan action. There is no assert, so the
     * test fails only if delivering the broadcast throws.
     */
    @Test
    public void leavingWithoutAScanLeavesNoReceiverBehind() {
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("scan_sction_name_sorrt").putExtra("ScanResult", "6901234567892"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * IME send on an empty box only toasts, while 牛肉面 opens results titled with the term (3 sale
     * rows). Tapping the box opens SelectGoodsActivity prefilled with it. A code typed into
     * ScanInputActivity's first field and confirmed with its second view ends up in the box.
     */
    @Test
    public void searchBoxScanAndSelectScreen() throws Exception {
        CategoryFragment f = categoryPage();
        EditText box = (EditText) f.etSelecCategroyGoods;
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        box.setText("牛肉面");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        CategoryDetialActivity a = results(next());
        assertEquals("牛肉面", title(a));
        waitFor(() -> sale(a).size() == 3);

        click(box);
        SelectGoodsActivity s = Robolectric.buildActivity(SelectGoodsActivity.class, next()).setup().get();
        assertEquals("牛肉面", ((TextView) s.findViewById(R.id.ev_context_goods)).getText().toString());

        click(f.scanSorrt);
        ScanInputActivity scan = Robolectric.buildActivity(ScanInputActivity.class, next()).setup().get();
        // The scan screen's layout is read by position: child 0 of its content root is the input
        // field, and child 1 is the confirm view.
        ViewGroup root = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText("6901234567892");
        click(root.getChildAt(1));
        assertEquals("6901234567892", box.getText().toString());
    }
}
