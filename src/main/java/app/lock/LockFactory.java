/*
 * Hands out a fresh read-write or stamped lock on each call, and one shared hutool NoLock instance
 * that every getSharedInstance caller receives.
 */
package app.lock;

import cn.hutool.core.thread.lock.NoLock;

import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.concurrent.locks.StampedLock;

/**
 * 锁的创建与共享实例的获取
 */
public class LockFactory {

    private static final NoLock sharedInstance = new NoLock();

    /**
     * A fair lock grants access to waiting threads roughly in arrival order.
     */
    public static ReentrantReadWriteLock newReentrantReadWriteLock(boolean fair) {
        return new ReentrantReadWriteLock(fair);
    }

    public static StampedLock newStampedLock() {
        return new StampedLock();
    }

    public static NoLock getSharedInstance() {
        return sharedInstance;
    }
}
