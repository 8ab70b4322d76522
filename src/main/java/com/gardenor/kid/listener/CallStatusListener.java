/*
 * A class rather than an interface, with empty bodies, so callers subclass it and override only
 * the calls they need; any call not overridden does nothing.
 */
package com.gardenor.kid.listener;

import com.gardenor.kid.bean.CallTeacherResponseBean;
import com.gardenor.kid.bean.HangupResponseBean;
import com.gardenor.kid.socket.bean.NoticeStudentBean;

/**
 * 即时课呼叫老师的回调（主线程），按需覆写
 */
public class CallStatusListener {

	public void onCallTeacherResponse(CallTeacherResponseBean bean) {
	}

	public void onHangupResponse(HangupResponseBean bean) {
	}

	public void noticeStudent(NoticeStudentBean bean) {
	}

	public void onConnectionBreak() {
	}
}
