package com.gardenor.kid.community.data;

import android.text.TextUtils;

import com.rtmap.dbutil.db.annotation.Column;
import com.rtmap.dbutil.db.annotation.Id;
import com.rtmap.dbutil.db.annotation.Table;
import com.rtmap.dbutil.db.annotation.Unique;

import org.json.JSONObject;

/**
 * Stored in the MessageInfo table, where msgId is unique.
 */
@Table(name = "MessageInfo")
public class MessageInfo {

	public static final String MSG_BBS_AT = "bbsAt";

	@Id
	public int id;
	@Column(column = "msgId")
	@Unique
	public String msgId;

	@Column(column = "content")
	public String content;
	@Column(column = "type")
	public String type;
	@Column(column = "userId")
	public String userId;
	@Column(column = "avatar")
	public String avatar;
	@Column(column = "isRead")
	public String isRead;
	@Column(column = "addTime")
	public long addTime;

	// MsgSubInfo
	@Column(column = "postsId")
	public String postsId;
	@Column(column = "commentId")
	public String commentId;
	@Column(column = "replyId")
	public String replyId;

	/**
	 * Only bbsAt messages are parsed. Any other type returns null, so callers must skip nulls.
	 */
	public static MessageInfo parse(JSONObject object) {
		MessageInfo msgInfo = new MessageInfo();
		msgInfo.type = object.optString("type");
		if (TextUtils.equals(msgInfo.type, MSG_BBS_AT)) {
			msgInfo.msgId = object.optString("id");
			msgInfo.content = object.optString("content");
			msgInfo.userId = object.optString("userId");
			msgInfo.avatar = object.optString("avatar");
			msgInfo.isRead = object.optString("isRead");
			msgInfo.addTime = object.optLong("addTime");
			// The post, comment and reply ids come from the nested "msgInfo" object, not the top
			// level.
			JSONObject msgObject = object.optJSONObject("msgInfo");
			msgInfo.postsId = msgObject.optString("postsId");
			msgInfo.commentId = msgObject.optString("commentId");
			msgInfo.replyId = msgObject.optString("replyId");
		} else {
			msgInfo = null;
		}

		return msgInfo;
	}

}
