/*
 * Fallback controller for topics with no registered controller. It renders only the current
 * topic's title in a simple layout.
 */
package com.gardenor.coursedetail.manager;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.kid.bean.task.TaskTopicBean;

/**
 * 未定义题型：只显示题目标题
 */
public class DefaultTaskController extends TaskController {

    @Override
    public void show() {
        // Inflates once and reuses the same root view for later topics. The null parent means no
        // container layout params are applied.
        if (rootView == null) {
            rootView = LayoutInflater.from(dataManager.getContext()).inflate(CourseDetailResources.LayoutRes.task_undefine, null);
        }
        TaskTopicBean topic = dataManager.currentTopic;
        TextView title = rootView.findViewById(CourseDetailResources.IdRes.tv_title);
        // A missing topic shows an empty title instead of failing.
        title.setText(topic == null ? "" : topic.title);
    }
}
