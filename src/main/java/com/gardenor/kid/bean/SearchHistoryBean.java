package com.gardenor.kid.bean;

/**
 * 记录搜索历史
 */
public class SearchHistoryBean {
	
	/**
	 * Both fields start as empty strings rather than null.
	 */
	public String id = "";// 老师ID 或者老师名字
	public String content = "";// 搜索的内容
}
