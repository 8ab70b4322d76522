/*
 * Posts runnables to the main looper through one lazily created handler that every caller shares.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.SoftReference;

public final class MainThreadPoster {

    public static volatile MainHandler handler;

    public static void post(Runnable runnable) {
        // The handler is created on the first post, from whichever thread calls, and is always
        // bound to the main looper rather than to the caller's.
        if (handler == null) {
            handler = new MainHandler();
        }
        handler.post(runnable);
    }

    // Holds the posted runnable only softly, so a pending post does not keep it alive.
    public static final class SoftRunnable implements Runnable {

        public final SoftReference<Runnable> ref;

        public SoftRunnable(Runnable r) {
            ref = new SoftReference<Runnable>(r);
        }

        @Override
        public final void run() {
            // If the wrapped runnable has been collected before the post runs, nothing happens.
            Runnable r = ref.get();
            if (r != null) {
                r.run();
            }
        }
    }

    public static final class MainHandler extends Handler {
        public MainHandler() {
            super(Looper.getMainLooper());
        }
    }
}
