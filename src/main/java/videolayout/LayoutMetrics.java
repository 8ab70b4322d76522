/*
 * Defines the sizes and margins that a video layout reads, each computed by the implementing
 * class.
 */
package videolayout;

/**
 * 视频布局 基本元数据
 */
public interface LayoutMetrics {

    float getAvailableHeight();
    float getWidthFromHeight();

    float getLeftMargin();

    float getTopMargin();

    float getVideoHeight();

    float getVideoWidth();

}
