package com.gardenor.kid.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 分组 成员
 * 
 */
public class GroupMember implements Serializable {
	
	
	public long id;
	/** 用户等级进度 */
	public int levelProgress = 48;
	/** 用户等级 */
	public int level;
	/** roleType为s时为0，否则为1 **/
	public int userType;
	/** 名字首字母 **/
	public String letter = "#";
	/**角色*/
	public String roleType;
	/**角色名字*/
	public String roleName;
	/**头像*/
	public String avatar;
	/**用户上周排名*/
	public String lastWeekRank;
	public String name;
	/**整个群组的本周排名*/
	public int rank;


	public static GroupMember parse(JSONObject obj) {
		return parse(null, obj);
	}

	/**
	 * Fills member in place, or a new one when member is null. obj must not be null. letter is
	 * replaced only when the new name is not blank, so a reused member can keep an old letter.
	 */
	public static GroupMember parse(GroupMember member, JSONObject obj) {
		if (member == null)
			member = new GroupMember();
		member.id = obj.optLong("userId", -1);
		member.name = obj.optString("userName", "");
		member.avatar = obj.optString("headerPic", "");
		// Percentage rounded up: a rate of 0.473 gives 47.3 + 0.99999, truncated to 48. A rate of
		// 0 stays 0.
		member.levelProgress = (int) (obj.optDouble("levelRate", 0) * 100 + 0.99999f);
		member.level = obj.optInt("level", -1);
		String role = obj.optString("roleType", "s");
		// A missing roleType counts as "s", giving userType 0.
		member.userType = role.equalsIgnoreCase("s")?0:1;
		member.roleType = role;
		member.roleName = obj.optString("roleName","");
		member.lastWeekRank = obj.optString("lastWeekRank","");
		member.rank = obj.optInt("userRank", 0);
		if (!TextUtils.isEmpty(member.name.trim()))
			member.letter = member.name.trim().substring(0, 1).toLowerCase(Locale.getDefault());
		return member;
	}
	
	/**
	 * Copies every field one by one. Extend it whenever a field is added.
	 */
	public void copyFrom(GroupMember m){
		id= m.id;
		levelProgress=m.levelProgress;
		level=m.level;
		userType=m.userType;
		letter=m.letter;
		roleType=m.roleType;
		roleName=m.roleName;
		avatar=m.avatar;
		lastWeekRank=m.lastWeekRank;
		name=m.name;
		rank=m.rank;
	}
}
