/*
 * Event object with no fields; its type alone is the signal to quit.
 */
package com.gardenor.kid.bean.event;

/**
 * 通知退出应用
 * 
 * 
 */
public class QuitAppEvent {

	public QuitAppEvent() {
	}

}
