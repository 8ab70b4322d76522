package com.gardenor.basiclib.bean;

/**
 * 约课成功后通知约课流程里的页面退出
 */
public class QuitBookBespokeEvent {
}
