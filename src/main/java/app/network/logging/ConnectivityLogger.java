/*
 * Implements Logger with the platform log and connectivity services, as one shared instance
 * created lazily under a lock. When an application context is available, the constructor keeps it
 * in place of the caller's Context. log writes at debug level, and isOnline reports whether an
 * active network exists and is connected.
 */
package app.network.logging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityLogger implements Logger {
    private final Context context;
    private static ConnectivityLogger instance;
    private static final Object LOCK = new Object();

    private ConnectivityLogger(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }

        this.context = context;
    }

    public static ConnectivityLogger getInstance(Context context) {
        synchronized (LOCK) {
            // Only the first call's context is used; later calls return the existing instance and
            // ignore their argument.
            if (instance == null) {
                instance = new ConnectivityLogger(context);
            }

            return instance;
        }
    }

    @Override
    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public boolean isOnline() {
        Context context = this.context;
        boolean online;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // A missing ConnectivityManager, no active network, or a network that is not
                // connected all count as offline.
                if (networkInfo != null && networkInfo.isConnected()) {
                    online = true;
                    return online;
                }
            }
        }

        online = false;
        return online;
    }


}
