/*
 * Drives the cart tab of MainActivity and the order screen Dingdan_tijiaoMainActivity against the
 * server replacement, which ShopTestBase starts fresh before each test. fillCart then adds two
 * goods over plain HTTP, so every test begins with the same cart of 298.00 and 5 pieces. Actions
 * are made through clicks and touch events. State is read back from the cart fragment's list rows
 * and its total and count texts, with waitFor carrying each step until the network answer has been
 * applied on the main looper.
 */
package com.example.hp.cloudbying.byingCar;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.ShopTestBase;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.utils.KeyConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The cart tab and the order screen against the server replacement. The cart: 34.00 × 1 (湘江), 66.00 × 4 (星城). */
public class CartTest extends ShopTestBase {
    private MainActivity main;
    private ActivityController<MainActivity> controller;
    /**
     * Set by findCart; reads and clicks go straight to its public views.
     */
    private ByingCarFragment cart;

    @Before
    public void fillCart() throws Exception {
        post("method", "CartShop.cartAdd", "goodsId", "2", "number", "1");
        // Goods 17 at 66.00 × 4 gives 264.00, and with goods 2 at 34.00 × 1 that makes the 298.00
        // / 5 that openCart waits for.
        post("method", "CartShop.cartAdd", "goodsId", "17", "number", "4");
    }

    /**
     * Rows alternate group and goods because both groups are expanded with one goods each. Row 0
     * is the 湘江 group, row 1 its noodles, row 2 the 星城 group, and row 3 its 4 pieces.
     */
    @Test
    public void cartListsGroupsTotalsAndExpiredGoods() throws Exception {
        openCart();
        assertEquals(2, MainActivity.mViewPager.getCurrentItem());
        assertEquals(2, groups());
        assertTrue(cart.newAddGoods2.isGroupExpanded(0) && cart.newAddGoods2.isGroupExpanded(1));
        assertEquals("湘江副食批发部", text(row(0), R.id.car_group_name));
        assertEquals("统一老坛酸菜牛肉面12桶", text(row(1), R.id.car_child_title));
        assertEquals("￥34.00", text(row(1), R.id.car_child_price));
        assertEquals("星城酒水商行", text(row(2), R.id.car_group_name));
        assertEquals("4", text(row(3), R.id.car_child_amount));
        // The second list loads by its own request, so it needs its own wait. It ends with one
        // group holding two rows and tvTest shown.
        waitFor(() -> cart.newAddGoodsNoUseeeeee.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(2, cart.newAddGoodsNoUseeeeee.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(View.VISIBLE, cart.tvTest.getVisibility());
    }

    /**
     * Opens on the cart tab with an already empty cart, then checks that a pull on the empty view
     * reloads it.
     */
    @Test
    public void emptyCartShowsTheEmptyViewAndPullingReloads() throws Exception {
        post("method", "CartShop.cartClean");
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 2)).setup().get();
        findCart();
        View empty = cart.getView().findViewById(R.id.txjf_yin_zong);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("购物车里空空如也，快去挑选吧", text(empty, R.id.txjf_yin_zi));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the first refresh ends and reloads
        // The sleep gives the reload's request time to answer. The cart is still empty then, so
        // the empty view stays.
        Thread.sleep(300);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // Goods 3 is added on the server without the app knowing, so only a pull-to-refresh brings
        // it in: 2 × 30.00 = 60.00, hence the totals awaited below.
        post("method", "CartShop.cartAdd", "goodsId", "3", "number", "2");
        View pull = empty.findViewById(R.id.txjf_wushuju);
        // DOWN at y 10, then MOVE and UP at y 300, make a 290 px downward drag on the empty view.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> totals("合计：60.00", "结算（2)") && empty.getVisibility() == View.GONE);
    }

