/*
 * Collects a learner's crowd, optional grade, English level and learning purpose through four
 * grids, then saves them and opens the teacher detail screen. initData starts a background load
 * (task id 1001), and onPostExecute fills the level and crowd grids from its result. Picking a
 * crowd resets the purpose and uses the grade map to decide whether the grade grid is shown.
 * Picking a level needs a crowd first and rebuilds the purpose grid from the crowd/level pair. The
 * confirm button checks the choices in order and starts the submit task (id 1002); on success it
 * sets a flag in AppConfig, opens the teacher detail activity with the incoming teacher id and
 * finishes, while choices are also mirrored into the TestCourseBean singleton, whose needGrade
 * flag the confirm check reads.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.ExtInfoBean;
import com.gardenor.kid.bean.ExtInfoBeans;
import com.gardenor.kid.bean.LevelOccupPurposeBean;
import com.gardenor.kid.bean.LevelPurposeBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.bean.TestCourseBean;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SetPersonalDataActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {

    public static final String TAG = SetPersonalDataActivity.class.getSimpleName();

    private MyGridView mGvEnLevel;
    private MyGridView mGvOccup;
    private MyGridView mGvPurpose;
    private MyGridView mGradView;

    private TextView mTvLevelGvTitle;
    private TextView mTvOccupGvTitle;
    private TextView mTvPurposeGvTitle;
    private TextView mGradLabel;
    private View mGradLine;

    private LinearLayout ll_content;
    private TextView mTvText;

    private View mBtnOK;

    /**
     * Display names of the grades for the current crowd; the same list is cleared and refilled on
     * later crowd changes.
     */
    private ArrayList<String> mGradeStringList = null;
    /**
     * Index 0 is the id that gets submitted and index 1 the name shown; grade clicks index into
     * this list by grid position.
     */
    private List<String[]> gradeList = null; // gradeId + gradeName
    /**
     * Keyed by crowd id and null when the load result carries none; a missing or empty entry for
     * the chosen crowd hides the grade section.
     */
    private Map<String, ArrayList<String[]>> gradeMap = null; // occupId + gradeList

    /**
     * May be null when the caller passes no such extra; it is forwarded unchanged to the teacher
     * detail screen after a successful save.
     */
    private String mTeaId = ""; // 从此老师跳转过来

    /**
     * Nested crowd → level → purposes data that notifyPurposeAdapter searches to build the purpose
     * grid.
     */
    private List<LevelOccupPurposeBean> mLevelOccupPurposeBeanList = null;

    // 用户最新选择的学习目的列表
    private List<ExtInfoBean> mSelectedPurposeList = null;

    // 英语水平列表对象
    private List<ExtInfoBean> mEnlevelList = null;

    // 人群列表对象
    private List<ExtInfoBean> mOccupList = null;

    // 英语水平字符串
    private ArrayList<String> mEnLevelStringList = null;

    // 人群字符串
    private ArrayList<String> mOccupStringList = null;

    // 学习目的字符串
    private ArrayList<String> mPurposeStringList = null;

    // 英语水平适配器
    private ArrayAdapter<String> mEnLevelAdapter;

    // 学习目的适配器
    private ArrayAdapter<String> mPurposeAdapter;

    // 人群适配器
    private ArrayAdapter<String> mOccupdapter;

    // 选中的LevelId
    private String mSelectedLevelId = "";

    // 选中的GradeId
    private String mSelectedGradeId = "";

    // 选中的OccupId
    private String mSelectedOccupId = "";

    // 选中的PurposeId
    private String mSelectedPurposeId = "";

    // 选中的occupDes
    private String mSelectedOccupDes = "";

    // level上次选中的
    private String mLevelLastSelectedDes = "";

    // level这次选中的
    private String mSelectedLevelDes = "";


    /**
     * 隐藏、显示年级
     */
    private void showGrade(boolean isShow) {
        // Label, divider and grid are toggled together so the grade section appears or disappears
        // as one block.
        mGradLabel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mGradLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mGradView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_personal_data));
    }

    @Override
    public void init() {
        super.init();

        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "填写资料，匹配教材");

        mGvEnLevel = (MyGridView) findViewById(R.id.gv_level);
        mGvOccup = (MyGridView) findViewById(R.id.gv_occup);
        mGvPurpose = (MyGridView) findViewById(R.id.gv_purpose);
        mGradView = (MyGridView) findViewById(R.id.gv_grade);

        mTvLevelGvTitle = (TextView) findViewById(R.id.tv_testCourse_level);
        mTvOccupGvTitle = (TextView) findViewById(R.id.tv_testCourse_occup);
        mTvPurposeGvTitle = (TextView) findViewById(R.id.tv_testCourse_purpose);
        mGradLabel = (TextView) findViewById(R.id.tv_testCourse_grade);
        mGradLine = findViewById(R.id.line_grade);

        mBtnOK = findViewById(R.id.btn_personaldata_ok);
        mBtnOK.setOnClickListener(this);

        // Each grid gets its own listener with a type code (0 level, 1 crowd, 2 purpose, 3 grade),
        // which onItemClick switches on.
        mGvEnLevel.setOnItemClickListener(new GridItemClickListener(0));
        mGvOccup.setOnItemClickListener(new GridItemClickListener(1));
        mGvPurpose.setOnItemClickListener(new GridItemClickListener(2));
        mGradView.setOnItemClickListener(new GridItemClickListener(3));

        // 初始化隐藏年级
        showGrade(false);
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            mTeaId = intent.getStringExtra("teaId");
        }

        // 加载英语水平等列表项
        startLoadingAnim();
        // Task id 1001 routes the result to the setExInfo branch of onPostExecute, where the
        // loading animation started above is stopped.
        new LoadExtInfoTask(this, this, 1001).execute(new Void[0]);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_personaldata_ok: // 点击确定按钮
                // The analytics event is recorded on every tap, including taps that then fail the
                // checks below.
                MobclickAgent.onEvent(this, "Nowlessoninfosave");
                // Checks run in the order crowd, grade (only when the chosen crowd needs one),
                // level, purpose; the first empty one shows its prompt and nothing is submitted.
                if (TextUtils.isEmpty(mSelectedOccupId)) {
                    PromptManager.showToast(this, "请选择所属人群", Toast.LENGTH_LONG);
                } else if (TestCourseBean.getInstance().needGrade && TextUtils.isEmpty
                        (mSelectedGradeId)) {
                    PromptManager.showToast(this, "请选择所在班级", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(mSelectedLevelDes)) {
                    PromptManager.showToast(this, "请选择当前英语水平", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(mSelectedPurposeId)) {
                    PromptManager.showToast(this, "请选择学习目的", Toast.LENGTH_LONG);
                } else { // 提交资料
                    ToastUtils.showLoading(this);
                    // Task id 1002 routes the response to the submit branch of onPostExecute,
                    // where the loading dialog shown above is hidden.
                    new SubmitTask(this, mSelectedLevelId, mSelectedOccupId, mSelectedPurposeId,mSelectedGradeId,
                            SetPersonalDataActivity.this, 1002).execute(new Void[0]);
                }
                break;
        }
    }

    @Override
    public void onPostExecute(Object res, int taskId) {
        // A result that arrives after the activity began finishing is dropped, so no views are
        // updated and no navigation happens.
        if (isFinishing()) {
            return;
        }
        // Both indicators are cleared whichever task finished.
        ToastUtils.hideLoading();
        stopLoadingAnim();

        // 加载三大类扩展数据
        if (taskId == 1001) {

            // A null result includes the case where fetchExtInfo caught a JSONException.
            ExtInfoBeans bean = (ExtInfoBeans) res;
            if (bean == null) {
                ToastUtils.showToast(getApplicationContext(), "数据加载失败，请重试");
            } else {

                setExInfo(bean);
            }
        }

        // 提交资料
        if (taskId == 1002) {
            ResBean resBean = (ResBean) res;
            if (resBean == null) {
                ToastUtils.showToast(getApplicationContext(), "数据保存失败，请重试");
            } else if (resBean.code != 1) {
                ToastUtils.showToast(getApplicationContext(), resBean.remindMsg);
            } else {// 提交成功
                // Records in the shared AppConfig that the personal data has been saved.
                AppConfig.hasSetPersonalData = "y";
                // 页面跳转
                Intent intent = new Intent(this, AtOnceTeacherDetailActivity.class);
                intent.putExtra("teaId", mTeaId);
                startActivity(intent);
                // Finishing removes this form from the back stack, so Back from the teacher page
                // does not return to it.
                finish();
            }
        }
    }

    /**
     * 设置Level、Purpose、Occup
     */
    private void setExInfo(ExtInfoBeans bean) {
        // Clearing these makes the user pick crowd and level again against the freshly loaded
        // lists.
        mSelectedLevelId = "";
        mSelectedOccupId = "";
        mSelectedLevelDes = "";
        gradeMap = bean.gradeList;

        mLevelOccupPurposeBeanList = bean.levelOccupPurposeBeanList; // 英语水平、人群、学习目的数据
        mEnlevelList = bean.enlevelList; // 英语水平数据
        mOccupList = bean.occupList;// 人群数据
        // The grids show only tagDesc strings, and clicks map a grid position back to the bean in
        // mEnlevelList or mOccupList, so each string list must keep the order of its bean list.
        mEnLevelStringList = new ArrayList<String>(mEnlevelList.size());
        mOccupStringList = new ArrayList<String>(mOccupList.size());

        for (ExtInfoBean levelBean : mEnlevelList) {

            mEnLevelStringList.add(levelBean.tagDesc);
        }
        for (ExtInfoBean occupBean : mOccupList) {

            mOccupStringList.add(occupBean.tagDesc);
        }

        // 给英语水平列表设置适配器
        mEnLevelAdapter = new ArrayAdapter<String>(this, R.layout.tiyan_appoint_item_label, R.id.tv_text,
                mEnLevelStringList);

        // 给人群列表设置适配器
        mOccupdapter = new ArrayAdapter<String>(this, R.layout.tiyan_appoint_item_label, R.id.tv_text, mOccupStringList);
        // Only level and crowd get adapters here; the purpose and grade grids stay empty until a
        // crowd is chosen.
        mGvEnLevel.setAdapter(mEnLevelAdapter);
        mGvOccup.setAdapter(mOccupdapter);

    }


    /**
     * Inner (non-static) class so it can read and write the activity's selection fields; the type
     * code fixed at construction decides which branch a click takes.
     */
    class GridItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * -1 matches no case, so a listener built without a valid code ignores clicks.
         */
        private int type = -1;

        public GridItemClickListener(int t) {
            type = t;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            switch (type) {

                case 0: // 英语水平项点击

                    // A level is only accepted after a crowd, because purposes are looked up by
                    // the crowd/level pair.
                    if (StringUtils.isEmpty(mSelectedOccupId)) {

                        ToastUtils.showToast(getApplicationContext(), "请先选择所属人群");
                    } else {
                        changeGriviewBg(parent, view, position, id);

                        // The grid position indexes mEnlevelList directly, because the adapter
                        // strings were built from it in the same order.
                        ExtInfoBean enlevelBean = mEnlevelList.get(position);
                        mSelectedLevelId = enlevelBean.tagId;
                        mSelectedLevelDes = enlevelBean.tagDesc;

                        // 设置英语水平标签文本
                        mTvLevelGvTitle.setText("英语水平: " + enlevelBean.tagDesc);
                        // Changing level clears the stored purpose and rebuilds the purpose grid
                        // for the new pair. mSelectedPurposeId and the purpose label are reset too.
                        TestCourseBean.getInstance().enLevel = mSelectedLevelId;
                        mSelectedPurposeId = "";
                        mTvPurposeGvTitle.setText("英语学习目的: " + "未选择");
                        // 学习目的GridView当前选中的发生变化
                        TestCourseBean.getInstance().purpose = "";
                        // With both crowd and level now set, this finds the purpose list for the
                        // pair and replaces the purpose grid's adapter.
                        notifyPurposeAdapter();

                    }

                    break;

                case 1: // 人群项点击

                    ExtInfoBean occupBean = mOccupList.get(position);

                    // Tapping the crowd that is already selected does nothing, so its grade and
                    // purpose choices survive; ids are compared ignoring case.
                    if (!occupBean.tagId.equalsIgnoreCase(mSelectedOccupId)) { // 点击的人群有变化

                        changeGriviewBg(parent, view, position, id);

                        mSelectedOccupId = occupBean.tagId;

                        // 设置人群文本
                        mTvOccupGvTitle.setText("所属人群: " + occupBean.tagDesc);
                        TestCourseBean.getInstance().occup = mSelectedOccupId;

                        // 重置选中的学习目的
                        mSelectedPurposeId = "";
                        mTvPurposeGvTitle.setText("英语学习目的: " + "未选择");
                        TestCourseBean.getInstance().purpose = "";
                        // Rebuilds the purpose grid for the new crowd together with whatever level
                        // is currently selected.
                        notifyPurposeAdapter();

                        if (null != gradeMap) {
                            // 如果需要显示选择年级

                            List<String[]> listTmp = gradeMap.get(mSelectedOccupId);
                            // Example: if gradeMap maps crowd c1 to [[g1, Grade 1], [g2, Grade
                            // 2]], choosing c1 shows "Grade 1" and "Grade 2" and sets needGrade,
                            // so confirm then demands a grade; a crowd with no entry hides the
                            // section and clears needGrade.
                            if (listTmp != null && listTmp.size() != 0) {

                                // 清除上个年级
                                mSelectedGradeId = "";
                                TestCourseBean.getInstance().grade = "";
                                TestCourseBean.getInstance().needGrade = true;

                                showGrade(true);
                                gradeList = listTmp;
                                // The grade name list is created once and then reused, being
                                // cleared before each refill.
                                if (null == mGradeStringList) {
                                    mGradeStringList = new ArrayList<String>(listTmp.size());
                                } else {
                                    mGradeStringList.clear();
                                }

                                for (String[] strs : listTmp) {
                                    // Index 1 is the display name; the id at index 0 is read back
                                    // on click.
                                    mGradeStringList.add(strs[1]);
                                }

                                // 给年级列表设置适配器
                                mGradView.setAdapter(new ArrayAdapter<String>
                                        (SetPersonalDataActivity.this, R.layout.tiyan_appoint_item_label, R.id.tv_text,
                                                mGradeStringList));

                                // 设置年级文本
                                mGradLabel.setText("所在年级: " + "未选择");

                            } else {

                                // 不显示选择年级
                                showGrade(false);
                                // Clearing the grade here keeps a grade chosen under an earlier
                                // crowd from being submitted.
                                mSelectedGradeId = "";
                                TestCourseBean.getInstance().grade = "";
                                TestCourseBean.getInstance().needGrade = false;
                            }
                        } else {
                            // 不显示选择年级
                            showGrade(false);
                            // Same reset as above, for a load result that carried no grade map at
                            // all.
                            TestCourseBean.getInstance().grade = "";
                            mSelectedGradeId = "";
                            TestCourseBean.getInstance().needGrade = false;
                        }
                    }
                    break;

                case 2: // 学习目的项点击

                    // Purpose items exist only after notifyPurposeAdapter has set an adapter,
                    // which it does only with a non-null list, so the list is set whenever this
                    // branch can run.
                    if (mSelectedPurposeList.size() != 0) {

                        changeGriviewBg(parent, view, position, id);
                        // The position matches mPurposeStringList, which was built from this list
                        // in the same order.
                        ExtInfoBean purposeBean = mSelectedPurposeList.get(position);
                        mSelectedPurposeId = purposeBean.tagId;

                        // 设置学习目的文本
                        mTvPurposeGvTitle.setText("英语学习目的: " + purposeBean.tagDesc);
                    }
                    break;

                case 3: // 选择年级点击

                    changeGriviewBg(parent, view, position, id);
                    // Entries are [id, name]: the id is stored for submission and the name is
                    // shown in the label.
                    mSelectedGradeId = gradeList.get(position)[0];
                    mGradLabel.setText("所在年级: " + gradeList.get(position)[1]);
                    break;
            }
        }
    }

    /**
     * 改变GridView背景
     */
    private void changeGriviewBg(AdapterView<?> parent, View view,
                                 int position, long id) {
        // Each position is restyled: the clicked view gets the yellow background and white text,
        // and every other child gets the white background and dark grey text.
        int count = parent.getCount(); // 计算列表项个数
        for (int i = 0; i < count; i++) {

            View tmpView = (View) parent.getChildAt(i);
            if (position == i) { // 当前选中项

                // ll_content and mTvText are reused as scratch references for whichever item is
                // being styled.
                ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
                mTvText = (TextView) view.findViewById(R.id.tv_text);
                ll_content.setBackgroundResource(R.drawable.btn_yellow);
                mTvText.setTextColor(getResources().getColor(R.color.white));

            } else { // 其它项

                ll_content = (LinearLayout) tmpView.findViewById(R.id.ll_content);
                mTvText = (TextView) tmpView.findViewById(R.id.tv_text);
                ll_content.setBackgroundResource(R.drawable.btn_white);
                mTvText.setTextColor(0xFF313131);
            }
        }
    }

    /**
     * 刷新学习目的列表
     */
    private void notifyPurposeAdapter() {

        // Two-level search: first the entry whose occupId equals the selected crowd, then inside
        // it the entry whose levelId equals the selected level, and break outer stops at the first
        // match. Example: crowd c1 with level L2 selects the purposeList of c1's L2 entry.
        int occupCount = mLevelOccupPurposeBeanList.size();
        outer:
        for (int i = 0; i < occupCount; i++) { // 获取当前选中人群项

            LevelOccupPurposeBean lOPBean = mLevelOccupPurposeBeanList.get(i);
            if (lOPBean.occupId.equals(mSelectedOccupId)) { // 遇到相同人群项

                List<LevelPurposeBean> levelPurposeList = lOPBean.levelPurposeList;
                int levelCount = levelPurposeList.size();
                for (int j = 0; j < levelCount; j++) { // 获取当前选中等级

                    LevelPurposeBean levelPurposeBean = levelPurposeList.get(j);
                    if (levelPurposeBean.levelId.equals(mSelectedLevelId)) {

                        mSelectedPurposeList = levelPurposeBean.purposeList;
                        break outer;
                    }
                }
            }
        }

        // A new string list and adapter replace the old ones on each call that has a purpose list.
        if (null != mSelectedPurposeList) {
            mPurposeStringList = new ArrayList<String>(mSelectedPurposeList.size());
            if (mSelectedPurposeList != null && mSelectedPurposeList.size() > 0) {

                mPurposeStringList.clear();
            }
            for (ExtInfoBean purposeBean : mSelectedPurposeList) {
                mPurposeStringList.add(purposeBean.tagDesc);
            }

            // 给学习目的列表设置适配器
            mPurposeAdapter = new ArrayAdapter<String>(this, R.layout.tiyan_appoint_item_label, R.id
                    .tv_text, mPurposeStringList);
            // Setting a new adapter redraws the purpose grid with the new pair's purposes.
            mGvPurpose.setAdapter(mPurposeAdapter);
        }
    }

    /**
     * 加载扩展信息请求任务
     */
    private static class LoadExtInfoTask extends BaseAsyncTask {

        public LoadExtInfoTask(Activity activity,
                               BaseAsyncTask.TaskCallback callback, int taskId) {
            super(activity, callback, taskId);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs off the UI thread; the returned value, which may be null, is handed to the
            // callback together with this task's id.
            return fetchExtInfo();
        }

        /**
         * 获取扩展信息
         */
        protected ExtInfoBeans fetchExtInfo(Void... params) {
            ExtInfoBeans resBean = null;
            try {
                // Extension data is requested for the user id held in AppConfig.
                resBean = CourseApi.getExtInfo(mAppContext, AppConfig.userId);
            } catch (JSONException e) {
                // A parse failure is logged and leaves the result null, which onPostExecute
                // reports as a load failure.
                e.printStackTrace();
            }
            return resBean;
        }

    }

    /**
     * 提交资料请求任务
     */
    private static class SubmitTask extends BaseAsyncTask {

        /**
         * The selections are captured when the task is built, so later taps in the activity do not
         * change this submission.
         */
        String levelId;
        String occupId;
        String purposeId;
        String gradeId;

        public SubmitTask(Activity activity, String levelId,
                          String occupId, String purposeId,String gradeId, BaseAsyncTask.TaskCallback callback, int taskId) {
            super(activity, callback, taskId);

            this.levelId = levelId;
            this.occupId = occupId;
            this.purposeId = purposeId;
            this.gradeId=gradeId;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return submitPersonalData();
        }

        /**
         * 提交资料
         */
        protected ResBean submitPersonalData(Void... params) {
            ResBean res = null;
            try {
                // gradeId is an empty string when the chosen crowd needs no grade.
                res = UserApi.saveExtInfo(mAppContext, AppConfig.userId, levelId, occupId, purposeId,gradeId);
            } catch (JSONException e) {
            }
            // A JSONException is swallowed and leaves res null, which onPostExecute reports as a
            // save failure.
            return res;
        }

    }
}
