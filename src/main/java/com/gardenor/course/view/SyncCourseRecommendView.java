/*
 * Shows a titled banner of course recommendation images that opens a web page and records a click
 * event when an image is tapped. initView builds the title bar and banner once, and setData fills
 * them from a PayCourseModuleBean, hiding the banner when the module has no sub-items. Once a
 * non-empty list has been shown, later setData calls are ignored.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.course.bean.PayCourseModuleBean;

import java.util.ArrayList;
import java.util.List;

public class SyncCourseRecommendView extends LinearLayout {

    private ModuleTitleBar titleBar;
    private AutoScrollViewBanner banner;

    private PayCourseModuleBean module;

    private List<AutoScrollViewBanner.BannerItem> bannerItems;

    public SyncCourseRecommendView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {
        setOrientation(LinearLayout.VERTICAL);
        int pHorizontal = DensityUtils2.dp2px(16);
        int pTop = DensityUtils2.dp2px(25);
        setPadding(pHorizontal, pTop, pHorizontal, pHorizontal);
        titleBar = new ModuleTitleBar(context);
        titleBar.setMoreText(null);
        addView(titleBar);

        banner = new AutoScrollViewBanner(context);
        banner.setBannerSize(343, 140);
        banner.setBannerScaleType(ImageView.ScaleType.FIT_XY);
        banner.setOnItemClickListener((position, url) -> onBannerItemClick(context, position, url));
        addView(banner);

        // addView has already given the banner LinearLayout params, so the cast holds and the
        // margin applies on the next layout.
        LayoutParams lp = (LayoutParams) banner.getLayoutParams();
        lp.topMargin = DensityUtils2.dp2px(12);
    }

    private void onBannerItemClick(Context context, int position, String url) {

        // bannerItems is only set from a non-empty list, so taps before that do nothing.
        if (ListUtils.isNullOrEmpty(bannerItems)) {
            return;
        }
        int count = bannerItems == null ? 0 : bannerItems.size();
        if (count <= 0) {
            return;
        }
        // The jump address comes from the stored item at position, not from the url passed with
        // the click.
        PageRouterUtil.openWebPage(context, bannerItems.get(position).getJumpUri(), null);
        DataCollect.onClickEvent(getContext(), "CK_HOMEPAGE_COURSE_RECOMMEND");
    }

    public void setData(PayCourseModuleBean module) {

        // Binds only until a non-empty list is shown; an empty module leaves bannerItems unset, so
        // a later call can still fill the banner.
        if (!ListUtils.isNullOrEmpty(bannerItems)) {
            return;
        }

        this.module = module;
        // module must not be null, since its name is read before any check.
        titleBar.setTitle(module.name);

        List list = module.sublist;
        int size = list == null ? 0 : list.size();
        banner.stopAutoScroll();
        if (size <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            // bannerItems is a separate list from module.sublist, holding the same elements.
            bannerItems = new ArrayList<>(list);
            banner.setVisibility(View.VISIBLE);
            banner.setItems(bannerItems);
        }
    }
}
