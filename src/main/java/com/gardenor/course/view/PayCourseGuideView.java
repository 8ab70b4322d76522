/*
 * Card for one paid course with a booking button; its views are bound by ButterKnife in init.
 * setData stores the PayCourseBean and passes its schedule course to setItemData, which fills
 * labels according to the bean's scheduleType. The button click reads the same stored bean: types
 * 3 and 10 open jumpUrl as a web page, and any other type asks a server for a display style and
 * navigates from the reply. Clicks before setData do nothing because courseData is still null.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.RequestBuilder;
import com.gardenor.course.bean.PayCourseBean;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback3;

import app.res2.R2;

/**
 * des: 付费课引导页
 */
public class PayCourseGuideView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    @BindView(R2.id.iv_course_pic)
    public ImageView         mCourseCover;
    @BindView(R2.id.tv_course_name)
    public TextView          mTvCourseName;
    @BindView(R2.id.btn_bespoke)
    public Button            mBtnBespoke;
    @BindView(R2.id.tv_yuyue_tips)
    public TextView          mTvYuyueTips;
    @BindView(R2.id.tv_course_unit)
    TextView                 mTvClassUnit;
    @BindView(R2.id.tv_course_type)
    TextView                 mTvClassType;
    @BindView(R2.id.tv_course_type_tag)
    TextView                 mTvClassTypeTag;
    @BindView(R2.id.tv_schedule_title)
    TextView                 tvScheduleTitle;
    /**
     * Set only by setData with a non-null bean; setItemData and onClick both return early while it
     * is null.
     */
    private PayCourseBean    courseData;

    public PayCourseGuideView(Context context) {
        super(context);
    }

    public PayCourseGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayCourseGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends the user id and app key, then navigates only from the success callback; the error
     * callback does nothing, so a failed request leaves the user where they are.
     */
    private void queryAppointStyle() {
        String jobId = ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/student/learning_plan/query_appoint_show_style";
        Map<String, Object> params = new HashMap<>();
        params.put("stu_id", AppState.userId);
        params.put("appkey", AppState.appKey);
        ((RequestBuilder) HttpClient.request(jobId).params(params)).execute(new BizCallback3() {
            @Override
            public void onSuccessBiz(String resp) {
                try {
                    // The cast expects a JSON object body; a parse failure or a different shape
                    // falls into the catch below and nothing happens.
                    JSONObject json = (JSONObject) JSON.parse(resp);
                    if (json != null) {
                        int code = json.getIntValue("code");
                        // Code 10000 with style 1 opens the "/bespoke/Plan" route; any other
                        // style, or any other code, switches the home service to tab 1. Code 10000
                        // without a "res" object does nothing.
                        if (10000 == code) {
                            JSONObject json1 = json.getJSONObject("res");
                            if (json1 != null) {
                                int style = json1.getIntValue("style");
                                if (style == 1) {
                                    //跳转到定制计划引导页
                                    ARouter.getInstance().build("/bespoke/Plan").navigation(mContext);
                                } else {
                                    //跳转到首页付费课tab
                                    PageRouterUtil.getHomeService().switchTab(1);
                                }
                            }
                        } else {
                            //跳转到首页付费课tab
                            PageRouterUtil.getHomeService().switchTab(1);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, so a bad reply leaves the screen unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorBiz(int i, String s) {

            }
        });
    }

    public Button getBtnBespoke() {
        return mBtnBespoke;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the annotated ids among this view's children.
        View.inflate(context, R2.layout.v_pay_course_guide, this);

        ButterKnife.bind(this);

        mBtnBespoke.setOnClickListener(this);

        // The tips label gets a solid fill with 4dp corners built in code; dp2px converts the
        // radius to pixels.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xff26b7ff);
        bg.setCornerRadius(DensityUtils2.dp2px(4));
        mTvYuyueTips.setBackground(bg);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnBespoke) {
            if (courseData == null) return;
            // Type 3 opens jumpUrl with share params added on entry, then logs a page-view event.
            if (courseData.scheduleType == 3) {// 预约推荐页
                H5Params browserOpen = new H5Params();
                browserOpen.url = courseData.jumpUrl;
                browserOpen.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), browserOpen);
                DataCollect.onPvEvent(getContext(), "CK_PAYHOME_RECOMMENDIUR");
            } else if (courseData.scheduleType == 10) {
                // 跳转预约
                Pair<String, String> onEventPair = new Pair<String, String>("book_id", "" + courseData.bookId);
                DataCollect.onClickEvent(getContext(), "CK_CTP_HOMEPAGE", onEventPair);
                H5Params browserOpen = new H5Params();
                browserOpen.url = courseData.jumpUrl;
                browserOpen.addShareParamOnEntry = false;
                browserOpen.routePath = "/bespoke/CNPreClassReserve";
                PageRouterUtil.openWebPage(getContext(), browserOpen);
            } else {
                // Every other type, including 2, goes through the server style query. The
                // page-view event is logged right away, before the reply arrives.
                queryAppointStyle();
                DataCollect.onPvEvent(getContext(), "CK_PAYHOME_RECOMMENDCLASS");
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData(PayCourseBean data) {
        // A null bean is ignored, and the card keeps whatever it showed before.
        if (data == null) return;
        courseData = data;
        // setItemData reads both the stored bean and this item, so courseData has to be assigned
        // first.
        setItemData(data.scheduleCourBean);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean item) {
        if (courseData == null) return;

        // Texts from the bean are overwritten only when the new value is non-empty, so an empty
        // field keeps the layout's text or the value from an earlier bind.
        if (!TextUtils.isEmpty(courseData.scheduleName)) {
            mTvYuyueTips.setText(courseData.scheduleName);
        }
        if (!TextUtils.isEmpty(courseData.scheduleTitle)) {
            tvScheduleTitle.setText(courseData.scheduleTitle);
        }
        // 课程图片
        mImageLoader.displayImage(item.courseCover, mCourseCover, mCoursePicOpt);
        // 课程名
        mTvCourseName.setText(item.courseName);
        // 课程类型
        if (courseData.scheduleType == 3) {
            // For type 3, the type label comes from the bean's scheduleTag.
            if (!TextUtils.isEmpty(courseData.scheduleTag)) {
                mTvClassType.setText(courseData.scheduleTag);
            }
        } else if (courseData.scheduleType == 2) {
            // For type 2, the type label comes from the item's lessonTypeText instead of the bean.
            if (!TextUtils.isEmpty(item.lessonTypeText)) {
                mTvClassType.setText(item.lessonTypeText);
            }
        } else if (courseData.scheduleType == 10) {
            // 课程类型
            if (!TextUtils.isEmpty(courseData.scheduleTag)) {
                mTvClassType.setText(courseData.scheduleTag);
            }//课程H5 tag
            // For type 10, the extra tag label is made visible when the bean has an H5 tag.
            // Nothing here hides it again, so it stays shown on later binds.
            if (!TextUtils.isEmpty(courseData.materialH5Tag)) {
                mTvClassTypeTag.setVisibility(View.VISIBLE);
                mTvClassTypeTag.setText(courseData.materialH5Tag);
            }
        }
        // 课程单元
        StringBuilder mTvReportSb = new StringBuilder();
        // Builds "top>unit" from the item. For example, "Level 1" and "Unit 3" give "Level 1>Unit
        // 3"; if only one part is non-empty, that part appears alone with no separator.
        if (!TextUtils.isEmpty(item.courseNameTop)) {
            mTvReportSb.append(item.courseNameTop);
        }
        if (!TextUtils.isEmpty(item.courseNameTop) && !TextUtils.isEmpty(item.courseNameUnit)) {
            mTvReportSb.append(">");
        }
        if (!TextUtils.isEmpty(item.courseNameUnit)) {
            mTvReportSb.append(item.courseNameUnit);
        }
        // Type 10 hides the unit line; every other type shows it, even when the built text is
        // empty.
        if (courseData.scheduleType == 10) {
            mTvClassUnit.setVisibility(GONE);
        } else {
            mTvClassUnit.setVisibility(VISIBLE);
            mTvClassUnit.setText(mTvReportSb);
        }
        // 后续操作
        if (!TextUtils.isEmpty(courseData.scheduleBtn)) {
            // The button keeps its current text unless scheduleBtn is non-empty.
            mBtnBespoke.setText(courseData.scheduleBtn);
        }
    }
}
