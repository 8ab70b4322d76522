// Stand-in for Huawei HMS analytics' com.huawei.hms.analytics.HiAnalyticsInstance (not served by the
// registry here): analytics that are recorded nowhere.
package com.huawei.hms.analytics;

public class HiAnalyticsInstance {

    public void setChannel(String channel) {
    }
}
