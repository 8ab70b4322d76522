/*
 * Animates a ProgressBar from a start offset up to a duration in milliseconds by re-posting itself
 * to a shared main-thread Handler every 20 ms. start records startTime and endTime and begins the
 * ticks. run sets progress to the elapsed time until endTime, then leaves the bar full. stop and
 * reset end the run by zeroing endTime, and attach rebinds a new bar while the run is still
 * active. Once progressBar is null, a tick does nothing.
 */
package com.gardenor.coursedetail.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressTimer implements Runnable {
    /**
     * Static, so all instances share it. removeCallbacks(this) still affects only this instance's
     * pending tick.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private long endTime;
    private ProgressBar progressBar;

    private void schedule(boolean enabled) {
        handler.removeCallbacks(this);
        if (enabled) {
            handler.postDelayed(this, 20);
        }
    }

    public void reset() {
        if (progressBar == null) return;
        schedule(false);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setProgress(0);
        endTime = 0;
        startTime = 0;
        progressBar = null;
    }

    public int cancelAndGetElapsed() {
        progressBar = null;
        return (int) (System.currentTimeMillis() - startTime);
    }

    public void attach(ProgressBar progressBar) {
        long now = System.currentTimeMillis();
        // stop and reset set endTime to 0, so only a timer that has not passed endTime can rebind.
        if (now > endTime) return;
        this.progressBar = progressBar;
        schedule(true);
    }

    public ProgressTimer start(ProgressBar progressBar, int startAt, long duration) {
        this.progressBar = progressBar;
        progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setMax((int) duration);
        this.progressBar.setProgress(startAt);
        // Backdates startTime so elapsed time begins at startAt. With startAt 2000 and duration
        // 10000, the bar starts at 2000 of 10000 and reaches the end 8000 ms later.
        startTime = System.currentTimeMillis() - startAt;
        endTime = startTime + duration;
        schedule(true);
        return this;
    }

    public ProgressTimer startFromZero(ProgressBar progressBar, long duration) {
        return start(progressBar, 0, duration);
    }

    public void stop() {
        if (progressBar == null || endTime == 0) return;
        endTime = 0;
        startTime = 0;
        // Queues one more tick, which sees endTime 0, hides the bar and detaches it.
        schedule(true);
    }

    @Override
    public void run() {
        if (progressBar == null) {
            return;
        }
        if (endTime == 0) {
            progressBar.setVisibility(View.INVISIBLE);
            progressBar = null;
            return;
        }
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        long now = System.currentTimeMillis();
        if (now >= endTime) {
            // Fills the bar to exactly the duration and posts no further tick, so the bar stays
            // visible and full.
            progressBar.setProgress((int) (endTime - startTime));
        } else {
            progressBar.setProgress((int) (now - startTime));
            schedule(true);
        }
    }
}
