package com.gardenor.kid.biz.course.bespoke.adapter;

import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;

/**
 * 旧版约课/课表列表的回调
 */
public class BespokeAdapter {

	public interface BespokeAdapterListener {
		/** 点了一节课 */
		void onScheduleClick(ScheduleCourBean scheduleCour);

		/** 点了已经结束的公开课 */
		void onCourseEnded(OpenClassBean openbean, int type);
	}
}
