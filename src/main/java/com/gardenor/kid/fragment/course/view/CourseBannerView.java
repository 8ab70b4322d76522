/*
 * Banner strip shown as a schedule list item. init inflates the layout and binds two views through
 * ButterKnife, and a change listener keeps currentIndex and the page indicator in step with the
 * displayed page. setItemData shows or hides the banner and indicator by banner count, and scrolls
 * automatically only when there is more than one banner. A click logs an analytics event and opens
 * the banner at currentIndex through AdRouter.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rd.PageIndicatorView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.AdExtendBean;
import com.gardenor.kid.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.item.ItemDataView;
import com.gardenor.kid.util.AdRouter;
import com.gardenor.kid.view.AutoScrollViewBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CourseBannerView extends BaseItemView implements ItemDataView {
    /**
     * Must not be private, because the generated binding class assigns it directly.
     */
    @BindView(R.id.banner_view)
    AutoScrollViewBanner mBannerView;
    @BindView(R.id.banner_indicator)
    PageIndicatorView mBannerIndic;

    public CourseBannerView(Context context) {
        super(context);
    }

    public CourseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reset to 0 by setItemData and updated by the change listener. The click handler uses this
     * value, not the index it receives.
     */
    private int currentIndex;
    private List<AutoScrollViewBanner.BannerItem> banners;

    @Override
    protected void init(Context context) {
        super.init(context);
        View.inflate(context, R.layout.itemview_course_banner, this);
        // Must follow the inflate, because binding looks up the two ids within this view.
        ButterKnife.bind(this);
        mBannerView.setAspectRatio(375, 80);
        mBannerView.setBannerScaleType(ImageView.ScaleType.FIT_XY);
        mBannerView.setOnChangeListener(new AutoScrollViewBanner.OnBannerChangeListener() {
            @Override
            public void onBannerChanged(int index) {
                currentIndex = index;
                mBannerIndic.setSelected(index);
            }
        });
        mBannerView.setOnItemClickListener(new AutoScrollViewBanner.BannerItemClickListener() {
            @Override
            public void onItemClick(int index, String url) {
                // Logs event "HoPaBanner" with the clicked index as a string.
                MobclickAgent.onEvent(CourseBannerView.this.context.getApplicationContext(), "HoPaBanner", String.valueOf(index));
                onBannerClick();
            }
        });
    }

    @Override
    public void setItemData(ScheduleCourBean data) {
        if (data == null)
            return;
        int count = data.banners == null ? 0 : data.banners.size();
        this.banners = data.banners;
        currentIndex = 0;

        // With no banners, both views are hidden and scrolling is stopped, so a recycled item does
        // not keep scrolling old content.
        if (count <= 0) {
            mBannerView.setVisibility(GONE);
            mBannerView.stopAutoScroll();
            mBannerIndic.setVisibility(GONE);
        } else {
            mBannerView.setVisibility(VISIBLE);

            mBannerView.setBanners(data.banners);

            // The indicator and auto scroll are used only for two or more banners; a single banner
            // stays static with no indicator.
            if (count > 1) {
                mBannerIndic.setVisibility(VISIBLE);
                mBannerView.startAutoScroll();
                mBannerIndic.setCount(count);
                mBannerIndic.setSelected(0);

            } else {
                mBannerView.stopAutoScroll();
                mBannerIndic.setVisibility(GONE);
            }
        }
    }

    private void onBannerClick() {
        int count = banners == null ? 0 : banners.size();
        // Opens nothing when the list is null or empty, or when currentIndex is past its end. Each
        // element must be an AdExtendBean, or the cast throws ClassCastException.
        if (count >= 0 && count > currentIndex) {
            AdExtendBean bean = (AdExtendBean) banners.get(currentIndex);
            AdRouter.open(context, bean);
        }
    }
}
