package com.gardenor.kid.community.data;

import org.json.JSONObject;

/**
 * 模块内容
 * 
 */
public class ModuleInfoBean {

	/**
	 * 帖子的模块
	 */
	public static final String TYPE_BBS = "bbs";

	/**
	 * 红包的模块
	 */
	public static final String TYPE_HB = "hb";

	public String id;
	public String title;
	public String pic;
	public String number;
	public String linkUrl;//链接
	public String type; //类型 ：现用 bbs  hb(红包)

	public static ModuleInfoBean parse(JSONObject praseObject) {
		ModuleInfoBean bean = new ModuleInfoBean();
		bean.id = praseObject.optString("id");
		bean.title = praseObject.optString("title");
		bean.pic = praseObject.optString("pic");
		bean.number = praseObject.optString("number");
		bean.linkUrl = praseObject.optString("linkUrl","");
		// A missing type defaults to bbs, so entries without one are treated as post modules.
		bean.type = praseObject.optString("type", TYPE_BBS) ;
		return bean;
	}

}
