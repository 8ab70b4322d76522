/*
 * Shows the recommended teachers as swipeable pages: initData reads an optional push parameter
 * from the intent, starts the loading animation and posts one request. The reply shows the empty
 * view, the default error hint, or fills the pager with one TeacherRecFragment per teacher. The
 * dot indicator, the tip line under the pager and an optional notice dialog are set from the same
 * reply. Swiping updates the tip line from the adapter's list, and refresh repeats initData.
 */
package com.gardenor.kid.biz.teacher.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.DataResponse;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.TeacherRecResBean;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.view.PageChangeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class TeacherRecListActivity extends AbsBaseActivity {

    /**
     * Value of isShowTip that asks for the notice dialog.
     */
    private static final int IS_SHOW = 1;

    @BindView(R.id.im_empty_view)
    View mEmptyView;
    @BindView(R.id.vp)
    ViewPager mPager;
    @BindView(R.id.vp_indicator)
    PageIndicatorView mDotContainor;
    @BindView(R.id.tv_tips)
    TextView mTvRecommendTips;

    /**
     * Null until the first successful, non-empty reply; the page listener checks for that.
     */
    private TeacherRecListActivity.TeacherRecPagerAdapter mAdapter;
    /**
     * Optional parameter from the launching intent, forwarded to the server only when non-empty.
     */
    private String mPushRecTeaParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mPager.setPageTransformer(false, new PageChangeListener(this, 0));
        // Keeps up to five pages on each side of the current one alive, so swiping among a handful
        // of teachers does not recreate their fragments.
        mPager.setOffscreenPageLimit(5);
        mPager.a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The tip line follows the selected page; before any adapter is set, this does
                // nothing.
                if (mAdapter != null && !CollectionUtil.isEmpty(mAdapter.teachers)) {
                    TeacherRecResBean.TeacherRecItem item = mAdapter.teachers.get(position);
                    mTvRecommendTips.setText(item.recommendDesc);
                }
            }
        });
    }

    @Override
    public void setLayout() {
        setTitleState(false);

        setContentView(initLayout(R.layout.activity_teacher_rec_list));
    }

    @Override
    public void initData() {
        super.initData();

        // Read again on every call, refresh included, so a reload sends the same intent value.
        mPushRecTeaParam = getIntent().getStringExtra("rec_tea_param");

        startLoadingAnim();
        sendRequest();

        // The page-view event is sent each time the data is loaded, refresh included.
        DataCollect.onPvEvent(getContext(), "PG_More_recommended");
    }

    @Override
    @OnClick({R.id.im_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                // Routed through onBackPressed so the exit event is logged for the back icon too.
                onBackPressed();
                break;
        }
    }

    /**
     * Swaps the pager, dots and tip line for the empty view; INVISIBLE keeps their space in the
     * layout.
     */
    private void showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.INVISIBLE);
        mDotContainor.setVisibility(View.INVISIBLE);
        mTvRecommendTips.setVisibility(View.INVISIBLE);
    }

    private void sendRequest() {
        // Capacity 1 covers the userId entry; the map grows if the optional param is added.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("userId", AppConstants.userId);
        if (!TextUtils.isEmpty(mPushRecTeaParam)) {
            params.put("param", mPushRecTeaParam);
        }
        postRequest(ApiConfig.baseUrl + "/Teacher/getRecommendTeacher", params, new BizCallback<DataResponse<TeacherRecResBean>>() {

            @Override
            public void onSuccessBiz(DataResponse<TeacherRecResBean> result) {
                stopLoadingAnim();
                if (result.isSuccess()) {
                    List<TeacherRecResBean.TeacherRecItem> teachers = result.data.teachers;
                    if (CollectionUtil.isEmpty(teachers)) {
                        showEmpty();
                    } else {
                        int size = teachers.size();
                        // ViewPager 设置适配器
                        mAdapter = new TeacherRecPagerAdapter(getSupportFragmentManager(), teachers);
                        mPager.setAdapter(mAdapter);
                        // 设置指示器小圆点
                        mDotContainor.setCount(size);
                        mDotContainor.setSelection(0);
                        // 设置当前推荐项描述标语
                        if (size > 0) {
                            mTvRecommendTips.setText(teachers.get(0).recommendDesc);
                        }
                        // The notice dialog needs both the flag equal to IS_SHOW and a non-empty
                        // message.
                        if (IS_SHOW == result.data.isShowTip && !TextUtils.isEmpty(result.data.tipMsg)) {
                            showOptionDialog(result.data.tipMsg, "我知道了", null);
                        }
                        // The reply's expands string goes to the page event only when present.
                        String expands = result.data.expands;
                        if (!TextUtils.isEmpty(expands)) {
                            DataCollect.onPvEvent(MainApplication.inst(), "FIRST_PAGE_REC_PAGE", expands);
                        }
                    }
                } else {
                    // A reply that arrives but reports failure is handled the same way as a
                    // network error.
                    showDefaultErrorHint();
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                showDefaultErrorHint();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Logged after the default back handling, on every back press or back-icon tap.
        super.onBackPressed();

        MobclickAgent.onEvent(MainApplication.inst(), "MoreRecommendExit", "更多推荐点击返回退出页面");
    }

    @Override
    protected void refresh() {
        // Reloads by running initData again, which restarts the loading animation and resends the
        // request.
        initData();
    }

    /**
     * Supplies a new TeacherRecFragment for each pager position; the activity also reads its
     * teachers list to update the tip line.
     */
    private static class TeacherRecPagerAdapter extends q {
        List<TeacherRecResBean.TeacherRecItem> teachers;


        private TeacherRecPagerAdapter(FragmentManager fm, List<TeacherRecResBean.TeacherRecItem> teachers) {
            super(fm);
            this.teachers = teachers;
        }

        @Override
        public Fragment a(int position) {
            TeacherRecFragment fragment = new TeacherRecFragment();
            fragment.setItem(teachers.get(position));
            return fragment;
        }

        @Override
        public int getCount() {
            // A null list yields no pages.
            return teachers != null ? teachers.size() : 0;
        }
    }
}
