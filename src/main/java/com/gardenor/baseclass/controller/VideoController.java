/*
 * Stores each window's rectangle per tag, relative to the wall. The wall rectangle, the scroll
 * offset and the default size are shared, and they are combined only when getLayout is read. Every
 * change sends onWallUpdate for the tags it affects, and listeners pull the new rectangle with
 * getLayout. A new tag first gets onWallStart. Removal sends onWallStart with no update, after
 * which getLayout returns null.
 */
package com.gardenor.baseclass.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课件区上的视频墙：老师把学生、老师的视频窗口放到课件上（按用户 id 区分），
 * 课件告诉客户端视频墙所在的区域；这里算出每个窗口在课件区内的位置，并通知界面建立、移动、移除窗口。
 */
public class VideoController {

    public interface VideoCallBack {
        /**
         * 该窗口重新开始：界面丢掉它原有的窗口（窗口被移除、重置时也会收到）
         */
        void onWallStart(String tag);

        /**
         * 该窗口的位置、大小有变化，用 getLayout 取
         */
        void onWallUpdate(String tag);
    }

    public static class VideoLayout {
        public int width;
        public int height;
        public int x;
        public int y;
    }

    private final List<VideoCallBack> callbacks = new ArrayList<>();
    // 每个用户的窗口（相对视频墙）
    private final Map<String, VideoLayout> windows = new HashMap<>();
    // 视频墙在课件区内的位置
    private final VideoLayout wall = new VideoLayout();
    // 课件竖向滑动后视频墙上移的距离
    private int scrollY;
    // 没有给出大小的窗口用这个默认大小
    private int defaultWidth;
    /**
     * Used for any window whose stored width or height is not positive.
     */
    private int defaultHeight;

    public void addCallback(VideoCallBack callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(VideoCallBack callback) {
        callbacks.remove(callback);
    }

    /**
     * 默认的视频窗口大小
     */
    public void setScreenSize(int width, int height) {
        defaultWidth = width;
        defaultHeight = height;
    }

    /**
     * 视频墙的区域变化，已有的窗口都跟着移动
     */
    public void updateLayout(int width, int height, int x, int y) {
        wall.width = width;
        wall.height = height;
        wall.x = x;
        wall.y = y;
        // Loops over a copy of the keys, so a listener that changes the windows mid-loop does not
        // break the iteration.
        for (String tag : new ArrayList<>(windows.keySet())) {
            notifyUpdate(tag);
        }
    }

    /**
     * 课件比可见区域高时用 slider 竖向滑动（进度 current/max），视频墙跟着课件上移；
     * usableHeight 为课件区的可见高度
     */
    public void updateScreenSize(int current, int max, int usableHeight) {
        int overflow = wall.height - usableHeight;
        // The scroll is the slider's fraction of how far the wall exceeds the visible height. A
        // wall height of 1500, a usableHeight of 1000 and progress 30 of 100 give 0.3 * 500 = 150;
        // with max 0 or no overflow it is 0.
        scrollY = max > 0 && overflow > 0 ? (int) (current * 1.0f / max * overflow) : 0;
        for (String tag : new ArrayList<>(windows.keySet())) {
            notifyUpdate(tag);
        }
    }

    public void updateWindow(String tag, int width, int height, int x, int y) {
        VideoLayout window = windows.get(tag);
        boolean created = window == null;
        if (created) {
            window = new VideoLayout();
            windows.put(tag, window);
        }
        window.width = width;
        window.height = height;
        window.x = x;
        window.y = y;
        // A new tag gets onWallStart before its first onWallUpdate; an existing tag gets only the
        // update.
        if (created) {
            for (VideoCallBack callback : new ArrayList<>(callbacks)) {
                callback.onWallStart(tag);
            }
        }
        notifyUpdate(tag);
    }

    public void removeWindow(String tag) {
        if (windows.remove(tag) == null) {
            return;
        }
        for (VideoCallBack callback : new ArrayList<>(callbacks)) {
            callback.onWallStart(tag);
        }
    }

    /**
     * 课件区内的位置与大小；没有该窗口时为 null
     */
    public VideoLayout getLayout(String tag) {
        VideoLayout window = windows.get(tag);
        if (window == null) {
            return null;
        }
        // Returns a new object, so callers may change it without touching stored state. A wall at
        // (100, 50), a window at (20, 30) and a scroll of 150 give (120, -70).
        VideoLayout layout = new VideoLayout();
        layout.width = window.width > 0 ? window.width : defaultWidth;
        layout.height = window.height > 0 ? window.height : defaultHeight;
        layout.x = wall.x + window.x;
        layout.y = wall.y + window.y - scrollY;
        return layout;
    }

    /**
     * 清掉所有窗口（老师离开、断网）
     */
    public void reset() {
        // Removes through removeWindow so each window sends onWallStart; the keys are copied
        // because removal changes the map.
        for (String tag : new ArrayList<>(windows.keySet())) {
            removeWindow(tag);
        }
    }

    private void notifyUpdate(String tag) {
        for (VideoCallBack callback : new ArrayList<>(callbacks)) {
            callback.onWallUpdate(tag);
        }
    }
}
