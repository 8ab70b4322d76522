package com.gardenor.kid.community.data;

import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.kid.config.AppConfig;

import java.util.List;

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
	 * Keyed per user: AppConfig.userId followed by the suffix. For example, user 7 stores under
	 * "7message_center" in "user_visit_time". Reading an unset value gives "".
	 */
	public static void saveLastTime(String lastTime){
		SharedPreferenceUtil.setStringDataIntoSP("user_visit_time", AppConfig.userId + MESSAGE_CENTER, lastTime);
	}

	public static String getLastTime(){
		return SharedPreferenceUtil.getStringValueFromSP("user_visit_time", AppConfig.userId + MESSAGE_CENTER, "");
	}

	/**
	 * The flag is stored as the string UNREAD_TRUE or UNREAD_FALSE. Reading it defaults to
	 * UNREAD_FALSE.
	 */
	public static void saveIfUneadChanged(String isChanged){
		SharedPreferenceUtil.setStringDataIntoSP(MESSAGE,
				AppConfig.userId + MSG_UNREAD, isChanged);
	}

	public static String getUneadChanged(){
		 return SharedPreferenceUtil.getStringValueFromSP(MESSAGE,AppConfig.userId + MSG_UNREAD, UNREAD_FALSE);
	}
	
	public static void saveUneadNum(int num){
		SharedPreferenceUtil.setIntDataIntoSP(MESSAGE, AppConfig.userId + MSG_TOATL_UNREAD, num);
	}
	
	/**
	 * Defaults to 0 when never saved for this user.
	 */
	public static int queryUneadNum(){
		return SharedPreferenceUtil.getIntValueFromSP(MESSAGE, AppConfig.userId + MSG_TOATL_UNREAD, 0);
	}
}
