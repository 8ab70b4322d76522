package com.gardenor.kid.biz.community.data;

import java.util.List;

/**
 * 帖子列表
 * 
 */
public class CommunityInfoBean {

	/**
	 * Plain field holder. Nothing in this class parses it.
	 */
	public int totalPageNum; // 总页数
	public List<CommunityBean> dataList;
	public List<ModuleInfoBean> moduleInfoBean;
	public long lastTime;

	public String code;

	public String remindMsg;

}
