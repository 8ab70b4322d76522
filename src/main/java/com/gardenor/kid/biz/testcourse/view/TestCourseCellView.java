/*
 * Builds a horizontal row of cells, one per AdExtendBean, each showing a title and an image loaded
 * by ImageLoader. Each cell stores its bean as its tag and shares one click handler. A click
 * parses the bean's link with AppLinkUrl and picks a destination from the page type of an app link
 * or the domain type of a web link. Types 3, 17, 18 and 19 open specific screens; any other type
 * opens a non-empty link in the guide web page.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.utils.AppLinkUrl;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.course.magic.activity.MagicTaskActivity;
import com.gardenor.course.schedule.ui.CourseHistoryActivity;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.kid.util.UserUtils;

import java.util.List;

public class TestCourseCellView extends LinearLayout implements View.OnClickListener {
    public TestCourseCellView(Context context) {
        super(context);
        init();
    }

    public TestCourseCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TestCourseCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setBackgroundColor(0xffffffff);
        this.setOrientation(HORIZONTAL);
    }

    /**
     * A null list leaves the current cells untouched; any other list, even an empty one, replaces
     * them all, and null entries are skipped.
     */
    public void setData(List<AdExtendBean> items) {
        if (items != null) {
            removeAllViews();
            for (AdExtendBean item : items) {
                if (item != null) {
                    View itemView = createCellView(item);
                    if (itemView != null) {
                        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Weight 1 on every cell splits the row's leftover width evenly among the
                        // cells on top of their wrapped widths.
                        lp.weight = 1;
                        itemView.setLayoutParams(lp);
                        this.addView(itemView);
                    }
                }
            }
        }
    }

    private View createCellView(AdExtendBean item) {
        View rootView = View.inflate(getContext(), R.layout.test_course_cell_view, null);
        TextView tvName = (TextView) rootView.findViewById(R.id.tv_cell_name);
        tvName.setText(item.title);
        ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_cell_icon);
        // The same drawable serves as both the loading and the failure image, so a cell with no
        // picture still shows an icon.
        ImageLoader.getInstance().displayImage(item.pic, ivIcon, PromptManager.getCustomImageOptions(R.drawable.test_course_cell_default, R.drawable.test_course_cell_default, 0));
        // onClick reads this tag back to find the cell's link.
        rootView.setTag(item);
        rootView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only cells built by createCellView are clicked here, and each carries an AdExtendBean
        // tag.
        if (tag != null) {
            AdExtendBean extendBean = (AdExtendBean) tag;
            String link = extendBean.link;
            AppLinkUrl deepLinkParser = new AppLinkUrl(link);
            // An app link is typed by its page, a web link by its domain.
            switch (deepLinkParser.isAppScheme() ? deepLinkParser.getPageType() : deepLinkParser.getDomainType()) {
                case 3:
                    // The query must be parsed before getQueryParam can return postId.
                    deepLinkParser.parseQueryParams();
                    String postId = deepLinkParser.getQueryParam("postId");
                    PageRouterUtil.openPostDetail(postId);
                    break;
                case 17:
                    PageRouterUtil.openTeacherRecList(getContext());
                    break;
                case 18:
                    getContext().startActivity(new Intent(getContext(), CourseHistoryActivity.class));
                    break;
                case 19:
                    Intent magicTaskIntent = new Intent(getContext(), MagicTaskActivity.class);
                    getContext().startActivity(magicTaskIntent);
                    break;
                default:
                    // Links that match no known type open in the guide page with share parameters
                    // added; a null or empty link does nothing.
                    if (!TextUtils.isEmpty(link)) {
                        GuideACACtivity.Params params = new GuideACACtivity.Params();
                        params.url = link;
                        params.addShareParamOnEntry = true;
                        UserUtils.openGuidePage(getContext(), params);
                    }
                    break;
            }
        }
    }
}
