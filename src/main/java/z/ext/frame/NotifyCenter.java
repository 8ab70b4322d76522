/*
 * Keeps one Observable per name in a static map; each is created on the first register for that
 * name and never removed. register and unregister run under the class lock, while post holds it
 * only to look up the Center and notifies outside it.
 */
package z.ext.frame;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * Named notices: each post under a name reaches the observers registered under it (update(..., data)),
 * on the poster's thread.
 */
public class NotifyCenter {
    private static final HashMap<String, Center> sCenters = new HashMap<>();

    private static class Center extends Observable {
        void post(Object data) {
            // Observable notifies only after setChanged, so each post sets it first;
            // notifyObservers then clears it again.
            setChanged();
            notifyObservers(data);
        }
    }

    public static synchronized void register(String name, Observer observer) {
        Center center = sCenters.get(name);
        if (center == null) {
            center = new Center();
            sCenters.put(name, center);
        }
        center.addObserver(observer);
    }

    public static synchronized void unregister(String name, Observer observer) {
        Center center = sCenters.get(name);
        if (center != null) {
            center.deleteObserver(observer);
        }
    }

    public static void post(String name, Object data) {
        Center center;
        synchronized (NotifyCenter.class) {
            center = sCenters.get(name);
        }
        if (center != null) {
            center.post(data);
        }
    }
}
