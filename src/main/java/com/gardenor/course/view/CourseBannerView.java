/*
 * White, padded container holding an auto-scrolling image banner with a page indicator added after
 * it. setItemList shows the banner only when there are items, and it turns on auto-scroll and the
 * indicator only for two or more. Page changes record currentIndex and move the indicator. A tap
 * reports analytics events, choosing the event by originPage, then opens the ad at currentIndex
 * through AdOpener.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rd.PageIndicatorView;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.core.config.DisplayConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.course.R;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.course.helper.AdOpener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CourseBannerView extends FrameLayout {
    /**
     * Value for setOriginPage that switches click tracking to the square advertising event.
     */
    public static final int ORIGIN_SQUARE = 1;
    private AutoScrollViewBanner bannerView;
    private PageIndicatorView indicator;
    private List<AutoScrollViewBanner.BannerItem> items;

    public CourseBannerView(Context context) {
        super(context);
        initViews(context);
    }

    public CourseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CourseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    protected void initViews(Context context) {
        setBackgroundColor(Color.WHITE);
        // 16dp on the left, right and bottom, and none on top.
        int padding = DensityUtil.dip2px(16.0F);
        setPadding(padding, 0, padding, padding);

        bannerView = new AutoScrollViewBanner(context);

        // Default banner size, set before any items arrive; callers can change it later through
        // setBannerSize.
        setBannerSize(343, 140);
        bannerView.setBannerScaleType(ImageView.ScaleType.FIT_XY);
        bannerView.setOnChangeListener(new AutoScrollViewBanner.OnChangeListener() {

            @Override
            public void onPageChanged(int index) {
                // openCurrentAd reads currentIndex, so a tap opens the page last reported here.
                currentIndex = index;
                indicator.setSelected(index);
            }
        });

        bannerView.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener() {

            @Override
            public void onItemClick(int index, String url) {

                // This event is sent even when the list is empty, because it comes before the
                // guard below.
                MobclickAgent.onEvent(getContext(), "HoPaBanner", String.valueOf(index));
                if (ListUtils.isNullOrEmpty(items)) {
                    return;
                }
                // Tracking uses the tapped index, while the ad opened below uses currentIndex.
                AutoScrollViewBanner.BannerItem item = items.get(index);
                if (item instanceof AdExtendBean) {
                    AdExtendBean ad = (AdExtendBean) item;
                    if (originPage == ORIGIN_SQUARE) {
                        // use_point is sent as "1" or "0" depending on AppState.isUsePoint.
                        DataCollect.onClickEvent(DisplayConfig.getAppContext(), "CK_SQUARE_ADVERTISING",
                                                 Pair.create("use_point", AppState.isUsePoint() ? "1" : "0"),
                                                 Pair.create("banner_id", ad.id));
                    } else {
                        DataCollect.onClickEvent(DisplayConfig.getAppContext(), "CK_BANNER_ACTIVITY", Pair.create("id", ad.id));
                    }
                }
                openCurrentAd();
            }
        });
        addView(bannerView);

        indicator = (PageIndicatorView) LayoutInflater.from(context)
                .inflate(R.layout.view_page_indicator, this, false);
        addView(indicator);
    }

    public void setItemList(List<AutoScrollViewBanner.BannerItem> items) {
        // Once a non-empty list is held, later calls are ignored; a null or empty list still lets
        // a later call set items.
        if (!ListUtils.isNullOrEmpty(this.items)) {
            return;
        }
        int size = items == null ? 0 : items.size();
        // Auto-scroll is stopped before the items are swapped.
        bannerView.stopAutoScroll();
        this.items = items;
        if (size <= 0) {
            bannerView.setVisibility(View.GONE);
            bannerView.stopAutoScroll();
            indicator.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setItems(items);
            // With a single item the banner stays static and the indicator is hidden.
            if (size > 1) {
                indicator.setVisibility(View.VISIBLE);
                bannerView.startAutoScroll();
                indicator.setCount(size);
                // After setCount, the indicator starts on page 0.
                indicator.setSelected(0);
            } else {
                bannerView.stopAutoScroll();
                indicator.setVisibility(View.GONE);
            }
        }
    }

    //埋点专门
    private int originPage = 0;

    /**
     * Any value other than ORIGIN_SQUARE, including the default 0, selects the banner activity
     * event.
     */
    public void setOriginPage(int originPage) {
        this.originPage = originPage;
    }

    /**
     * 设置控件大小
     *
     * @param width
     * @param height
     */
    public void setBannerSize(int width, int height) {
        bannerView.setBannerSize(width, height);
    }

    /**
     * 设置默认背景图片
     *
     * @param resId
     */
    public void setImageDefault(int resId) {
        bannerView.setImageDefault(resId);
    }

    /**
     * Starts at 0 and is changed only by onPageChanged.
     */
    private int currentIndex;

    /**
     * 打开当前页的广告页
     */
    private void openCurrentAd() {
        int size = items == null ? 0 : items.size();
        // For example, with three items and currentIndex 3, nothing opens.
        if (size > 0 && size > currentIndex) {
            AdExtendBean extend = (AdExtendBean) items.get(currentIndex);
            AdOpener.open(getContext(), extend);
        }
    }
}
