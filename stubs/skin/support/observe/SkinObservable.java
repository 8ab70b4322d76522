// Stand-in for ximsfei's skin-support skin.support.observe.SkinObservable (not served by the registry here):
// the observers to tell when the skin changes.
package skin.support.observe;

import java.util.ArrayList;

public class SkinObservable {
    private final ArrayList<SkinObserver> observers = new ArrayList<>();

    public synchronized void addObserver(SkinObserver o) {
        if (o == null) {
            throw new NullPointerException();
        }
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    public synchronized void deleteObserver(SkinObserver o) {
        observers.remove(o);
    }

    public void notifyUpdateSkin(Object arg) {
        SkinObserver[] local;
        synchronized (this) {
            local = observers.toArray(new SkinObserver[0]);
        }
        for (SkinObserver o : local) {
            o.updateSkin(this, arg);
        }
    }
}
