/*
 * Lets callers listen for connectivity changes. registerNetReceiver creates one BroadcastReceiver
 * per listener for CONNECTIVITY_ACTION and keeps it in a map, so unRegisterNetReceiver can find it
 * from the listener alone. Each broadcast is turned into NONE, WIFI or MOBILE by getNetworkType
 * before the listener is called.
 */
package com.gardenor.appstub.openclass.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络状态监听：注册后每次网络变化（及注册时的首次广播）回调当前网络类型
 */
public class NetworkHelper {

    /** 无网络 */
    public static final int NETWORK_NONE = 0;
    /** Wi-Fi */
    public static final int NETWORK_WIFI = 1;
    /** 移动网络 */
    public static final int NETWORK_MOBILE = 2;

    public interface NetWorkChangeListener {
        void onNetworkChange(int type);
    }

    /**
     * Keyed by listener, so one helper instance registers each listener at most once.
     */
    private final Map<NetWorkChangeListener, BroadcastReceiver> receivers = new HashMap<>();

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected network other than Wi-Fi, such as Ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public void registerNetReceiver(Context context, final NetWorkChangeListener listener) {
        // Null and already registered listeners are ignored, so calling this twice never registers
        // a second receiver.
        if (listener == null || receivers.containsKey(listener)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                listener.onNetworkChange(getNetworkType(ctx));
            }
        };
        receivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unRegisterNetReceiver(Context context, NetWorkChangeListener listener) {
        // The receiver is removed from the map first, so an unknown or already removed listener
        // does nothing instead of making unregisterReceiver throw.
        BroadcastReceiver receiver = receivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
