/*
 * Carries one client notification: a type, plus course info and teacher-grade info set through the
 * constructor. Public fields hold points used, an @ event class id, an ad, a new post id and
 * lesson details. The type can be replaced later, while the two info objects have getters only.
 */
package com.gardenor.kid.bean;

import com.gardenor.kid.bean.bean.NotifyInfoItem;

/**
 * 客户通知实体类
 * 
 */
public class NotiBean {
	/** 客户现在进入的导航栏通知 */
	private String type;
	/** 课程退调课/取消专属教师/更新资料/课程更换/云旺号变更 */
	private NotiCourseInfo notiCourseInfo;
	/** 代表专属教师设置成功/预约排课成功 */
	private NotiTeaGradeInfo notiTeaGradeInfo;
	public String usePoint; // 使用点数
	/**
	 * Stays 0 until an @ event fills it, and only the class id is kept for that event.
	 */
	public long atEventClassId = 0; //@事件暂时只需要用到Id
	public AdExtendBean noticeAdBean;
	public String postId;//新帖子Id

	public NotifyInfoItem notifyInfoItem;
	public static final String AT_EVENT_PUSH= "classAtMsg";
	public static final String BBS_POSTS = "bbsPosts";	// 新帖子
	
	public NotiBean(String type, NotiTeaGradeInfo notiTeaGradeInfo,
			NotiCourseInfo notiCourseInfo) {
		this.type = type;
		this.notiTeaGradeInfo = notiTeaGradeInfo;
		this.notiCourseInfo = notiCourseInfo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public NotiTeaGradeInfo getNotiTeaGradeInfo() {
		return notiTeaGradeInfo;
	}

	public NotiCourseInfo getNotiCourseInfo() {
		return notiCourseInfo;
	}
	
	public String arg1;

	public String appointId;
	public String title;
	public String endTime;
	public String classId;
	public String isSale; // 用于标识体验课发生替换,app端再次调入sdk进行替换;后台推送控制
	public int lessonType; // 用于标识当前课程是否是体验课才传此参数1为体验课才传,判断是否真实替换
	public String isPreview; // 是否可预览boolean，“1”：可预览 否则（可为空或者非法），不可预览
	public String roomId;
}