    /**
     * Plus on row 3 gives 66.00 × 5 + 34.00 = 364.00 / 6, and minus goes back to 298.00 / 5. Each
     * step waits for the server's answer.
     */
    @Test
    public void plusAndMinusFollowTheServerAndPlusBeyondTheStockWarns() throws Exception {
        openCart();
        click(row(3).findViewById(R.id.car_child_jia));
        waitFor(() -> totals("合计：364.00", "结算（6)"));
        assertEquals("5", text(row(3), R.id.car_child_amount));
        click(row(3).findViewById(R.id.car_child_jian));
        waitFor(() -> totals("合计：298.00", "结算（5)"));

        // Ordering 2 of goods 17 directly on the server leaves less stock than the 4 in the cart.
        // The next plus is refused and the row ends at 3: 66.00 × 3 + 34.00 = 232.00.
        post("method", "Order.submit", "type", "0", "goodsId", "17", "number", "2"); // stock 5 -> 3
        click(row(3).findViewById(R.id.car_child_jia));
        waitFor(() -> "商品库存不足！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", text(row(3), R.id.car_child_amount));
        assertEquals("合计：232.00", cart.totelPriceTv.getText().toString());
    }

    /**
     * Tapping the noodles' amount opens a popup with the goods' ladder prices, where a typed
     * amount replaces the cart amount.
     */
    @Test
    public void amountPopupShowsLadderPricesAndSetsTheTypedAmount() throws Exception {
        openCart();
        click(row(1).findViewById(R.id.car_child_amount));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> "30.00/箱".equals(text(pop, R.id.ladder_price_xiang3_detial)));
        assertEquals("1-9", text(pop, R.id.ladder_xiang_number1_detial));
        assertEquals(View.VISIBLE, pop.findViewById(R.id.layout_ladder_3_detial).getVisibility());

