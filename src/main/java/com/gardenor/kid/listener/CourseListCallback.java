/*
 * Two signals with no arguments that a list page sends up to its course tab.
 */
package com.gardenor.kid.listener;

/**
 * 课表列表页告诉它所在的课程标签：一次加载结束了，有待评价的课
 */
public interface CourseListCallback {
	void onLoadFinished();

	void onHasUnevaluated();
}
