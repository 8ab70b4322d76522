/*
 * Shows the booking-success page for an open class from an OcAppointSucBean passed under the
 * bundle key "data", and closes at once if none is there. initParam binds the views and fills
 * them. initView sets up a title bar that starts yellow with its title hidden; as the page
 * scrolls, the title fades in and the bar color moves toward white. The scroll distance for that
 * fade is worked out on the first scroll event and then kept in mDeltaY.
 */
package com.gardenor.bespoke.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.oc.data.OcAppointSucBean;
import com.gardenor.kid.core.MainApplication;

@Route(path = "/bespoke/OcAppointSuccess")
public class OcAppointSuccessActivity extends AbsLifecycleActivity {
    @BindView(R.id.sc_oc_appoint_suc)
    NestedScrollView mScOcAppointSuc;
    @BindView(R.id.tv_oc_suc_tea_avatar)
    WebImageView mIvOcTeaAvatar;
    @BindView(R.id.tv_oc_suc_tea_name)
    TextView mTvOcTeaName;
    @BindView(R.id.tv_oc_suc_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_oc_suc_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.tv_oc_suc_course_unit)
    TextView mTvCourseUnit;
    @BindView(R.id.tv_oc_suc_hint)
    TextView mTvOcHint;
    @BindView(R.id.tv_oc_suc_course_type)
    TextView mTvCourseType;

    /**
     * Scroll distance in pixels over which the title fade runs; 0 means not yet computed, so
     * initDeltaY fills it on first use.
     */
    private int mDeltaY = 0;

    @Override
    public void initView(View view) {
        initTitle("预约成功");
        getTitleView().setAlpha(0);
        showBottomLine(false);
        setTitlebarColor(0xFFFFDD23);
        mScOcAppointSuc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the first scroll event pays for the measurement; later calls return at once
                // because mDeltaY is already set.
                initDeltaY();
                // Example at density 3 with a 72px status bar: mDeltaY = 465 - (132 + 72) = 261,
                // so scrollY 130 gives percent about 0.498, green 237 and blue 144. Past 261px the
                // percent is clamped to 1, the bar becomes white (255,255,255) and the bottom line
                // appears.
                float percent = scrollY * 1.0f / mDeltaY;
                if (percent > 1f) {
                    showBottomLine(true);
                    percent = 1f;
                } else {
                    showBottomLine(false);
                }
                int color = Color.argb(255,
                        255, (int) (220 + 35 * percent), (int) (35 + 220 * percent));
                setTitlebarColor(color);
                getTitleView().setAlpha(percent);
            }
        });
    }

    private void initDeltaY() {
        if (mDeltaY == 0) {
            int defaultHeight = DensityUtil.dpToPx(155.0F);
            int titleHeight = DensityUtil.dpToPx(44.0F);
            int statusBarHeight = 0;
            // Below API 19 the status bar height stays 0 and is not subtracted from the 155dp
            // header height.
            if (Build.VERSION.SDK_INT >= 19) {
                statusBarHeight = DensityUtils.getStatusBarHeight(MainApplication.inst());
            }
            mDeltaY = defaultHeight - (titleHeight + statusBarHeight);
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        ButterKnife.bind(this);
        OcAppointSucBean data = (OcAppointSucBean) bundle.getSerializable("data");
        // Without data no view is filled in; the page finishes first.
        if (data == null) {
            finish();
            return;
        }
        mTvOcTeaName.setText(data.teacher_name);
        // lesson_notice already holds the heading and one notice per line, as built by
        // OcAppointSucBean.parseRes.
        mTvOcHint.setText(data.lesson_notice);
        mTvCourseTime.setText(data.lesson_time);
        mTvCourseTitle.setText(data.lesson_title);
        // The course type label is fixed text and is not taken from the bean.
        mTvCourseType.setText("公开课");
        mTvCourseUnit.setText(data.lesson_sub_title);
        mIvOcTeaAvatar.setImageUrl(data.teacher_avatar, R.drawable.tea);
        mTvOcHint.setText(data.lesson_notice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_appoint_success;
    }

    /**
     * Nothing is fetched here, because all content arrives through the bundle in initParam.
     */
    @Override
    public void loadData() {

    }
}
