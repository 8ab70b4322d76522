/*
 * Renders one trial-class row in a course list. It inflates the row layout once, then fills it
 * from an OpenClassBean each time setItemData or bindData is called. Binding rebuilds or reuses
 * the tag chips, loads the cover and teacher images, and picks one of three states from the start
 * and end times: more than an hour away, within the hour or in progress, or ended. Clicking the
 * row opens the class by its id, but only after setItemData has stored the bean.
 */
package com.gardenor.openclass.school.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

import res.R;

/**
 * 试听课item
 */
public class OpenClassItemView extends BaseItemView implements View.OnClickListener, ICourseItemInterface {
    public WebImageView bookClassImg;
    public View animationView;
    public TextView title, teacher, enrollNum;
    public TextView reserveButton;
    public ImageView image;
    public View placeholder;
    public ViewGroup tagLayout;
    public TextView timeText;
    private OpenClassBean bean;
    /**
     * Built once in the constructor. The same load-failure drawable covers an empty URL, loading
     * and failure, and corners are rounded by 5dp.
     */
    private DisplayImageOptions displayOptions;
    public View coverView;
    public TextView classTypeName;//课程类型
    public TextView originPrice;// 之前价格
    public TextView nowPrice;//现价格

    public OpenClassItemView(Context context) {
        this(context, null);
    }

