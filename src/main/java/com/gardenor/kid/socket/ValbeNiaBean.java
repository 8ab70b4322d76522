/*
 * Holds cid, sid, time and courseId values, one MemberInfo and a user custom data string.
 */
package com.gardenor.kid.socket;

public class ValbeNiaBean extends BaseResponseBean {
	public long cid;
	public long sid;
	public long time;
	public JoinClassResponseBean.MemberInfo member;
	public long courseId;
	public String userCusData;
}
