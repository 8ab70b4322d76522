/*
 * Describes one community module, either a post board or a red-packet entry, built by parse from a
 * JSON object.
 */
package com.gardenor.kid.biz.community.data;

import org.json.JSONObject;

public class ModuleInfoBean {
    public static final String TYPE_BBS = "bbs";//帖子
    public static final String TYPE_HB = "hb";  //红包

	public String id;// 模块id
	public String title;// 模快名称
	public String number;// 模块下帖子数目
	public String pic;// 模块图片
	public String linkUrl;//点击模块跳转的链接，可以为空
    /**
     * bbs 帖子模块
     * hb  红包
     */
    public String type;//模块类型

	public static ModuleInfoBean parse(JSONObject object) {
		ModuleInfoBean bean = new ModuleInfoBean();
		bean.id = object.optString("id");
		bean.title = object.optString("title");
		bean.pic = object.optString("pic");
		bean.number = object.optString("number");
        // A missing linkUrl becomes an empty string, and a missing type falls back to TYPE_BBS, so
        // a module without a type is treated as a post board.
        bean.linkUrl = object.optString("linkUrl","");
        bean.type = object.optString("type",TYPE_BBS);
		return bean;
	}
}
