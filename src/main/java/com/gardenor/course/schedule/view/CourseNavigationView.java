/*
 * A vertical strip that `setData` rebuilds from scratch each time. It holds an optional banner
 * carousel, then a white table of navigation cells, then a white divider. The table shows at most
 * 8 cells, either as one row of up to 4 or as two rows split by a 14dp white spacer. Every cell
 * carries its Navigation bean as a tag and shares one view id, so `onClick` can dispatch on the
 * bean's type. Type "3" passes the URL to `handleSchemeUrl`. The banner, table and divider are
 * created once and reused across calls.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.course.view.CourseBannerView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.utils.AppLinkUrl;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.SchemeUtil;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.course.bean.ExpClassBanner;

import java.util.ArrayList;
import java.util.List;

import app.res2.R2;

public class CourseNavigationView extends LinearLayout implements View.OnClickListener {
    // 顶部间距
    private static final int BANNER_TOP_PADDING_DP = DensityUtils2.dp2px(16.0F);

    private CourseBannerView bannerView;
    private TableLayout tableLayout;
    private View divider;

    public CourseNavigationView(Context context) {
        super(context);
        initView(context);
    }

    public CourseNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseNavigationView(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Vertical orientation stacks the banner, table and divider in the order they are added.
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Creates the banner view on first use and then reuses it. `setData` must remove all children
     * first, because adding a view that still has a parent throws.
     */
    private void addBanners(List<AdExtendBean> beans) {
        if (ListUtils.isNullOrEmpty(beans))
            return;

        if (bannerView == null) {
            bannerView = new CourseBannerView(getContext());
            bannerView.setPadding(bannerView.getPaddingLeft(), BANNER_TOP_PADDING_DP,
                    bannerView.getPaddingRight(), bannerView.getPaddingBottom());
        }

        List<AutoScrollViewBanner.BannerItem> list = new ArrayList<>(beans.size());
        // `AdExtendBean` entries are copied into a `BannerItem` list, which compiles only because
        // `AdExtendBean` is a `BannerItem`.
        list.addAll(beans);
        bannerView.setItemList(list);
        addView(bannerView);
    }

    /**
     * 创建导航的每一个单元
     */
    private View createNavigationCell(ExpClassBanner.Navigation bean) {
        // The cell is inflated without a parent, and `setData` supplies its row layout params.
        View view = LayoutInflater.from(getContext()).inflate(R2.layout.view_school_top_cell, null);
        view.setOnClickListener(this);
        view.setTag(bean);
        // All cells share this id, and `onClick` recognises them by it and reads the bean back
        // from the tag.
        view.setId(R2.id.tag_first);

        ImageView iconView = view.findViewById(R2.id.iv_school_cell_icon);
        ImageLoader.getInstance().displayImage(bean.thumbImg, iconView,
                PromptManager.getCustomImageOptions(R2.drawable.test_course_cell_default, R2.drawable.test_course_cell_default,
                        0));
        TextView textView = view.findViewById(R2.id.tv_school_cell_name);
        textView.setText(bean.title);
        return view;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R2.id.tag_first) {
            ExpClassBanner.Navigation bean = (ExpClassBanner.Navigation) v.getTag();
            if (bean == null) return;
            // 导航点击数据点
            DataCollect.onClickEvent(getContext(), "CK_SHOUYE_FASTENTRANCE", Pair.create("id", bean.id));
            // 要跳转到url
            if (TextUtils.equals(bean.type, "1")) {
                // 打开web
                PageRouterUtil.openWebPage(getContext(), bean.url, "");
            } else if (TextUtils.equals(bean.type, "2")) {
                // 视频
                String validUrl = TextUtils.isEmpty(bean.videoUrl) ? bean.url : bean.videoUrl;
                PageRouterUtil.openVideoActivity(getContext(), validUrl, bean.title);
            } else if (TextUtils.equals(bean.type, "3")) {
                handleSchemeUrl(bean.url);
            }
        }
    }

    /**
     * 根据url跳转到相关页面
     */
    private void handleSchemeUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        final String appSchema = "exampleapp://";
        // Links in the app's own scheme open a post detail page with the scheme stripped, and skip
        // both switches below.
        if (url.startsWith(appSchema)) {
            // 打开帖子详情
            PageRouterUtil.openPostDetail(SchemeUtil.stripScheme(url));
            return;
        }
        AppLinkUrl linkUrl = new AppLinkUrl(url);
        int pageType = linkUrl.getPageType();

        // Both switches run for every URL that reaches this point, so a link whose page type and
        // domain type both match opens two pages. Values that match no case do nothing.
        switch (pageType) {
            // 部分url跳转
            case 3:
                // The query string must be parsed before a parameter can be read.
                linkUrl.parseQueryParams();
                String postId = linkUrl.getQueryParamIgnoreCase("postId");
                PageRouterUtil.openPostDetail(postId);
                break;
            case 6:
                // 打开公开课
                linkUrl.parseQueryParams();
                String classId = linkUrl.getQueryParamIgnoreCase("classId");
                // 直接跳转
                PageRouterUtil.getAppService().startOpenClass(getContext(), classId);
                break;
            case 22:
                // 礼包
                ARouter.getInstance().build("/account/GiftBag").navigation();
                break;
        }

        switch (linkUrl.getDomainType()) {
            case 20:// 单元知识
                ARouter.getInstance().build("/account/UnitKnowledge").navigation();
                break;
            case 19:// 魔幻任务
                PageRouterUtil.openMagicTaskActivity(getContext());
                // 关键数据点 点击魔幻任务
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_MAGIC_TASK");
                break;
            case 18:// 上课记录
                PageRouterUtil.openCourseHistory(getContext());
                break;
            case 17:
                PageRouterUtil.openTeacherRecList(getContext());
                break;
        }
    }

    /**
     * 设置导航栏的数据
     */
    public void setData(ExpClassBanner data) {
        // Null data leaves the current children in place.
        if (data == null) return;
        // Detaching everything lets the banner, table and divider be re-added below. With an empty
        // `adList`, only the banner remains.
        removeAllViews();
        addBanners(data.banners);
        List<ExpClassBanner.Navigation> adList = data.adList;
        int listSize = adList == null ? 0 : adList.size();
        if (listSize == 0) {
            return;
        }
        // 定义一个接收创建导航view的容器
        if (tableLayout == null) {
            tableLayout = new TableLayout(getContext());
            tableLayout.setBackgroundColor(Color.WHITE);
            tableLayout.setStretchAllColumns(true);
            tableLayout.setPadding(DensityUtils2.dp2px(5.0F), 0, DensityUtils2.dp2px(5.0F), 0);
        } else {
            // A reused table is emptied so that old rows are not kept alongside the new ones.
            tableLayout.removeAllViews();
        }
        // The table is attached before it is filled, and the divider is added after it, so the
        // divider sits below the navigation.
        addView(tableLayout);

        // 分隔线,隔开导航和下边内容
        if (divider == null) {
            divider = new View(getContext());
            divider.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, BANNER_TOP_PADDING_DP));
            divider.setBackgroundColor(Color.WHITE);
        }
        addView(divider);

        TableRow tableRow;

        // 一行最多能容纳4个导航，所以，列表数目超过4就需要新建一行
        int navigationMaxNum = 0;
        // The count is capped at 8. For example, 10 items gives 8 cells, with indexes 0 to 3 in
        // row one and 4 to 7 in row two. 6 items gives rows of 4 and 2.
        if (listSize > 8) { // 最多8个
            navigationMaxNum = 8;
        } else {
            navigationMaxNum = listSize;
        }

        if (navigationMaxNum <= 4) {
            tableRow = new TableRow(getContext());
            for (int i = 0; i < navigationMaxNum; i++) {
                ExpClassBanner.Navigation bean = adList.get(i);
                // Null entries are skipped, so a row can hold fewer cells than the count.
                if (bean == null) continue;
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                tableRow.addView(createNavigationCell(bean), layoutParams);
            }
            tableLayout.addView(tableRow);
        } else {
            tableRow = new TableRow(getContext());
            TableRow tableRow2 = new TableRow(getContext());
            tableLayout.setOrientation(VERTICAL);

            // Indexes 0 to 3 always exist here, because this branch needs at least 5 items.
            for (int i = 0; i < 4; i++) {
                ExpClassBanner.Navigation bean = adList.get(i);
                if (bean == null) continue;
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                tableRow.addView(createNavigationCell(bean), layoutParams);
            }

            // 两行之间的分割
            View rowDivider = new View(getContext());
            // A 14dp white spacer between the two rows.
            rowDivider.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(14.0F)));
            rowDivider.setBackgroundColor(Color.WHITE);


            for (int i = 4; i < navigationMaxNum; i++) {
                ExpClassBanner.Navigation bean = adList.get(i);
                if (bean == null) continue;
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                tableRow2.addView(createNavigationCell(bean), layoutParams);
            }
            tableLayout.addView(tableRow);
            tableLayout.addView(rowDivider);
            tableLayout.addView(tableRow2);

        }
    }
}
