/*
 * Builds a vertical block: a title bar from an inflated layout, then a rounded white container
 * that onRecommendedLoaded fills with rows. The title bar's "more" text opens the home page
 * through PageRouterUtil. Each accepted load clears the container and adds one
 * CourseRecommendedItemView per non-null item, so repeated loads replace rows rather than adding
 * to them.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.course.bean.AbsHomeRecommendedBaseBean;
import com.gardenor.course.bean.CourseRecommendedBean;

import java.util.List;

import app.home.listener.RecommendedLoadListener;
import app.res2.R2;

public class CourseRecommendedView extends LinearLayout implements RecommendedLoadListener {

    private ModuleTitleBar titleBar;
    private LinearLayout itemContainer;

    public CourseRecommendedView(Context context) {
        this(context, null);
    }

    public CourseRecommendedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseRecommendedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // inflate with this as root attaches the layout's children to this view, so the item
        // container added below sits after them.
        View content = inflate(context, R2.layout.view_home_course_recommended, this);

        titleBar = content.findViewById(R2.id.title_bar);
        // ModuleTitleBar hands this listener to its "more" text only, so only that text reacts to
        // taps.
        titleBar.setOnClickListener(view -> openHomePage(context, view));

        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(VERTICAL);

        itemContainer.setBackgroundResource(R2.drawable.white_round_shape);
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils2.dp2px(16);
        lp.rightMargin = DensityUtils2.dp2px(16);
        addView(itemContainer, lp);
    }

    private static void openHomePage(Context context, View v) {
        PageRouterUtil.openHomePage(context, 2);
    }

    @Override
    public void onRecommendedLoaded(AbsHomeRecommendedBaseBean bean) {
        // Other types, or a type 6 bean that isn't a CourseRecommendedBean, are ignored and leave
        // the current rows in place.
        if (bean != null && bean.getType() == 6 && bean instanceof CourseRecommendedBean) {
            CourseRecommendedBean data = (CourseRecommendedBean) bean;
            titleBar.setTitle(data.name);
            titleBar.setMoreText(data.more);
            itemContainer.removeAllViews();
            List<CourseRecommendedBean.Item> list = data.list;
            // A null list counts as empty: the title is updated and the container is left cleared.
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                CourseRecommendedBean.Item item = list.get(i);
                if (item != null) {
                    CourseRecommendedItemView itemView = new CourseRecommendedItemView(getContext());
                    // Every row except index 0 shows a divider. Skipped null items still advance
                    // i, so if the first item is null, the first row drawn also has a divider.
                    if (i > 0) {
                        itemView.setDividerVisible(true);
                    }
                    itemView.bindItem(item);
                    itemContainer.addView(itemView);
                }
            }
        }
    }

    /**
     * Returns VISIBLE only for a non-null bean with at least one list entry; null entries inside
     * the list still count.
     */
    public int getContentVisibility(CourseRecommendedBean bean) {
        if (bean != null && bean.list != null && bean.list.size() > 0) {
            return VISIBLE;
        }
        return GONE;
    }
}
