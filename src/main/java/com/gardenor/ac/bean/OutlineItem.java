/*
 * An immutable outline entry; both fields are final and set only in the constructor.
 */
package com.gardenor.ac.bean;

/**
 * 大纲条目：标题和它所在的页码（OutlineActivity 把页码作为结果返回）
 */
public class OutlineItem {
	public final String title;
	public final int page;

	public OutlineItem(String title, int page) {
		this.title = title;
		this.page = page;
	}
}
