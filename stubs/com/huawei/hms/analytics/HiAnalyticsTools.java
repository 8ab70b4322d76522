// Stand-in for Huawei HMS analytics' com.huawei.hms.analytics.HiAnalyticsTools (not served by the registry
// here): the SDK's log switch; there is no SDK log to switch on.
package com.huawei.hms.analytics;

public class HiAnalyticsTools {

    public static void enableLog() {
    }
}
