/*
 * Represents one open trial course for course lists. It is filled in one of three ways:
 * parseOtherInfo reads a course JSON object, parseHistoryInfo reads a history record that uses
 * different key names, and copyFrom converts a RecommendCourse. parseOtherInfo and copyFrom may
 * put a red-packet label in front of tag, and all three split tag on spaces into tagArr. Some
 * fields come from ScheduleCourBean and are set here without being declared, such as teaName, pic
 * and appointId. getTitleWithMark draws a rounded "荐" badge bitmap and attaches it in front of the
 * title when isRecommend is non-zero.
 */
package com.gardenor.kid.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;

import com.gardenor.common.utils.DensityUtils;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.bean.schedule.RecommendCourse;
import com.gardenor.kid.biz.community.view.RecommendMarkSpan;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.DateUtils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

/**
 * 
 * @ClassName:OpenClassBean
 * @PackageName:com.gardenor.kid.bean
 *
 * @Description:开放体验课实体类
 */
@SuppressWarnings("serial")
public class OpenClassBean extends ScheduleCourListBean.ScheduleCourBean implements Serializable {
	public static final int GOTO_CLASS_BEFORE = 60;
	private static final long serialVersionUID = 1L;
	public String title;
	public String pdf;
	public String time;
	/** 课程结束时间 */
	public String end_time;
	/** 课程id */
	public String id;
	public String appointNum;
	public String origin_price;
	public String now_price;
	public String nowPriceNum;
	public String nowPriceUnit;
	/** 是否已预约 1:已预约 */
	public int appointFlag;
	public int is_charge = 1;
	/** 老师id */
	public String teaId;
	public int partakeNum;
	public int position;
	/** 课程分类 */
	public int classType = 0;
	/** 课程类型id */
	public int classTypeId = 1;
	public int viewType = 0;
	/** 是否有红包，为1时添加红包标签 */
	public int hongbao;
	/** 红包id */
	public String hongbaoId;
	/** 课程标签，以空格分隔 */
	public String tag = "";
	/** 是否是推荐课程 */
	public int isRecommend = 0;
	/** 按空格拆分后的课程标签 */
	public String[] tagArr;
	public String shareUrl; // 分享的链接
	public boolean bbsIsVideo = false; // 是否支持创意秀播视频

	/**
	 * 对json中的数据进行解析处理
	 * 
	 * @param object
	 */
	public void parseOtherInfo(JSONObject object) {
		teaName = object.optString("teaName", "");
		teaPic = object.optString("teaPic", "");
		teaId = object.optString("teaId", "");
		// NumberUtils.parseInt uses its second argument when the text is missing or unparseable. A
		// missing classTypeId therefore gives 1, and a missing is_charge gives 2, although the
		// field initialiser for is_charge is 1.
		classType = NumberUtils.parseInt(object.optString("classType", "0"), 0);
		appointFlag = NumberUtils.parseInt(object.optString("appointFlag"), 0);
		classTypeId = NumberUtils.parseInt(object.optString("classTypeId", ""), 1);
		is_charge = NumberUtils.parseInt(object.optString("is_charge", "2"), 2);
		partakeNum = NumberUtils.parseInt(object.optString("partakeNum"), 0);
		isRecommend = NumberUtils.parseInt(object.optString("isRecommend"), 0);
		// Only the exact string "1" gives true. "true", "01" or a missing key all give false.
		bbsIsVideo = object.optString("bbsIsVideo", "0").equals("1") ? true : false;
		appointNum = object.optString("appointNum", "");
		appointId = object.optString("appointId", "");
		origin_price = object.optString("origin_price", "");
		nowPriceNum = object.optString("nowPriceNum", "");
		nowPriceUnit = object.optString("nowPriceUnit", "");
		pdf = object.optString("pdf", "");
		pic = object.optString("pic", "");
		id = object.optString("id", "");
		title = object.optString("title", "");
		time = object.optString("time", "");
		end_time = object.optString("end_time", "");
		// Unlike the other strings, this has no explicit default, so a missing key gives the
		// optString fallback instead of "".
		shareUrl = object.optString("shareUrl");
		hongbao = NumberUtils.parseInt(object.optString("hongbao", "0"), 0);
		hongbaoId = object.optString("hongbaoId", "");
		tag = object.optString("tag", "");
		// The red-packet label is added before the split so that it becomes the first entry of
		// tagArr. For example, hongbao=1 and tag "A B" give tagArr ["分享抽红包", "A", "B"].
		addHongbaoTag(this);

		if (tag != null) {
			tagArr = tag.split(" ");
		}
	}

