package com.example.hp.cloudbying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The app's okgo wrapper against the server replacement: an answer reaches a screen, and so does a refusal. */
public class ServerTest extends ShopTestBase {

    @Test
    public void categoryPageShowsTheServersCategoriesBrandsAndPrices() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView prices = activity.findViewById(R.id.thirt_big_three_xrv);
        waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 4);

        assertEquals("[食品饮料, 酒水, 日用百货, 粮油调味]", texts(activity.findViewById(R.id.first_big_one_xrv)).toString());
        assertEquals("[康师傅, 统一, 旺旺]", texts(activity.findViewById(R.id.second_big_two_rv)).toString());
        assertEquals("[0-20元, 20-50元, 50-200元, 200元以上]", texts(prices).toString());
    }

    @Test
    public void goodsTheServerLacksShowsItsMessageAndCloses() throws Exception {
        Intent intent = new Intent().putExtra("message_title_s", "999");
        ActivityController<DetialRecommendActivity> controller =
                Robolectric.buildActivity(DetialRecommendActivity.class, intent).setup();
        waitFor(() -> controller.get().isFinishing());
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The texts a list shows, after laying it out (the list's empty refresh header left out). */
    static List<String> texts(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
