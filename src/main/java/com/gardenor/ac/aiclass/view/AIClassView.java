/*
 * The page contract AIClassPresenter reports to. The other methods cover the video wall, tool
 * videos, stars and the recording marker.
 */
package com.gardenor.ac.aiclass.view;

import android.view.View;
import android.view.ViewGroup;

import com.gardenor.ac.aiclass.model.VideoItem;

/**
 * AI课堂页面：由 AIClassPresenter 驱动
 */
public interface AIClassView {

    /**
     * 进入课堂结果：code 为 0 时成功，starNum 为本节课已得星星；14 为课程还未开始；其它为失败，msg 为提示
     */
    void joinRoomResult(int code, int starNum, String msg);

    /**
     * 被踢出课堂
     */
    void kickOff(String msg);

    ViewGroup getH5View();

    /**
     * 开启视频墙，返回墙的视图
     */
    View startWall(String loginType);

    void endWall(String loginType);

    /**
     * 播放教具视频
     */
    void playVideo(VideoItem videoItem);

    void stopVideo();

    void addStar(int num);

    void showRecording(int visibility);

    void hideRecording();
}
