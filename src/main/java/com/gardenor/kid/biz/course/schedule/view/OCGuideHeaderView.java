/*
 * Header that shows guide banners in an auto-scrolling banner with a page indicator laid over its
 * bottom center. The constructor sets the padding and adds both children in code, banner first.
 * setItemList fills the banner, replaces its click and page-change listeners and resets the
 * indicator. A tap looks up the item in the list given to that call and opens a web page, switches
 * the home page or only logs; page changes move the indicator's selection. A null or empty list
 * hides the whole header.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rd.PageIndicatorView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.kid.R;
import com.gardenor.bespoke.bean.OCGuideListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 首页引导头部 banner + indicator</p>
 */

public class OCGuideHeaderView extends FrameLayout {

    private AutoScrollViewBanner bannerView;
    private PageIndicatorView indicatorView;

    public OCGuideHeaderView(Context context) {
        this(context, null);
    }

    public OCGuideHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OCGuideHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // padding
        setPadding(DensityUtil.dip2px(15.0f), DensityUtil.dip2px(12.0f), DensityUtil.dip2px(15.0f), 0);

        initBanner();
        initIndicator();
    }

    private void initBanner() {
        bannerView = new AutoScrollViewBanner(getContext());
        bannerView.setBannerSize(686, 190);

        bannerView.setBannerScaleType(ImageView.ScaleType.FIT_XY);
        bannerView.setImageDefault(R.drawable.oc_banner_default);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The banner is added before the indicator, so in this FrameLayout the indicator is drawn
        // on top of it.
        addView(bannerView, lp);
    }

    private void initIndicator() {
        indicatorView = new PageIndicatorView(getContext());
        indicatorView.setSelectedColor(0xffffdd23);
        indicatorView.setUnselectedColor(0xfff4f4f4);
        indicatorView.setAutoVisibility(true);
        indicatorView.setRadius(4);
        indicatorView.setPadding(4);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Keeps the indicator 4 dp above the header's bottom edge, inside the banner area.
        lp.bottomMargin = DensityUtil.dip2px(4.0f);
        addView(indicatorView, lp);
    }

    public void setItemList(final List<OCGuideListResp.OCGuideBannerItem> itemList) {
        // Hiding leaves the banner's earlier items and listeners in place; a later non-empty list
        // makes the header visible again.
        if (ListUtils.isNullOrEmpty(itemList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        final int count = itemList.size();

        // bannerView
        List<AutoScrollViewBanner.BannerItem> list = new ArrayList<>(count);
        // addAll compiles because each OCGuideBannerItem is a BannerItem, so the banner shows the
        // same objects in the same order as itemList.
        list.addAll(itemList);
        bannerView.setItems(list);
        // Each call sets a new listener that captures this call's itemList, so position indexes
        // the list passed most recently.
        bannerView.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String itemId) {
                OCGuideListResp.OCGuideBannerItem item = itemList.get(position);
                // Type 2 logs the item's own event key and value, then opens its url titled with
                // its content; unit-review items also get a route path.
                if (item.type == 2) { // H5
                    DataCollect.onClickEvent(getContext(), item.clickEventKey, item.clickEventValue);
                    H5Params params = new H5Params();
                    params.url = item.url;
                    params.title = item.content;

                    params.addShareParamOnEntry = true;
                    if (item.isUnitReviewBusinessType()) {
                        params.routePath = "/purchase/UnitReview";
                    }
                    PageRouterUtil.openWebPage(getContext(), params);
                } else if (item.type == 1 && item.business_type == 1) {
                    // 公开课在首页的第三个标签
                    PageRouterUtil.openHomePage(getContext(), 2);

                    DataCollect.onClickEvent(getContext(), "CK_HOME_OC");
                } else {
                    // Any other type combination just logs and opens nothing.
                    LogUtil.log("OCGuide", "onclick not support type");
                }
            }
        });
        bannerView.setOnChangeListener(new AutoScrollViewBanner.OnChangeListener() {
            @Override
            public void onPageChanged(int position) {
                // Keeps the indicator's selected dot in step with the page the banner shows.
                indicatorView.setSelected(position);
            }
        });

        // start
        if (count < 1) {
            bannerView.stopAutoScroll();
        } else {
            bannerView.startAutoScroll();
        }

        // indicatorView
        indicatorView.setCount(count);
        indicatorView.setSelected(0);
    }
}
