package ai.selnetix.kid.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.subjects.BehaviorSubject;

/**
 * 网络变化: networkSignal carries the connection type (ConnectivityManager's TYPE_WIFI, TYPE_MOBILE ...)
 * or NO_NET each time connectivity changes; a new subscriber gets the latest state first.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public static final int NO_NET = -1;

    public static final BehaviorSubject<Integer> networkSignal = BehaviorSubject.create();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        networkSignal.onNext(info != null && info.isConnected() ? info.getType() : NO_NET);
    }
}
