/*
 * Data holder for the first trial-lesson screen: a free-trial flag, talk links, video info with
 * tips and videos, a level, a guide link and icon, course control buttons, and a scheduled course
 * from the basic library.
 */
package com.gardenor.kid.bean;

import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.bean.TalkLink;
import com.gardenor.kid.bean.bean.Tip;

import java.util.ArrayList;
import java.util.List;

public class FirstTiYanBean {
	public boolean isContinuousFree;
	public List<TalkLink> content;
	public VideoInfo videoInfo;
	public String remindMsg;
	/**
	 * 等级
	 */
	public String level;
	public String evaluateCount;
	public String guideUrl;
	public String guideIcon;

	public List<CourseControlButtonItem> controlItems;
	
	public ScheduleCourListBean.ScheduleCourBean scheduleCourBean;

	public static class VideoInfo{
		public ArrayList<Tip> tips;
		public String title;
		public String subtitle;
		public String content;
		public List<TalkLink> videos;
	}

	/**
	 * One control button on the course card. Its type, url and style are kept as raw strings from
	 * the server.
	 */
	public static class CourseControlButtonItem {
		public String type;
		public String url;
		public String style;
		/**
		 * 课程控制按钮上的tip文案
		 */
		public String content;
	}
}
