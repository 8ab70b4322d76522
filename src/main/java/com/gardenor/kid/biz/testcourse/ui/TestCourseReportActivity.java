/*
 * Shows a trial lesson's level report. initData reads the lesson ids, starts FreeTrailReportTask
 * with request code 1001 and builds a LevelBean from fixed level tables. onPostExecute adds the
 * fetched current level and its index, then passes the bean to ReportView. The report's button
 * opens LessonRemarkActivity with the same ids when the network is available.
 */
package com.gardenor.kid.biz.testcourse.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardenor.basiclib.core.constants.AppConstants;
import com.gardenor.basiclib.core.util.NetUtil;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ExperDataApi;
import com.gardenor.kid.bean.FreeTrailLevelRep;
import com.gardenor.kid.bean.LevelBean;
import com.gardenor.kid.biz.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.kid.view.ReportView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import org.json.JSONException;

/**
 * 体验报告界面
 */
public class TestCourseReportActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

    protected static final String TAG = TestCourseReportActivity.class.getSimpleName();

    private View mView;
    /**
     * The activity itself, used as the Context for prompts, intents and analytics.
     */
    private Context mContext = this;

    private String mAppointID, mTeaID, mCourseID;
    private FreeTrailLevelRep mFreeBean;

    /**
     * These four arrays are parallel, and index i describes the same band in each. For example,
     * index 2 is "L7-L9", "中级" and "Intermediate".
     */
    private final String[] mLevel = {"L0-L3", "L4-L6", "L7-L9", "L10-L12", "L13-L15", "L16"};
    private final String[] mLevelName = {"入门", "初级", "中级", "中高级", "高级", "专家"};
    private final String[] mLevelNameE = {"Beginner", "Elementary", "Intermediate", "Upper Intermediate", "Advanced", "Expert"};
    private final Integer[] colors = {0xff09BDBA, 0xff00CEBE, 0xff4ABF71, 0xffADBA36, 0xffD9A400, 0xffFF9E01};
    private LevelBean levelBean = null;
    private ReportView mReportView = null;

    /**
     * Passed unchanged as LevelBean.hasReport; it is null when the extra is absent.
     */
    private String isHasLessonRemark;

    @Override
    public void setLayout() {
        super.setLayout();
        mView = initLayout(R.layout.activity_testcourse_report_new);
        setContentView(mView);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评测报告");
        mReportView = findViewById(R.id.reportView);
        // ReportView acts as its own click listener, and its button callback is set separately
        // below.
        mReportView.setOnClickListener(mReportView);
        mReportView.setOnClickButtonCallBack(new ReportView.OnClickButtonCallBack() {
            @Override
            public void onClickButton() {
                // Without a network connection a prompt is shown and the remark screen is not
                // opened.
                if (!NetUtil.isNetworkAvailable(mContext)) {
                    PromptManager.showNoNetWork(mContext);
                    return;
                }
                Intent intent = new Intent(mContext, LessonRemarkActivity.class);
                // "free" marks the remark request, which carries the three ids taken from this
                // screen's intent.
                intent.putExtra("type", "free");
                intent.putExtra("appointID", mAppointID);
                intent.putExtra("teaID", mTeaID);
                intent.putExtra("courseID", mCourseID);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mAppointID = intent.getStringExtra("appointID");
        mTeaID = intent.getStringExtra("teaID");
        mCourseID = intent.getStringExtra("courseID");
        isHasLessonRemark = intent.getStringExtra("isHasLessonRemark");

        // 加载动画
        startLoadingAnim();

        // 体验课评测报告
        new com.gardenor.kid.biz.testcourse.ui.TestCourseReportActivity.FreeTrailReportTask(this, this, 1001).execute(new Void[0]);

        // The default is false, which gives six levels. True gives four, while all six table
        // entries are still passed.
        boolean is4rect = intent.getBooleanExtra("is4rect",false);

        levelBean = new LevelBean();
        if (is4rect)levelBean.toalLevel = 4;
        else levelBean.toalLevel = 6;
        levelBean.levelArr = Arrays.asList(mLevel);
        levelBean.levelName = Arrays.asList(mLevelName);
        levelBean.levelNameE = Arrays.asList(mLevelNameE);
        levelBean.colors = Arrays.asList(colors);
        levelBean.hasReport = isHasLessonRemark;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    /**
     * Reruns init, which rewires the title and report view but does not fetch the report again.
     */
    @Override
    public void refresh() {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TestCourseReportActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TestCourseReportActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // The loading animation stops for every result, including failures.
        stopLoadingAnim();
        // A null result stops the loading animation, shows a failure toast and leaves the report unfilled.
        if (result == null) {
            PromptManager.showToast(mContext, "网络请求失败,请稍后再试");
            return;
        }
        // 1001 is the only request code started here, so other codes change nothing.
        if (requestCode == 1001) {// 体验评测报告
            mFreeBean = (FreeTrailLevelRep) result;
            if (mFreeBean == null) {
                PromptManager.showToast(mContext, "网络请求失败,请稍后再试");
            }
            levelBean.currentLevel = mFreeBean.currentLevel;
            // The index that CourseTimeUtil.getLevelIndex derives from the level string becomes
            // currentItem.
            levelBean.currentItem = CourseTimeUtil.getLevelIndex(mFreeBean.currentLevel);
            mReportView.setLevel(levelBean);
        }
    }

    public static class FreeTrailReportTask extends BaseAsyncTask {

        public FreeTrailReportTask(Activity activity, BaseAsyncTask.TaskCallback callback, int requestCode) {
            super(activity, callback, requestCode);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchReport();
        }

        protected FreeTrailLevelRep fetchReport(Void... params) {
            FreeTrailLevelRep mResult = null;
            try {
                // Uses the global user id and passes no per-lesson ids.
                mResult = ExperDataApi.getFreeTrailLevel(context, AppConstants.userId);
            } catch (JSONException e) {
                e.printStackTrace();
                // The reason is logged, and null is returned, which onPostExecute turns into the
                // network-failure toast.
                Logger.log(TAG, "获取体验报告失败的原因是:" + e.toString());
            }
            return mResult;
        }
    }
}
