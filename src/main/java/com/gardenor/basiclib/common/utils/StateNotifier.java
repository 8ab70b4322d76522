/*
 * Process-wide singleton that keeps a lazily created CallbackList of StateListener objects and
 * passes an int type to each one when notifyListeners is called. TYPE_DEFAULT and TYPE_ALTERNATE
 * are the type values defined here. Listeners run on the thread that calls notifyListeners, in
 * iteration order.
 */
package com.gardenor.basiclib.common.utils;

import java.util.Iterator;

/**
 * 状态通知器。
 */
public class StateNotifier {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALTERNATE = 1;

    /**
     * Created eagerly when the class loads, so getInstance always returns the same object.
     */
    private static StateNotifier INSTANCE = new StateNotifier();
    private CallbackList<StateListener> listeners = null;

    public static StateNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * 添加监听器。
     * @param listener
     */
    public void addListener(StateListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new CallbackList<>();
            }
            listeners.add(listener);
        }
    }

    /**
     * 通知所有监听器。
     * @param type
     */
    public void notifyListeners(int type) {
        // Nothing happens until at least one listener has been added.
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        Iterator<StateListener> it = listeners.iterator();
        while (it.hasNext()) {
            StateListener item = it.next();
            // A null entry met during iteration is removed through the iterator and skipped.
            if (item == null) {
                it.remove();
                continue;
            }
            item.onStateChanged(type);
        }
    }

    /**
     * 删除一个监听器。
     * @param listener
     */
    public void removeListener(StateListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }


    /**
     * 状态监听器。
     */
    public interface StateListener {
        void onStateChanged(int type);
    }
}
