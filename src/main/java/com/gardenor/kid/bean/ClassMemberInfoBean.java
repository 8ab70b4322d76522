/*
 * A class member profile that adds Chinese name, gender, birthday, constellation and the avatar
 * flag to GroupMember, built from JSON by parse.
 */
package com.gardenor.kid.bean;

import org.json.JSONObject;

public class ClassMemberInfoBean extends GroupMember {
	/**
	 * 中文名
	 */
	public String cnName;
	/**
	 * 性别
	 */
	public String gender;
	/**
	 * 生日
	 */
	public String birthday;
	/**
	 * 星座
	 */
	public String constell;
	/**
	 * 是否已设置头像
	 */
	public int isSetAvatar;
	/**
	 * 提示信息
	 */
	public String remindMsg;

	/**
	 * json must not be null. A gender of "f" in any case becomes 女, any other non-empty value
	 * becomes 男, and a missing gender stays empty. GroupMember.parse fills the inherited fields
	 * last.
	 */
	public static ClassMemberInfoBean parse(JSONObject json) {
		ClassMemberInfoBean memberInfoBean = new ClassMemberInfoBean();
		String sex = json.optString("gender", "");
		if (sex.length() == 0) {
			sex = "";
		} else {
			sex = "f".equalsIgnoreCase(sex) ? "女" : "男";
		}
		memberInfoBean.gender = sex;
		memberInfoBean.birthday = json.optString("birthday", "");
		memberInfoBean.constell = json.optString("constell", "");
		memberInfoBean.isSetAvatar = json.optInt("isSetAvatar");
		memberInfoBean.cnName = json.optString("realName", "");
		GroupMember.parse(memberInfoBean, json);
		return memberInfoBean;

	}
}