	public void parseHistoryInfo(JSONObject object) {
		// History records use their own key names (teacherName, teacherID, lessonName, startTime)
		// and no red-packet label is added here.
		id = object.optString("id", ""); // 课程id
		classTypeId = NumberUtils.parseInt(object.optString("classTypeId", ""), 1);
		appointNum = object.optString("appointNum"); // 已预约数
		tag = object.optString("tag", ""); // 课程标签

		if (tag != null) {
			tagArr = tag.split(" ");
		}

		teachType = object.optString("teachType", "");
		teachTypeText = object.optString("teachTypeText", "");
		courseCover = object.optString("courseCover", ""); // 课程封面
		// The cover image is also copied into pic so views that read pic show the cover for
		// history items.
		pic = courseCover;
		appointId = object.optString("appointId", ""); // 预约id

		// 课程开始时间
		courseTimeStart = object.optString("startTime");
		// 课程结束时间
		courseTimeEnd = object.optString("endTime");

		teaName = object.optString("teacherName", ""); // 老师名字
		lessonTypeText = object.optString("lessonTypeText");
		lessonType = object.optInt("lessonType");
		teaId = object.optString("teacherID", ""); // 老师Id
		title = object.optString("lessonName");
		costType = object.optString("costType", "");
		costText = object.optString("costText", "");
		bbsIsVideo = object.optInt("bbsIsVideo") == 1 ? true : false; // 是否可以显示视频
		teaPic = object.optString("teacherPic", ""); // 老师头像
		canUserAppInClass = object.optString("canUseAppInClass", ""); // 是否可以使用app上课
		// The server sends seconds, so the value is multiplied by 1000 to get milliseconds. For
		// example, 60 becomes 60000. A missing key gives 0, which triggers the string-parsing
		// fallback below.
		startTimestamp = object.optLong("startTimestamp", 0) * 1000;
		if (startTimestamp == 0 && !TextUtils.isEmpty(courseTimeStart)) {
			Date tmp = DateUtils.parseDate(courseTimeStart);
			if (tmp != null)
				startTimestamp = tmp.getTime();
		}

		// This is the same conversion and fallback as the start time. If neither source gives a
		// value, endTimestamp stays 0.
		endTimestamp = object.optLong("endTimestamp", 0) * 1000;
		if (endTimestamp == 0 && !TextUtils.isEmpty(courseTimeEnd)) {
			Date tmp = DateUtils.parseDate(courseTimeEnd);
			if (tmp != null)
				endTimestamp = tmp.getTime();
		}

		// After this method, time and end_time hold millisecond counts as strings. parseOtherInfo
		// and copyFrom instead store whatever the source provides.
		time = "" + startTimestamp;
		end_time = "" + endTimestamp;

		// This runs last so the inherited getDateTime sees the time fields that were just filled.
		courseDateTime = getDateTime();

	}

