/*
 * Sorts the given list in place with the stored comparator and returns the same list instance, so
 * callers see their argument reordered. A null comparator means natural ordering. An unmodifiable
 * list makes Collections.sort throw UnsupportedOperationException.
 */
package io.reactivex.internal.util;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 列表排序函数
 * @param <T> the element type
 */
public final class o_2<T> implements Function<List<T>, List<T>> {

    /**
     * 列表比较器
     * 实现排序的接口
     */
    final Comparator<? super T> a;

    public o_2(Comparator<? super T> a) {
        this.a = a;
    }

    @Override
    public List<T> apply(List<T> q) throws Exception {
        Collections.sort(q, a);
        return q;
    }
}
