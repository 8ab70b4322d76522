/*
 * Shows one row built from a HistoryTaskModule, either a history entry (type 7) or a task entry
 * (type 8). The constructor inflates the layout and caches its four child views. bindModule sets
 * the title, icon, red point and hint according to the type, then installs a click listener. The
 * history click opens the course history page, and the task click opens the module's URL as a web
 * page. Each click logs an event.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.HistoryTaskModule;

import app.res2.R2;

public class CourseHistoryTaskView extends RelativeLayout {

    private Context context;
    private ImageView iconView;
    private TextView  titleView;
    private ImageView redPointView;
    private TextView  hintView;

    public CourseHistoryTaskView(Context context) {
        this(context, null);
    }

    public CourseHistoryTaskView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseHistoryTaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R2.layout.view_course_history_task, this);
        iconView = (ImageView) view.findViewById(R2.id.item_icon);
        titleView = (TextView) view.findViewById(R2.id.item_title);
        redPointView = (ImageView) view.findViewById(R2.id.item_red_point);
        hintView = (TextView) view.findViewById(R2.id.item_hint);
        this.context = context;
    }

    // 跳转
    private void onHistoryClick(View view) {
        // Navigation happens before the event is logged. The module data is not needed here.
        PageRouterUtil.openCourseHistory(getContext());
        DataCollect.onClickEvent(getContext(), "CK_PAYHOME_HISTORY_SCHEDULE");
    }

    private void onTaskClick(HistoryTaskModule data, View view) {
        String url = data.data.url;
        // With no URL the click does nothing at all, not even logging.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 打点 jobs
        DataCollect.onClickEvent(getContext(), "CK_HOME_LEARNING_TASK", Pair.create("jobs", "" + data.data.todoNum));
        // The page opens with a close button and a fixed route path.
        H5Params params = new H5Params();
        params.url = url;
        params.showCloseBtn = true;
        params.routePath = "/purchase/PictureBookRecord";
        PageRouterUtil.openWebPage(getContext(), params);
    }

    public void bindModule(int type, HistoryTaskModule record) {
        // Any type other than 7 or 8 leaves the view as it was, including its click listener.
        if (type == 7) {// 查看已上对课
            titleView.setText(record.scheduleName);
            // With null data only the title changes. The icon and click listener keep what an
            // earlier bind left.
            if (record.data == null) {
                return;
            }
            ImageLoader.getInstance().displayImage(record.data.icon, iconView);
            setOnClickListener(this::onHistoryClick);
        } else if (type == 8) {
            titleView.setText(record.scheduleName);
            if (record.data == null) {
                return;
            }
            // 设置icon
            ImageLoader.getInstance().displayImage(record.data.icon, iconView);
            // 设置 红点
            if (record.showRedPoint()) {
                // INVISIBLE, not GONE, keeps the red point's space, so the row layout does not
                // shift from one record to the next.
                redPointView.setVisibility(VISIBLE);
            } else {
                redPointView.setVisibility(INVISIBLE);
            }
            // 提示
            if (!TextUtils.isEmpty(record.data.text)) {
                hintView.setVisibility(VISIBLE);
                hintView.setText(record.data.text);
            } else {
                hintView.setVisibility(INVISIBLE);
            }
            // The lambda captures record, so each bind replaces the listener with one for the new
            // record.
            setOnClickListener((View view) -> {
                onTaskClick(record, view);
            });
        }

    }
}
