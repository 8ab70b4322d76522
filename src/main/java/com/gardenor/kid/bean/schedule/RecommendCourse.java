/*
 * Schedule course bean extended with the fields of a recommended course. parseCourse reads the
 * lessonType string into type and branches on it: type 0 fills the full open-class field set, and
 * type 1 fills a smaller set. For any other value only type is changed. Each branch also sets the
 * inherited lessonType, classTypeId and itemUIType.
 */
package com.gardenor.kid.bean.schedule;

import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.bean.ScheduleCourListBean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendCourse extends ScheduleCourListBean.ScheduleCourBean implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_OPEN_CLASS = 0;
    public static final int TYPE_TESE_BANKE = 1;
	
	public int type;
	
	public String startTime;
	public String endTime;
	public String pdfUrl;
	public String teaId;
	public String teaName;
	public String id;
	public String title;
	public String pic;
	public int is_charge;// 是否收费
	public String originPrice;
	public String baomingNum;
	public String tag;
	public int appointFlag;
	public int classType;
	public String partakeNum;
	public String nowPrice;
	public String nowPriceNum;
	public String nowPriceUnit;
	public int isRecommend;
	public int hongbao;
	/** 是否使用返现金 */
	public boolean useCash;
	/**分享链接**/
	public String shareUrl;

    public void parseCourse(JSONObject item) throws JSONException {
        type = NumberUtils.parseInt(item.optString("lessonType"), 0);
        // Maps type 0 to inherited lessonType 6, classTypeId 1 and itemUIType 1002.
        if (type == TYPE_OPEN_CLASS) {
            lessonType = 6;
            classTypeId = (1);
            itemUIType = 1002;

            id = item.optString("id");
            title = item.optString("title");
            pic = item.optString("pic");
            tag = item.optString("tag");
            teaName = item.optString("teaName");
            teaPic = item.optString("teaPic", "");
            teaId = item.optString("teaId", "");
            // Open-class times come from the time and end_time keys, unlike type 1's startTime and
            // endTime.
            startTime = item.optString("time");
            endTime = item.optString("end_time");
            partakeNum = item.optString("partakeNum", "0");
            originPrice = item.optString("origin_price");
            nowPrice = item.optString("now_price");
            nowPriceNum = item.optString("nowPriceNum");
            nowPriceUnit = item.optString("nowPriceUnit");
            classType = NumberUtils.parseInt(item.optString("classType", ""), 0);
            // isRecommend and is_charge fall back to the string "1" when absent, partakeNum to
            // "0".
            isRecommend = NumberUtils.parseInt(item.optString("isRecommend", "1"), 1);
            appointFlag = NumberUtils.parseInt(item.optString("appointFlag", ""), 0);
            is_charge = NumberUtils.parseInt(item.optString("is_charge", "1"), 1);
            // useCash is true only when isMoney is exactly the string "1"; bbsIsVideo below uses
            // the same test.
            useCash = item.optString("isMoney", "").equals("1");
            baomingNum = item.optString("appointNum");
            pdfUrl = item.optString("pdf");
            bbsIsVideo = item.optString("bbsIsVideo", "").equals("1");// 是否有录屏
            shareUrl = item.optString("shareUrl");
            hongbao = NumberUtils.parseInt(item.optString("hongbao", "0"), 0);
        } else if (type == TYPE_TESE_BANKE) {
            // Maps type 1 to inherited lessonType 5, classTypeId 13 and itemUIType 10; fields
            // outside this branch keep their previous values.
            lessonType = 5;
            classTypeId = (13);
            itemUIType = 10;

            id = item.optString("id");
            title = item.optString("title");
            pic = item.optString("pic");
            teaName = item.optString("teaName");
            teaId = item.optString("teaId");
            startTime = item.optString("startTime");
            endTime = item.optString("endTime");
        }

    }
}
