/*
 * Signs a new user in against the in-process backend, adds one class package with list price 1999
 * and sale price 1599, opens the purchase list and checks that the package's row shows the sale
 * price. The main looper is run by hand, so the adapter appears only after the list's reply has
 * arrived and its callback has run.
 */
package com.gardenor.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.purchase.ui.PurchaseListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.PurchaseApi;
import server.Store;

/** Buying lessons: the purchase list shows the class packages the backend has on sale. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListTest {

    @After
    public void signOut() {
        // The user id is static, so it is reset for the tests that run after this one.
        AppState.userId = "";
    }

    @Test
    public void theListShowsTheClassPackagesOnSale() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User buyer = backend.store.addUser("list-kid", "md5", "Amy");
        AppState.userId = buyer.userId;
        SpUtils.putString("token", "talk_token", backend.store.newSession(buyer));
        PurchaseApi.of(backend).addProduct("classes", "班课", "自然拼读班", "1999", "1599");

        PurchaseListActivity activity = Robolectric.buildActivity(PurchaseListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // Up to 100 passes of a 20 ms sleep and a looper run, about 2 seconds in all, until an
        // adapter is set.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the banner header stands first; then each package on sale
        String price = null;
        // Starts at 1 to skip the header; price stays null if no row carries the title.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("自然拼读班".equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                price = ((TextView) row.findViewById(R.id.new_price)).getText().toString();
            }
        }
        assertEquals("￥1599", price);
    }
}
