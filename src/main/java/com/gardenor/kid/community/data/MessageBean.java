package com.gardenor.kid.community.data;

import com.gardenor.basiclib.common.utils.SpUtils;

import java.util.List;

import app.classroom.AppState;

public class MessageBean {

	private static final String MESSAGE_CENTER = "message_center";
	public static final String MSG_TOATL_UNREAD = "msg_total_unead";

	public static final String MSG_UNREAD = "msg_unead";
	public static final String UNREAD_TRUE = "true";
	public static final String UNREAD_FALSE = "false";
	

	public String code;
	public String remindMsg;
	public String lastTime;

    public List<MessageInfo> msgInfos;

	public static final String MESSAGE_UNREAD = "0";
	public static final String MESSAGE_READ = "1";

	public static final String MESSAGE = "msg";

	/**
	 * Keyed per user: AppState.userId followed by the suffix. For example, user 7 stores under
	 * "7message_center" in "user_visit_time". Reading an unset value gives "".
	 */
	public static void saveLastTime(String lastTime){
		SpUtils.putString("user_visit_time", AppState.userId + MESSAGE_CENTER, lastTime);
	}

	public static String getLastTime(){
		return SpUtils.getString("user_visit_time", AppState.userId + MESSAGE_CENTER, "");
	}

	/**
	 * The flag is stored as the string UNREAD_TRUE or UNREAD_FALSE. Reading it defaults to
	 * UNREAD_FALSE.
	 */
	public static void saveIfUneadChanged(String isChanged){
		SpUtils.putString(MESSAGE,
				AppState.userId + MSG_UNREAD, isChanged);
	}

	public static String getUneadChanged(){
		 return SpUtils.getString(MESSAGE,AppState.userId + MSG_UNREAD, UNREAD_FALSE);
	}
	
	public static void saveUneadNum(int num){
		SpUtils.putInt(MESSAGE, AppState.userId + MSG_TOATL_UNREAD, num);
	}
	
	/**
	 * Defaults to 0 when never saved for this user.
	 */
	public static int queryUneadNum(){
		return SpUtils.getInt(MESSAGE, AppState.userId + MSG_TOATL_UNREAD, 0);
	}
}
