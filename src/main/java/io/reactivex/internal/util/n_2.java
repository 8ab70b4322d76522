package io.reactivex.internal.util;

import io.reactivex.functions.BooleanSupplier;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 消费队列内的工具类
 */
public final class n_2 {
    /**
     * 工具类不支持 new 操作
     */
    private n_2() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * A sign bit value of a long.
     */
    static final long a = Long.MIN_VALUE;


    /**
     * The maximum value of a long.
     * 最大值：Long.MAX_VALUE
     */
    static final long b = Long.MAX_VALUE;

    /**
     * 检测发射作业是否被终止。
     *
     * 所谓终止包括正常和异常完成，或被取消的过程
     *
     * @param done 标识符代表是否完成，即上游数据是否发送完
     * @param empty 标识符代表是否队列内数据都已处理完
     * @param s    被终结的消费对象
     * @param delayError 配置项决定数据处理完成之前的异常，是否延迟到队列处理完再抛出
     * @param <T> the value type
     * @return True if the current queue draining parcel should be terminated
     * 如果当前队列排水包应该停止，则为True
     */
    public static <T, U> boolean a(boolean done, boolean empty, Observer<?> s,
                                           boolean delayError, SimpleQueue<?> queue, Disposable disposable, ObservableQueueDrain<T, U> qd) {
        // Cancellation is checked before done, so a cancelled drain always clears the queue and
        // returns true, even when an error is pending.
        if (qd.cancelled()) {
            // 清理队列并释放资源
            queue.clear();
            disposable.dispose();
            return true;
        }

        // Nothing terminates before upstream is done; with done false the method always returns
        // false.
        if (done) {
            // 上游已完成
            if (delayError) {
                // 延迟异常：等队列处理完再终止
                if (empty) {
                    // 处理为空
                    if (disposable != null) {
                        // 释放资源
                        disposable.dispose();
                    }
                    // With delayError the error is read only once the queue is empty, so every
                    // queued item reaches the observer before onError.
                    Throwable err = qd.error();
                    if (err != null) {
                        // 传递异常
                        s.onError(err);
                    } else {
                        // 没有异常
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                // Without delayError a stored error wins over any items still queued; they are
                // cleared and never delivered.
                Throwable err = qd.error();
                if (err != null) {
                    // 清理队列剩余的
                    queue.clear();
                    if (disposable != null) {
                        // 释放资源
                        disposable.dispose();
                    }
                    // 立即将异常传给下游
                    s.onError(err);
                    return true;
                }
                // A clean completion still waits until the queue has been emptied.
                if (empty) {
                    if (disposable != null) {
                        // 释放资源
                        disposable.dispose();
                    }
                    // 处理为空 传递完成事件
                    s.onComplete();
                    return true;
                }
            }
        }

        // 无法被终结 返回 false
        return false;
    }

    /**
     * 检测发射作业是否被终止
     * 所谓终止包括正常和异常完成，或被取消的过程
     *
     * @param done 标识符代表是否完成，即上游数据是否发送完
     * @param empty 标识符代表是否队列内数据都已处理完
     * @param s    被终结的消费对象
     * @param delayError 配置项决定数据处理完成之前的异常，是否延迟到队列处理完再抛出
     * @param <T> the value type
     * @return True if the current queue draining parcel should be terminated
     * 如果当前队列排水包应该停止，则为True
     */
    public static <T, U> boolean b(boolean done, boolean empty, Subscriber<?> s,
                                           boolean delayError, SimpleQueue<?> queue, QueueDrain<T, U> qd) {
        // Same rules as the Observer variant, except that nothing is disposed here; the caller
        // disposes when this returns true.
        if (qd.cancelled()) {
            // 直接清理队列
            queue.clear();
            return true;
        }

        if (done) {
            // 上游已完成
            if (delayError) {
                // 延迟异常：等队列处理完再终止
                if (empty) {
                    // 处理为空
                    Throwable err = qd.error();
                    if (err != null) {
                        // 传递异常
                        s.onError(err);
                    } else {
                        // 没有异常
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.error();
                if (err != null) {
                    // 清理队列剩余的
                    queue.clear();
                    // 立即将异常传给下游
                    s.onError(err);
                    return true;
                }
                if (empty) {
                    // 处理为空 传递完成事件
                    s.onComplete();
                    return true;
                }
            }
        }

        // 无法被终结 返回 false
        return false;
    }

    /**
     * Create a queue based on the prefetch capabilities
     * of the upstream.
     * @param request the requested amount; a negative value creates a linked queue of capacity -request
     * @param <T> the value type
     * @return the created queue
     */
    public static <T> SimpleQueue<T> c(int request) {
        // A negative value selects the linked queue, sized by its magnitude; for example -16 gives
        // a linked queue built with 16. Zero or a positive value gives the array queue.
        if (request < 0) {
            return new SpscLinkedArrayQueue<T>(-request);
        }
        return new SpscArrayQueue<T>(request);
    }

    /**
     * Drains the queue if the source just terminated or
     * tries to enter the drain loop if there is work to do.
     * 如果源已终止，则耗尽队列，或尝试进入排水回路（如果有工作要做）。
     */
    public static <T, U> void d(
            SimplePlainQueue<T> queue, Observer<? super U> a, boolean delayError
            , Disposable d, ObservableQueueDrain<T, U> qd) {

        // missed starts at 1 for the work unit this call owns; leave(-missed) gives back what was
        // handled, and a nonzero result means more work arrived meanwhile.
        int missed = 1;
        for (;;) {
            // Checked before polling so that a finished source with an empty queue ends without
            // entering the inner loop.
            if (a(qd.done(), queue.isEmpty(), a, delayError, queue, d, qd)) {
                // 检测到 终止信号 直接退出
                return;
            }

            for (;;) {
                // 遍历所有数据
                boolean d2 = qd.done();
                T v = queue.poll();
                boolean empty = v == null;

                if (a(d2, empty, a, delayError, queue, d, qd)) {
                    // 检测到 终止信号 直接退出
                    return;
                }

                if (empty) {
                    // 队列内数据处理完成
                    break;
                }

                qd.accept(a, v);
            }

            // Loop again when more work was signalled while this pass was draining.
            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Drains the queue if the source just terminated or
     * tries to enter the drain loop if there is work to do.
     * 如果源已终止，则耗尽队列，或尝试进入排水回路（如果有工作要做）。
     */
    public static <T, U> void e(
            SimplePlainQueue<T> queue, Subscriber<? super U> s, boolean delayError
            , Disposable d, QueueDrain<T, U> qd) {

        int missed = 1;
        for (;;) {

            boolean d2 = qd.done();
            T m = queue.poll();
            boolean empty = m == null;

            // b never disposes, so the resource is released here on every terminal path.
            if (b(d2, empty, s, delayError, queue, qd)) {
                if (d != null) {
                    d.dispose();
                }
                return;
            }

            if (empty) {
                // On an empty queue the missed count is settled; the loop continues only if more
                // work was signalled.
                missed = qd.leave(-missed);
                if (missed == 0) {
                    break;
                }
                continue;
            }

            long r = qd.requested();
            // An item is in hand but nothing is requested. The queue is dropped and the error is
            // signalled rather than buffering past demand.
            if (r == 0L) {
                queue.clear();
                if (d != null) {
                    d.dispose();
                }
                s.onError(new MissingBackpressureException("Could not emit value due to lack of requests."));
                return;
            } else {
                // Long.MAX_VALUE counts as unbounded and is never decremented; otherwise only
                // items that accept reports as emitted are counted.
                if (qd.accept(s, m) && r != Long.MAX_VALUE) {
                    qd.produced(1);
                }
            }
        }
    }
    // ---------------------------- Queue Drain helpers ----------------------------
    /**
     * Calls the supplier and returns its value or true if it throws.
     * @param supplier the supplier to invoke
     * @return the supplied value or true if the supplier throws an exception
     */
    static boolean f(BooleanSupplier supplier) {
        try {
            // A supplier that throws counts as true, so h stops emitting instead of propagating
            // the exception.
            return supplier.getAsBoolean();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            return true;
        }
    }

    /**
     * 上游完成时调用：先按已请求量发射队列中缓存的数据，
     * 再在状态的最高位标记完成，请求量允许时继续发射并最终发出完成信号。
     * @param <T>    the value type
     * @param actual the current downstream's Subscriber that receives events
     * @param queue  the event queue
     * @param n the requested amount, with the sign bit marking completion
     * @param cancelled is the serialization loop cancelled, i.e., the parent's cancelled is true
     *                  and it shouldn't emit any more signals.
     */
    public static <T> void g(
            Subscriber<? super T> actual,
            Queue<T> queue, AtomicLong n,
            BooleanSupplier cancelled) {
        // With nothing buffered, completion is signalled at once and the request state is left
        // untouched.
        if (queue.isEmpty()) {
            actual.onComplete();
            return;
        }

        // First emit what current requests allow; a true result means the sequence already ended
        // or was cancelled.
        if (h(n.get(), actual, queue, n, cancelled)) {
            return;
        }

        long r;
        long u;
        do {
            r = n.get();

            // The sign bit means completion is already marked, so a second call does nothing.
            if ((r & Long.MIN_VALUE) != 0L) {
                return;
            }

            // Marks completion in the sign bit and keeps the outstanding count in the low bits;
            // for example 3 becomes MIN_VALUE | 3.
            u = r | Long.MIN_VALUE;
        } while (!n.compareAndSet(r, u));

        // If requests were still outstanding when the bit was set, drain them now; with zero, a
        // later call to i starts the drain.
        if (r != 0L) {
            h(u, actual, queue, n, cancelled);
        }
    }

    static <T> boolean h(long r, Subscriber<? super T> actual, Queue<T> queue, AtomicLong n,
                                              BooleanSupplier cancelled) {
        // e carries r's sign bit, so e != r compares only emitted against requested counts; for r
        // = MIN_VALUE | 2, e reaches r after two items.
        long e = r & Long.MIN_VALUE;
        for (;;) {
            while (e != r) {
                if (f(cancelled)) {
                    return true;
                }

                T value = queue.poll();

                // An empty poll ends the sequence, because this path runs only for buffered items
                // after upstream finished.
                if (value == null) {
                    actual.onComplete();
                    return true;
                }

                actual.onNext(value);

                e++;
            }

            if (f(cancelled)) {
                return true;
            }

            if (queue.isEmpty()) {
                actual.onComplete();
                return true;
            }

            // When no new request arrived, the emitted count is subtracted atomically while the
            // sign bit is kept.
            r = n.get();
            if (r == e) {
                r = n.addAndGet(-(e & Long.MAX_VALUE));
                e = r & Long.MIN_VALUE;
                if ((r & Long.MAX_VALUE) == 0L) {
                    // Demand is used up but items remain; i resumes the drain when more is
                    // requested.
                    return false;
                }
            }
        }
    }

    /**
     * Increases the requested amount and drains the queue if the sequence
     * had already completed with nothing requested.
     * @param n increase request by
     * @param actual the actual subscriber receiving the values
     * @param queue the queue for draining
     * @param n2 the requested amount, with the sign bit marking completion
     * @param cancelled represents the cancelled state of the sequence
     * @return true if the queue was drained
     */
    public static <T> boolean i(
            long n,
            Subscriber<? super T> actual,
            Queue<T> queue,
            AtomicLong n2,
            BooleanSupplier cancelled) {
        long p;
        do {
            p = n2.get();
        } while (!n2.compareAndSet(p, BackpressureHelper.addCap(p & Long.MAX_VALUE, n) | (p & Long.MIN_VALUE)));

        // Only completed with zero outstanding means no drain is running, so this caller starts
        // one with just the new amount.
        if (p == Long.MIN_VALUE) {

            h(n | Long.MIN_VALUE, actual, queue, n2, cancelled);
            return true;
        }

        return false;
    }

    public static void j(Subscription s, int n) {
        // A negative prefetch is turned into an unbounded request.
        s.request(n < 0 ? Long.MAX_VALUE : n);
    }
}
