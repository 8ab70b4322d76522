package com.gardenor.basiclib.widget.media;

/**
 * ExoPlayerManager 播放状态回调
 */
public interface PlayerStateListener {

    /**
     * @param error 出错说明，可展示给用户
     */
    void onExoPlayerError(String error);

    /**
     * @param playbackState ExoPlayer 的播放状态：1 空闲，2 缓冲中，3 准备好，4 播放完成
     */
    void onExoPlayerState(int playbackState);
}
