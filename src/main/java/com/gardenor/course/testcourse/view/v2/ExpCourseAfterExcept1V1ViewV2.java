/*
 * Renders one open-class card in a schedule list. setItemData keeps the bean only when it is an
 * OpenClassBean, then fills the time range, lesson type, cover, tag chips, title and teacher views
 * that init binds. The content area gets this view as its click listener. onClick then starts the
 * open class by the stored bean's id, and when fromHome is set it also records a click event with
 * the appointment id. init must run before setItemData, because the views that setItemData fills
 * are bound there.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

import app.classroom.AppState;

import app.res2.R2;

/**
 * 公开课课程的样式
 **/
public class ExpCourseAfterExcept1V1ViewV2 extends BaseItemView implements ICourseItemInterface,
        View.OnClickListener {

    @BindView(R2.id.ll_time_hint)
    LinearLayout mLLTimeHint;
    @BindView(R2.id.v_line)
    View mVLine;
    @BindView(R2.id.ll_teacher_info)
    LinearLayout mLLTeacherInfo;
    @BindView(R2.id.ll_course_content)
    LinearLayout mLLCourseContent;
    @BindView(R2.id.tv_course_time)
    TextView mTVTime;
    @BindView(R2.id.sl_class_label)
    SequentialLayout mSLCourseLabel;
    @BindView(R2.id.tv_course_type)
    TextView mTVCourseType;
    @BindView(R2.id.tv_course_name_ch)
    TextView mTVCourseNameCH;
    @BindView(R2.id.wiv_course_icon)
    WebImageView mIVCourseIcon;
    @BindView(R2.id.wiv_course_teacher_icon)
    WebImageView mIVTeacherIcon;
    @BindView(R2.id.tv_course_teacher_name)
    TextView mTVTeacherName;
    @BindView(R2.id.tv_course_enter)
    TextView mTVEnter;

    /**
     * Holds the bean from the last accepted setItemData call; onClick reads its id and appointId,
     * and it stays null until an OpenClassBean has been set.
     */
    private OpenClassBean openClassBean;
    /**
     * Set only by the two-argument constructor after this(context) returns, so only later calls
     * such as setItemData and onClick see it.
     */
    boolean fromHome = false;//是否在首页展示的课后

    public ExpCourseAfterExcept1V1ViewV2(Context context) {
        super(context);
    }

    public ExpCourseAfterExcept1V1ViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseAfterExcept1V1ViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpCourseAfterExcept1V1ViewV2(Context context, boolean fromHome) {
        this(context);
        this.fromHome = fromHome;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The layout depends on AppState.isPad. Both layouts must contain every id bound below,
        // because a missing id makes ButterKnife.bind throw.
        inflate(context, AppState.isPad ? R2.layout.item_open_class_after_view_v2_pad
                :  R2.layout.item_open_class_after_view_v2, this);
        ButterKnife.bind(this);

        // Limits the tag chip row to one line, with a first spacing value of 5 dp converted by
        // dp2px.
        mSLCourseLabel.setMaxLines(1);
        mSLCourseLabel.setSpacing(DensityUtils2.dp2px(5f), -1);
    }

    @Override
    public void onClick(View v) {
        // Only the content area is registered with this listener; the null check makes clicks
        // before any open-class bean is stored do nothing.
        if (v.getId() == R2.id.ll_course_content) {
            // 上课
            if (openClassBean != null) {
                PageRouterUtil.getCourseService().startOpenClass(mContext, openClassBean.id);
                Pair pair = new Pair<>("appointment_id", openClassBean.appointId);
                // The class is started either way; the click event is recorded only for home
                // cards.
                if (fromHome) {
                    // 首页展示的课后页面上课事件
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A", pair);
                }
            }
        }
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {
        // A null bean, or any bean that is not an OpenClassBean, is ignored, so the card keeps
        // whatever it showed before.
        if (bean == null) {
            return;
        }
        if (!(bean instanceof OpenClassBean)) {
            return;
        }
        // Home cards get a fixed width: 480 dp on a pad, otherwise the screen width less 13 dp.
        // For example, a 1080 px screen where 13 dp is 39 px gives 1041 px; the height -2 is
        // WRAP_CONTENT.
        if (fromHome) {
            int width = AppState.isPad ? DensityUtils2.dp2px(480f) : DensityUtils2.getScreenWidth(getContext()) - DensityUtils2.dp2px(13f);
            this.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
        }
        String[] opencourseLabs = null;
        openClassBean = (OpenClassBean) bean;
        // The tag is split on single spaces, so "A  B" yields "A", "" and "B", and the loop below
        // drops the empty piece; a null or empty tag leaves no chips.
        if (!TextUtils.isEmpty(openClassBean.tag)) {
            opencourseLabs = openClassBean.tag.split(" ");
        }
        mTVEnter.setVisibility(View.GONE);
        mTVTime.setText(DateUtils2.formatTimeRange(bean.startTimestamp, bean.endTimestamp));
        mTVCourseType.setText(openClassBean.lessonTypeText);

        mIVCourseIcon.loadImage(openClassBean.courseCover,
                AppState.isPad ? R2.drawable.course_item_default_bg_pad : R2.drawable.course_item_default_bg,
                AppState.isPad ? R2.drawable.course_item_default_bg_pad : R2.drawable.course_item_default_bg);
        // Old chips are removed first, so a reused card does not keep the previous bean's tags.
        mSLCourseLabel.removeAllViews();
        if (opencourseLabs != null) {
            int len = opencourseLabs.length;
            for (int i = 0; i < len; i++) {
                if (!TextUtils.isEmpty(opencourseLabs[i]) && !opencourseLabs[i].equals(" ")) {
                    // Each non-empty tag becomes a single-line gray chip: 12 sp text with a 4 dp
                    // right margin on a phone, 15 sp with 6 dp on a pad, padded 3 dp across and 1
                    // dp down.
                    TextView tv = new TextView(getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.rightMargin = DensityUtils2.dp2px(AppState.isPad ? 6f : 4f);
                    tv.setBackgroundResource(R2.drawable.bg_class_type);
                    tv.setPadding(DensityUtils2.dp2px(3f), DensityUtils2.dp2px(1f),DensityUtils2.dp2px(3f), DensityUtils2.dp2px(1f));
                    tv.setTextColor(0xFF666666);
                    tv.setText(opencourseLabs[i]);
                    tv.setSingleLine(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppState.isPad ? 15: 12);
                    tv.setLayoutParams(lp);
                    mSLCourseLabel.addView(tv);
                }
            }
        }

        mTVCourseNameCH.setText(openClassBean.title);

        mIVTeacherIcon.loadImage(((BaseCMInfo) openClassBean).teaPic, R2.drawable.tea, R2.drawable.tea);
        mTVTeacherName.setText(((BaseCMInfo) openClassBean).teaName);
        // The listener is attached only here, so the content area ignores clicks until data has
        // been set.
        mLLCourseContent.setOnClickListener(this);
    }

}
