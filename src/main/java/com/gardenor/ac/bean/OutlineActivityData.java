/*
 * A process-wide holder that lets the outline screen keep its items and scroll position between
 * openings.
 */
package com.gardenor.ac.bean;

/**
 * OutlineActivity 共用的数据：要显示的大纲条目和上次离开时的滚动位置
 */
public class OutlineActivityData {
	public OutlineItem[] items;
	public int position;

	private static OutlineActivityData singleton;

	public static OutlineActivityData get() {
		// Created on first call and then reused, so every caller reads and writes the same items
		// and position.
		if (singleton == null) {
			singleton = new OutlineActivityData();
		}
		return singleton;
	}
}
