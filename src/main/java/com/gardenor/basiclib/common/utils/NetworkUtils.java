/*
 * Answers connectivity questions from the active network reported by ConnectivityManager. Every
 * check treats a missing service or a missing active network as not connected. The type checks
 * also require the network to be connected, so a Wi-Fi that is still connecting counts as neither
 * Wi-Fi nor mobile. Several method names are aliases for the same check. getWifiLevel combines the
 * Wi-Fi type check with WifiManager's RSSI bucketing.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    /**
     * 当前连接的网络类型："WIFI"、"MOBILE" 等（NetworkInfo 的类型名），没有连接时为 null
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getTypeName() : null;
    }

    public static boolean isWifiConnected(Context context) {
        return isType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isWifi(Context context) {
        return isType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobile(Context context) {
        return isType(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isMobileNetwork(Context context) {
        return isType(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isType(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only the active network is checked, so when Wi-Fi and mobile are both up, only the one
        // the system reports as active matches.
        return info != null && info.isConnected() && info.getType() == type;
    }

    /**
     * 当前 Wi-Fi 信号档位（0 到 levels-1），未连 Wi-Fi 时为 0
     */
    public static int getWifiLevel(Context context, int levels) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || !isWifi(context)) {
            return 0;
        }
        WifiInfo info = wm.getConnectionInfo();
        // calculateSignalLevel maps RSSI into the given number of buckets; e.g. levels 5 gives 0
        // to 4. A 0 result can mean either the weakest signal or no Wi-Fi.
        return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), levels);
    }
}
