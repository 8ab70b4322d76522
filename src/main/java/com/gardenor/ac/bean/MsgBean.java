/*
 * Turns a TextChatBean into a chat message. JSON content with an emoteTxt field becomes an image
 * message whose content is a URL built from that text. Any other content is kept as text with
 * image markers removed, and a message left empty yields null.
 */
package com.gardenor.ac.bean;

import android.text.TextUtils;

import com.gardenor.common.config.AppConfig;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.basiclib.common.utils.ParseUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课堂聊天
 *
 */
public class MsgBean {
	private static final String SRAER = "[Image:{";
	private static final String END = "}]";
	/**
	 * Values stored in Message.type.
	 */
	public static final int MSG_IMAGE = 1, MSG_TEXT = 0;

	public long from;
	// 发送者
	public String sender;
	// 消息内容
	public Message message;
	// 时间
	public long time;
	// 是否老师身份
	public boolean isTeacher;

	// 内部类
	public static class Message {
		// 消息类型 0, 文字消息，1.图片消息
		public int type;
		// 文字或者url
		public String content;
	}

	// 判断来源是否是自身
	public boolean isMe() {
		// True when from equals AppConfig.userId parsed as a long, with 0L given to ParseUtils as
		// the fallback.
		return !(from != ParseUtils.parseLongOr(AppConfig.userId, 0L));
	}

	public static MsgBean parse2MsgBean(TextChatBean bean) {
		MsgBean msg = new MsgBean();
		Message message = new Message();
		String txt = bean.content;
		try {
			// If this throws, txt still holds the raw bean content, which the catch block then
			// treats as text.
			JSONObject rootObj = new JSONObject(txt);
			JSONObject emoObj = rootObj == null ? null : rootObj.optJSONObject("content");
			txt = emoObj == null ? "" : emoObj.optString("emoteTxt");
			if (TextUtils.isEmpty(txt)) {
				return null;
			}
			message.content = parseUrl(txt);
			message.type = MSG_IMAGE;
		} catch (JSONException e) {
			if (TextUtils.isEmpty(txt)) {
				return null;
			}
			// 判断是否是图片消息,但是json解析错误
			if (txt.contains(SRAER) && txt.contains(END)) {
				// 如果是
				while (true) {
					// 避免只有[image 这样的情况

					int start = txt.indexOf(SRAER);
					if (start < 0) {
						break;
					}
					int end = txt.indexOf(END);
					if (start >= end) {
						break;
					}
					if (end <= 0) {
						break;
					}
					String addr = txt.substring(start, end + END.length());
					txt = txt.replace(addr, "");
				}

				// A message that held only image markers gives null rather than an empty text
				// message.
				if (TextUtils.isEmpty(txt)) {
					return null;
				}
			}
			message.content = txt;
			message.type = MSG_TEXT;
			e.printStackTrace();
		}
		msg.message = message;
		msg.time = bean.sentTime;
		msg.sender = bean.sender;
		msg.isTeacher = bean.isTeacher;
		msg.from = bean.source;
		return msg;
	}

	private static String parseUrl(String params) {
		StringBuilder builder = new StringBuilder("http://www.school-host.example/upload/chat_pic/");
		// Uses the first character and the next two as path segments, so params must have at least
		// three characters or substring throws.
		builder.append(params.substring(0, 1)).append("/").append(params.substring(1, 3)).append("/").append(params);
		return builder.toString();
	}
}
