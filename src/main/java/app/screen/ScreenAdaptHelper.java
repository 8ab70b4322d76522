/*
 * Tracks the size of the activity's content view and picks a layout-metrics policy from its shape.
 * The constructor hooks a layout-change listener. Each real change of bounds recomputes the shared
 * static sizes, chooses Phone, Tablet or Default metrics from the ratio of width to content
 * height, logs the result, then calls the subclass's onScreenChanged. Getters round either the
 * stored sizes or the policy's values to whole pixels, so the getters backed by the policy need at
 * least one layout change first.
 */
package app.screen;

import android.app.Activity;
import android.view.View;

import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.DensityUtils2;

import videolayout.DefaultLayoutMetrics;
import videolayout.LayoutMetrics;
import videolayout.PhoneLayoutMetrics;
import videolayout.TabletLayoutMetrics;

/**
 * 根据设备屏幕分辨率调整屏幕尺寸
 *
 */
public abstract class ScreenAdaptHelper {

    /**
     * Static, so every instance shares it; each layout change overwrites it.
     */
    public static float sWidth; // 内容区域宽度
    public static float sHeight;

    public static final int sTitleHeight = DensityUtils2.dp2px(36.0f); // 标题高度
    /**
     * Starts at 44dp and is replaced on the first layout change by a share of the content height.
     */
    public static float sBottomHeight = DensityUtils2.dp2px(44.0f);   // 底部区域高度

    public static final float ASPECT_16_9 = 0.5625f;  // 16:9
    public static final float ASPECT_4_3 = 0.75f;     // 4:3
    private static final float LOW_ASPECT_THRESHOLD = 2.2315f;
    private static final float HIGH_ASPECT_THRESHOLD = 2.3584f;


    /**
     * Null until the first layout change; getters that read it throw a NullPointerException before
     * then.
     */
    private LayoutMetrics policy;

    public ScreenAdaptHelper(Activity activity) {
        registerLayoutListener(activity);
    }

    private void updateScreenSize(int left, int top, int right, int bottom) {
        sWidth = right - left;
        sHeight = bottom - top;
        // 宽高比与底部高度均按扣除标题栏后的高度计算
        float contentHeight = sHeight - sTitleHeight;
        // For example, a view 1100px high with a 100px title gives contentHeight 1000 and
        // sBottomHeight 129.8, which getBottomHeight rounds to 130.
        sBottomHeight = contentHeight * 0.1298f;

        // With width 2300 and contentHeight 1000 the ratio is 2.3, between the two thresholds, so
        // DefaultLayoutMetrics is chosen; a ratio of 2.2 picks Phone and 2.4 picks Tablet.
        float aspect = sWidth / contentHeight;
        if (aspect <= LOW_ASPECT_THRESHOLD) {
            policy = new PhoneLayoutMetrics();
        } else if (aspect >= HIGH_ASPECT_THRESHOLD) {
            policy = new TabletLayoutMetrics();
        } else {
            policy = new DefaultLayoutMetrics();
        }
        Logger.log("ClassUIAdaptHelper", " sWidth = " + sWidth + " sHeight = " + sHeight + " " +
                "sTitleHeight = " + sTitleHeight + " sBottomHeight = " + sBottomHeight + " mAspectRatio " + aspect
                + " mPolicy = " + policy);
        // Runs after the sizes and policy are set, so the subclass reads the new values.
        onScreenChanged();
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                 int oldBottom) {
        // Layout passes that keep the same bounds neither recompute nor notify.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateScreenSize(left, top, right, bottom);
        }
    }

    public abstract void onScreenChanged();

    private void registerLayoutListener(Activity activity) {
        // With no activity or no content view, no listener is set and the policy stays null.
        if (activity == null) {
            return;
        }
        final View decorView = activity.findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }
        decorView
                .addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                });
    }

    public int getBottomHeight() {
        return Math.round(sBottomHeight);
    }

    public int getContentWidth() {
        return Math.round(policy.getAvailableHeight());
    }

    public int getContentHeight() {
        return Math.round(policy.getWidthFromHeight());
    }

    public int getPolicyTop() {
        return Math.round(policy.getTopMargin());
    }

    public int getTitleHeight() {
        return sTitleHeight;
    }

    public int getVideoHeight() {
        return Math.round(policy.getVideoHeight());
    }

    public int getPolicyWidth() {
        return Math.round(policy.getLeftMargin());
    }

    public int getVideoWidth() {
        return Math.round(policy.getVideoWidth());
    }

}
