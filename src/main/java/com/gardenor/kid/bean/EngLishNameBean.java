/*
 * Plain holder for a random English name response: a code, title, nickname, message and a list of
 * Chinese/English name pairs.
 */
package com.gardenor.kid.bean;

import java.util.List;

/**
 * @description ：外教首页随机英文名类
 *
 */
public class EngLishNameBean {

	public int code;

	public String title;

	public String nickName;

	public String remindMsg;

	public List<NameBean> nameList;

	public static class NameBean {
		public String cnName; // 中文名字
		public String enName; // 英文名字
	}

}
