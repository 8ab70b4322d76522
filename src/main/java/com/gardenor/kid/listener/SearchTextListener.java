/*
 * A single boolean callback; true tells the listener to show its clear button.
 */
package com.gardenor.kid.listener;

/**
 * 搜索框下的历史记录有没有可显示的
 */
public interface SearchTextListener {
	void showCleanBtn(boolean show);
}
