package com.telnevia.kid.core;

import android.content.Context;

import ai.selnetix.kid.utils.NetworkChangeReceiver;
import io.reactivex.disposables.Disposable;
import z.ext.frame.NotifyCenter;

/**
 * 监听网络: each connectivity change the app's NetworkChangeReceiver reports (the latest one first) is
 * posted to NotifyCenter as "network_changed", {id, 1 connected / 0 not}.
 */
public class ListenReceiver {
    private static Disposable sListen;

    /** Listens once for the app; id is handed back as the first item of each notice. */
    public static synchronized void register(Context ctx, final int id) {
        if (sListen != null) {
            return;
        }
        sListen = NetworkChangeReceiver.networkSignal.subscribe(state ->
                NotifyCenter.post("network_changed", new int[]{id, state == NetworkChangeReceiver.NO_NET ? 0 : 1}));
    }
}
