/*
 * Parses one recommended course entry, choosing which keys to read from its lessonType value:
 * TYPE_OPEN_CLASS (0) or TYPE_TESE_BANKE (1). Each branch also sets the inherited lessonType and
 * classTypeId codes. ScheduleCourListBean.parseRes calls parseCourse, then converts open-class
 * entries with OpenClassBean.copyFrom, which reads the fields set here.
 */
package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.common.utils.ParseUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendCourse extends ScheduleCourListBean.ScheduleCourBean implements Serializable {

	public static final int TYPE_OPEN_CLASS = 0;
	public static final int TYPE_TESE_BANKE = 1;

	public String shareUrl;
	public String id;
	public String pic;
	public String title;
	public String tag;
	public String teaName;
	public String teaId;
	public String startTime;
	public String endTime;
	public String nowPrice;
	public String originPrice;
	public String nowPriceNum;
	public String nowPriceUnit;
	public String baomingNum;
	public String pdfUrl;
	/**
	 * partakeNum is kept as text here; OpenClassBean.copyFrom turns it into an int.
	 */
	public String partakeNum;

	public int classType;
	public int appointFlag;
	public int is_charge;
	public int isRecommend;
    public int hongbao;

	public boolean useCash;

	private static final long serialVersionUID = 1L;
	public int type; // 课程类型，取值见 TYPE_OPEN_CLASS / TYPE_TESE_BANKE

	/**
	 * 解析课程数据
	 */
	public void parseCourse(JSONObject jsonObject) throws JSONException {
        // A missing or non-numeric lessonType falls back to 0, so such an entry is parsed as an
        // open class.
        type = ParseUtils.parseIntOr(jsonObject.optString("lessonType"), 0);

		// Any other type value leaves every field except type at its default.
		if (type == RecommendCourse.TYPE_OPEN_CLASS) {
			// 公开课
            lessonType = 6;
            // Response type 0 becomes the inherited lessonType 6 with classTypeId 1.
            // ScheduleCourBean.parse also treats lessonType 6 as an open class.
            classTypeId = 1;
			id = jsonObject.optString("id");
			title = jsonObject.optString("title");
			pic = jsonObject.optString("pic");
			tag = jsonObject.optString("tag");
			teaName = jsonObject.optString("teaName");
			teaPic = jsonObject.optString("teaPic", "");
			teaId = jsonObject.optString("teaId", "");

			// Open-class entries read times from the time and end_time keys, while the other
			// branch reads startTime and endTime.
			startTime = jsonObject.optString("time");
            endTime = jsonObject.optString("end_time");
            partakeNum = jsonObject.optString("partakeNum", "0");
			originPrice = jsonObject.optString("origin_price");
			nowPrice = jsonObject.optString("now_price");

            nowPriceNum = jsonObject.optString("nowPriceNum");
            nowPriceUnit = jsonObject.optString("nowPriceUnit");

            classType = ParseUtils.parseIntOr(jsonObject.optString("classType", ""), 0);
            // isRecommend falls back to 1 when absent, but ScheduleCourListBean.parseRes sets it
            // to 0 after parsing.
            isRecommend = ParseUtils.parseIntOr(jsonObject.optString("isRecommend", "1"), 1);
            appointFlag = ParseUtils.parseIntOr(jsonObject.optString("appointFlag", ""), 0);
            is_charge = ParseUtils.parseIntOr(jsonObject.optString("is_charge", "1"), 1);
            // useCash is true only when isMoney is exactly the text "1".
            useCash = jsonObject.optString("isMoney", "").equals("1");

            baomingNum = jsonObject.optString("appointNum");
			pdfUrl = jsonObject.optString("pdf");
            bbsIsVideo = jsonObject.optString("bbsIsVideo", "").equals("1");
			shareUrl = jsonObject.optString("shareUrl");
            hongbao = ParseUtils.parseIntOr(jsonObject.optString("hongbao", "0"), 0);
		} else if (type == RecommendCourse.TYPE_TESE_BANKE) {
            // Only identity, teacher and time fields are read for this type, so prices, tag,
            // counts and flags stay null or 0.
            lessonType = 5;
            classTypeId = 13;
			id = jsonObject.optString("id");
			title = jsonObject.optString("title");
			pic = jsonObject.optString("pic");
			teaName = jsonObject.optString("teaName");
			teaId = jsonObject.optString("teaId");

			startTime = jsonObject.optString("startTime");
            endTime = jsonObject.optString("endTime");
		}
	}
}
