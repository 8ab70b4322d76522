/*
 * Holder for a page of teacher info with a reminder message and total page count.
 */
package com.gardenor.kid.bean.schedule;

import java.util.List;

public class ChangeTeaBean {

	public String remindMsg;
	
	public String totalPage;
	
	public List<ScheduleListBean.TeaInfo> teaInfoList;
	
}
