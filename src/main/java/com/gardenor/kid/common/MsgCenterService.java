package com.gardenor.kid.common;

import android.content.Context;

import com.gardenor.appstub.msgcenter.IMsgCenterService;
import com.gardenor.community.message.common.MessageCenter;

/**
 * 消息中心相关
 * 
 */
public class MsgCenterService implements IMsgCenterService {

	/**
	 * init does nothing; every other method forwards to the MsgCenterManager singleton, and this
	 * class keeps no state of its own.
	 */
	@Override
	public void init(Context context) {
		
	}
	
	@Override
	public void saveTimeStamp(String timeStamp) {
		MsgCenterManager.getInstance().saveTimeStamp(timeStamp);
	}

	@Override
	public boolean hasNewOnlineServiceHistoryMessage() {
		return MsgCenterManager.getInstance().hasNewOnlineServiceHistoryMessage();
	}
	
	@Override
	public boolean hasNewTextBookSortedMessage() {
		return MsgCenterManager.getInstance().hasNewTextBookSortedMessage();
	}
	
	@Override
	public void saveTextBook() {
		MsgCenterManager.getInstance().saveTextBook();

	}
	
	@Override
	public boolean hasNewMyConsultantMessage() {
		return MsgCenterManager.getInstance().hasNewMyConsultantMessage();
	}
	
	@Override
	public boolean hasNewOnlineServiceMessage() {
		return MsgCenterManager.getInstance().hasNewOnlineServiceMessage();
	}

	@Override
	public boolean hasNewMsg() {
		return MessageCenter.getInstance().hasNewMsg();
	}

	@Override
	public int getUnreadMsgNum() {
		return MsgCenterManager.getInstance().getUnreadMsgNum();
	}
	
}
