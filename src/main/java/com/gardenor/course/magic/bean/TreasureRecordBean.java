/*
 * Holds one page of credit detail: the total, the page count for paging, explanation rows and
 * record rows. Credit values in the item classes are strings, while the totals are ints.
 */
package com.gardenor.course.magic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学豆明细（/Credit/getCreditDetail 的一页）
 */
public class TreasureRecordBean {

	public int totalCredit; // 总学豆
	public int totalPage; // 总页数
	public List<TreasureDescItemBean> desc;
	public List<TreasureRecordItemBean> list;

	/**
	 * 学豆说明列表项
	 */
	public static class TreasureDescItemBean implements Serializable {

		public String name; // 描述名称
		public String credit; // 学豆
	}

	/**
	 * 学豆明细列表项
	 */
	public static class TreasureRecordItemBean {

		public String name; // 记录事件名称
		public String credit; // 学豆
		public String date; // 日期
	}
}
