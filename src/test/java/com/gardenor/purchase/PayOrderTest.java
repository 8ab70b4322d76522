/*
 * Tests paying an order in PayOrderActivity against the shared local backend. Before each test a
 * new buyer is added, a session token is stored, a product and a 1600 order are created, and the
 * activity is launched with the order id and its total and remaining amounts. One test pays part
 * of the order and expects the failure toast, with the order's status still 2. The other checks
 * that an amount above the remaining 1600 is cut back to it.
 */
package com.gardenor.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.purchase.ui.PayOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.PurchaseApi;
import server.Store;

/** Paying an order (/purchase/PayOrder): with no payment app here the payment answers unpaid and the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    private Backend backend;
    private String orderId;
    private ActivityController<PayOrderActivity> controller;

    @Before
    public void placeOrder() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // nanoTime makes each buyer's name unique, so repeated setups do not collide on the shared
        // backend.
        Store.User buyer = backend.store.addUser("pay-kid-" + System.nanoTime(), "md5", "Ben");
        AppState.userId = buyer.userId;
        // The buyer's session is stored as the token the app reads, so the activity's requests run
        // as this buyer.
        SpUtils.putString("token", "talk_token", backend.store.newSession(buyer));
        // The product's two prices are 2000 and 1600; the order is placed at 1600, matching the
        // all and left amounts passed to the activity.
        String goods = PurchaseApi.of(backend).addProduct("classes", "班课", "外教口语班", "2000", "1600");
        orderId = PurchaseApi.of(backend).addOrder(buyer.userId, goods, "1600");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra(PayOrderActivity.KEY_ORDER_ID, orderId)
                .putExtra(PayOrderActivity.KEY_ALL_AMOUNT, "1600")
                .putExtra(PayOrderActivity.KEY_LEFT_AMOUNT, "1600");
        controller = Robolectric.buildActivity(PayOrderActivity.class, intent).setup();
    }

    @After
    public void close() {
        // Destroys the activity and clears AppState.userId, so the buyer does not carry over into
        // other tests.
        controller.destroy();
        AppState.userId = "";
    }

    @Test
    public void payingAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        PayOrderActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.editTxt_pay_amount)).setText("600");
        activity.findViewById(R.id.btn_ok).performClick();
        // Polls up to 150 times with 20 ms sleeps, about 3 s, until the failure toast text is the
        // latest toast.
        for (int i = 0; i < 150 && !"操作失败，请重试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("操作失败，请重试", ShadowToast.getTextOfLatestToast());
        // The backend still reports status 2 for the order after the failed payment.
        assertEquals(2, PurchaseApi.of(backend).orderStatus(orderId));
    }

    @Test
    public void anAmountAboveWhatIsLeftIsCappedToIt() {
        EditText amount = controller.get().findViewById(R.id.editTxt_pay_amount);
        // 5000 is above the 1600 left, so the field is expected to read 1600 immediately after
        // setText.
        amount.setText("5000");
        assertEquals("1600", amount.getText().toString());
    }
}
