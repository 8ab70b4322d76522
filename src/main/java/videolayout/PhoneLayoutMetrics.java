/*
 * Splits the screen width into a fixed 76.62% main area and 23.38% video column, with the two
 * shares summing to the whole width. The left margin centres the 16:9 height of the main area in
 * the space between the title and the bottom bar.
 */
package videolayout;

import app.screen.ScreenAdaptHelper;

public class PhoneLayoutMetrics implements LayoutMetrics {

    @Override
    public float getAvailableHeight() {
        return ScreenAdaptHelper.sHeight - ScreenAdaptHelper.sTitleHeight;
    }

    @Override
    public float getWidthFromHeight() {
        return ScreenAdaptHelper.sWidth * 0.7662f;
    }

    @Override
    public float getLeftMargin() {
        // Example: sWidth 1000, sHeight 1000, title 100, bottom 50 gives available 900 and width
        // 766.2. Then 766.2 * 0.5625 = 430.9875, and (900 - 430.9875 - 50) / 2 is about 209.5.
        float margin = (getAvailableHeight() - getWidthFromHeight() * 0.5625f - ScreenAdaptHelper.sBottomHeight)
                / 2.0f;
        // Margins below 1, including negative ones on a wide screen, become 0.
        return margin >= 1 ? margin : 0;
    }

    @Override
    public float getTopMargin() {
        return 0;
    }

    @Override
    public float getVideoHeight() {
        return getVideoWidth() * 0.75f;
    }

    @Override
    public float getVideoWidth() {
        return ScreenAdaptHelper.sWidth * 0.2338f;
    }

}
