/*
 * Serializable item of a unit; string fields default to empty and numeric fields to 0, so only id
 * can start out null.
 */
package com.gardenor.kid.bean.bean;

import java.io.Serializable;

public class UnitItem implements Serializable {
	private static final long serialVersionUID = 4117251956057845067L;

	public int type = 0;// 类型
	public String id;
	public String name = "";// 名称
	public String value = "";// 内容
	public String videoUrl = "";// 视频地址
	public int videoType = 0; // 视频类型
	public String ccVideoId = ""; // cc视频ID
	public String ccUserId = ""; // cc视频UserId

}
