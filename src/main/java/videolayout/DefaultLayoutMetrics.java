/*
 * Lays out a 16:9 area that fills the screen height below the title and gives the remaining width
 * to a 4:3 video, all computed from ScreenAdaptHelper's static sizes on each call.
 */
package videolayout;

import app.screen.ScreenAdaptHelper;

public class DefaultLayoutMetrics implements LayoutMetrics {

    @Override
    public float getAvailableHeight() {
        return (ScreenAdaptHelper.sHeight - ScreenAdaptHelper.sTitleHeight);
    }

    @Override
    public float getWidthFromHeight() {
        // Divides by 0.5625 (9/16) to get the width of a 16:9 area. For example, a height of 900
        // gives 1600.
        return  (ScreenAdaptHelper.sHeight - ScreenAdaptHelper.sTitleHeight) / 0.5625f;
    }

    @Override
    public float getLeftMargin() {
        return 0;
    }

    @Override
    public float getTopMargin() {
        return 0;
    }

    @Override
    public float getVideoHeight() {
        // Uses a 4:3 ratio; for example, a width of 320 gives 240.
        return getVideoWidth() * 0.75f;
    }

    @Override
    public float getVideoWidth() {
        // The video takes whatever width is left after the 16:9 area.
        return ScreenAdaptHelper.sWidth - getWidthFromHeight();
    }
}
