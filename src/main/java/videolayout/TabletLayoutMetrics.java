/*
 * Keeps the inherited 16:9 width but sizes the 4:3 video from height instead, as half the space
 * between the title and bottom bars. Because getVideoWidth is overridden, the inherited width is
 * no longer the leftover width, so getTopMargin splits whatever remains evenly.
 */
package videolayout;

import app.screen.ScreenAdaptHelper;

/**
 * 平板 layout 数据控制类
 */
public class TabletLayoutMetrics extends DefaultLayoutMetrics {

    @Override
    public float getTopMargin() {
        float topMargin = (ScreenAdaptHelper.sWidth - getWidthFromHeight() - getVideoWidth()) / 2;
        // The cast drops the fraction, for example 12.8 becomes 12, and anything below 1 becomes
        // 0.
        topMargin = (topMargin >= 1)? (int)topMargin : 0;
        return topMargin;
    }

    @Override
    public float getVideoHeight() {
        // Example: height 1200, bottom 100, title 100 gives (1200 - 100 - 100) / 2 = 500.
        return (ScreenAdaptHelper.sHeight - ScreenAdaptHelper.sBottomHeight
                - ScreenAdaptHelper.sTitleHeight) / 2.0f;
    }

    @Override
    public float getVideoWidth() {
        // Reverses the 4:3 ratio, so a height of 500 gives a width of about 666.7.
        return getVideoHeight() / 0.75f;
    }
}