        EditText amount = pop.findViewById(R.id.etAmount);
        amount.setText("");
        click(pop.findViewById(R.id.btnDecrease)); // an emptied field counts as 0, minus stops at 1
        assertEquals("1", amount.getText().toString());
        amount.setText("");
        click(pop.findViewById(R.id.tv_click_shut_up_detial));
        assertEquals("數量不可以為0！！！", ShadowToast.getTextOfLatestToast());
        amount.setText("12");
        click(pop.findViewById(R.id.tv_click_shut_up_detial));
        waitFor(() -> totals("合计：648.00", "结算（16)")); // 12 at the 10-49 price 32.00
        assertEquals("12", text(row(1), R.id.car_child_amount));
    }

    /**
     * Each checkbox change is sent to the server and the totals follow its answer. Trace:
     * unchecking row 3 leaves 34.00 / 1, and checking the 星城 group adds 264.00 / 4 back to 298.00
     * / 5. Unchecking the 湘江 group then leaves 264.00 / 4. Select-all checks every row, and a
     * second click clears them.
     */
    @Test
    public void checkingSelectsOnTheServerAndNothingSelectedBlocksCheckoutAndDelete() throws Exception {
        openCart();
        click(row(3).findViewById(R.id.car_child_cb));
        waitFor(() -> totals("合计：34.00", "结算（1)"));
        click(row(2).findViewById(R.id.car_group_cb));
        waitFor(() -> totals("合计：298.00", "结算（5)"));
        click(row(0).findViewById(R.id.car_group_cb));
        waitFor(() -> totals("合计：264.00", "结算（4)"));
        click(cart.checkboxCarFragment);
        waitFor(() -> totals("合计：298.00", "结算（5)"));
        click(cart.checkboxCarFragment);
        waitFor(() -> totals("合计：0.00", "结算（0)"));

        click(cart.checkboxCarFragment);
        waitFor(() -> totals("合计：298.00", "结算（5)"));
        // Clearing both rows one by one must also uncheck select-all.
        click(row(1).findViewById(R.id.car_child_cb));
        click(row(3).findViewById(R.id.car_child_cb));
        waitFor(() -> totals("合计：0.00", "结算（0)") && !cart.checkboxCarFragment.isChecked());

        // With nothing selected, checkout only toasts and starts no activity, and delete only
        // toasts and keeps both groups.
        click(cart.totalNumberTv);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(cart.carAddDeleteTv);
        waitFor(() -> "请选择要删除的商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, groups());
    }

    /**
     * Deleting with only row 3 selected removes the whole 星城 group. The remaining noodles row is
     * unselected, so totals drop to 0.00 / 0 while one group stays.
     */
    @Test
    public void deleteRemovesTheSelectedRowsAndWithSelectAllEmptiesTheCart() throws Exception {
        openCart();
        click(row(1).findViewById(R.id.car_child_cb));
        waitFor(() -> totals("合计：264.00", "结算（4)"));
        click(cart.carAddDeleteTv);
        waitFor(() -> groups() == 1 && totals("合计：0.00", "结算（0)"));
        assertEquals("统一老坛酸菜牛肉面12桶", text(row(1), R.id.car_child_title));

        click(cart.checkboxCarFragment);
        waitFor(() -> totals("合计：34.00", "结算（1)"));
        click(cart.carAddDeleteTv);
        // 清空后两张列表重新加载，空购物车页显示
        waitFor(() -> groups() == 0 && totals("合计：0.00", "结算（0)") && emptyShown());
        assertFalse(cart.checkboxCarFragment.isChecked());
    }

    /**
     * With the cart emptied on the server, two pause/resume rounds must leave one myBroadCast
     * receiver registered, not one per resume.
     */
    @Test
    public void resumingKeepsOneReceiverAndTheRowsTillTheCartReloads() throws Exception {
        openCart();
        post("method", "CartShop.cartClean");
        for (int i = 0; i < 2; i++) controller.pause().resume();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getBroadcastReceiver() instanceof ByingCarFragment.myBroadCast).count());
        cart.checkboxCarFragment.performClick();
        cart.checkboxCarFragment.performClick(); // before the reload answers, select-all still reaches the shown rows
        // The two select-all clicks check and then uncheck the rows still on screen, so row 1 ends
        // unchecked.
        assertFalse(((CompoundButton) row(1).findViewById(R.id.car_child_cb)).isChecked());
        waitFor(() -> groups() == 0 && totals("合计：0.00", "结算（0)") && emptyShown());
    }

    /**
     * The 星城 group's coupon entry opens a popup titled with that shop. Its list holds a header and
     * one coupon, and receiving the coupon toasts success.
     */
    @Test
    public void couponEntryListsTheDistributorsCouponsAndReceivesOne() throws Exception {
        openCart();
        click(row(2).findViewById(R.id.car_group_capture));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("星城酒水商行", text(pop, R.id.company_title_pupw));
        RecyclerView list = pop.findViewById(R.id.company_title_xr);
        waitFor(() -> list.getAdapter().getItemCount() == 2); // the header and the one coupon
        // layout gives the popup list a size so its rows exist; child 1 is the coupon under the
        // header.
        View coupon = layout(list).getChildAt(1);
        assertEquals("星城酒水满300减30", text(coupon, R.id.capture_title));
        click(coupon.findViewById(R.id.capture_recived));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Only the noodles row is selected, so checkout passes "int" = "1" and the order screen shows
     * 34.00 with one goods row. After submit that screen finishes and the cart reloads without the
     * 湘江 group.
     */
    @Test
    public void checkoutOrdersTheSelectedRowsAndTheCartReloads() throws Exception {
        openCart();
        click(row(3).findViewById(R.id.car_child_cb));
        waitFor(() -> totals("合计：34.00", "结算（1)"));
        click(cart.totalNumberTv);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Dingdan_tijiaoMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("int"));

        Activity order = Robolectric.buildActivity(Dingdan_tijiaoMainActivity.class, next).setup().get();
        waitFor(() -> "合计：￥34.00".equals(total(order)));
        assertEquals(1, ((RecyclerView) order.findViewById(R.id.rv_dingdan_tijiao)).getAdapter().getItemCount());
        click(order.findViewById(R.id.commit_dingdan_tijiao));
        waitFor(order::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> groups() == 1 && "星城酒水商行".equals(text(row(0), R.id.car_group_name)));
    }

    /**
     * Buy-now mode uses "int" = "0" with the good_id and number extras. Goods 19 × 5 totals
     * 225.00, and once submitted its stock reads 195 on the server. Goods 17 × 9 totals 594.00
     * (66.00 × 9) but is refused with the goods name, and that screen stays open.
     */
    @Test
    public void buyNowOrdersTheGoodsAndARefusalShowsItsMessage() throws Exception {
        Activity order = buyNow("19", "5");
        waitFor(() -> "合计：￥225.00".equals(total(order)));
        click(order.findViewById(R.id.commit_dingdan_tijiao));
        waitFor(order::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post("method", "DistributorGoods.getInfo", "goodsId", "19").contains("\"stock\":\"195\""));

        Activity over = buyNow("17", "9");
        waitFor(() -> "合计：￥594.00".equals(total(over)));
        click(over.findViewById(R.id.commit_dingdan_tijiao));
        waitFor(() -> "商品库存不足：雪花纯生500ml×12".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(over.isFinishing());
    }

    /**
     * Without the "id" extra MainActivity opens on page 0, yet the cart fragment still loads
     * 298.00 / 5. Adding goods 3 × 1 on the server and tapping the cart tab must reload the cart
     * to 328.00 / 6.
     */
    @Test
    public void switchingToTheCartTabReloadsTheCart() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findCart();
        waitFor(() -> totals("合计：298.00", "结算（5)"));
        post("method", "CartShop.cartAdd", "goodsId", "3", "number", "1");
        click(main.findViewById(R.id.rb_bying_car));
        waitFor(() -> totals("合计：328.00", "结算（6)"));
        assertEquals(2, MainActivity.mViewPager.getCurrentItem());
    }

    /**
     * The "id" extra 2 opens the pager on the cart page. Waiting for 298.00 / 5 makes sure the
     * cart's answer has been applied before any row is touched.
     */
    private void openCart() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 2));
        main = controller.setup().get();
        findCart();
        waitFor(() -> totals("合计：298.00", "结算（5)"));
    }

    /**
     * Picks the ByingCarFragment among the activity's fragments; cart stays null if none is
     * attached.
     */
    private void findCart() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ByingCarFragment) cart = (ByingCarFragment) f;
        }
    }

    /**
     * Opens the order screen directly in buy-now mode, without going through the cart.
     */
    private Activity buyNow(String goodsId, String number) {
        Intent i = new Intent().putExtra("int", "0").putExtra("good_id", goodsId).putExtra("number", number);
        return Robolectric.buildActivity(Dingdan_tijiaoMainActivity.class, i).setup().get();
    }

    private static String total(Activity order) {
        return ((TextView) order.findViewById(R.id.total_money_dingdan_tijiao)).getText().toString();
    }

    /**
     * True only when both texts match exactly, so a half-applied update keeps waitFor looping.
     */
    private boolean totals(String money, String number) {
        return money.equals(cart.totelPriceTv.getText().toString()) && number.equals(cart.totalNumberTv.getText().toString());
    }

    private boolean emptyShown() {
        return cart.getView().findViewById(R.id.txjf_yin_zong).getVisibility() == View.VISIBLE;
    }

    private int groups() {
        return cart.newAddGoods2.getExpandableListAdapter().getGroupCount();
    }

    /** Row of the cart list (groups and goods rows in turn), after laying out the page. */
    private View row(int position) {
        // Without a measure and layout the ExpandableListView has no child views, and getChildAt
        // would return null.
        layout(cart.getView());
        return cart.newAddGoods2.getChildAt(position);
    }

    /**
     * Uses exact specs of 480 × 800 and returns its argument so a call can be chained.
     */
    private static <V extends View> V layout(V v) {
        v.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY));
        v.layout(0, 0, 480, 800);
        return v;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Idling runs work the click posted to the main looper, but not answers still in flight; those
     * need waitFor.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Talks to the server replacement directly with a blocking call, outside the app, and returns
     * the raw body. Arguments are key-value pairs, so an odd count throws.
     */
    private static String post(String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(KeyConstants.str_common_url).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
