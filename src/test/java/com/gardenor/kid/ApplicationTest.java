/*
 * Checks that Robolectric starts the manifest's Application, a MainApplication or subclass, under
 * the expected package and label, and that startup loads ARouter's route tables.
 */
package com.gardenor.kid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.gardenor.kid.core.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void manifestApplicationStartsWithItsResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertEquals("com.gardenor.kid", app.getPackageName());
        // The label loaded through the package manager must resolve to the same string as
        // app_name.
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }

    @Test
    public void startupRegistersTheRouteTables() {
        // AppInitializer hands the generated route tables to ARouter: a service is found by its path
        Object service = ARouter.getInstance().build("/arouter/service/interceptor").navigation();
        // A path missing from the loaded tables would not give an InterceptorService.
        assertTrue(service instanceof InterceptorService);
    }
}
