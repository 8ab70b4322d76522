/*
 * Static device and app helpers for event reporting. App fields come from AppConfig and network
 * state from ConnectivityManager and TelephonyManager. The device id is looked up in
 * SharedPreferences first, then in a properties file on external storage. If neither has one, a
 * new random UUID is created and saved. The preferences name is also the file's base name, and the
 * same preferences hold the log file time.
 */
package com.gardenor.userevent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.gardenor.common.config.AppConfig;

import java.io.File;
import java.util.UUID;

@SuppressLint("MissingPermission") public class EventHelper {

    private static final String SP_CONFIG_NAME = "config_file";

    private EventHelper() {
    }

    public static String getAppVersion() {
	return AppConfig.appVersion;
    }

    public static String getChannel() {
	return AppConfig.channel;
    }

    public static String getDeviceType() {
	return AppConfig.deviceType;
    }

    public static String getSystemVersion() {
	// The API level as a string, e.g. "28".
	return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getNetworkType(Context context) {
	// Stays "Notfound" when the connection is neither wifi nor one of the listed cellular types.
	String netType = "Notfound";
	// Wifi takes precedence: the telephony type is read only when wifi is not the connected active
	// network.
	if (isConnectedWifi(context)) {
	    netType = "wifi";
	} else {
	    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    switch (manager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
		    netType = "2g";
		    break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_UMTS:
		    netType = "3g";
		    break;
		case TelephonyManager.NETWORK_TYPE_LTE:
		    netType = "4g";
		    break;
		default:
		    break;
	    }
	}
	return netType;
    }

    public static boolean isConnectedWifi(Context context) {

	ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo active = conn.getActiveNetworkInfo();
	// False when there is no active network, when it is not connected, or when it is not wifi.
	return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkConnected(Context context) {
	ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo active = conn.getActiveNetworkInfo();
	return active != null && active.isConnected();
    }

    public static String getIpAddress(Context context) {
	WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	WifiInfo wifiInfo = wifiManager.getConnectionInfo();
	int ipAddress = wifiInfo.getIpAddress();
	String ip = String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff),
	    (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
	return ip;
    }

    public static String getDeviceId(Context context) {
	ConfigHelper fileConfig = null;
	SharedPreferences sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
	String deviceId = null;
	if (TextUtils.isEmpty(deviceId)) {
            deviceId = sp.getString("deviceId", null);
        }

	// The external file is read only when preferences hold no id and storage is mounted; otherwise
	// fileConfig stays null.
	if (TextUtils.isEmpty(deviceId) && (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))) {
	    File sdpath = new File(
		Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".51talkIds");
	    // Returns false without error when the directory already exists, so repeated calls are
	    // harmless.
	    sdpath.mkdirs();
	    File file = new File(sdpath, SP_CONFIG_NAME + ".txt");
	    fileConfig = new ConfigHelper(file.getAbsolutePath());
	    deviceId = fileConfig.getProperty("deviceId");
	}
	if (TextUtils.isEmpty(deviceId)) {
	    // A new id is saved to preferences, and to the file only when the file was opened above.
	    deviceId = UUID.randomUUID().toString();

	    SharedPreferences.Editor ed = sp.edit();
	    ed.putString("deviceId", deviceId);
	    ed.apply();

	    if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		&& fileConfig != null) {
		fileConfig.setProperty("deviceId", deviceId);
		fileConfig.commit();
	    }
	}
	return deviceId;
    }

    /**
     * Stores the string as given under "log_time"; getLogFileTime returns an empty string until a
     * time is set.
     */
    public static void setLogFileTime(Context context, String time) {
	SharedPreferences sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = sp.edit();
	ed.putString("log_time", time);
	ed.apply();
    }

    public static String getLogFileTime(Context context) {
	SharedPreferences sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
	return sp.getString("log_time", "");
    }
}