    public OpenClassItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenClassItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be looked up before any bind, because bindData uses these fields directly.
        initViews(context);
        initImageOptions();
    }

    private void initImageOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        int defCover = R.drawable.openclass_loadfail;
        displayOptions = builder.showImageForEmptyUri(defCover).showImageOnLoading(defCover).showImageOnFail(defCover).showCornerRadius(DensityUtils2.dp2px(5)).build();
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.itemview_openclass_list, this);
        image = (ImageView) this.findViewById(R.id.image);
        title = (TextView) this.findViewById(R.id.title);
        placeholder = this.findViewById(R.id.placeholder);
        bookClassImg = (WebImageView) this.findViewById(R.id.iv_bookClass_img);
        animationView = this.findViewById(R.id.animation);

        tagLayout = (ViewGroup) this.findViewById(R.id.tags);
        ((SequentialLayout) tagLayout).setSpacing(DensityUtils2.dp2px(5), -1);
        teacher = (TextView) this.findViewById(R.id.teacher);
        enrollNum = (TextView) this.findViewById(R.id.baoingnum);
        reserveButton = (TextView) this.findViewById(R.id.yuyue);
        timeText = (TextView) this.findViewById(R.id.time);
        originPrice = (TextView) this.findViewById(R.id.originPrice);
        nowPrice = (TextView) this.findViewById(R.id.nowPrice);
        coverView = this.findViewById(R.id.rl_classing_cover);
        classTypeName = (TextView) this.findViewById(R.id.tv_class_type_name);

        // Prices start hidden, and nothing in this class shows them again.
        originPrice.setVisibility(View.GONE);
        nowPrice.setVisibility(View.GONE);

        // The class-type label only becomes visible when the app service reports the host as the
        // home activity.
        if (PageRouterUtil.getAppService().isHomeActivity(getContext())) {
            classTypeName.setVisibility(View.VISIBLE);
        }

        this.setOnClickListener(this);
    }

    /**
     * Binds every visible field from the bean but does not store it. If this is called directly,
     * row clicks stay inactive until setItemData runs.
     */
    public void bindData(OpenClassBean bean) {
        // When hongbao is 1, the first chip gets the red-packet background and red text.
        boolean isShowHongbao = bean.hongbao == 1;
        reserveButton.setTag(R.id.tag_secend, bean);
        if (TextUtils.isEmpty(bean.tag)) {
            tagLayout.setVisibility(View.GONE);
        } else {
            SequentialLayout layout = (SequentialLayout) tagLayout;
            layout.setVisibility(View.VISIBLE);

            String[] tags = bean.tagArr;
            // Whether the tag area shows is decided by the tag string, but the chips themselves
            // come from tagArr.
            int effeNum = tags.length;
            // Chips are rebuilt only when the count changes. When it matches, the text, style and
            // visibility of the existing chips are updated.
            if (effeNum != layout.getChildCount()) {
                layout.removeAllViews();
                int pV = DensityUtils2.dp2px(1), pH = DensityUtils2.dp2px(4);
                TextView textView = null;
                for (int i = 0; i < effeNum; i++) {
                    String tag = tags[i];
                    // Empty entries get no chip. The child count can then end up below
                    // tags.length, so the next bind takes this rebuild path again.
                    if (!TextUtils.isEmpty(tag)) {
                        textView = new TextView(getContext());
                        textView.setPadding(pH, pV, pH, pV);
                        textView.setGravity(Gravity.CENTER);
                        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                        textView.setText(tag);
                        if (isShowHongbao && i == 0) {
                            textView.setBackgroundResource(R.drawable.open_class_tag_bg_hongbao);
                            textView.setTextColor(getResources().getColor(R.color.color_ff3900));
                        } else {
                            textView.setBackgroundResource(R.drawable.open_class_tag_bg);
                            textView.setTextColor(getResources().getColor(R.color.color_666666));
                        }
                        layout.addView(textView);
                    }
                }
            } else {
                // Each reused chip keeps its slot. An empty entry hides its chip instead of
                // removing it, so the positions still line up with tags.
                for (int i = 0; i < effeNum; i++) {
                    TextView chip = (TextView) layout.getChildAt(i);
                    chip.setText(tags[i]);
                    chip.setVisibility(TextUtils.isEmpty(tags[i]) ? View.GONE : View.VISIBLE);
                    if (isShowHongbao && i == 0) {
                        chip.setBackgroundResource(R.drawable.open_class_tag_bg_hongbao);
                        chip.setTextColor(getResources().getColor(R.color.color_ff3900));
                    } else {
                        chip.setBackgroundResource(R.drawable.open_class_tag_bg);
                        chip.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                }
            }
        }
        title.setText(bean.getTitleWithMark());
        teacher.setText(bean.teaName);
        enrollNum.setText("报名：" + bean.appointNum + "人 · " + bean.costText);

        ImageLoader.getInstance().displayImage(bean.pic, image, displayOptions);
        bookClassImg.loadImage(bean.teaPic, R.drawable.tea, R.drawable.tea);

        // Times arrive as seconds and are scaled to milliseconds; unparsable values become 0. With
        // an end time of 0 the row lands in the ended branch, since the current time is never at
        // or below 0.
        long startTime = ParseUtils.parseLongOr(bean.time, 0) * 1000;
        long endTime = ParseUtils.parseLongOr(bean.end_time, 0) * 1000;
        long currtime = System.currentTimeMillis();
        // Start is more than an hour away: no button, only the full course date.
        if (startTime > currtime + 60 * 60 * 1000) {
            reserveButton.setVisibility(View.GONE);
            String dateTime = getCourseDate(bean.courseTimeStart, bean.courseTimeEnd, true);
            timeText.setText(dateTime);
        } else if (startTime <= currtime + 60 * 60 * 1000 && currtime <= endTime) {
            reserveButton.setVisibility(View.VISIBLE);
            reserveButton.setText("上课");
            reserveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_main_text_color));
            reserveButton.setBackgroundResource(R.drawable.selector_allbutton);

            String suffix = "";
            if (currtime < startTime) {
                // Whole minutes left, truncated. 90 s before start gives 1; 30 s gives 0, which
                // the check below raises to 1. This branch only runs inside the hour, so 59 is the
                // upper clamp. The regex pulls the digits back out of the built string.
                suffix = (int) ((startTime - currtime) / (1000 * 60)) + "分钟后开课";
                int minute = Integer.parseInt(suffix.replaceAll("^(-){0,1}([0-9]+)(.*)", "$2"));
                if (minute > 59) {
                    suffix = 59 + "分钟后开课";
                } else if (minute < 1) {
                    suffix = 1 + "分钟后开课";
                }
            } else {
                enrollNum.setText("在线：" + bean.appointNum + "人 · " + bean.costText);
                suffix = "正在上课";
            }
            String signDate = getCourseDate(bean.courseTimeStart, bean.courseTimeEnd, false);
            String text_result = signDate + "  " + suffix;
            SpannableString ss = new SpannableString(text_result);
            // The text is the date, two spaces, then the suffix. The red span starts at
            // signDate.length() + 1, the second space. For a 5-character date it colours from
            // index 6 to the end.
            ss.setSpan(new ForegroundColorSpan(0xFFFF3900), signDate.length() + 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeText.setText(ss);
        } else {
            // The end time has passed: the button is hidden and the row only shows that the course
            // is over.
            reserveButton.setVisibility(View.GONE);
            timeText.setText("课程已结束");
        }

        // The animation runs only strictly between start and end. Unlike the branch above, it
        // stays off during the hour before start.
        if (currtime > startTime && currtime < endTime) {
            startOnGoingAnim();
        } else {
            stopOnGoingAnim();
        }
    }

    @Override
    public void onClick(View v) {
        // bean is null until setItemData runs, so clicks before that do nothing.
        if (v == this) {
            if (bean != null)
                PageRouterUtil.getAppService().startOpenClass(getContext(), bean.id);
        }
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        // The cast assumes every item handed to this view is an OpenClassBean.
        bean = (OpenClassBean) data;
        bindData(bean);
    }

}
