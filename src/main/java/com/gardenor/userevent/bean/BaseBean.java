/*
 * Holds the device and app header values in static fields, filled once by init and then joined by
 * getBaseBeanStr into one "key=value&..." line. Most values come from the DeviceInfo singleton and
 * EventHelper, plus a fixed app name and the last known location. Both the log file header and the
 * flat upload query start with this string.
 */
package com.gardenor.userevent.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.gardenor.userevent.EventHelper;

public class BaseBean {
    public static String uuid; //uuid
    public static String app;// app名称
    public static String version;// app版本
    public static String channel;// 渠道
    public static String ip;//ip
    public static String mods;// 手机
    public static String fbl;// 分辨率
    public static String network;//网络类型
    public static String gps;// gps
    public static String os;// 操作系统

    private static StringBuilder sb;

    public static void init(Context context) {
        // Returns at once when context is null or the fields are already filled, so values are
        // gathered only on the first successful call.
        if (context == null || isInited) return;

        isInited = false;
        DeviceInfo deviceInfo = DeviceInfo.instance(context);
        uuid = deviceInfo.uuid != null ? deviceInfo.uuid : "";
        app = "adr51talk";
        version = EventHelper.getAppVersion();
        channel = EventHelper.getChannel();
        ip = deviceInfo.ip != null ? deviceInfo.ip : "";
        network = deviceInfo.network != null ? deviceInfo.network : "";
        mods = deviceInfo.mods;
        os = deviceInfo.os;
        fbl = deviceInfo.fbl;
        gps = getLngAndLat(context);

        isInited = true;
    }

    static boolean isInited;

    @SuppressLint("MissingPermission")
    private static String getLngAndLat(Context context) {
        double latitude = 0;
        double longitude = 0;
        String gps;
        //1.获取位置管理器
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // Without a LocationManager, or when neither GPS nor the network provider has a last known
        // location, the value is "(0,0)".
        if (locationManager == null) return "(0,0)";
        //2.获取位置提供者
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // GPS is tried first; the network provider is asked only when GPS has no last fix.
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            //获取经纬度
            latitude = location.getLatitude();//纬度
            longitude = location.getLongitude();//经度
            // Doubles print through %s, so latitude 31.2 and longitude 121.5 give "(31.2,121.5)".
            gps = String.format("(%s,%s)", latitude, longitude);
        } else {
            gps = "(0,0)";
        }
        return gps;
    }

    public static String getBaseBeanStr(Context context) {
        // Calling this before init still works, since the fields are filled here first.
        if (!isInited) init(context);
        // One builder is shared by every call and cleared each time; the result is returned as a
        // new String, so later calls don't change it.
        if (sb == null) {
            sb = new StringBuilder();
        } else {
            sb.setLength(0);
        }
        // Keys always come in this order and values are appended unencoded, giving for example
        // "uuid=...&app=...&...&fbl=1080*1920".
        sb.append("uuid").append("=").append(uuid).append("&");
        sb.append("app").append("=").append(app).append("&");
        sb.append("version").append("=").append(version).append("&");
        sb.append("channel").append("=").append(channel).append("&");
        sb.append("ip").append("=").append(ip).append("&");
        sb.append("gps").append("=").append(gps).append("&");
        sb.append("network").append("=").append(network).append("&");
        sb.append("mods").append("=").append(mods).append("&");
        sb.append("os").append("=").append(os).append("&");
        sb.append("fbl").append("=").append(fbl);
        return new String(sb);
    }
}
