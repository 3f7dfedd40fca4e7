package com.example.hp.cloudbying;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.hp.cloudbying.utils.KeyConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

/** Starts the shop's server replacement on a free port and points the app's settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        KeyConstants.str_common_url = "http://127.0.0.1:" + server.port() + "/api";
        KeyConstants.str_img_url = "http://127.0.0.1:" + server.port();
        KeyConstants.str_city_id = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where the app's answers arrive, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }
}
