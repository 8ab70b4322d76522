/*
 * Holds one in-app message that fastjson maps from snake_case keys such as message_title and
 * jump_url onto private fields with plain getters and setters. The two time fields turn 10-digit
 * second values into 13-digit milliseconds: messageTime when it is read and messageEndTime when it
 * is written. isRead is local state that deserialization skips.
 */
package com.gardenor.kid.biz.community.data;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class InnerMessageBean {

	@JSONField(name = "user_id")
	private long userId;

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getUserId() {
		return userId;
	}

	@JSONField(name = "message_title")
	private String messageTitle;

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	@JSONField(name = "message_img")
	private String messageImg;

	public void setMessageImg(String messageImg) {
		this.messageImg = messageImg;
	}

	public String getMessageImg() {
		return messageImg;
	}

	@JSONField(name = "message_content")
	private String messageContent;

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public String getMessageContent() {
		return messageContent;
	}

	@JSONField(name = "message_time")
	private long messageTime;

	public void setMessageTime(long messageTime) {
		this.messageTime = messageTime;
	}

	/**
	 * A value with fewer than 13 digits is multiplied by 1000 and written back to the field, so
	 * 1600000000 is both returned and stored as 1600000000000; a value of 0 stays 0.
	 */
	public long getMessageTime() {
		if (String.valueOf(messageTime).length() < 13) {
			return messageTime = messageTime * 1000;
		}
		return messageTime;
	}

	@JSONField(name = "message_end_time")
	private long messageEndTime;

	/**
	 * Converts at write time: 1600000000 is stored as 1600000000000, while 13-digit values pass
	 * through unchanged.
	 */
	public void setMessageEndTime(long messageEndTime) {
		if (String.valueOf(messageEndTime).length() < 13) {
			this.messageEndTime = messageEndTime = messageEndTime * 1000;
		} else {
			this.messageEndTime = messageEndTime;
		}
	}

	public long getMessageEndTime() {
		return messageEndTime;
	}

	@JSONField(name = "jump_url")
	private String jumpUrl;

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	@JSONField(name = "jump_type")
	private int jumpType;

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}

	public int getJumpType() {
		return jumpType;
	}

	@JSONField(name = "landing_type")
	private String landingType;

	public void setLandingType(String landingType) {
		this.landingType = landingType;
	}

	public String getLandingType() {
		return landingType;
	}

	/**
	 * Kept as a fastjson JSONObject, the same type that LandingParamsConverter turns into a flat
	 * string and back.
	 */
	@JSONField(name = "landing_param")
	private JSONObject landingParam;

	public JSONObject getLandingParam() {
		return landingParam;
	}

	public void setLandingParam(JSONObject landingParam) {
		this.landingParam = landingParam;
	}

	// 是否已读
	@JSONField(deserialize = false)
	private boolean isRead;

	/**
	 * Never filled from incoming JSON because of deserialize = false; only setRead changes it.
	 */
	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
