package com.gardenor.kid.bean;

/**
 * Plain field holder. Every value, including points and times, is kept as a string.
 */
public class SmallClassBean {
	
	/**
	 * isReserved is compared against these three values.
	 */
	public static final String RESERV_NO = "0";
	public static final String RESERV_YES = "1";
	public static final String RESERV_FULL = "2";
	
	public String courseId; // 课程id
	public String title; // 课程名
	public String teacherId; // 老师id
	public String teaName; // 老师名
	public String teaPic; // 老师头像
	public String coursePic; // 课程图片
	public String forLevel; // 适合年级
	public String getSkill; // 学到能力

	public String consumePoint; // 小班课消耗积分
	public String stuPoint; // 学员当前积分

	public String startTime; // 课程开始时间
	public String endTime; // 课程结束时间
	public String isReserved; // 0表示未预约,1表示已经预约,2表示可预约已满

    public String costText; // 费用信息

    public String pdfUrl; // 课件的url
    public String fans; // 老师订阅粉丝数
}
