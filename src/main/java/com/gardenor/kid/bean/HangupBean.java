package com.gardenor.kid.bean;

/**
 * 用于接收服务器给与听众的通知
 *
 */
public class HangupBean {
	public long cID;//当课程号（cID）
	public long teaID;//教师id
	/**
	 * other is a string code, so compare it with equals, not numerically.
	 */
	public String other;//OTHER，恶意刷课   END,下课   0,5分钟无操作   1,异常退出
	public long stuId;
	public int reserved;//保留字段
}
