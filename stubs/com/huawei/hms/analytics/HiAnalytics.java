// Stand-in for Huawei HMS analytics' com.huawei.hms.analytics.HiAnalytics (Huawei's own repository, not
// served by the registry here): hands out the analytics instance, which sends nothing.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {
    private static HiAnalyticsInstance sInstance;

    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HiAnalyticsInstance();
        }
        return sInstance;
    }
}
