/*
 * Event object that carries whether an item was collected or uncollected.
 */
package com.gardenor.kid.bean.event;

/**
 * 收藏事件
 * 
 * 
 */
public class CollectEvent {

	public boolean mHasCollect; // True-收藏；False-取消

	public CollectEvent(boolean hasCollect) {
		mHasCollect = hasCollect;
	}

}
