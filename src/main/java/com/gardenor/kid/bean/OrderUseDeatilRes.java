/*
 * Describes a paged usage-detail response for fastjson, with each field bound to its JSON key
 * through @JSONField. The list holds OrderUseDeatilBean records whose values are all strings.
 */
package com.gardenor.kid.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class OrderUseDeatilRes {

	/**
	 * This is the total page count reported by the server, used to know when paging can stop.
	 */
	@JSONField(name="totalPageNum")
	public int totalPageNum;

	@JSONField(name="list")
	public List<OrderUseDeatilBean> list;

	/**
	 * 剩余课次构成（总数、成人、青少），没有时不是 JSONObject
	 */
	@JSONField(name="assetCompliance")
	public JSON mAssetCom;

	/**
	 * Shape of the remaining-lesson breakdown: a total, an adult count and a kid count. mAssetCom
	 * itself stays a generic JSON value and is not typed as this class.
	 */
	public static class AssetCompliance {
		public int total;
		public int adult;
		public int kid;
	}

	/**
	 * One usage record. Its private fields have public getters and setters, and fastjson fills
	 * them through the setters. Every value, including counts and times, is kept as an unparsed
	 * string.
	 */
	public static class OrderUseDeatilBean implements Serializable {

		private String source; // 来源
		private String operateTime; // 操作时间
		private String changeNum; // 变动课时
		private String leftNum; // 剩余课时
		private String changeValidTime; // 有效时间
		private String startTime; // 课程开始时间
		private String courseName; // 课程名称

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public String getOperateTime() {
			return operateTime;
		}

		public void setOperateTime(String operateTime) {
			this.operateTime = operateTime;
		}

		public String getChangeNum() {
			return changeNum;
		}

		public void setChangeNum(String changeNum) {
			this.changeNum = changeNum;
		}

		public String getLeftNum() {
			return leftNum;
		}

		public void setLeftNum(String leftNum) {
			this.leftNum = leftNum;
		}

		public String getChangeValidTime() {
			return changeValidTime;
		}

		public void setChangeValidTime(String changeValidTime) {
			this.changeValidTime = changeValidTime;
		}

		public String getStartTime() {
			return startTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		/**
		 * @return the courseName
		 */
		public String getCourseName() {
			return courseName;
		}

		/**
		 * @param courseName
		 *            the courseName to set
		 */
		public void setCourseName(String courseName) {
			this.courseName = courseName;
		}

	}

}
