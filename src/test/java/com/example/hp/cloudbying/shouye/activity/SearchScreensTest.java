/*
 * Robolectric tests of two search screens: SelectGoodsActivity in goods and supplier mode, and
 * CitiesSreachActitiy. Keywords go in through enter(), which types into the field and sends an
 * Enter key-down, or through an editor SEND action. Results that come back from the server are
 * awaited with waitFor before rows are read or clicked. Started screens are read back from the
 * shadow, and each read takes the next intent.
 */
package com.example.hp.cloudbying.shouye.activity;

import static com.example.hp.cloudbying.category.CategoryPageTest.click;
import static com.example.hp.cloudbying.category.CategoryPageTest.texts;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.ShopTestBase;
import com.example.hp.cloudbying.category.CategoryDetialActivity;
import com.example.hp.cloudbying.utils.KeyConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchScreensTest extends ShopTestBase {
    private SelectGoodsActivity s;

    private void enter(String text) {
        s.evContextGoods.setText(text);
        // The field is made the current focus before the Enter key-down is dispatched to it. No
        // key-up follows.
        shadowOf(s).setCurrentFocus(s.evContextGoods);
        s.evContextGoods.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private String keywordOfNext() {
        // Fails if no activity was started, or if the started one is not CategoryDetialActivity.
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(CategoryDetialActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("keyword");
    }

    @Test
    public void hotAndHistoryKeywordsOpenTheirGoods() throws Exception {
        s = Robolectric.buildActivity(SelectGoodsActivity.class).setup().get();
        // Waits until the hot list shows exactly these five keywords, in this order.
        waitFor(() -> texts(s.vHotSearch, R.id.second_category_tv).equals(asList("方便面", "啤酒", "矿泉水", "抽纸", "洗衣液")));
        click(s.vHotSearch.getChildAt(1).findViewById(R.id.second_category_tv));
        assertEquals("啤酒", keywordOfNext());

        enter("牛肉面");
        assertEquals("牛肉面", keywordOfNext());
        // After one search the history holds just that keyword.
        assertEquals(asList("牛肉面"), texts(s.rvHostorySearch, R.id.second_category_tv));
        click(s.rvHostorySearch.getChildAt(0).findViewById(R.id.second_category_tv));
        assertEquals("牛肉面", keywordOfNext());

        // Deleting empties the history list at once, with no wait.
        click(s.deletTvHostoryRemmenberGoods);
        assertEquals(emptyList(), texts(s.rvHostorySearch, R.id.second_category_tv));
    }

    @Test
    public void supplierModeListsSuppliersOrNothingFound() throws Exception {
        s = Robolectric.buildActivity(SelectGoodsActivity.class).setup().get();
        // One tap switches the mode label to "供应商". The second tap below sets it to " 商品", with
        // its leading space.
        click(s.tvGoodOrDis);
        assertEquals("供应商", s.tvGoodOrDis.getText().toString());
        enter("酒水");
        waitFor(() -> s.gonghuoshangLl.getVisibility() == View.VISIBLE);
        assertEquals(asList("星城酒水商行"), texts(s.srvGognhuoshangList, R.id.tv_gognhuoshang_name));
        click(s.srvGognhuoshangList.getChildAt(1));
        Intent shop = shadowOf(s).getNextStartedActivity();
        // The supplier's screen gets distributorId "2" as a string extra.
        assertEquals(asList(ShopGoodsActivity.class.getName(), "2"), asList(shop.getComponent().getClassName(), shop.getStringExtra("distributorId")));

        enter("海鲜");
        // A keyword with no supplier shows llHahahahahah and hides the supplier list.
        waitFor(() -> s.llHahahahahah.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.gonghuoshangLl.getVisibility());

        click(s.tvGoodOrDis);
        assertEquals(" 商品", s.tvGoodOrDis.getText().toString());
        // Back in goods mode, the same keyword opens the goods list instead of searching
        // suppliers.
        enter("海鲜");
        assertEquals("海鲜", keywordOfNext());
    }

    @Test
    public void citySearchPicksOnlyTheOpenCity() throws Exception {
        // The keyword passed in the intent is searched at once, with no typing.
        CitiesSreachActitiy c = Robolectric.buildActivity(CitiesSreachActitiy.class,
                new Intent().putExtra("keyword", "株洲")).setup().get();
        waitFor(() -> texts(c.citiesSreachActivitySix, R.id.second_category_tv).equals(asList("株洲市")));
        click(c.citiesSreachActivitySix.getChildAt(1).findViewById(R.id.second_category_tv));
        // Clicking child 1 of this first result only toasts, and the screen stays open.
        assertEquals("尚未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());

        c.evCityNameSearchSix.setText("上海");
        // IME_ACTION_SEND starts the search from this field. "上海" finds nothing, so the empty
        // notice shows.
        c.evCityNameSearchSix.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> c.tvSooryNothingCity.getVisibility() == View.VISIBLE);

        c.evCityNameSearchSix.setText("市");
        c.evCityNameSearchSix.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> texts(c.citiesSreachActivitySix, R.id.second_category_tv).equals(asList("长沙市", "株洲市", "北京市")));
        // The notice is hidden again once a search has results.
        assertEquals(View.GONE, c.tvSooryNothingCity.getVisibility());
        click(c.citiesSreachActivitySix.getChildAt(1).findViewById(R.id.second_category_tv));
        // This click stores "283" as the city id in KeyConstants and finishes the screen, unlike
        // the click on the first result.
        assertEquals("283", KeyConstants.str_city_id);
        assertTrue(c.isFinishing());
    }
}
