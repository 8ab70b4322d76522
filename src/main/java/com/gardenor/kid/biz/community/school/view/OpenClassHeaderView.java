/*
 * Builds the top section of the open-class page as a vertical stack. A title layout is inflated
 * once; setData then appends an optional row of navigation cells with a white spacer, an optional
 * image banner, and a grey divider. Each appended piece is created at most once and kept in a
 * field, so repeated setData calls refill only the navigation row, while the banner and divider
 * stay as first built. Tapping a navigation cell logs a click event, then opens a web page, a
 * video or an in-app destination depending on the cell's type.
 */
package com.gardenor.kid.biz.community.school.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.ac.classroom.util.ClassroomLauncher;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.LinkParser;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.course.bean.AdExtendBean;
import com.gardenor.course.schedule.ui.CourseHistoryActivity;
import com.gardenor.course.util.DeepLinkParser;
import com.gardenor.course.view.CourseBannerView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.data.OpenClassTopBean;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开课页面 直播公开课顶部nav区域view
 * 直播公开课标题title和轮播banner
 */
public class OpenClassHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Top padding of the navigation row and height of the white spacer beneath it.
     */
    private static final int navPadding = DensityUtil.dp2px(16);

    private LinearLayout navContainer;
    private CourseBannerView banner;
    private View divider;

    public OpenClassHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public OpenClassHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OpenClassHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.fragement_tab_school_title, this);
    }

    public void setData(OpenClassTopBean data) {
        // Null data still adds the divider, so the header ends with the same separator.
        if (data == null) {
            addDivider();
            return;
        }
        // With navCount 0 the container is neither created nor cleared, so cells from an earlier
        // call remain.
        int navCount = data.navigationList == null ? 0 : data.navigationList.size();

        if (navCount > 0) {
            // The container and the white spacer under it are created once; later calls empty
            // and refill the container.
            if (navContainer == null) {
                navContainer = new LinearLayout(getContext());
                navContainer.setBackgroundColor(Color.WHITE);
                navContainer.setPadding(0, navPadding, 0, 0);
                addView(navContainer);
                View temp = new View(getContext());
                temp.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, navPadding));
                temp.setBackgroundColor(Color.WHITE);
                addView(temp);
            } else {
                navContainer.removeAllViews();
            }
        }

        OpenClassTopBean.Navigation nav;
        // Null entries are skipped; each cell gets weight 1, so the cells split the row's leftover
        // width equally.
        for (int i = 0; i < navCount; i++) {
            nav = data.navigationList.get(i);
            if (nav == null) {
                continue;
            }

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            View cell = createNavCell(nav);
            navContainer.addView(cell, params);
        }

        // Views are appended in call order, so on a first call the stack after the title reads
        // navigation row, spacer, banner, divider; a banner first supplied on a later call lands
        // after the divider.
        addBanner(data.banners);
        addDivider();
    }

    private void addDivider() {
        if (divider == null) {
            divider = new View(getContext());
            int height = DensityUtil.dp2px(12);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            divider.setLayoutParams(params);
            divider.setBackgroundColor(0xFFF4F4F4);
            addView(divider);
        }
    }

    /**
     * Does nothing for an empty list, and once a banner exists, later lists are ignored, so its
     * items never change after the first non-empty call.
     */
    private void addBanner(List<AdExtendBean> imgList) {
        if (CollectionUtil.isEmpty(imgList)) {
            return;
        }

        if (banner == null) {
            banner = new CourseBannerView(getContext());
            // addAll compiles only because AdExtendBean is a BannerItem subtype.
            List<AutoScrollViewBanner.BannerItem> models = new ArrayList<>(imgList.size());
            banner.setImageDefault(R.drawable.oc_banner_default);
            models.addAll(imgList);

            banner.setBannerSize(343, 95);
            banner.setOriginPage(1);
            banner.setItemList(models);
            addView(banner);
        }
    }

    /**
     * Every cell shares the id tag_first and carries its Navigation as the tag; onClick uses the
     * id to recognise a cell and the tag to know which one it is.
     */
    private View createNavCell(final OpenClassTopBean.Navigation bean) {
        View cell = LayoutInflater.from(getContext()).inflate(R.layout.view_school_top_cell, null);
        cell.setOnClickListener(this);
        cell.setTag(bean);
        cell.setId(R.id.tag_first);

        ImageView ivIcon = (ImageView) cell.findViewById(R.id.iv_school_cell_icon);
        ImageLoader.getInstance().displayImage(bean.thumbImg,
                ivIcon,
                PromptManager.getCustomImageOptions(R.drawable.test_course_cell_default,
                        R.drawable.test_course_cell_default, 0));

        TextView tvName = (TextView) cell.findViewById(R.id.tv_school_cell_name);
        tvName.setText(bean.title);
        return cell;
    }

    @Override
    public void onClick(View view) {
        // Only navigation cells carry this id, so clicks from other views are ignored.
        if (view.getId() == R.id.tag_first) {
            OpenClassTopBean.Navigation nav = (OpenClassTopBean.Navigation) view.getTag();
            if (nav == null) {
                return;
            }
            // The click is logged before dispatch, including for types that open nothing.
            DataCollect.onClickEvent(getContext(), "CK_SQUARE_ICON",
                    Pair.create("use_point", AppConstants.isPointEnabled() ? "1" : "0"),
                    Pair.create("icon_id", nav.id)
            );
            // 1网页 2视频 3链接
            if (TextUtils.equals(nav.type, "1")) {
                PageRouterUtil.openWebPage(getContext(), nav.url, "");
            } else if (TextUtils.equals(nav.type, "2")) {
                // Prefers videoUrl and falls back to url when it is empty.
                PageRouterUtil.openVideoActivity(getContext(),
                        TextUtils.isEmpty(nav.videoUrl) ? nav.url : nav.videoUrl,
                        nav.title);
            } else if (TextUtils.equals(nav.type, "3")) {
                handleLink(nav.url);
            }
        }
    }

    /**
     * Custom-scheme links are converted by DeepLinkParser and opened through AppNavigator. Any
     * other link goes through LinkParser, where the link-type switch and the action-code switch
     * run one after the other, so one link can trigger both; codes with no case do nothing.
     */
    private void handleLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("51talk://")) {
            String url = DeepLinkParser.parse(link);
            AppNavigator.openLink(getContext(), url);
        } else {

            LinkParser parser = new LinkParser(link);
            switch (parser.getLinkType()) {
                // 上课
                case 6:
                    // Each case that reads a parameter calls parse before getParam.
                    parser.parse();
                    ClassroomLauncher.launch(getContext(), parser.getParam("classId"));
                    break;
                // 帖子
                case 3:
                    parser.parse();
                    AppNavigator.openLink(getContext(), parser.getParam("postId"));
                    break;
                // 礼包
                case 22:
                    ARouter.getInstance().build("/account/GiftBag").navigation();
                    break;
            }
            switch (parser.getActionCode()) {
                case 17:
                    // The context is cast to Activity here, so this action needs the header to
                    // live in an Activity.
                    AppNavigator.openHome((Activity) getContext());
                    break;
                case 18:
                    // 跳到课程记录页
                    getContext().startActivity(new Intent(getContext(), CourseHistoryActivity.class));
                    break;
                case 19:
                    // 魔法任务
                    AppNavigator.openMagicTask(getContext());
                    DataCollect.onClickEvent(MainApplication.inst(),"CK_MAGIC_TASK");
                    break;
                case 20:
                    // 知识点
                    ARouter.getInstance().build("/account/UnitKnowledge").navigation();
                    break;
            }
        }
    }


}
