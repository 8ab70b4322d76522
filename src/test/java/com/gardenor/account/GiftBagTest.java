/*
 * Drives GiftBagModel and GiftBagPresenter against the local backend through Screen, a GiftBagView
 * that only records which callbacks fired. Each test starts a load, then waitFor pumps the main
 * looper until dissLoading marks the screen done. The assertions then read the recorded fields:
 * the loaded response for a user with a package, the empty flag for a user without one, and the
 * error text when the base URL cannot be reached.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.account.bean.GiftBagModel;
import com.gardenor.account.bean.GiftBagResp;
import com.gardenor.account.giftbag.GiftBagView;
import com.gardenor.account.giftbag.presenter.GiftBagPresenter;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;

/** The gift bag list (account tab, "我的礼包") as its screen loads it, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class GiftBagTest {

    /** Records what the model reports, as GiftBagActivity shows it. */
    static class Screen implements GiftBagView {
        /**
         * Stays null unless onLoadDataSuccess runs, and the error test relies on it staying null.
         */
        GiftBagResp loaded;
        String error;
        boolean empty;
        /**
         * Set only by dissLoading, which waitFor treats as the end of a load. If dissLoading is
         * never called, the wait times out and fails.
         */
        boolean done;

        public void showLoading() { }
        public void onLoadDataSuccess(GiftBagResp resp) { loaded = resp; }
        public void showError(String msg) { error = msg; }
        public void dissLoading() { done = true; }
        public void showEmpty() { empty = true; }
    }

    private Backend backend;

    @Before
    public void pointAtBackend() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits at most 500 × 10 ms (about five seconds), idling the main looper each round so posted
     * callbacks run. It fails with "no answer" if dissLoading was never reached.
     */
    private static void waitFor(Screen screen) throws InterruptedException {
        for (int i = 0; i < 500 && !screen.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", screen.done);
    }

    @Test
    public void listsTheGiftBagsTheUserWasGiven() throws Exception {
        AppState.userId = "gift-user";
        AccountApi.of(backend).addGiftPackage("gift-user", "Phonics picture books");
        Screen screen = new Screen();
        GiftBagPresenter presenter = new GiftBagPresenter(RuntimeEnvironment.getApplication());
        // The view is attached before loadGiftBag so the presenter has somewhere to report the
        // result.
        presenter.attachView(screen);
        presenter.loadGiftBag();
        waitFor(screen);
        assertNotNull(screen.loaded);
        assertEquals(1, screen.loaded.list.size());
        assertEquals("Phonics picture books", screen.loaded.list.get(0).title);
    }

    @Test
    public void noGiftBagsShowsTheEmptyPageNotAnError() throws Exception {
        AppState.userId = "user-without-gifts";
        Screen screen = new Screen();
        // Calls the model directly, without the presenter, with a user id the backend holds no
        // packages for.
        new GiftBagModel().getData(screen);
        waitFor(screen);
        assertTrue(screen.empty);
        assertNull(screen.error);
    }

    @Test
    public void unreachableServerShowsTheError() throws Exception {
        // Replaces the base URL set by ApiConfig.init with one the test expects no server to
        // answer. The request then fails, and showError should fire instead of onLoadDataSuccess.
        ApiConfig.baseUrl = "http://127.0.0.1:1";
        Screen screen = new Screen();
        new GiftBagModel().getData(screen);
        waitFor(screen);
        assertNotNull(screen.error);
        assertNull(screen.loaded);
    }

    /**
     * Nothing is asserted, so the test passes as long as getData(null) returns without throwing.
     */
    @Test
    public void noScreenSendsNoRequest() {
        // the model checks for a missing view before asking the server
        new GiftBagModel().getData(null);
    }
}
