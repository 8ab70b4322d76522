package com.gardenor.kid;

import static org.junit.Assert.assertTrue;

import com.gardenor.appstub.PageRouterUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CrashApi;

/** Crash reporting, which the splash turns on once the agreement is given, uploads to the address its setting names. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void crashReportingStartedAfterTheAgreementUploadsToTheLocalBackend() throws Exception {
        int kept = CrashApi.uploads.size();
        PageRouterUtil.getAppService().initBugly();
        // (its crash handler is gone at the next app start, as in a new process: FreshProcess)
        CrashReport.postCatchedException(new IllegalStateException("lesson page"));
        for (int i = 0; i < 300 && CrashApi.uploads.size() == kept; i++) {
            Thread.sleep(50);
        }
        assertTrue(CrashApi.uploads.size() > kept);
    }
}
