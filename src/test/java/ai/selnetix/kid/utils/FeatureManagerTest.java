/*
 * Checks that the feature settings the stub backend holds for this device model reach the caller
 * of getFeature, set the echo-cancelling flag and are saved to shared preferences. The main looper
 * is idled while polling so that results posted to the main thread are delivered.
 */
package ai.selnetix.kid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ai.selnetix.kid.data.FeatureRsp;

import android.content.Context;
import android.os.Build;

import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Backend;
import server.UnityApi;

@RunWith(RobolectricTestRunner.class)
public class FeatureManagerTest {

    @Test
    public void deviceFeaturesComeFromTheBackendAndAreKept() throws Exception {
        Backend backend = Backend.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            ApiConfig.init(context);
            // The settings are registered under Build.MODEL so the lookup matches the device the
            // test runs as; 300 is the discard_ms expected back.
            UnityApi.setFeatures(Build.MODEL, 1, 300);

            AtomicReference<FeatureRsp> got = new AtomicReference<>();
            FeatureManager.getInstance().getFeature(context, got::set);
            // a value kept from an earlier fetch comes at once, the backend's after it
            for (int i = 0; i < 100 && (got.get() == null || got.get().getDiscard_ms() != 300); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }

            assertNotNull(got.get());
            assertEquals(300, got.get().getDiscard_ms());
            // no_echo 1: no echo cancelling for this device
            assertFalse(FeatureManager.getInstance().needEchoCancelling());
            assertTrue(SharedPreferencesHelper.getString(context, "featureRspJson", "").contains("300"));
        } finally {
            backend.stop();
        }
    }
}
