/*
 * Two callbacks with no arguments; the first selection of a tab is not one of them.
 */
package com.gardenor.kid.listener;

/**
 * 标签页被再次点选、被切走时，页面收到的通知
 */
public interface TabClickListener {
	void onTabReselected();

	void onTabUnselected();
}
