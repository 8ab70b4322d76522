package com.gardenor.kid.bean;

public class TypeBean {
	public String itemTitle;// 分类条目标题
	public int itemId;// 分类条目id
	public boolean isChecked;// 是否已选中
	/**
	 * This is a flag only. No child list is held here.
	 */
	public boolean hasChildren;// 是否有子分类
	public boolean lessonLabel;// 是否需要选择课程
}
