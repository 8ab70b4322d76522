/*
 * Wraps a collected-teacher list response: the code, the teacher list, the total page count as a
 * string, and a message.
 */
package com.gardenor.kid.bean;

import java.util.List;

public class CollectTeacherResmsgBean {
	public int code;//  返回码： 1 或 0
	public List<CollectTeacherBean> TeaList;//  老师列表
	public String totalPage;//  总页数
	public String remindMsg;

	public CollectTeacherResmsgBean(int code, List<CollectTeacherBean> TeaList,
	                         String totalPage, String remindMsg) {
		this.code = code;
		this.TeaList = TeaList;
		this.totalPage = totalPage;
		this.remindMsg = remindMsg;
	}
}
