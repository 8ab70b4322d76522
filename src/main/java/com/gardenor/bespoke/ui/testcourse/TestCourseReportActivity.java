/*
 * Shows the placement-level report for the current user. initData reads the appointment, teacher
 * and course ids from the intent, starts FreeTrailReportTask, and fills a LevelBean with the four
 * parallel level tables. When the task returns, onPostExecute sets the current level and its table
 * index and hands the bean to ReportView. The view's button opens LessonRemarkActivity with the
 * same three ids, but only when the network is available.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.bespoke.bean.FreeTrailLevelRep;
import com.gardenor.bespoke.bean.LevelBean;
import com.gardenor.bespoke.dao.TestCourseDao;
import com.gardenor.kid.biz.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.view.ReportView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import app.classroom.AppState;
import app.res.R;

import org.json.JSONException;

/**
 * 试听课报告页面
 */
public class TestCourseReportActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {

    protected static final String TAG = TestCourseReportActivity.class.getSimpleName();
    private Context mContext = this;
    private View mView;
    private String mAppointID, mTeaID, mCourseID;// 预约id, 老师id, 课程id
    private FreeTrailLevelRep mFreeBean; // 体验课级别信息
    /**
     * mLevel, mLevelName, mLevelNameE and colors are parallel by index: index 1 pairs "L4-L6" with
     * "初级", "Elementary" and the second color.
     */
    private final String[] mLevel = {"L0-L3", "L4-L6", "L7-L9", "L10-L12", "L13-L15", "L16"};
    private final String[] mLevelName = {"入门", "初级", "中级", "中高级", "高级", "专家"};
    private final String[] mLevelNameE = {"Beginner", "Elementary", "Intermediate", "Upper Intermediate", "Advanced",
            "Expert"};
    private final Integer[] colors = {0xFF09BDBA, 0xFF00CEBE, 0xFF4ABF71, 0xFFADBA36, 0xFFD9A400, 0xFFFF9E01};
    private LevelBean levelBean = null;
    private ReportView mReportView = null;
    /**
     * Copied unchanged into levelBean.hasReport for the report view.
     */
    private String isHasLessonRemark; // 是否有课评标示

    @Override
    public void refresh() {
        // Re-runs only init, which rebinds the report view and its button callback; the level data
        // is not fetched again.
        init();
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "评测报告");
        mReportView = (ReportView) findViewById(R.id.reportView);
        // The view acts as its own click listener; the button callback below handles the
        // lesson-remark entry.
        mReportView.setOnClickListener(mReportView);
        mReportView.setOnClickButtonCallBack(new ReportView.OnClickButtonCallBack() {

            @Override
            public void onClickButton() {
                // With no network, the no-network prompt is shown and nothing else is started.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    PromptManager.showNoNetWork(mContext);
                    return;
                }
                Intent intent = new Intent(mContext, LessonRemarkActivity.class);
                intent.putExtra("type", "free");
                intent.putExtra("appointID", mAppointID);
                intent.putExtra("teaID", mTeaID);
                intent.putExtra("courseID", mCourseID);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setLayout() {
        super.setLayout();
        mView = initLayout(R.layout.activity_testcourse_report_new);
        setContentView(mView);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mAppointID = intent.getStringExtra("appointID");// 预约id
        mTeaID = intent.getStringExtra("teaID");// 老师id
        mCourseID = intent.getStringExtra("courseID");// 课程id
        isHasLessonRemark = intent.getStringExtra("isHasLessonRemark");
        startLoadingAnim();
        // Request code 1001 selects the onPostExecute branch that fills in the level.
        FreeTrailReportTask task = new FreeTrailReportTask(this, this, 1001);
        task.execute();

        boolean is4rect = intent.getBooleanExtra("is4rect", false);

        levelBean = new LevelBean();
        // The extra defaults to false, so a missing is4rect gives a total of 6 levels and true
        // gives 4.
        if (is4rect) {
            levelBean.toalLevel = 4;
        } else {
            levelBean.toalLevel = 6;
        }
        levelBean.levelArr = Arrays.asList(mLevel);
        levelBean.levelName = Arrays.asList(mLevelName);
        levelBean.levelNameE = Arrays.asList(mLevelNameE);
        levelBean.colors = Arrays.asList(colors);
        levelBean.hasReport = isHasLessonRemark;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * 获取体验课评测信息任务
     */
    public static class FreeTrailReportTask extends BaseAsyncTask<Void, Void, FreeTrailLevelRep> {

        public FreeTrailReportTask(Activity paramActivity, BaseAsyncTask.Callback2 paramCallback, int paramInt) {
            super(paramActivity, paramCallback, paramInt);
        }

        @Override
        protected FreeTrailLevelRep doInBackground(Void... params) {
            FreeTrailLevelRep freeTrailLevelRep = null;
            try {
                // A JSONException is logged and null is returned, which onPostExecute reports with
                // a network-failure toast.
                freeTrailLevelRep = TestCourseDao.getFreeTrailLevel(mAppContext, AppState.userId);
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.error(TAG, "获取体验报告失败的原因是:" + e.toString());
            }
            return freeTrailLevelRep;
        }

    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // The animation stops before the null check, so a failed request does not leave it
        // running.
        stopLoadingAnim();
        if (result == null) { // 数据为空，提示失败
            PromptManager.showToast(mContext, "网络请求失败,请稍后再试");
            return;
        }

        // The null check above runs for every request code, before any cast.
        if (requestCode == 1001) {
            mFreeBean = (FreeTrailLevelRep) result;
            levelBean.currentLevel = mFreeBean.currentLevel;
            // The table index comes from BespokeUtils.getLevelIndex, applied to the level string
            // the server returned.
            levelBean.currentItem = BespokeUtils.getLevelIndex(levelBean.currentLevel);
            mReportView.setLevel(levelBean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the page start in onResume to time this page in the analytics session.
        MobclickAgent.onPageEnd(TestCourseReportActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TestCourseReportActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }
}
