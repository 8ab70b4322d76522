/*
 * Shows recommended teachers for the signed-in user as swipeable pages. initData starts the
 * loading animation, and sendRequest posts AppConfig.userId to the recommend endpoint. The
 * callback hands the response to showTeachers. It builds a TeacherRecPagerAdapter with one
 * TeacherRecFragment per teacher, sizes the dot indicator to match and shows the recommendation
 * time. A request error or an unsuccessful response shows the default error hint, and refresh runs
 * initData again.
 */
package com.gardenor.kid.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.gardenor.afast.systembar.SystemBarHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.bean.TeacherRecResBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.fragment.TeacherRecFragment;
import com.gardenor.kid.network.BaseResp;
import com.gardenor.kid.network.callback.JsonBizCallback;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.CollectionUtil;
import com.gardenor.kid.util.DateFormatUtil;
import com.gardenor.kid.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * <p/>
 * 更多推荐
 */
public class TeacherRecListActivity extends AbsBaseActivity {
    private TeacherRecPagerAdapter mAdapter;
    @BindView(R.id.vp)
    ViewPager mPager;

    @BindView(R.id.vp_indicator)
    PageIndicatorView mDotContainor;

    @BindView(R.id.tv_recommend_time)
    TextView mRecTime;

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        SystemBarHelper.setStatusBarDarkMode(this, false);
        // Fields marked with @BindView stay null until this bind call, so nothing before it may
        // touch mPager, mDotContainor or mRecTime.
        ButterKnife.bind(this);

        // Keeps up to five pages on each side of the current one alive, and puts a 15 dp gap
        // between pages.
        mPager.setOffscreenPageLimit(5);
        mPager.setPageMargin(CommonUtil.dp2px(15.0F));
    }

    @Override
    public void setLayout() {
        // Hides the base title bar; this layout provides its own back button, im_back.
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_teacher_rec_list));
    }

    @Override
    public void initData() {
        super.initData();
        startLoadingAnim();
        sendRequest();
    }

    @Override
    @OnClick({R.id.im_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
        }

    }

    private void sendRequest() {
        // Capacity 1 because only userId is sent.
        HashMap<String, Object> params = new HashMap<String, Object>(1);
        params.put("userId", AppConfig.userId);

        postRequest(ApiConfig.baseUrl + "/Teacher/getRecommendTeacher", params, new JsonBizCallback() {
            @Override
            public void onSuccessBiz(Object res) {
                // The result is cast unchecked to BaseResp<TeacherRecResBean>; a result of another
                // class fails here with ClassCastException.
                showTeachers((BaseResp<TeacherRecResBean>) res);
            }

            @Override
            public void onErrorBiz(int code, String desc) {
                showDefaultErrorHint();
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity; a new TeacherRecFragment is made for each
     * position when the pager asks, and the list is only read.
     */
    private static class TeacherRecPagerAdapter extends FragmentStatePagerAdapter {

        private List<TeacherRecResBean.TeacherRecItem> teachers;

        private TeacherRecPagerAdapter(FragmentManager fragmentManager, List<TeacherRecResBean.TeacherRecItem> teachers) {
            super(fragmentManager);
            this.teachers = teachers;
        }

        @Override
        public Fragment getItem(int i) {
            TeacherRecFragment fragment = new TeacherRecFragment();
            fragment.setItem(teachers.get(i));
            return fragment;
        }

        @Override
        public int getCount() {
            // Treats a null list as zero pages.
            return teachers == null ? 0 : teachers.size();
        }
    }

    private void showTeachers(BaseResp<TeacherRecResBean> resp) {
        // Stops the animation whatever the response turns out to be.
        stopLoadingAnim();
        if (resp.isSuccessful() && resp.res != null) {
            List<TeacherRecResBean.TeacherRecItem> teachers = resp.res.teachers;
            // A successful response with no teachers leaves the pager empty and shows no error
            // hint.
            if (!CollectionUtil.isEmpty(teachers)) {
                mAdapter = new TeacherRecPagerAdapter(getSupportFragmentManager(), teachers);
                mPager.setAdapter(mAdapter);

                mDotContainor.setCount(teachers.size());
                // One dot per teacher, starting on the first to match the pager's first page.
                mDotContainor.setSelection(0);
                setBespokeTime(resp.res.startTime);
            }
        } else {
            showDefaultErrorHint();
        }
    }

    @Override
    public void onBackPressed() {
        // The event is logged after super.onBackPressed(), which begins closing the screen.
        super.onBackPressed();

        // 统计
        MobclickAgent.onEvent(MainApplication.inst(), "MoreRecommendExit", "更多推荐点击返回退出页面");
    }

    @Override
    protected void refresh() {
        initData();
    }

    private void setBespokeTime(String time) {
        // Joins the first two parts returned by DateFormatUtil.splitDateTime with a space, so the
        // array must hold at least two entries.
        String[] times = DateFormatUtil.splitDateTime(time);
        mRecTime.setText(times[0] + " " + times[1]);
    }
}
