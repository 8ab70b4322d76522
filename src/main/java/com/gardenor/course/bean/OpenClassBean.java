/*
 * Represents one open-class entry that sits in the same course lists as other ScheduleCourBean
 * items. It is filled in one of three ways: parseOtherInfo from an open-class JSON object,
 * parseHistoryInfo from a past-lesson JSON object, or copyFrom from an already parsed
 * RecommendCourse. parseOtherInfo and copyFrom pass through addHongbaoTag, which prepends a fixed
 * label to tag when hongbao is 1, and then split tag on spaces into tagArr for display.
 * getTitleWithMark draws a small rounded badge and puts it in front of the title when isRecommend
 * is non-zero.
 */
package com.gardenor.course.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;

import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.core.util.DensityUtil;
import com.gardenor.basiclib.core.util.DisplayConfig;
import com.gardenor.basiclib.core.util.ParseUtil;
import com.gardenor.basiclib.widget.RecommendMarkSpan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * 公开课预约<br>
 * 返回实体
 */
public class OpenClassBean extends ScheduleCourListBean.ScheduleCourBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String time;
    public String end_time;
    public String id;
    public String shareUrl;         // 分享官网
    /**
     * Space-separated pieces of tag, rebuilt each time tag is parsed or copied.
     */
    public String[] tagArr;
    public String pdf;// 公开课详情切换
    public String origin_price;// 原价的价格
    public String now_price;// 现价的价格
    public String nowPriceNum;// 公开课详情现价数量
    public String nowPriceUnit;// 公开课详情现价金额
    public int classType = 0;  // 显示试听标示 0不显示 1显示试听
    public int classTypeId = 1; //课程类型
    public int viewType = 0; // 界面类型：0:普通类型，1推广类型
    public int is_charge = 1; // 是否公开课程
    public int appointFlag;// 是否已经预约 0 没有预约 1已经预约
    public int partakeNum; // 参加人数
    public String tag = "";       // 公开课标签
    public int isRecommend = 0; // 是否推荐
    public String teaId; //教师ID
    public String appointNum; //报名人数
    public boolean bbsIsVideo = false;  //mibbs 有视频返回true
    public String hongbaoId;    //红包id
    public int hongbao;     // 是否有分享抽红包(0:不抽 1:抽)
    public int position;
    public String lessonSubName;

    public static final int GOTO_CLASS_BEFORE = 60; //上课前60分钟

    /**
     * 其它内容
     *
     * @param class_info
     */
    public void parseOtherInfo(JSONObject class_info) {
        teaName = class_info.optString("teaName", "");
        teaPic = class_info.optString("teaPic", "");
        teaId = class_info.optString("teaId", "");
        classType = ParseUtil.parseInt(class_info.optString("classType", "0"), 0);
        appointFlag = ParseUtil.parseInt(class_info.optString("appointFlag"), 0);
        // A missing classTypeId reaches ParseUtil.parseInt as an empty string with 1 as the
        // fallback, matching the field's initial value.
        classTypeId = ParseUtil.parseInt(class_info.optString("classTypeId", ""), 1);
        // A missing is_charge falls back to 2 here, while the field's initial value and
        // RecommendCourse's parse both use 1.
        is_charge = ParseUtil.parseInt(class_info.optString("is_charge", "2"), 2);
        partakeNum = ParseUtil.parseInt(class_info.optString("partakeNum"), 0);
        isRecommend = ParseUtil.parseInt(class_info.optString("isRecommend"), 0);
        // Only the exact text "1" counts as true.
        bbsIsVideo = class_info.optString("bbsIsVideo", "0").equals("1");
        appointNum = class_info.optString("appointNum", "");
        appointId = class_info.optString("appointId", "");
        origin_price = class_info.optString("origin_price", "");
        nowPriceNum = class_info.optString("nowPriceNum", "");
        nowPriceUnit = class_info.optString("nowPriceUnit", "");
        pdf = class_info.optString("pdf", "");
        pic = class_info.optString("pic", "");
        id = class_info.optString("id", "");
        title = class_info.optString("title", "");
        time = class_info.optString("time", "");
        end_time = class_info.optString("end_time", "");
        shareUrl = class_info.optString("shareUrl");
        // hongbao must be read before addHongbaoTag runs below, since that method checks it
        // together with tag.
        hongbao = ParseUtil.parseInt(class_info.optString("hongbao", "0"), 0);
        hongbaoId = class_info.optString("hongbaoId", "");
        // 获取提醒语句，如果有红包的话，添加标签
        tag = class_info.optString("tag", "");

        // Runs after tag is read, so the label is prepended to it, and before the split, so the
        // label becomes the first entry of tagArr.
        addHongbaoTag(this);

        if (tag != null) {
            // Splitting on single spaces leaves empty pieces where spaces repeat. For example, "A
            // B" gives "A", "", "B", and the loop drops the empty one, leaving two tags.
            String[] tagArrAll = tag.split(" ");
            ArrayList<String> mList = new ArrayList<String>();
            for (String tagEveryOne : tagArrAll) {
                if (!TextUtils.isEmpty(tagEveryOne)) {
                    mList.add(tagEveryOne);
                }
            }
            tagArr = mList.toArray(new String[0]);
        }
    }

    /**
     * 历史课程
     */
    public void parseHistoryInfo(JSONObject jo) {
        id = jo.optString("id", "");
        classTypeId = ParseUtil.parseInt(jo.optString("classTypeId", ""), 1);
        appointNum = jo.optString("appointNum");
        tag = jo.optString("tag", "");
        if (tag != null) {
            // Unlike parseOtherInfo, this keeps empty pieces and adds no red-packet label, so "A
            // B" yields three entries.
            tagArr = tag.split(" ");
        }
        teachType = jo.optString("teachType", "");
        teachTypeText = jo.optString("teachTypeText", "");
        courseCover = jo.optString("courseCover", ""); //封面
        // pic mirrors the cover, so code that reads pic gets the same image.
        pic = courseCover;
        appointId = jo.optString("appointId", "");
        courseTimeStart = jo.optString("startTime");
        courseTimeEnd = jo.optString("endTime");
        teaName = jo.optString("teacherName", "");
        lessonTypeText = jo.optString("lessonTypeText");
        lessonType = jo.optInt("lessonType");
        teaId = jo.optString("teacherID", "");
        title = jo.optString("lessonName");
        costType = jo.optString("costType", "");
        costText = jo.optString("costText", "");
        bbsIsVideo = (jo.optInt("bbsIsVideo") == 1);
        teaPic = jo.optString("teacherPic", "");  //老师头像
        canUserAppInClass = jo.optString("canUseAppInClass", "");
        // 开课时间，秒转毫秒，缺失时按开始时间字符串解析
        time = "" + (startTimestamp = jo.optLong("startTimestamp", 0L) * 1000); // 13位时间戳
        // For example, 1500 seconds is stored as 1500000. Zero, which a missing key produces,
        // switches to parsing courseTimeStart instead; if DateUtils.parseDate returns null, time
        // stays "0".
        if(startTimestamp == 0 && !TextUtils.isEmpty(courseTimeStart)){
            Date cal = DateUtils.parseDate(courseTimeStart);
            if(cal != null) {
                startTimestamp = cal.getTime();
                time = "" + startTimestamp;
            }
        }
        end_time = "" + (endTimestamp = jo.optLong("endTimestamp", 0L) * 1000); // 13位时间戳
        // Same rule for the end time: a zero after conversion means courseTimeEnd is parsed
        // instead.
        if(endTimestamp == 0 && !TextUtils.isEmpty(courseTimeEnd)){
            Date cal = DateUtils.parseDate(courseTimeEnd);
            if(cal != null) {
                endTimestamp = cal.getTime();
                end_time = "" + endTimestamp;
            }
        }
        // 课程月日时间
        courseDateTime = getDateTime();

        // 获取服务器时间戳
        if(serviceTime == 0) {
            // Only set while still 0, so a server time already on this object is kept; the seconds
            // again become milliseconds.
            serviceTime = jo.optLong("serviceTime") * 1000;
        }
        // The "lessonSubName" key fills courseNameTop, not the lessonSubName field.
        courseNameTop = jo.optString("lessonSubName", "");
    }

    /**
     * Copies a parsed RecommendCourse field by field. appointId is cleared, and the text
     * partakeNum becomes an int with fallback 0.
     */
    public static OpenClassBean copyFrom(RecommendCourse recCourse) {
        OpenClassBean bean = new OpenClassBean();
        bean.appointFlag = recCourse.appointFlag;
        bean.appointId = "";
        bean.classType = recCourse.classType;
        bean.classTypeId = recCourse.classTypeId;
        bean.is_charge = recCourse.is_charge;
        bean.now_price = recCourse.nowPrice;
        bean.nowPriceNum = recCourse.nowPriceNum;
        bean.nowPriceUnit = recCourse.nowPriceUnit;
        bean.origin_price = recCourse.originPrice;
        bean.isRecommend = recCourse.isRecommend;
        bean.pdf = recCourse.pdfUrl;
        bean.pic = recCourse.pic;
        bean.appointNum = recCourse.baomingNum;
        bean.end_time = recCourse.endTime;
        bean.id = recCourse.id;
        bean.teaId = recCourse.teaId;
        bean.teaPic = recCourse.teaPic;
        bean.teaName = recCourse.teaName;
        bean.title = recCourse.title;
        bean.time = recCourse.startTime;
        bean.partakeNum = ParseUtil.parseInt(recCourse.partakeNum, 0);
        bean.lessonType = recCourse.lessonType;
        bean.bbsIsVideo = recCourse.bbsIsVideo;
        bean.tag = recCourse.tag;
        bean.shareUrl = recCourse.shareUrl;
        bean.hongbao = recCourse.hongbao;
        // Runs after tag and hongbao are copied, so a red-packet course gets the label first in
        // tagArr.
        addHongbaoTag(bean);

        if (bean.tag != null) {
            // As in parseHistoryInfo, this keeps empty pieces from repeated spaces.
            bean.tagArr = bean.tag.split(" ");
        }
        return bean;
    }

    /**
     * Sets the fixed label alone when tag is empty, and otherwise prepends it with a space; for
     * example, tag "X" becomes the label plus " X", which splits into two entries. Each call
     * prepends again, so it must run once per parse.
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

    private Drawable getRecommendMark() {
        // The badge is an 18dp square with a 4dp corner radius, drawn into a new ARGB_8888 bitmap
        // on every call.
        int size = DensityUtil.dp2px(18.0F);
        float rx = DensityUtil.dp2px(4.0F);
        Bitmap bitmap = Bitmap.createBitmap(size, size,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFF7171);
        canvas.drawRoundRect(new RectF(0, 0, size, size), rx, rx, paint);

        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12, DisplayConfig.getContext().getResources().getDisplayMetrics()));
        paint.setColor(Color.WHITE);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // fm.top is negative, so this centres the text vertically. For example, size 54, top -30
        // and bottom 8 give baseline 38, which spans the glyph from 8 to 46 around the middle, 27.
        int baseline = (size - fm.bottom - fm.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("荐", size / 2, baseline, paint);

        Drawable drawable = new BitmapDrawable(DisplayConfig.getContext().getResources(), bitmap);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public CharSequence getTitleWithMark() {
        // Returns the plain title when isRecommend is 0 or the title is null or empty.
        if (isRecommend == 0 || TextUtils.isEmpty(title)) {
            return title;
        }

        // The span covers indexes 0 to 3, the three-character "#r#" placeholder, and the space
        // after it separates the badge from the title.
        SpannableString ss = new SpannableString("#r# " + title);
        ss.setSpan(new RecommendMarkSpan(getRecommendMark()), 0,
                3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }
}
