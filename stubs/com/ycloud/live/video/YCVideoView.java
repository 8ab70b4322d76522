// Stand-in for the live video SDK's com.ycloud.live.video.YCVideoView (not served by the registry here): the
// surface a remote video is drawn on. There is no video engine, so it stays empty.
package com.ycloud.live.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.ycloud.live.YCConstant;

public class YCVideoView extends SurfaceView {
    private YCConstant.ScaleMode scaleMode = YCConstant.ScaleMode.FillParent;

    public YCVideoView(Context context) {
        super(context);
    }

    public YCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleMode(YCConstant.ScaleMode mode) {
        scaleMode = mode;
    }

    public YCConstant.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void release() {
    }
}
