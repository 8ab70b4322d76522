/*
 * Each test starts its own Backend with a kid user and session, a host FragmentActivity, and the
 * course detail service from PageRouterUtil. openHLL for book b1 shows an unlock dialog when
 * nothing is claimed, and starts the guide page once a trial has been received first. isSupportHll
 * is checked before and after a phone list holding this device's model is cached in SpUtils. The
 * backend is stopped after each test.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.coursedetail.repo.PicbookRepository;
import com.gardenor.coursedetail.ui.detail.HLLDetailGuideActivity;
import com.gardenor.coursedetail.view.UnlockDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.Backend;

/** The course detail service (route /coursedetail/CourseDetailService) opening picture books against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailServiceTest {
    private Backend backend;
    private FragmentActivity activity;
    private ICourseDetailService service;

    @Before
    public void setUp() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        backend.store.newSession(backend.store.addUser("kid", "md5", "Kid"));
        activity = Robolectric.setupActivity(FragmentActivity.class);
        service = PageRouterUtil.getCourseDetailService();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void withoutSubscriptionOrTrialTheBookAsksToUnlock() {
        service.openHLL("pb1", "b1", activity, 1);
        // The dialog appears only after the backend replies, so the test waits for it.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnlockDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void onATrialTheFirstOpenGoesThroughTheGuide() {
        Object[] received = new Object[1];
        // Success data and error text land in the same slot, so the wait ends either way and a
        // failure shows its message in the assertion.
        new PicbookRepository().receiveTrail(1, new DataCallBack<Object>() {
            @Override
            public void onSuc(Object data) {
                received[0] = data;
            }

            @Override
            public void onError(String errMsg) {
                received[0] = errMsg;
            }
        });
        await(() -> received[0] != null);
        assertEquals(10000, received[0]);

        service.openHLL("pb1", "b1", activity, 1);
        // peek leaves the intent in place, so the next line can still take it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HLLDetailGuideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("b1", started.getStringExtra(HLLDetailGuideActivity.KEY_BOOK_ID));
    }

    @Test
    public void booksAreOfferedOnlyOnPhonesOfTheCachedList() {
        // no cached list: the one-model default, which this device is not
        assertFalse(service.isSupportHll());
        // Caches a JSON array holding only Build.MODEL, for example ["X"] for a model X, so this
        // device becomes a listed phone.
        SpUtils.putString("hll_support_phone", "[\"" + Build.MODEL + "\"]");
        assertTrue(service.isSupportHll());
    }

    /**
     * Idles the main looper between 20 ms sleeps until the condition holds or 10 s pass; an
     * interrupt ends the wait early.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
