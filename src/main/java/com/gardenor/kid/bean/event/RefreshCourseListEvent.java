/*
 * Event object that carries one flag saying whether the course list should refresh.
 */
package com.gardenor.kid.bean.event;

/**
 * 刷新课程列表Event
 * 
 * 
 */
public class RefreshCourseListEvent {

	public boolean needRefresh; // true-刷新；false-不刷新

	public RefreshCourseListEvent(boolean refresh) {
		needRefresh = refresh;
	}

}
