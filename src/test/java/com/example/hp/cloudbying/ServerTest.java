/*
 * Opens a goods detail page for id 999 and expects the server replacement's refusal message as a
 * toast, followed by the page finishing.
 */
package com.example.hp.cloudbying;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A refusal of the server replacement reaches the app through its okgo wrapper (answers: CategoryPageTest). */
public class ServerTest extends ShopTestBase {

    @Test
    public void goodsTheServerLacksShowsItsMessageAndCloses() throws Exception {
        Intent intent = new Intent().putExtra("message_title_s", "999");
        ActivityController<DetialRecommendActivity> controller =
                Robolectric.buildActivity(DetialRecommendActivity.class, intent).setup();
        // waitFor pumps the main looper, where okgo delivers, until finish() has been called.
        waitFor(() -> controller.get().isFinishing());
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }
}
