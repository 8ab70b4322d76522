/*
 * Keeps a set of pages that care about network state. It holds them only through a WeakHashMap, so
 * a page that is no longer referenced elsewhere drops out by itself, and registering the same page
 * twice keeps one entry.
 */
package com.gardenor.basiclib.network;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 需要关注网络状态的页面登记在这里；只弱引用页面，页面销毁后自动移除
 */
public class NetworkRegistry {
    public static final NetworkRegistry instance = new NetworkRegistry();

    private final Set<Object> mPages = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public synchronized void register(Object page) {
        mPages.add(page);
    }
}
