/*
 * Binds one open-class booking to a course card: a countdown hint, the time range, the cover, the
 * type, tag chips, the title, the teacher, and an enter button. setData stores the OpenClassBean
 * and then calls updateEnterButton. The stored bean is read later by onClick, so both of those
 * depend on a prior successful setData. When the card was built with fromHome set, setData also
 * fixes its width, and onClick logs the click after opening the class.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.common.utils.DeviceUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.Locale;

import app.classroom.AppState;

import resource.R;
import app.res2.R2;

public class ExpCourseUnStartExcept1V1ViewV2 extends BaseItemView implements View.OnClickListener {

    @BindView(R2.id.ll_time_hint)
    LinearLayout mLLTimeHint;
    @BindView(R2.id.v_line)
    View mVLine;
    @BindView(R2.id.ll_teacher_info)
    LinearLayout mLLTeacherInfo;
    @BindView(R2.id.fl_course_icon)
    FrameLayout mFLCourseIcon;

    @BindView(R2.id.tv_course_time_hint)
    TextView mTVTimeHint;
    @BindView(R2.id.tv_course_time)
    TextView mTVTime;

    @BindView(R2.id.wiv_course_icon)
    WebImageView mIVCourseIcon;
    @BindView(R2.id.sl_class_label)
    SequentialLayout mLLCourseLabel;
    @BindView(R2.id.tv_course_type)
    TextView mTVCourseType;
    @BindView(R2.id.tv_course_name)
    TextView mTVCourseName;

    @BindView(R2.id.wiv_course_teacher_icon)
    WebImageView mIVTeacherIcon;
    @BindView(R2.id.tv_course_teacher_name)
    TextView mTVTeacherName;

    @BindView(R2.id.tv_course_enter)
    TextView mTVEnter;

    @BindView(R2.id.ll_baddevice_tip)
    LinearLayout mLlBadDeviceTip;
    @BindView(R2.id.tv_baddevice_tips)
    TextView mTvBadDeviceTips;
    @BindView(R2.id.baddevice_qustion_mask)
    ImageView mIVBadDeviceMask;
    @BindView(R2.id.ll_course_content)
    LinearLayout mLLCourseContent;

    /**
     * Tag chips that the most recent setData added to the label layout. They are kept so the next
     * setData can remove exactly those views and no others.
     */
    private ArrayList<View> courseTagViews;

    /**
     * Bean from the last accepted setData. It is null until then, and onClick does nothing while
     * it is null.
     */
    private OpenClassBean openClassBean;

    /**
     * When true, setData sizes the card for a home row and clicks are logged. It is set only
     * through the two-argument constructor.
     */
    boolean fromHome = false;

    public ExpCourseUnStartExcept1V1ViewV2(Context context, boolean fromHome) {
        // fromHome is assigned only after this delegated constructor returns, so anything that
        // runs during construction still sees false.
        this(context);
        this.fromHome = fromHome;
    }

    public ExpCourseUnStartExcept1V1ViewV2(Context context) {
        super(context);
    }

    public ExpCourseUnStartExcept1V1ViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseUnStartExcept1V1ViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Pads and phones inflate different layouts into this view, and both must contain every id
        // bound by this card.
        int layout = AppState.isPad ? R.layout.item_open_class_unstart_view_v2_pad : R.layout.item_open_class_unstart_view_v2;
        inflate(context, layout, this);

        // Binding has to follow inflation, because the views exist only once the layout has been
        // added to this view.
        ButterKnife.bind(this);
        mLLCourseLabel.setMaxLines(1);
        mLLCourseLabel.setSpacing(DensityUtils2.dp2px(5.0F), -1);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The enter button and the content row behave the same way: they open the class by its id
        // and, only when fromHome is set, log the click with the appointment id attached.
        if (viewId == R.id.tv_course_enter) {
            if (openClassBean != null) {
                PageRouterUtil.getCourseService().startOpenClass(mContext, openClassBean.id);
                Pair<String, String> pair = new Pair<String, String>("appointment_id", openClassBean.appointId);
                if (fromHome) {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A", pair);
                }
            }
        } else if (viewId == R.id.ll_course_content) {
            if (openClassBean != null) {
                PageRouterUtil.getCourseService().startOpenClass(mContext, openClassBean.id);
                Pair<String, String> pair = new Pair<String, String>("appointment_id", openClassBean.appointId);
                if (fromHome) {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A", pair);
                }
            }
        }
    }

    /**
     * Requires openClassBean to be set. An ended class (isEnd 1) hides the button and detaches
     * both listeners, so nothing opens. Otherwise the button shows 进入教室 when canUserAppInClass is
     * "1". A non-empty upgradeInfo with blitz 0 then overrides both the visibility and the text.
     * Listeners are attached even when the button stays hidden, so the content row can still be
     * tapped.
     */
    private void updateEnterButton() {
        if (openClassBean.isEnd == 1) {
            mTVEnter.setVisibility(TextView.GONE);
            mTVEnter.setOnClickListener(null);
            mLLCourseContent.setOnClickListener(null);
            return;
        }
        if (TextUtils.equals(openClassBean.canUserAppInClass, "1")) {
            mTVEnter.setVisibility(TextView.VISIBLE);
            mTVEnter.setText("进入教室");
        } else {
            mTVEnter.setVisibility(TextView.GONE);
        }
        if (openClassBean.blitz == 0 && !TextUtils.isEmpty(openClassBean.upgradeInfo)) {
            mTVEnter.setVisibility(TextView.VISIBLE);
            mTVEnter.setText(openClassBean.upgradeInfo);
        }
        mTVEnter.setOnClickListener(this);
        mLLCourseContent.setOnClickListener(this);
    }

    /**
     * A null argument, or any object that is not an OpenClassBean, is ignored and leaves the card
     * unchanged.
     */
    public void setData(Object o) {
        if (o == null) {
            return;
        }

        if (!(o instanceof OpenClassBean)) {
            return;
        }

        // On pads the card is a fixed 480dp wide; on phones it spans the screen width minus 13dp.
        if (fromHome) {
            int w;
            if (AppState.isPad) {
                w = DensityUtils2.dp2px(480.0F);
            } else {
                w = DensityUtils2.getScreenWidth(getContext()) - DensityUtils2.dp2px(13.0F);
            }
            setLayoutParams(new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        if (DeviceUtils.isBadDevice()) {
            mLlBadDeviceTip.setVisibility(ImageView.VISIBLE);
            mTvBadDeviceTips.setText(DeviceUtils.getBadDeviceTips());
        }
        long mRestTime;
        openClassBean = (OpenClassBean) o;
        // Milliseconds until the start, measured against the bean's serviceTime rather than the
        // device clock.
        mRestTime = openClassBean.startTimestamp - openClassBean.serviceTime;

        String[] mTag = null;
        // Tags are split on single spaces. For example, "A  B" splits into "A", "" and "B"; the
        // empty piece is skipped below, which gives two chips.
        if (!TextUtils.isEmpty(openClassBean.tag)) {
            mTag = openClassBean.tag.split(" ");
        }

        updateEnterButton();

        if (openClassBean.isEnd == 1) {
            mTVTimeHint.setText("");
            mTVTimeHint.setVisibility(TextView.GONE);
        } else {
            // Whole minutes, truncated toward zero. For example, 1,500,000 ms gives 25 and shows
            // 25分钟后上课. Exactly 3,600,000 ms gives 60 and still shows the hint. 59,000 ms gives 0
            // and shows 正在上课, as does any start time already past. 7,200,000 ms gives 120 and
            // hides the hint.
            long min = mRestTime / 1000 / 60;
            if (mRestTime <= 60 * 60 * 1000L && min > 0) {
                mTVTimeHint.setVisibility(View.VISIBLE);
                mTVTimeHint.setText(String.format(Locale.CHINA, "%d分钟后上课", min));
            } else if (min <= 0) {
                mTVTimeHint.setVisibility(View.VISIBLE);
                mTVTimeHint.setText("正在上课");
            } else {
                mTVTimeHint.setText("");
                mTVTimeHint.setVisibility(TextView.GONE);
            }
        }

        mTVTime.setText(DateUtils2.formatTimeRange(openClassBean.startTimestamp, openClassBean.endTimestamp));

        // The placeholder drawable matches the pad or phone layout in use.
        int default_cover = AppState.isPad ? R.drawable.course_item_default_bg_pad : R.drawable.course_item_default_bg;
        mIVCourseIcon.loadImage(openClassBean.courseCover, default_cover, default_cover);
        mTVCourseType.setText(openClassBean.lessonTypeText);

        for (int i = 1; i < mLLCourseLabel.getChildCount(); i++) {
            mLLCourseLabel.removeViewAt(i);
        }

        // Removes the chips from the previous setData so that binding again does not stack tags.
        if (courseTagViews != null && courseTagViews.size() > 0) {
            for (int i = 0; i < courseTagViews.size(); i++) {
                mLLCourseLabel.removeView(courseTagViews.get(i));
            }
            courseTagViews = null;
        }
        if (mTag != null) {
            courseTagViews = new ArrayList<>();
            for (String s : mTag) {
                if (!TextUtils.isEmpty(s) && !s.equals(" ")) {
                    TextView tv = new TextView(getContext());
                    // Each chip gets its own layout params. Chips are larger on pads (15sp text,
                    // 6dp gap) than on phones (12sp text, 4dp gap).
                    LinearLayout.LayoutParams tvLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvLayout.rightMargin = DensityUtils2.dp2px(AppState.isPad ? 6.0F : 4.0F);
                    tv.setBackgroundResource(R.drawable.bg_class_type);
                    tv.setPadding(DensityUtils2.dp2px(3.0F), DensityUtils2.dp2px(1.0F), DensityUtils2.dp2px(3.0F), DensityUtils2.dp2px(1.0F));
                    tv.setTextColor(0xFF666666);
                    tv.setText(s);
                    tv.setSingleLine(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppState.isPad ? 15.0F : 12.0F);
                    tv.setLayoutParams(tvLayout);
                    // Each chip is recorded as it is added so the next call can remove it.
                    courseTagViews.add(tv);
                    mLLCourseLabel.addView(tv);
                }
            }
        }

        mTVCourseName.setText(openClassBean.title);

        mIVTeacherIcon.loadImage(openClassBean.teaPic, R.drawable.tea, R.drawable.tea);
        mTVTeacherName.setText(openClassBean.teaName);
    }
}
