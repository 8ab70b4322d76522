package z.ext.base;

import java.util.HashMap;

/**
 * 全局变量容器: the values the application keeps for the whole process, by name. The one in use is
 * set with setInstance; close empties it.
 */
public class Globals {
    private static Globals sInstance;
    private final HashMap<String, Object> mValues = new HashMap<String, Object>();

    public static synchronized void setInstance(Globals globals) {
        sInstance = globals;
    }

    public synchronized void put(String name, Object value) {
        mValues.put(name, value);
    }

    public synchronized Object remove(String name) {
        return mValues.remove(name);
    }

    public synchronized void close() {
        mValues.clear();
        synchronized (Globals.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }
}
