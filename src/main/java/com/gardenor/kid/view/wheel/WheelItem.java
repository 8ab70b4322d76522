package com.gardenor.kid.view.wheel;

/**
 * 滚轮上的一项
 */
public class WheelItem {
	/** 显示的文字 */
	public String content;
}
