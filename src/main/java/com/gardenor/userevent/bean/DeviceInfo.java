/*
 * Collects device id, IP address, model, OS version, network type and screen size once, in a
 * singleton built from the application context, for BaseBean to copy.
 */
package com.gardenor.userevent.bean;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.gardenor.userevent.EventHelper;

public class DeviceInfo {
    private static DeviceInfo Instance;
    private static final String TAG = "DeviceInfo.class";
    private Context mContext;
    public String uuid;
    public String ip;
    public String mods;
    public String os;
    public String fbl;
    public String network;

    /**
     * The first context passed in builds the instance; later calls return it unchanged, so the
     * values are never refreshed.
     */
    public static synchronized DeviceInfo instance(Context context) {
        if (Instance == null) {
            synchronized (DeviceInfo.class) {
                if (Instance == null) {
                    Instance = new DeviceInfo(context);
                }
            }
        }
        return Instance;
    }

    private DeviceInfo(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        mContext = context.getApplicationContext();
        initParams();
    }

    private void initParams() {
        uuid = EventHelper.getDeviceId(mContext);
        ip = EventHelper.getIpAddress(mContext);
        // Brand and model are joined by one space, and os is "Android " followed by the release
        // string.
        mods = Build.BRAND + " " + Build.MODEL;
        os = "Android " + Build.VERSION.RELEASE;
        network = EventHelper.getNetworkType(mContext);
        // 获取分辨率
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(display);
        // Screen size as width, "*", height in pixels, for example "1080*1920".
        fbl = display.widthPixels + "*" + display.heightPixels;
    }
}
