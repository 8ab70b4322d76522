/*
 * Declares a player that is attached at a pixel rectangle inside a container, driven by play,
 * seek, pause and start, then closed and released.
 */
package app.h5;

import android.view.ViewGroup;

/**
 * 课件上的视频播放器：放到容器的指定位置播放本地视频，老师可以控制进度
 */
public interface VideoPlayer {

    /**
     * 放到容器中，位置和宽高为像素
     */
    void attach(ViewGroup container, int left, int top, int width, int height);

    void play(String path);

    void seekTo(int pos);

    void pause();

    void start();

    /**
     * 停止播放并从容器移除
     */
    void close();

    /**
     * 学生是否可以操作播放控件
     */
    void setControl(boolean enabled);

    void release();
}
