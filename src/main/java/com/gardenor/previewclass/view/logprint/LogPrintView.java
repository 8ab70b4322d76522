/*
 * A debug overlay that, while attached to a window, reads up to the last 100 lines of this
 * process's logcat once a second on a background thread and shows them scrolled to the bottom.
 * Attaching to the window starts the loop and detaching stops it.
 */
package com.gardenor.previewclass.view.logprint;

import android.content.Context;
import android.os.Process;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 调试用的日志浮层：每秒读取本进程最近的日志（logcat）并显示在半透明背景上
 */
public class LogPrintView extends ScrollView {
    /**
     * Passed to logcat's -t option as the number of recent lines to print.
     */
    private static final int LINES = 100;
    private final TextView logText;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            // Reading waits on an outside process, so it runs on a new thread each tick, and the
            // text is posted back to the UI thread.
            new Thread(() -> {
                String log = readLog();
                post(() -> {
                    logText.setText(log);
                    fullScroll(FOCUS_DOWN);
                });
            }).start();
            // The next tick is scheduled without waiting for the current read, so slow reads can
            // overlap.
            postDelayed(this, 1000);
        }
    };

    public LogPrintView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        logText = new TextView(context);
        logText.setTextColor(0xffffffff);
        logText.setTextSize(9);
        addView(logText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(refresh);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any further ticks; a read that is already running still posts its text.
        removeCallbacks(refresh);
    }

    private static String readLog() {
        StringBuilder sb = new StringBuilder();
        try {
            java.lang.Process logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time",
                    "-t", String.valueOf(LINES), "--pid=" + Process.myPid()});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } finally {
                // Ends the logcat process even when reading throws.
                logcat.destroy();
            }
        } catch (Exception e) {
            // When reading fails, the exception text is shown in place of the log.
            sb.append(e);
        }
        return sb.toString();
    }
}
