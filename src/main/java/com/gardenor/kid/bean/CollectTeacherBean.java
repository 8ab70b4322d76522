package com.gardenor.kid.bean;

import java.util.List;

/**
 * abTest starts as "A" and isEa as false. The lists stay null until set.
 */
public class CollectTeacherBean {

	public String star;//用户等级
	public String isAc;// 是否接约
	public String teaName;// 老师名字
	public String score;// 老师评分
	public String teaAge; // 老师教龄
	public String teaFit;// 老师适合类型
	public String teaID; // 老师id
	public String teaPic; //老师图片url
	public List<CollectTeacherTimeBean> TimeInfoList; //时间列表
	public String audio;// 老师录音，网址
	public String abTest = "A";// 默认AB区
	public boolean isEa = false; // 当前老师是否EA
	public List<BookTeaBean.TeacherLabel> labels = null; // 老师标签 增值功能，abTest B区使用
	public String tags; // 老师标签，公立使用（逗号分隔的字符串）

}
