package com.gardenor.kid.bean;

import java.util.List;

/**
 * Holds one page of RemarkBean entries with the total and remaining page counts.
 */
public class RemarkListInfoBean {
	private int totalPageNum;
	private int surplusPageNum;
	private List<RemarkBean> RemarkBeanList;
	
	public int getTotalPageNum() {
		return totalPageNum;
	}

	public void setTotalPageNum(int totalPageNum) {
		this.totalPageNum = totalPageNum;
	}

	public int getSurplusPageNum() {
		return surplusPageNum;
	}

	public void setSurplusPageNum(int surplusPageNum) {
		this.surplusPageNum = surplusPageNum;
	}

	public List<RemarkBean> getRemarkBeanList() {
		return RemarkBeanList;
	}

	public void setRemarkBeanList(List<RemarkBean> remarkBeanList) {
		RemarkBeanList = remarkBeanList;
	}

	/**
	 * This is the only constructor, so a no-argument construction is not possible. The list
	 * reference is stored as passed, not copied.
	 */
	public RemarkListInfoBean(int totalPageNum, int surplusPageNum, List<RemarkBean> remarkBeanList){
		this.totalPageNum = totalPageNum;
		this.surplusPageNum = surplusPageNum;
		RemarkBeanList = remarkBeanList;
	}
}
