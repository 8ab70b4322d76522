package com.gardenor.kid.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 * 
 * 
 */
public class LookLessonInfoBean implements Serializable {
	/**
	 * Keep this unchanged so serialized instances stay readable. RecordItem has its own id.
	 */
	private static final long serialVersionUID = -994733310975029520L;

	/** 预约上课生成的id */
	public String appointId;
	/** 类型：0表示普通课程，1表示系统课程,目前用于客户试听课程,现在默认都是预约上课 */
	public int appointType = 0;
	public String title;
	/** 当前课程的教师ID */
	public String teaId;
	public String teaQQ;
	public String teaSkype;
	/** 教师头像 */
	public String teachPic;
	public String startTime;
	public String endTime;
	/** 教学大类型 */
	public String teachTypeId;
	/** 科目 */
	public String courseTopId;
	public String courseTopName;
	public String courseSubId;
	public String courseSubName;
	/** 课程等级 */
	public String courseName;
	/** 课程编号 */
	public String courseId;
	public String bookId;
	/** 课程类型：外教/小班 */
	public String lessonType;
	public String courseJcType;
	public int courseType;
	public int courseStyle;

	public String lessonId;
	public String coursePicture;
	/** 为1时有录音文件 */
	public String hasVoice;
	/** 已评价为y */
	public String isEvaluate;
	/** 系统新课必传值 */
	public String classId;
	/** 教师名字 */
	public String teachName;
	/** 通过课程传递值教师信息 */
	public String teachType;
	/** 旧课：手机号码 */
	public String isPhone;
	/** 生成号码，是为己预约 n或y 为空 */
	public String isAc;
	/** 排课判断用 */
	public String isRelation;
	/** 使用点数 */
	public String usePoint;
	/** 用于判断是否修改上课方式,y可以修改n不可以 */
	public String isModfiyClassType = "n";
	/** 修改上课方式控制按钮的显示与隐藏，y显示n不显示 */
	public String isCanModfiyClassType;
	/** 修改教材按钮的显示与隐藏，y显示n不显示 */
	public String isCanModfiyTextBook;
	/** 判断是否取消课程，y可以取消n不可以 */
	public String isCancelClass = "";
	/** 是否补课 */
	public String absent;
	/** 试听课程替班 */
	public String isSale;
	/** 房间号 */
	public String roomId;
	/** 六班课不可预约，高级课 */
	public String isEvAailable;
	public String isGrading;
	public String isNewGrading;
	/** 课程链接地址 */
	public String courseUrl;
	public String homeWorkPdf;
	/** 1表示可以预览课程 */
	public String isPreview;
	/** 提示取消课程剩余点数 */
	public String consumeText;
	/** 录音地址 */
	public ArrayList<String> voiceUrl;
	/** 网络录课地址 */
	public ArrayList<String> audioUrl;
	/** 能够修改的进入课件页面和二批试卷 更新词卡 2促销中 ','连接 */
	public String controller;
	/** 外教课堂输入框状态 0 禁 1正常 */
	public int textType;
	/** 控制上传作业话筒的禁用*/
	public int isCanUpHomeWork;
	/** 聊天记录url */
	public String chatHistoryUrl = "";
	/** 留言 */
	public int bbsIsVideo = 0;
	/** 办卡：升级推送url，如果为空不提示，否则进入课程详情页弹框提示 */
	public String upgradeInfo;
	/**
	 * isSupportH5 and bbsIsVideo default to 0 and chatHistoryUrl to empty. Most other fields stay
	 * null until filled.
	 */
	public int isSupportH5 = 0; // 是否支持H5
	public String canUserAppInClass;
	public List<RecordItem> menus;
	public int isVC;//是否是视频课
	public String objCourseAllInfo;//视频课中课程其他信息
	public String courseH5Source;//资源课处理后的h5
	public int h5PageCount;
	//扩展信息
	public int evaReadStatus;//评价是否可读取评价内容0表示不可读取，1表示可读取  当lessonType＝2时启用，用于标记评价内容是否可以读取。
	public int exerciseCompleteStatus;//习题完成状态,0学生未提交,1提交未批改，2批改中，3已批改,4拍照
	public int isHaveExercise;
	public int workCompleteStatus;//是否有作业，0无，1有
	public int previewCompleteStatus;//预习完成状态，0学生未提交，1已提交
	public int isHaveWork;//isHaveExercise=0表示无二批或者批改作业,新版课堂页面显示上传作业入口，语a为批改作业，英b为二批作业  1表示有二批和批改作业,上传作业入口下拉选择二批或批改a  2表示有二批或者批改作业，其中1个
	public String cancelCourseNotify;//预约弹层提示信息
	public int teaType;//课程从属教师平台
	
	/**
	 * 是否为北美课程（appointType为1）
	 * 
	 * @return
	 */
	public boolean isBeimeiClass() {
		// Only appointType 1 counts. The default 0 means an ordinary course.
		return appointType == 1;
	}

	/** 服务器定义的课程开课时间 */
	public long startTimestamp;
	/** 服务器时间 */
	public long serviceTime;
	/** 服务器定义的课程结束时间 */
	public long endTimestamp;
	
	
	public String apkDownLoadUrl; // 安卓手机APK下载地址

	public int star; // 是不是V圈博主 1是 0否
	public int newStyle; //是否新旧版课堂 0 为旧样式， 1为新样式
	public int newClassRoom; //UI部分 0 为旧样式， 1为新样式,新老课堂
	public float cancelTime; // 课程开始几分钟可以取消

	public String cancelTimeTxt; // 可以退课时间文案

	public static class RecordItem implements Serializable

	{

		public String text;
		public String type;
		public int status;
		/** 状态 **/
		public String statusText;
		/**录音*/
		public ArrayList<String> multiVideoUrl;
		public String clickTip;
		public int isShow;
		
		
		/**
		 * Fixed id for RecordItem, the element type of menus.
		 */
		private static final long serialVersionUID = -994733310975029550L;

	}

	/**
	 * Cdn and VideoShare are held in fields of a Serializable class, so their own fields must stay
	 * serializable too.
	 */
	public static class Cdn implements Serializable
	{
		/** 资源课课程域名 */
		public String host;
		/** 资源课课程路径 */
		public String controller;
		/** 资源课处理后的h5 */
		public String courseH5Source;
		public String name;
	}

	/** 课堂色子 **/
	public static class VideoShare implements Serializable {
		public String title;
		public String content;
		public String pic;
		public String url;
	}
	public VideoShare videoShare;
	public int babyShare;	//0 表示显示色子 1 表示不显示色子
	
	public int sdkType;//-1白板（旧） 0 白板 1视频（新）
	/** H5多CDN */
	public ArrayList<Cdn> H5Cdn;
	
	public int blitz; // 是否是闪电版的课程
}