	/**
	 * 将 <code>com.gardenor.kid.bean.schedule.RecommendCourse</code>类型的数据转为
	 * <code>OpenClassBean</code>类型的数据
	 * 
	 * @param rCourse
	 * @return
	 */
	public static OpenClassBean copyFrom(RecommendCourse rCourse) {
		// Only the fields copied below are set. Anything else, such as hongbaoId or
		// teaName-related inherited fields not listed, keeps its default.
		OpenClassBean bean = new OpenClassBean();
		bean.appointFlag = rCourse.appointFlag;
		bean.appointId = "";
		bean.classType = rCourse.classType;
		bean.classTypeId = rCourse.classTypeId;
		bean.is_charge = rCourse.is_charge;
		bean.now_price = rCourse.nowPrice;
		bean.nowPriceNum = rCourse.nowPriceNum;
		bean.nowPriceUnit = rCourse.nowPriceUnit;
		bean.origin_price = rCourse.originPrice;
		bean.isRecommend = rCourse.isRecommend;
		bean.pdf = rCourse.pdfUrl;
		bean.pic = rCourse.pic;
		bean.appointNum = rCourse.baomingNum;
		bean.end_time = rCourse.endTime;
		bean.id = rCourse.id;
		bean.teaId = rCourse.teaId;
		bean.teaPic = rCourse.teaPic;
		bean.teaName = rCourse.teaName;
		bean.title = rCourse.title;
		bean.time = rCourse.startTime;
		// The partakeNum string is parsed to int, and unparseable text gives 0.
		bean.partakeNum = NumberUtils.parseInt(rCourse.partakeNum, 0);
		// copyFrom in OpenClassFirstItemBean sets itemUIType to 10 instead of 1002.
		bean.itemUIType = 1002;
		bean.lessonType = rCourse.lessonType;
		bean.bbsIsVideo = rCourse.bbsIsVideo;

		bean.tag = rCourse.tag;
		bean.shareUrl = rCourse.shareUrl;
		bean.hongbao = rCourse.hongbao;
		// This must run before the split below so the label lands in tagArr. tag is only checked
		// for null afterwards, because rCourse.tag may be null.
		addHongbaoTag(bean);

		if (bean.tag != null) {
			bean.tagArr = bean.tag.split(" ");
		}

		return bean;
	}

	/**
	 * Prepends the red-packet label to bean.tag only when hongbao is exactly 1, separated by a
	 * space unless tag is empty. It changes tag in place, so calling it twice on one bean would
	 * add the label twice.
	 */
	private static void addHongbaoTag(OpenClassBean bean) {
		if (bean.hongbao == 1) {
			if (TextUtils.isEmpty(bean.tag)) {
				bean.tag = "分享抽红包";
			} else {
				bean.tag = "分享抽红包" + " " + bean.tag;
			}
		}
	}

	// 生成“荐”字圆角标记图片
	private Drawable getRecommendMark() {
		// The badge is an 18dp square with 4dp corners, converted to pixels so it scales with
		// screen density.
		int dst = DensityUtils.dp2px(18);
		int radius = DensityUtils.dp2px(4);
		// ARGB_8888 keeps an alpha channel, so the area outside the rounded corners stays
		// transparent.
		Bitmap bitmap = Bitmap.createBitmap(dst, dst, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFFF7171);
		canvas.drawRoundRect(new RectF(0, 0, dst, dst), radius, radius, paint);

		// The 12sp size is converted with the app's display metrics, so the glyph follows the
		// user's font scale.
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				MainApplication.inst().getResources().getDisplayMetrics()));
		paint.setColor(0xFFFFFFFF);
		Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
		// Text is drawn on its baseline, and top is negative, so this centres the glyph
		// vertically. For example, with dst 54, top -40 and bottom 10, y = (54 - 10 + 40) / 2 =
		// 42.
		int y = (dst - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
		// With centre alignment, the x of dst / 2 passed to drawText is the glyph's horizontal
		// midpoint.
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("荐", dst / 2, y, paint);

		BitmapDrawable drawable = new BitmapDrawable(MainApplication.inst().getResources(), bitmap);
		// A new drawable has empty bounds, and a span sizes and draws it from those bounds, so
		// without this call the badge would take no space.
		drawable.setBounds(0, 0, dst, dst);
		return drawable;
	}

	/**
	 * Returns title unchanged when the course is not recommended or the title is empty. In that
	 * case the result may be null.
	 */
	public CharSequence getTitleWithMark() {
		if (isRecommend != 0 && !TextUtils.isEmpty(title)) {
			String target = "#r# " + title;
			SpannableString markTitle = new SpannableString(target);
			// The span covers characters 0 to 3, the "#r#" placeholder, and hands it the badge
			// drawable. The following space separates the badge from the title.
			markTitle.setSpan(new RecommendMarkSpan(getRecommendMark()), 0, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			return markTitle;
		} else {
			return title;
		}
	}
}
