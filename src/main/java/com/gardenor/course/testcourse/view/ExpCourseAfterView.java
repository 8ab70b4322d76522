/*
 * Shows the post-class section: a header with a title and a "history" link, above a vertical list
 * with one row per appointment. bindData clears the list and adds a row for each entry, choosing
 * the row view from whichever course payload the entry carries. Clicking the history link logs
 * tracking events and opens the course history page.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res2.R2;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.view.Course1V1ItemView;

public class ExpCourseAfterView extends LinearLayout implements View.OnClickListener {
    /**
     * Computed once when the class loads and used for the header's top, left and right padding.
     */
    private static final int padding = DensityUtils2.dp2px(16);
    private TextView titleText;
    private TextView historyButton;
    private ViewGroup listContainer;

    public ExpCourseAfterView(Context context) {
        super(context);
        initView(context);
    }

    public ExpCourseAfterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpCourseAfterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only 1v1 course rows receive canShowBadDeviceHint. Open-class and HaWo rows share
     * Course1V1ItemView and are fed different bean types.
     */
    private void addCourse1v1Item(ExpClassBean.Course1v1Info info,boolean canShowBadDeviceHint) {
        ExpCourseItemView itemView = new ExpCourseItemView(getContext());
        itemView.bindCourse(info,canShowBadDeviceHint);
        listContainer.addView(itemView);
    }

    private void addHaWoItem(ScheduleCourListBean.ScheduleCourBean info) {
        Course1V1ItemView itemView = new Course1V1ItemView(getContext());
        itemView.setItemData(info);
        listContainer.addView(itemView);
    }

    private void addOpenClassItem(OpenClassBean info) {
        Course1V1ItemView itemView = new Course1V1ItemView(getContext());
        itemView.setItemData(info);
        listContainer.addView(itemView);
    }

    /**
     * The header's bottom padding is 0, so the first list row sits directly under the title line.
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        FrameLayout headerContainer = new FrameLayout(context);
        headerContainer.setPadding(padding, padding, padding, 0);
        titleText = new TextView(context);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(18);
        titleText.setTextColor(0xFF1E1E1E);
        headerContainer.addView(titleText);
        historyButton = new TextView(context);
        historyButton.setId(R2.id.tag_first);
        historyButton.setText("历史记录");
        historyButton.setTextSize(14);
        historyButton.setTextColor(0xFF1E1E1E);
        historyButton.setCompoundDrawablesWithIntrinsicBounds(0,0, R2.drawable.icon_exp_module_right_arrow,0);
        historyButton.setCompoundDrawablePadding(DensityUtils2.dp2px(2));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        historyButton.setGravity(Gravity.CENTER_VERTICAL);
        historyButton.setOnClickListener(this);
        headerContainer.addView(historyButton, lp);
        addView(headerContainer);
        listContainer = new LinearLayout(context);
        ((LinearLayout) listContainer).setOrientation(VERTICAL);
        addView(listContainer);
    }

    /**
     * A null bean leaves the view unchanged. Otherwise the title is replaced and the list is
     * rebuilt from scratch, and a null list leaves only the header.
     */
    public void bindData(ExpClassBean.AfterCourseInfo bean,boolean canShowBadDeviceHint) {
        if (bean == null) {
            return;
        }
        titleText.setText(bean.name);
        historyButton.setTag(bean);
        listContainer.removeAllViews();
        int size = bean.l == null ? 0 : bean.l.size();
        for (int i = 0; i < size; i++) {
            ExpClassBean.AppointInfo info = bean.l.get(i);
            // The payloads are checked in order: 1v1, then open class, then HaWo. Only the first
            // non-null one is shown, and an entry with none of them adds no row.
            if (info.mCourse1v1Info != null) {
                addCourse1v1Item(info.mCourse1v1Info,canShowBadDeviceHint);
            } else if (info.mOpenClassBean != null) {
                addOpenClassItem(info.mOpenClassBean);
            } else if (info.mHaWoClassBean != null) {
                addHaWoItem(info.mHaWoClassBean);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The history link is the only view with this id. The click logs a click event and a
        // page-view event before opening the course history page.
        if (v.getId() == R2.id.tag_first) {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_HISTORY_SCHEDULE");
            DataCollect.onPvEvent(getContext(), "PG_FREEHOME_HISTORY_SCHEDULE");
            PageRouterUtil.openCourseHistory(getContext());
        }
    }
}
