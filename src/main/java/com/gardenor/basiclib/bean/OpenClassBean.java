/*
 * Represents an open class in course lists, adding prices, tags, share and red-packet data to the
 * schedule course type it extends. Three paths fill it: parseHistoryInfo reads a history record,
 * parseOtherInfo reads a list-style record, and copyFrom converts a RecommendCourse.
 * parseOtherInfo and copyFrom both run addHongbaoTag before splitting tag into tagArr, so the
 * red-packet label becomes the first tag. getTitleWithMark puts a drawn badge before the title
 * when isRecommend is non-zero.
 */
package com.gardenor.basiclib.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.widget.RecommendMarkSpan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class OpenClassBean extends ScheduleCourListBean.ScheduleCourBean implements Serializable {

	public static final int GOTO_CLASS_BEFORE = 60;
	private static final long serialVersionUID = 1L;
	public String id;// 课程id
	public int classType = 0;
	public int classTypeId = 1;

	public int position;
	public int viewType = 0;
	public String title;// 课程名称

	public String tag = "";// 课程tag
	public String[] tagArr;// 课程tag

	public String time;// 课程开始时间
	public String end_time;// 课程结束时间

	public String teaId;// 老师id
	public String origin_price;// 课程原价
	public String now_price;// 课程现价

	public String nowPriceNum;// 课程现价价格部分
	public String nowPriceUnit;// 课程现价单位部分

	public String appointNum;// 报名人数

	public String cCateId2;
	public String pdf;
	public String bookId;
	public String fitPeople;
	public String lessonSubName;

	public int appointFlag = 0;

	/**
	 * 参与人数
	 */
	public int partakeNum;

	/**
	 * 是收费课程
	 */
    public int is_charge = 1;

	/**
	 * 非0时标题前显示推荐标记
	 */
	public int isRecommend = 0;

	/**
	 * bbsIsVideo 为“1”表示是视频.
	 */
	public boolean bbsIsVideo = false;

	public String shareUrl;
	public int hongbao;
	public String hongbaoId;

	/**
	 * 解析历史课程信息
	 */
	public void parseHistoryInfo(JSONObject jsonObject) {
		// History records use their own keys (teacherID, lessonName, startTime, endTime), so this
		// parser and parseOtherInfo cannot be swapped for each other.
		id = jsonObject.optString("id", "");
		// The second argument to parseIntOr, 1, is the value used when classTypeId is missing or
		// not a number.
		classTypeId = ParseUtils.parseIntOr(jsonObject.optString("classTypeId", ""), 1);
		appointNum = jsonObject.optString("appointNum");
		tag = jsonObject.optString("tag", "");
		// An empty tag splits into a one-element array holding an empty string, unlike
		// parseOtherInfo, which drops empty pieces.
		if (tag != null) {
			tagArr = tag.split(" ");
		}
		teachType = jsonObject.optString("teachType", "");
		teachTypeText = jsonObject.optString("teachTypeText", "");
		// The cover URL is stored in both pic and courseCover.
		pic = courseCover = jsonObject.optString("courseCover", "");
		appointId = jsonObject.optString("appointId", "");
		courseTimeStart = jsonObject.optString("startTime");
		courseTimeEnd = jsonObject.optString("endTime");
		teaName = jsonObject.optString("teacherName", "");
		lessonTypeText = jsonObject.optString("lessonTypeText");
		lessonType = jsonObject.optInt("lessonType");

		teaId = jsonObject.optString("teacherID", "");
        title = jsonObject.optString("lessonName");
        costType = jsonObject.optString("costType", "");
        costText = jsonObject.optString("costText", "");
        bbsIsVideo = jsonObject.optInt("bbsIsVideo") == 1;
        teaPic = jsonObject.optString("teacherPic", "");

        canUserAppInClass = jsonObject.optString("canUseAppInClass", "");

        // 时间戳缺失时从时间字符串解析
        startTimestamp = jsonObject.optLong("startTimestamp", 0) * 1000;
        // Response timestamps are in seconds and are multiplied into milliseconds, so 5 becomes
        // 5000. A zero result counts as missing, and if the string cannot be parsed either, the
        // timestamp stays 0.
        if (startTimestamp == 0 && !TextUtils.isEmpty(courseTimeStart)) {
			Date mDate = DateUtils2.parseDateTimeGmt8(courseTimeStart);
			if (mDate != null) {
                startTimestamp = mDate.getTime();
			}
		}
        // The end time follows the same rule as the start: seconds times 1000, then a string
        // fallback.
        endTimestamp = jsonObject.optLong("endTimestamp", 0) * 1000;
        if (endTimestamp == 0 && !TextUtils.isEmpty(courseTimeEnd)) {
			Date mDate = DateUtils2.parseDateTimeGmt8(courseTimeEnd);
			if (mDate != null) {
                endTimestamp = mDate.getTime();
			}
		}

        // Here time and end_time are always millisecond numbers as text, whereas parseOtherInfo
        // and copyFrom copy them from the response as sent.
        time = "" + startTimestamp;
        end_time = "" + endTimestamp;
        // This must come after both timestamps are set, because getDateTime formats startTimestamp
        // and endTimestamp.
        courseDateTime = getDateTime();

        // A serviceTime that is already set is kept, and only a zero is replaced by the response
        // value in milliseconds.
        if (serviceTime == 0) {
            serviceTime = jsonObject.optLong("serviceTime") * 1000;
        }
        courseNameTop = jsonObject.optString("lessonSubName", "");
	}

	/**
	 * 扩展报名请求片断
	 */
	public void parseOtherInfo(JSONObject jsonObject) {

		// Every int field in this method goes through parseIntOr with an explicit fallback, so
		// values sent as strings are accepted.
		this.teaName = jsonObject.optString("teaName", "");
		this.teaPic = jsonObject.optString("teaPic", "");
		this.teaId = jsonObject.optString("teaId", "");
        classType = ParseUtils.parseIntOr(jsonObject.optString("classType", "0"), 0);
        appointFlag = ParseUtils.parseIntOr(jsonObject.optString("appointFlag"), 0);
        classTypeId = ParseUtils.parseIntOr(jsonObject.optString("classTypeId", ""), 1);
        // is_charge falls back to 2 here, while the field initializer and RecommendCourse use 1.
        is_charge = ParseUtils.parseIntOr(jsonObject.optString("is_charge", "2"), 2);
        partakeNum = ParseUtils.parseIntOr(jsonObject.optString("partakeNum"), 0);
        isRecommend = ParseUtils.parseIntOr(jsonObject.optString("isRecommend"), 0);
        // Only the exact text "1" counts as video; a numeric 1 also passes because optString turns
        // it into "1".
        bbsIsVideo = jsonObject.optString("bbsIsVideo", "0").equals("1");
		this.appointNum = jsonObject.optString("appointNum", "");
		this.appointId = jsonObject.optString("appointId", "");
		this.origin_price = jsonObject.optString("origin_price", "");
		this.nowPriceNum = jsonObject.optString("nowPriceNum", "");
		this.nowPriceUnit = jsonObject.optString("nowPriceUnit", "");

		this.pdf = jsonObject.optString("pdf", "");
		this.fitPeople = jsonObject.optString("fitPeople", "");
		this.cCateId2 = jsonObject.optString("c_cate_id2", "");
		this.bookId = jsonObject.optString("book_id", "");

		this.pic = jsonObject.optString("pic", "");
		this.id = jsonObject.optString("id", "");
		this.title = jsonObject.optString("title", "");
		this.time = jsonObject.optString("time", "");
		this.end_time = jsonObject.optString("end_time", "");
        shareUrl = jsonObject.optString("shareUrl");
        hongbao = ParseUtils.parseIntOr(jsonObject.optString("hongbao", "0"), 0);
        hongbaoId = jsonObject.optString("hongbaoId", "");
        tag = jsonObject.optString("tag", "");
        // The red-packet label must be added before the split so it becomes the first element of
        // tagArr.
        addHongbaoTag(this);
        if (tag != null) {
            // Empty pieces from leading or doubled spaces are dropped: tag " a  b" splits into "",
            // "a", "", "b" and leaves tagArr as [a, b].
            String[] split = tag.split(" ");
            ArrayList<String> tagList = new ArrayList<>();
            for (String aSplit : split) {
                if (!TextUtils.isEmpty(aSplit)) {
                    tagList.add(aSplit);
                }
            }
            tagArr = tagList.toArray(new String[0]);
        }
	}

    /**
     * Only hongbao == 1 changes the tag. An empty tag becomes the label alone; otherwise the label
     * is put in front with a space, so tag "x" becomes "分享抽红包 x". A second call on the same bean
     * would add the label again.
     */
    private static void addHongbaoTag(OpenClassBean bean) {
        if (bean.hongbao == 1) {
            if (TextUtils.isEmpty(bean.tag)) {
                bean.tag = "分享抽红包";
            } else {
                bean.tag = "分享抽红包 " + bean.tag;
            }
        }
    }

    /**
     * Copies fields whose names differ between the types, such as nowPrice to now_price,
     * baomingNum to appointNum and startTime to time. appointId is cleared and partakeNum is
     * turned from text into an int, with 0 as the fallback. Fields not copied, such as hongbaoId
     * and useCash, keep the new bean's defaults.
     */
    public static OpenClassBean copyFrom(RecommendCourse bean) {
        OpenClassBean openClassBean = new OpenClassBean();
        openClassBean.appointFlag = bean.appointFlag;
        openClassBean.appointId = "";
        openClassBean.classType = bean.classType;
        openClassBean.classTypeId = bean.classTypeId;
        openClassBean.is_charge = bean.is_charge;
        openClassBean.now_price = bean.nowPrice;
        openClassBean.nowPriceNum = bean.nowPriceNum;
        openClassBean.nowPriceUnit = bean.nowPriceUnit;
        openClassBean.origin_price = bean.originPrice;
        openClassBean.isRecommend = bean.isRecommend;
        openClassBean.pdf = bean.pdfUrl;
        openClassBean.pic = bean.pic;
        openClassBean.appointNum = bean.baomingNum;
        openClassBean.end_time = bean.endTime;
        openClassBean.id = bean.id;
        openClassBean.teaId = bean.teaId;
        openClassBean.teaPic = bean.teaPic;
        openClassBean.teaName = bean.teaName;
        openClassBean.title = bean.title;
        openClassBean.time = bean.startTime;
        openClassBean.partakeNum = ParseUtils.parseIntOr(bean.partakeNum, 0);
        openClassBean.lessonType = bean.lessonType;
        openClassBean.bbsIsVideo = bean.bbsIsVideo;
        openClassBean.tag = bean.tag;
        openClassBean.shareUrl = bean.shareUrl;
        openClassBean.hongbao = bean.hongbao;
        addHongbaoTag(openClassBean);
        // Unlike parseOtherInfo, this split keeps empty pieces, and a null tag leaves tagArr null.
        if (openClassBean.tag != null) {
            openClassBean.tagArr = openClassBean.tag.split(" ");
        }
        return openClassBean;
    }

    /**
     * Each call draws a new 18dp square bitmap with 4dp rounded corners filled with bgColor, then
     * writes one white 12sp character centred on it. The drawable's bounds are set to the bitmap
     * size so that a span can measure and place it.
     */
    private Drawable getRecommendMark() {
        int widthHeight = DensityUtils2.dp2px(18.0F);
        float radius = DensityUtils2.dp2px(4.0F);
        Bitmap output = Bitmap.createBitmap(widthHeight, widthHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int bgColor = 0xFFFF7171;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(0, 0, widthHeight, widthHeight), radius, radius, paint);
        //计算文字垂直居中时的基线位置
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, AppInfoUtils.getAppContext().getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // top is negative and bottom positive, so with a size of 54, top -30 and bottom 8 the
        // baseline is (54 - 8 + 30) / 2 = 38, which centres the glyph box vertically.
        int startY = (widthHeight - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // With centre alignment, the x passed to drawText is the text's horizontal middle, which
        // is why widthHeight / 2 is used.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("荐", widthHeight / 2, startY, paint);

        Drawable drawable = new BitmapDrawable(AppInfoUtils.getAppContext().getResources(), output);
        drawable.setBounds(0, 0, widthHeight, widthHeight);
        return drawable;
    }

    public CharSequence getTitleWithMark() {
        // A title that is not recommended, or is null or empty, is returned as it is, so the
        // result can be null.
        if (isRecommend == 0 || TextUtils.isEmpty(title)) return title;

        // The three placeholder characters fill span range 0 to 3 and carry the badge drawable in
        // a RecommendMarkSpan, and the space keeps it apart from the title. Changing the
        // placeholder's length means changing the span end too.
        SpannableString spannableString = new SpannableString("#r# " + title);
        spannableString.setSpan(new RecommendMarkSpan(getRecommendMark()), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
