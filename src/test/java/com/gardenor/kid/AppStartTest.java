/*
 * Checks what the app's own start fetches and reports to the local backend, with no screen opened.
 * Under Robolectric the Application starts before each test and sends its startup requests by
 * itself, so each test polls with waitFor until the app's preferences show the answer, then
 * compares with what the backend's store holds. waitFor is static and shared: CalendarScheduleTest
 * uses it too.
 */
package com.gardenor.kid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.Backend;

/** What the app's start does against the local backend before any screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startupCachesTheAgreementTheBackendHolds() {
        Backend backend = LocalBackend.get();
        // get() returns the backend the Application's start already made, so the base URL the app
        // read at start must be its URL.
        assertEquals(backend.url(), ApiConfig.baseUrl);
        // The agreement arrives asynchronously; until its answer is handled the cached value is
        // empty.
        waitFor(() -> !SpUtils.getString("userAgreementConfig").isEmpty());
        UserAgreementConfigBean cached = JSON.parseObject(SpUtils.getString("userAgreementConfig"), UserAgreementConfigBean.class);
        String held = backend.store.agreementConfig.getJSONObject("userAgreement").getJSONObject("unLogin").getString("title");
        assertEquals(held, cached.getUserAgreement().getUnLogin().getTitle());
        assertEquals(2, cached.getUserAgreement().getUnLogin().getAgreement().size());
    }

    @Test
    public void aNewVersionIsReportedOnceTheBackendTakesIt() {
        // versionCode 1 differs from the stored 0: reported, and stored only after the backend's 10000
        waitFor(() -> PrefsHelper.getInt("version_code") == 1);
        // The backend's store recorded at least one version upload.
        assertTrue(LocalBackend.get().store.uploadedVersions.size() > 0);
    }

    /**
     * Polls up to 100 rounds, about 5 seconds. Each round runs the main looper's pending messages,
     * where answers from background threads are delivered, then sleeps 50 ms. The final assert
     * fails the test if the condition never held; an interrupt becomes an IllegalStateException.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
