/*
 * Holds a credit statement: a total, a list of credit descriptions and a list of dated records. No
 * parsing happens here; callers fill the fields.
 */
package com.gardenor.kid.bean;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.List;

/**
 * 储值明细
 *
 */
public class TreasureRecordBean {
	
	public int code;
	public String remindMsg;
	public int totalCredit; // 总积分
	public List<TreasureDescItemBean> desc;
	public List<TreasureRecordItemBean> list;
	
	/**
	 * 积分说明列表项
	 *
	 */
	@SuppressLint("ParcelCreator") 
	public static class TreasureDescItemBean implements Serializable {
		
		public String name; // 描述名称
		public String credit; // 积分
	}
	
	/**
	 * 储值明细列表项
	 *
	 */
	public static class TreasureRecordItemBean {
		
		public String name; // 记录事件名称
		public String credit; // 积分
		public String date; // 日期
	}
}
