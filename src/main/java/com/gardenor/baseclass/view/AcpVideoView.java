/*
 * Wraps a VideoView in a FrameLayout so that it can sit over a container at given pixel offsets
 * and be driven through the VideoPlayer interface. attach places the view in the container, moving
 * it out of any other parent first, and sets its size and margins. play, seekTo, pause and start
 * pass straight to the VideoView. close stops playback and detaches the view, and release only
 * calls close. One MediaController is made up front and hooked in or out by setControl.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import app.h5.VideoPlayer;

/**
 * acp 课件视频：盖在H5教材上播放已缓存的视频
 */
public class AcpVideoView extends FrameLayout implements VideoPlayer {
    private final VideoView mVideoView;
    private final MediaController mController;

    public AcpVideoView(Context context) {
        super(context);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The controller is only connected to the VideoView when setControl(true) is called.
        mController = new MediaController(context);
    }

    @Override
    public void attach(ViewGroup container, int left, int top, int width, int height) {
        // A null container is a no-op, so the view keeps its current placement.
        if (container == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        // A View can have only one parent, so it must leave a different parent before
        // container.addView, which would otherwise throw.
        if (parent != null && parent != container) {
            parent.removeView(this);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        // After the removal above, getParent() is null and the view is added. If it was already in
        // this container, only the params are swapped, so attach(c, 10, 20, 320, 180) moves and
        // resizes it in place.
        if (getParent() == null) {
            container.addView(this, lp);
        } else {
            setLayoutParams(lp);
        }
    }

    @Override
    public void play(String path) {
        // A null or empty path is ignored, and whatever is loaded keeps its state.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mVideoView.setVideoPath(path);
        mVideoView.start();
    }

    @Override
    public void seekTo(int pos) {
        mVideoView.seekTo(pos);
    }

    @Override
    public void pause() {
        mVideoView.pause();
    }

    @Override
    public void start() {
        mVideoView.start();
    }

    @Override
    public void close() {
        // Playback stops before the view leaves its parent.
        mVideoView.stopPlayback();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    public void setControl(boolean enabled) {
        mVideoView.setMediaController(enabled ? mController : null);
    }

    @Override
    public void release() {
        close();
    }
}
