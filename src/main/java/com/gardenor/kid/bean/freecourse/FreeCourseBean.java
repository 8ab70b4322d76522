/*
 * Holder for a free-course type's ids, reminder message and ExtInfoBean list.
 */
package com.gardenor.kid.bean.freecourse;

import com.gardenor.kid.bean.ExtInfoBean;

import java.util.List;

public class FreeCourseBean {

	public String code;
	public String typeId;
	public String typeName;
	public String remindMsg;
	public List<ExtInfoBean> list;

}
