package com.gardenor.lanlavik.view;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 星星奖励动画的进行状态：谁的动画开始了、结束了
 */
public class StarAnimUtils {
    private static final Set<Object> RUNNING = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public static synchronized void start(Object owner) {
        RUNNING.add(owner);
    }

    public static synchronized void end(Object owner) {
        RUNNING.remove(owner);
    }
}
