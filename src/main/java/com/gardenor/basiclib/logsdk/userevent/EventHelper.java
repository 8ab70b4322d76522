/*
 * Device helpers for event data. It reads or creates a persistent device id, checks whether a SIM
 * is ready, and names the network type. The id lives under "deviceId" in the private
 * SharedPreferences file config_file, which it reads through AppInfoUtils' application context.
 */
package com.gardenor.basiclib.logsdk.userevent;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;

import java.util.UUID;

public class EventHelper {
    private static final String SP_CONFIG_NAME = "config_file";

    /**
     * 设备 id：保存在 SharedPreferences 里，没有时生成一个 UUID
     */
    public static String getDeviceId() {
        SharedPreferences sp = AppInfoUtils.getAppContext().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
        String deviceId = sp.getString("deviceId", null);
        // A missing or empty stored id is replaced with a new random UUID, and that UUID is
        // returned from then on.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            // apply writes in the background. The new id is returned at once, before it reaches
            // disk.
            sp.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    public static String DeviceIdOldOrNew() {
        return getDeviceId();
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only the ready state counts. Absent, locked or unknown SIM states, or no telephony
        // service, all give false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * 网络类型（埋点和请求日志里记录）
     */
    public static String getNetworkState(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
