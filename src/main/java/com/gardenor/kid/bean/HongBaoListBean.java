/*
 * One page of red packets, with the total page count kept as a string, all set once through the
 * constructor.
 */
package com.gardenor.kid.bean;

import java.util.List;

public class HongBaoListBean {
	public String totalPage;
	public int code;
	public List<HongBaoBean> hbList;
	public String remindMsg;

	public HongBaoListBean(int code, List<HongBaoBean> hbList, String totalPage, String remindMsg) {
		this.code = code;
		this.hbList = hbList;
		this.totalPage = totalPage;
		this.remindMsg = remindMsg;
	}

}
