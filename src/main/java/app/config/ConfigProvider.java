/*
 * Hands out one cached provider per package name, created on first request and shared afterwards.
 * Callers then feed it a stream source, an input stream, single values or options through the
 * abstract setters.
 */
package app.config;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class ConfigProvider implements com.huawei.agconnect.e_2 {

    private static final Map<String, ConfigProvider> cache = new HashMap<String, ConfigProvider>();
    private static final Object lock = new Object();

    public static ConfigProvider getInstance(Context context) {
        // The application context is preferred, so the cached instance does not hold on to a
        // shorter-lived context passed in.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return getInstanceFor(context, context.getPackageName());
    }

    public static ConfigProvider getInstanceFor(Context context, String packageName) {
        // Lookup and insert run under one lock, so concurrent first calls for a package create
        // only one instance.
        synchronized (lock) {
            ConfigProvider ret = cache.get(packageName);
            if (ret == null) {
                ret = new com.huawei.agconnect.config.impl.e_2(context, packageName);
                cache.put(packageName, ret);
            }
            return ret;
        }
    }

    public abstract void setStreamSource(ConfigStreamSource source);

    public abstract void setInputStream(InputStream initStream);

    public abstract void setValue(String key, String value);

    public abstract void setOptions(com.huawei.agconnect.b_2 options);

}
