/*
 * Keeps one enlarged user and the last measured area size. setLargeVideo and updateSize may arrive
 * in either order, and whichever comes second sends the up notification. Switching users sends the
 * old user down first. removeVideo, clearAll and reset send the down notification with the last
 * layout that was sent up.
 */
package com.gardenor.baseclass.controller;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频放大：老师把某个用户的视频放大到放大区域，这里记下被放大的用户和放大区域的大小，
 * 算出视频窗口的位置并通知界面放上、撤下。
 * 模式 0：4:3 的窗口居中放在放大区域内；模式 1（共享桌面）：窗口铺满放大区域。
 */
public class LargeVideoController {

    public interface LargeVideoCallBack {
        void onLargeVideoUp(String uid, LargeVideoLayout layout);

        void onLargeVideoDown(String uid, LargeVideoLayout layout);
    }

    public static class LargeVideoLayout {
        public int width;
        public int height;
        public int leftMargin;
        public int topMargin;
    }

    private final List<LargeVideoCallBack> callbacks = new ArrayList<>();
    // 被放大的用户，没有时为 null
    private String largeUid;
    private LargeVideoLayout layout;
    private int areaWidth;
    private int areaHeight;
    /**
     * Only 1 is treated specially; any other value gets the centred 4:3 layout. A change applies
     * at the next up and does not re-lay out a video already shown.
     */
    private int mode = 0;

    public void addCallBack(LargeVideoCallBack callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallBack(LargeVideoCallBack callback) {
        callbacks.remove(callback);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 放大该用户的视频；放大区域的大小已知时马上放上，否则等 updateSize
     */
    public void setLargeVideo(String uid) {
        if (largeUid != null && !TextUtils.equals(largeUid, uid)) {
            removeVideo(largeUid);
        }
        largeUid = uid;
        // Until a positive size is known, only the uid is recorded.
        if (areaWidth > 0 && areaHeight > 0) {
            notifyUp();
        }
    }

    /**
     * 放大区域量好了大小
     */
    public void updateSize(int width, int height) {
        areaWidth = width;
        areaHeight = height;
        if (largeUid != null) {
            notifyUp();
        }
    }

    /**
     * 撤下该用户的放大视频
     */
    public void removeVideo(String uid) {
        if (largeUid == null || !TextUtils.equals(largeUid, uid)) {
            return;
        }
        // Captured before clearing, so listeners get the layout they last saw, and the state is
        // already empty if a listener calls back in.
        String down = largeUid;
        LargeVideoLayout last = layout;
        largeUid = null;
        layout = null;
        // Iterates over a copy, so listeners may add or remove themselves during the notification.
        for (LargeVideoCallBack callback : new ArrayList<>(callbacks)) {
            callback.onLargeVideoDown(down, last);
        }
    }

    /**
     * 撤下放大视频，模式回到 0（老师离开、断网）
     */
    public void reset() {
        clearAll();
        mode = 0;
    }

    /**
     * 撤下现存的放大视频
     */
    public void clearAll() {
        if (largeUid != null) {
            removeVideo(largeUid);
        }
    }

    private void notifyUp() {
        LargeVideoLayout l = new LargeVideoLayout();
        if (mode == 1) {
            l.width = areaWidth;
            l.height = areaHeight;
        } else {
            // 4:3 的最大窗口，居中
            l.width = Math.min(areaWidth, areaHeight * 4 / 3);
            l.height = l.width * 3 / 4;
            l.leftMargin = (areaWidth - l.width) / 2;
            l.topMargin = (areaHeight - l.height) / 2;
        }
        layout = l;
        for (LargeVideoCallBack callback : new ArrayList<>(callbacks)) {
            callback.onLargeVideoUp(largeUid, l);
        }
    }
}
