/*
 * Shows an auto-scrolling ad banner with a page indicator on a white, padded background.
 * setItemList fills the banner once. It hides the banner and indicator when there are no items,
 * and shows the indicator and auto-scroll only for two or more items. The change listener keeps
 * currentIndex in step with the page on screen. A click logs an analytics event and then opens the
 * ad at currentIndex through AdNavigator.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.rd.PageIndicatorView;
import com.gardenor.common.utils.CollectionUtils;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.AdExtendBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.item.ItemDataBindable;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.kid.view.AutoScrollViewBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 课表轮播广告位
 */

public class CourseBannerView extends BaseItemView implements ItemDataBindable {

    private AutoScrollViewBanner banner;
    private PageIndicatorView indicator;
    /**
     * Page shown now. The banner's change listener sets it, and openAdDetail reads it to pick
     * which ad to open.
     */
    private int currentIndex;

    private List<AutoScrollViewBanner.BannerItem> itemList; // 列表

    public CourseBannerView(Context context) {
        super(context);
    }

    public CourseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dpToPx(16.0F);
        setPadding(padding, 0, padding, padding);

        // 广告位
        banner = new AutoScrollViewBanner(context);
        banner.setAspectRatio(343, 140);
        banner.setBannerScaleType(ImageView.ScaleType.FIT_XY);
        banner.setOnChangeListener(new AutoScrollViewBanner.OnBannerChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                currentIndex = position;
                indicator.setSelected(position);
            }
        });
        banner.setOnItemClickListener(new AutoScrollViewBanner.OnBannerClickListener() {
            @Override
            public void onItemClick(int position, String advertiseName) {
                // The event records the clicked position, but openAdDetail uses currentIndex from
                // the change listener instead.
                MobclickAgent.onEvent(CourseBannerView.this.context.getApplicationContext(), "HoPaBanner", String.valueOf(position));
                // 处理广告点击
                openAdDetail();
            }
        });
        addView(banner);

        // 添加页面指示器
        indicator = (PageIndicatorView) LayoutInflater.from(context).inflate(R.layout.view_page_indicator, this, false);
        addView(indicator);
    }

    /**
     * Banner content arrives through setItemList, so the bound schedule entry is ignored.
     */
    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {

    }

    public void setItemList(List<AutoScrollViewBanner.BannerItem> items) {
        // Takes effect only while no non-empty list is stored. Once items are shown, later calls
        // are ignored, while a stored null or empty list lets the next call apply.
        if(CollectionUtils.isEmpty(this.itemList)) {
            // 广告
            int size = 0;
            if (items == null) {
                size = 0;
            } else {
                size = items.size();
            }

            banner.stopAutoScroll();

            itemList = items;

            if (size <= 0) {
                banner.setVisibility(View.GONE);
                banner.stopAutoScroll();

                indicator.setVisibility(View.GONE);

            } else {
                banner.setVisibility(View.VISIBLE);
                banner.setItems(items);
                // For example, three items show the indicator with count 3 and page 0 selected,
                // and start auto-scroll. One item shows a still banner with no indicator.
                if (size > 1) {
                    indicator.setVisibility(View.VISIBLE);
                    banner.startAutoScroll();

                    indicator.setCount(size);
                    indicator.setSelected(0);
                } else {
                    banner.stopAutoScroll();

                    indicator.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 打开广告的跳转页面
     */
    private void openAdDetail() {
        int size = 0;
        if (itemList == null) {
            size = 0;
        } else {
            size = itemList.size();
        }
        if (size >= 0) {
            if (size > currentIndex) {
                // Items must be AdExtendBean instances, or this cast throws ClassCastException.
                // The size check keeps currentIndex inside the list.
                AdExtendBean adExtendBean = (AdExtendBean) itemList.get(currentIndex);
                AdNavigator.openAd(context, adExtendBean);
            }
        }
    }
}
