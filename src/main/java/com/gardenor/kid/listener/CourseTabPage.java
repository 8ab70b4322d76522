/*
 * Three calls the course tab makes on each of its pages, none of which returns a value.
 */
package com.gardenor.kid.listener;

/**
 * 课程标签里的分页：标签让它重新加载、显示加载中、结束加载
 */
public interface CourseTabPage {
	void refresh();

	void showEmptyHint();

	void onLoadFinished();
}
