/*
 * Options nest as a tree: each item may hold another PurposeBean as children, so choosing an item
 * can open the next level.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学习目的 / 身份的选项：标题和选项列表，选项可以带下一级（children）
 */
public class PurposeBean implements Serializable {

	public String title;
	public List<PurposeItemBean> list;

	public static class PurposeItemBean implements Serializable {
		public int id;
		public String text;
		/** 选项背景、图标的资源 */
		public int bg;
		public int icon;
		/** 选中后的下一级选项 */
		public PurposeBean children;
	}
}
