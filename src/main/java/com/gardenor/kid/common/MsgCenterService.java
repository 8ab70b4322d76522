/*
 * Exposes the community MessageCenter to other modules through the IMsgCenterService interface. It
 * is registered with ARouter under the route path above, so callers can look it up by that path.
 * Each query or save call goes straight to MessageCenter.getInstance(), so results reflect
 * whatever that shared instance holds at call time.
 */
package com.gardenor.kid.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gardenor.appstub.msgcenter.IMsgCenterService;
import com.gardenor.community.message.common.MessageCenter;

/**
 * 消息中心相关
 * 
 */
@Route(path = "/community/MsgCenterService")
public class MsgCenterService implements IMsgCenterService {

	/**
	 * init does nothing; every other method forwards to the MessageCenter singleton, and this
	 * class keeps no state of its own.
	 */
	@Override
	public void init(Context context) {
		
	}
	
	@Override
	public void saveTimeStamp(String timeStamp) {
		// The timestamp string is passed on unchanged, and MessageCenter decides its format and
		// how it affects the has-new checks.
		MessageCenter.getInstance().saveTimeStamp(timeStamp);
	}

	@Override
	public boolean hasNewOnlineServiceHistoryMessage() {
		return MessageCenter.getInstance().hasNewOnlineServiceHistoryMessage();
	}
	
	@Override
	public boolean hasNewTextBookSortedMessage() {
		return MessageCenter.getInstance().hasNewTextBookSortedMessage();
	}
	
	@Override
	public void saveTextBook() {
		MessageCenter.getInstance().saveTextBook();

	}
	
	@Override
	public boolean hasNewMyConsultantMessage() {
		return MessageCenter.getInstance().hasNewMyConsultantMessage();
	}
	
	@Override
	public boolean hasNewOnlineServiceMessage() {
		return MessageCenter.getInstance().hasNewOnlineServiceMessage();
	}

	@Override
	public boolean hasNewMsg() {
		return MessageCenter.getInstance().hasNewMsg();
	}

	@Override
	public int getUnreadMsgNum() {
		return MessageCenter.getInstance().getUnreadMsgNum();
	}
	
}
