/*
 * Holds the credit count returned when a reward is claimed.
 */
package com.gardenor.course.magic.bean;

/**
 * 领取奖励（/Task/receiveReward）
 */
public class TakeTaskResp {

	public int credit; // 获得学豆
}
