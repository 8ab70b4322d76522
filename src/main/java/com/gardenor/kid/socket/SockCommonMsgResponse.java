/*
 * Parses a common-message packet body into a CommonMsgResponseBean. parse delegates to parseBody,
 * which reads from the buffer returned by getBodyBuffer(bb) and finally passes the original bb to
 * fillHeader.
 */
package com.gardenor.kid.socket;

import com.gardenor.common.utils.EncodingUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class SockCommonMsgResponse extends SockBaseResponse {

	/**
	 * Values for CommonMsgResponseBean.Type, the first body byte.
	 */
	public interface CommonMsgType {
		public static final int TYPE_0 = 0;	 // 公共特别宣布聊天消息 0：一般公告 1：系统拨出 2：系统挂断
		public static final int TYPE_1 = 1;  // 上课提示消息
		public static final int TYPE_2 = 2;  // 抢答题目开始
		public static final int TYPE_3 = 3;  // 抢答题目结束
		public static final int TYPE_4 = 4;  // 抢答结果海报公告
		public static final int TYPE_5 = 5;  // 教室状态
		public static final int TYPE_6 = 6;  // 对某用户授权mark
	}
	
	public static class CommonMsgResponseBean extends BaseResponseBean {
		public byte Type;
		
		public long UID;
		public long CID;
		public long TID;
		public long BeginTime;
		public String CourseName;
		public String Other;
		public byte CourseTool;

	}

	@Override
	public Object parse(ByteBuffer bb) {
		CommonMsgResponseBean bean = parseBody(bb);
		return bean;
	}
	
	public CommonMsgResponseBean parseBody(ByteBuffer bb) {
		ByteBuffer newbb = getBodyBuffer(bb);
		CommonMsgResponseBean bean = new CommonMsgResponseBean();
		bean.Type = newbb.get();
		// Four 8-byte values follow the type byte: UID, CID, TID and BeginTime.
		bean.UID = newbb.getLong();
		bean.CID = newbb.getLong();
		bean.TID = newbb.getLong();
		bean.BeginTime = newbb.getLong();
		// Each string is a 4-byte length that counts one trailing byte, then len - 1 bytes, then
		// that trailing byte, which is read and dropped. For example, len 7 gives 6 name bytes. A
		// length under 1 or beyond the remaining bytes throws BufferUnderflowException.
		int len = newbb.getInt();
		if (len < 1 || len - 1 > newbb.remaining()) {
			throw new BufferUnderflowException();
		}
		byte bys[] = new byte[len - 1];
		newbb.get(bys);
		bean.CourseName = EncodingUtils.bytesToString(bys);

		newbb.get();
		// Other uses the same length layout as CourseName.
		len = newbb.getInt();
		if (len < 1 || len - 1 > newbb.remaining()) {
			throw new BufferUnderflowException();
		}
		byte bysOther[] = new byte[len - 1];
		newbb.get(bysOther);
		bean.Other = EncodingUtils.bytesToString(bysOther);

		newbb.get();
		// CourseTool is the last byte, after Other's trailing byte.
		bean.CourseTool = newbb.get();
		fillHeader(bean, bb);
		return bean;
	}

}
