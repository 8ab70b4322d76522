/*
 * Keeps a list of callbacks that can be changed from inside a for-each over it, with register
 * refusing nulls and duplicates.
 */
package com.gardenor.basiclib.common.utils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 回调列表：遍历的是当时的快照，回调里增删不影响本次遍历；迭代器的 remove 从列表中移除当前项。
 */
public class CallbackList<T> extends ArrayList<T> {

    public void register(T callback) {
        // register never adds a null or an element already in the list.
        if (callback != null && !contains(callback)) {
            add(callback);
        }
    }

    public void unregister(T callback) {
        remove(callback);
    }

    @Override
    public Iterator<T> iterator() {
        // Each iterator works on its own copy, so a for-each loop does not throw
        // ConcurrentModificationException when callbacks register or unregister mid-loop.
        final Iterator<T> snapshot = new ArrayList<>(this).iterator();
        return new Iterator<T>() {
            private T current;

            @Override
            public boolean hasNext() {
                return snapshot.hasNext();
            }

            @Override
            public T next() {
                current = snapshot.next();
                return current;
            }

            @Override
            public void remove() {
                CallbackList.this.remove(current);
            }
        };
    }
}
