package com.gardenor.kid.biz.community.data;

import java.util.List;

/**
 * 帖子列表
 * 
 */
public class CommunityBean {

	/**
	 * Flag values matching the int fields isHot and isNew.
	 */
	public static final int YES = 1;
	public static final int NO = 0;

	public String id;
	public String title;
	public String pageViews;
	public String commentNum;
	public String pic;
	public int isHot;
	public int isNew;

	public List<TagBean> tags;

}
