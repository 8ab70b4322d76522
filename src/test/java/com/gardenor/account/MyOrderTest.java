/*
 * Seeds a user and a session directly in the backend's store and adds two orders with different
 * times. It then opens the order screen and checks that both are listed, with the later order
 * first and showing its status text. The session comes from store.newSession instead of the login
 * endpoint, and its token is saved so the screen's requests run as this user.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.account.user.MyOrderActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;
import server.Store;

/** My orders (account tab, "我的订单"): the list shows the signed-in user's orders from the backend, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @After
    public void signOut() {
        AppState.userId = "";
    }

    @Test
    public void theListShowsTheUsersOrders() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User buyer = backend.store.addUser("order-kid", "md5", "Tom");
        AppState.userId = buyer.userId;
        // Creates the session straight in the store, skipping the login request, and saves its
        // token under talk_token.
        SpUtils.putString("token", "talk_token", backend.store.newSession(buyer));
        // The two orders differ in time and in the last argument (1, then 2), and only the row for
        // the later one is checked.
        AccountApi.of(backend).addOrder(buyer.userId, "2026-12-01 10:00", 1);
        AccountApi.of(backend).addOrder(buyer.userId, "2026-12-14 09:30", 2);

        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_order);
        ListAdapter shown = null;
        // Polls up to about two seconds until a non-empty adapter appears. A HeaderViewListAdapter
        // is unwrapped so header views are not mistaken for orders.
        for (int i = 0; i < 100 && (shown == null || shown.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = list.getAdapter() instanceof HeaderViewListAdapter
                    ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        }
        assertEquals(2, shown.getCount());
        // Position 0 holds the order that was added second, whose time is the later one.
        View newest = shown.getView(0, null, list);
        assertEquals("2026-12-14 09:30", ((TextView) newest.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("待支付", ((TextView) newest.findViewById(R.id.tv_status)).getText().toString());
    }
}
