/*
 * Shows a confirmation screen for booking one or more lesson slots with a teacher, then submits
 * the booking. On load, a background task (id 1001) fetches confirmation data for the teacher id
 * and time list taken from the intent. The callback fills the header, the course rows and the
 * class-type state. The confirm button runs goYueke, which can stop at a pending response code, a
 * textbook-match dialog or a required class-type pick; otherwise it builds a slot string and runs
 * ReserveCourseTask (id 1002). Row taps and textbook picks pass through static fields in
 * AppConstants. Guide steps move forward on success and back to step 4 on failure or early exit.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.common.util.SpUtil;
import com.gardenor.basiclib.common.util.StringUtil;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.helper.DeviceChecker;
import com.gardenor.course.guide.GuideHelper;
import com.gardenor.course.guide.GuideManager;
import com.gardenor.course.guide.GuideStep;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ApiService;
import com.gardenor.kid.bean.CourseStateBean;
import com.gardenor.kid.biz.course.bespoke.adapter.CourseTimeAdapter;
import com.gardenor.kid.biz.coursedetail.SelJCTypeActivity;
import com.gardenor.kid.common.AppointSuccessEvent;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.view.ConfirmDialog;
import com.gardenor.kid.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交预约确认界面
 */
public class PreviewAppointActivtiy extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {

    private static final String TAG = PreviewAppointActivtiy.class.getSimpleName();

    /**
     * Values of the KEY_WHICH_FROM extra; goYueke uses them only to choose which booking analytics
     * events to send.
     */
    public static final int FROM_TAB_ACTIVITY = 0;
    public static final int FROM_DETAIL_ACTIVITY = 1;

    /**
     * Read in initData with a default of -1, which matches neither constant, so no origin-specific
     * analytics are sent in that case.
     */
    public static final String KEY_WHICH_FROM = "key_which_from";

    private TextView mLevelUpHint;
    private TextView mGoAhead;

    private MyListView mListView;

    private WebImageView mAvatar;
    private TextView mName;
    private TextView mEuropePointNum;
    private TextView mClassTypeView;
    private LinearLayout mClassTypeEdit;
    private TextView tvH5Support;  // h5 支持

    /**
     * 外教Id
     **/
    private String mTeacherId;

    /**
     * 预约课程列表
     **/
    private String mTimeList;

    /**
     * 上课方式
     **/
    private String mClassType;
    /** 课程状态列表 */
    private List<CourseStateBean.CourseState> mCourseList;
    /**
     * The adapter keeps its own list, but updateCourses copies references, so it and mCourseList
     * hold the same CourseState objects. Edits made to mLastCourse in onResume therefore show in
     * the rows after notifyDataSetChanged.
     */
    private CourseAdapter mAdapter;

    /** 是否需要重新选择授课方式 */
    private boolean mChooseTeachTypeFirst = false;

    /**
     * 是否支持电话包
     **/
    private String mTeaPhoneSupport = "y";

    /**
     * remindMsg from the most recent load or reserve response; shown by showError or the purchase
     * dialog when the user confirms again.
     */
    private String mErrorForConfirm;

    /**
     * Created lazily on the first showError call and reused afterwards, so repeated errors update
     * one dialog instead of stacking new ones.
     */
    private ConfirmDialog mConfirmDialog;

    /**
     * True when the class-type picker was opened from the confirm button. onActivityResult then
     * continues straight into goYueke; a pick made from the header only updates the label.
     */
    private boolean mGoYueke;
    private String mTeacherType;

    /**
     * Passed unchanged to SelClassMethodActivity as the "isAC" extra.
     */
    private String mTeaACsupport;

    private int mFromWhichActivity = -1;

    /**
     * Copied from the load response. "1" turns on the textbook-match flow (all rows reset to
     * unmatched, plus the match dialog). "0" makes goToSelectMaterial open the picker without a
     * preset for rows not yet picked.
     */
    private String matchTextbookSwitch;
    /** 教材匹配提示文案 */
    private String matchLayerText;
    /** 当前去选择教材的课程信息 */
    private CourseStateBean.CourseState mLastCourse;
    /** H5 老师标签 */
    private String h5TeacherTag;
    /** 该老师是否支持H5 1-是 0-否 */
    private int teaSupportH5;//1-支持，0-不支持
    /**
     * Code of the last reserve response, -1 until one arrives. Codes 101 and 100 make every later
     * goYueke stop before resubmitting.
     */
    private int mCode = -1;

    /**
     * initViews adds the list header and adapter before the layout is set as content, so both
     * exist when the load callback fills them.
     */
    @Override
    public void setLayout() {
        super.setLayout();
        View v = initLayout(R.layout.preview_appoint);
        initViews(v);
        setContentView(v);
    }

    /**
     * Applies the textbook picker's result, which comes back through static AppConstants fields,
     * to the row stored in mLastCourse. selectedLevel tells how deep the pick went. "one" copies
     * the top id into all three ids. "sec" copies the top id and puts the sub id into both sub and
     * course ids. "thir" copies each id separately. For example, "thir" with top name A and sub
     * name B gives levelUnit "A - B".
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean flag = false;
        if ("one".equals(AppConstants.selectedLevel) && null != mLastCourse) {
            mLastCourse.courseId = mLastCourse.courseSubId = mLastCourse.courseTopId = AppConstants.selectedTopId;
            mLastCourse.materialType = AppConstants.selectedMaterialType;
            mLastCourse.levelUnit = "";
            mLastCourse.lesson = AppConstants.selectedTopName;
            mLastCourse.learnt = AppConstants.selectedLearnt;
            flag = true;
        }
        if ("sec".equals(AppConstants.selectedLevel) && null != mLastCourse) {
            mLastCourse.courseTopId = AppConstants.selectedTopId;
            mLastCourse.courseSubId = mLastCourse.courseId = AppConstants.selectedSubId;
            mLastCourse.materialType = AppConstants.selectedMaterialType;
            mLastCourse.levelUnit = AppConstants.selectedTopName;
            mLastCourse.lesson = AppConstants.selectedSubName;
            mLastCourse.learnt = AppConstants.selectedLearnt;
            flag = true;
        }
        if ("thir".equals(AppConstants.selectedLevel) && null != mLastCourse) {
            mLastCourse.courseTopId = AppConstants.selectedTopId;
            mLastCourse.courseSubId = AppConstants.selectedSubId;
            mLastCourse.courseId = AppConstants.selectedCourseId;
            mLastCourse.materialType = AppConstants.selectedMaterialType;
            mLastCourse.levelUnit = AppConstants.selectedTopName + " - " + AppConstants.selectedSubName;
            mLastCourse.lesson = AppConstants.selectedCourseName;
            mLastCourse.learnt = AppConstants.selectedLearnt;
            flag = true;
        }
        // Marks the row as picked. The row's textbook-fail text then hides, and showMatchDialog no
        // longer targets it.
        if (flag && null != mLastCourse) {
            mLastCourse.coursewareSelectedSuccessful = 1;
            mLastCourse.courseSupportH5 = AppConstants.selectedSupportH5;
        }
        // Clearing both the row and the level makes the result apply only once. A later resume,
        // such as one after returning from the purchase flow, leaves the rows unchanged.
        mLastCourse = null;
        AppConstants.selectedLevel = "";

        // The adapter holds the same objects, so a redraw is enough; no new list is needed.
        if (flag) {
            mAdapter.notifyDataSetChanged();
        }

        DataCollect.onPvEvent(this, "PG_confirm_reserve");
    }

    /**
     * Reads the teacher, time list and origin extras used by loadData, goYueke and
     * chooseTeachType.
     */
    @Override
    public void initData() {
        super.initData();
        Intent mIntent = getIntent();
        if (mIntent == null) {
            finish();
        }
        mTeacherType = mIntent.getStringExtra("key_tea_type");
        mTeacherId = mIntent.getStringExtra("key_teacher_id");
        mTimeList = mIntent.getStringExtra("key_time_list");
        mTeaACsupport = mIntent.getStringExtra("key_teacher_ac_support");
        mFromWhichActivity = mIntent.getIntExtra(KEY_WHICH_FROM, -1);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getString(R.string.sure_yueke), "");
    }

    /**
     * The loading animation started here is stopped in onPostExecute. Id 1001 routes that callback
     * to the load branch.
     */
    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();
        new LoadConfirmTask(this, this, 1001, mTeacherId, mTimeList).execute(new Void[0]);
    }

    /**
     * initHeader must run before setAdapter, so the header row is attached when the adapter is
     * set.
     */
    private void initViews(View v) {
        mLevelUpHint = (TextView) v.findViewById(R.id.levelUp);
        mGoAhead = (TextView) v.findViewById(R.id.goAhead);
        mGoAhead.setOnClickListener(this);
        mListView = (MyListView) v.findViewById(R.id.listview);
        mAdapter = new CourseAdapter();
        initHeader();
        mListView.setAdapter(mAdapter);
    }

    /**
     * Shows the same placeholder image for an empty uri and for a failed load, with rounded
     * corners.
     */
    @SuppressWarnings("deprecation")
    private DisplayImageOptions getImageLoaderOptions(Context context) {
        return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.nologin_person_bg)
                .showImageOnFail(R.drawable.nologin_person_bg).showCornerRadius(200).build();
    }


    /**
     * Handles three kinds of click: the confirm button, the header class-type controls, and each
     * course row. getView registers this activity as every row's listener and stores its
     * CourseViewHolder as the tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goAhead:
                //如果需要选择上课方式
                if (mChooseTeachTypeFirst) {
                    //需要检测  先提醒去选择授课方式
                    PromptManager.showToast(this, getString(R.string.choose_teach_type));
                    // Remembered so that onActivityResult continues with the booking once a type
                    // is chosen, instead of making the user tap confirm again.
                    mGoYueke = true;
                    chooseTeachType();
                } else {
                    goYueke(mClassType);
                }

                break;
            case R.id.editIcon:
            case R.id.classTypeLayout:
                // Opened from the header, so a pick only updates the label and class type; it does
                // not book.
                mGoYueke = false;
                chooseTeachType();
                break;
            case R.id.root:
                // The holder's courseState is refreshed in every getView, so it matches the row
                // even after the view has been recycled.
                mLastCourse = ((CourseViewHolder) v.getTag()).courseState;
                goToSelectMaterial();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Only rows with state 1 can change their textbook; others return here. The caller must set
     * mLastCourse first, because onResume writes the picker's result back into it. The preset ids
     * are cleared only when the row has no successful pick and matching is off ("0"). Otherwise
     * the row's current ids are passed so the picker starts at them.
     */
    private void goToSelectMaterial() {
        if (mLastCourse.state != 1) {
            return;
        }
        // 如果没有选择成功教材并且未开启教材匹配 则不带入当前的教材信息
        if (mLastCourse.coursewareSelectedSuccessful == 0 && TextUtils.equals(matchTextbookSwitch, "0")) {
            AppConstants.selectedMaterialType = "";
            AppConstants.selectedTopId = "";
            AppConstants.selectedSubId = "";
            AppConstants.selectedCourseId = "";
        } else {
            AppConstants.selectedMaterialType = mLastCourse.materialType;
            AppConstants.selectedTopId = mLastCourse.courseTopId;
            AppConstants.selectedSubId = mLastCourse.courseSubId;
            AppConstants.selectedCourseId = mLastCourse.courseId;
        }
        Intent mIntent = new Intent(this, SelJCTypeActivity.class);
        mIntent.putExtra("key_appoint_type", 0);
        mIntent.putExtra("originSupportH5", mLastCourse.courseSupportH5);
        mIntent.putExtra("teacher_id", mTeacherId);
        startActivity(mIntent);
    }

    /**
     * First button of the dialog opened by showOptionDialog in the code-101 path; only logs the
     * "later" choice.
     */
    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        MobclickAgent.onEvent(this, "Paydialog", "稍后");
    }

    /**
     * Second button of that dialog; logs the purchase choice and then runs DeviceChecker.check.
     */
    @Override
    protected void onOptionDlgBtn2Clicked() {
        super.onOptionDlgBtn2Clicked();
        MobclickAgent.onEvent(this, "Paydialog", "购买");
        DeviceChecker.check(this);
    }

    /**
     * Returns true only when it has shown the dialog, and goYueke then stops booking. This needs
     * matching switched on ("1") and non-empty dialog text. The target is the first row still
     * unmatched. For example, with three rows where only the first has been picked, the second row
     * is targeted.
     */
    private boolean showMatchDialog() {
        if (CollectionUtil.isEmpty(mCourseList)) {
            return false;
        }
        // 找到第一条未匹配到教材的课程
        CourseStateBean.CourseState item = null;
        if (TextUtils.equals("1", matchTextbookSwitch) && !TextUtils.isEmpty(matchLayerText)) {
            for (CourseStateBean.CourseState course : mCourseList) {
                if (course.coursewareSelectedSuccessful == 0) {
                    item = course;
                    break;
                }
            }
        }
        if (null == item) {
            return false;
        }
        // 上报PV
        try {
            JSONObject param = new JSONObject();
            param.put("tid", mTeacherId);
            JSONArray timeSlotArray = new JSONArray();
            JSONArray courIds = new JSONArray();
            for (CourseStateBean.CourseState cur : mCourseList) {
                timeSlotArray.put(cur.originDate + "_" + cur.timeId);
                courIds.put(cur.courseId);
            }
            param.put("time_slot", timeSlotArray);
            param.put("courseid", courIds);
            DataCollect.onPvEvent(this, "PG_CHOOSE_MATERIAL", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final TalkJuniorDialog dialog = new TalkJuniorDialog(this);
        final CourseStateBean.CourseState target = item;
        // The button follows the same path as tapping the row: it sets mLastCourse and opens the
        // picker, whose result onResume writes back.
        dialog.withMessage(matchLayerText).setPositiveButton("更换教材", view -> {
            dialog.dismiss();
            mLastCourse = target;
            goToSelectMaterial();
            if (!TextUtils.isEmpty(target.courseId)) {
                DataCollect.onClickEvent(MainApplication.inst(), "CK_CHANGETEXTBOOK",
                        Pair.create("courseid", target.courseId));
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Gates run in order. A pending 101 code offers purchase, and a 100 code shows the error. A
     * null list means the load failed. Then come an unmatched textbook, an empty slot list, and
     * finally the reserve task. Only rows with state 1 are sent.
     */
    private void goYueke(String classType) {
        // Code 101 comes from an earlier reserve response. The purchase dialog appears only when
        // payEnabled is "y", and the booking is never resubmitted from here.
        if (mCode == 101) {
            dismiss(mDialogBuilder);
            if (TextUtils.equals(AppConstants.payEnabled, "y")) {
                showOptionDialog(mErrorForConfirm, "暂不预约", "购买课程");
            }
            return;
        }
        if (mCode == 100) {
            showError(mErrorForConfirm);
            return;
        }
        final StringBuilder sorts = new StringBuilder();
        // mCourseList is assigned only by a non-empty load or reserve response, so null here means
        // nothing usable has loaded.
        if (mCourseList == null) {
            PromptManager.showErrorToast(getApplicationContext(), "网络异常请稍后再试...");
            return;
        }
        boolean haveShown = showMatchDialog();
        if (haveShown) {
            return;
        }
        try {
            JSONObject param = new JSONObject();
            param.put("tid", mTeacherId);
            JSONArray lessonsArray = new JSONArray();
            for (CourseStateBean.CourseState cur : mCourseList) {
                JSONObject lesson = new JSONObject();
                lesson.put("time", cur.originDate + "_" + cur.time);
                lesson.put("courseid", cur.courseId);
                lessonsArray.put(lesson);
            }

            param.put("lessons", lessonsArray);
            DataCollect.onClickEvent(this, "CK_AP_CONFIRM", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds one "originDate:timeId|courseId" entry per state-1 row, joined by commas, and
        // counts the entries. For example, two such rows give "d1:t1|c1,d2:t2|c2" and a count of
        // 2. That count picks the multi-slot or single-slot API in ReserveCourseTask.
        int totalWillAppointCount = 0;
        for (CourseStateBean.CourseState course : mCourseList) {
            if (course.state == 1) {
                if (totalWillAppointCount != 0) {
                    //如果该项不是0,第一个预约项不需要逗号, 但之后的预约项需要添加一个逗号
                    sorts.append(",");
                }
                totalWillAppointCount++;
                //日期:时间|课程id
                sorts.append(course.originDate).append(":").append(course.timeId).append("|").append(course.courseId);
            }
        }
        // Only the two origin constants send events; the default -1 sends none.
        switch (mFromWhichActivity) {
            case FROM_TAB_ACTIVITY:
                MobclickAgent.onEvent(this, "BookOneClass");
                MobclickAgent.onEvent(getApplicationContext(), "Aboutclassnum", "预约一节课");
                break;
            case FROM_DETAIL_ACTIVITY:
                MobclickAgent.onEvent(this, "BookManyClass", "" + totalWillAppointCount);
                MobclickAgent.onEvent(getApplicationContext(), "Aboutclassnum", "预约多节课-" + mCourseList.size());
                break;
        }

        // Empty when no row has state 1. The last remindMsg, or showError's fallback text, is
        // shown instead of calling the server.
        if (sorts.length() == 0) {
            showError(mErrorForConfirm);
        } else {
            // Stored so the type survives into later retries; the progress dialog is closed in the
            // 1002 branch of onPostExecute.
            mClassType = classType;
            PromptManager.showProgressDialog(this);
            new ReserveCourseTask(this, this, 1002, sorts.toString(), classType, mTeacherId, totalWillAppointCount).execute(new Void[0]);
        }

    }

    /**
     * Uses request code 1002 for startActivityForResult. It shares the number with the reserve
     * task id, but arrives through onActivityResult, not onPostExecute. mTeaPhoneSupport is "n"
     * once the load reports no phone support.
     */
    private void chooseTeachType() {
        Intent mPickupTime = new Intent(this, SelClassMethodActivity.class);
        mPickupTime.putExtra("isAC", mTeaACsupport);
        mPickupTime.putExtra("isPhone", mTeaPhoneSupport);
        startActivityForResult(mPickupTime, 1002);
    }

    /**
     * The header is inflated with the list as parent but not attached (false), and then added as a
     * header view, so its layout params suit the list.
     */
    private void initHeader() {
        View v = LayoutInflater.from(this).inflate(R.layout.preview_appoint_header, mListView, false);
        mAvatar = (WebImageView) v.findViewById(R.id.avatar);
        mName = (TextView) v.findViewById(R.id.nickname);
        mEuropePointNum = (TextView) v.findViewById(R.id.tv_europe_pointnum);
        mClassTypeView = (TextView) v.findViewById(R.id.classType);
        mClassTypeEdit = (LinearLayout) v.findViewById(R.id.editIcon);
        mClassTypeEdit.setOnClickListener(this);
        v.findViewById(R.id.classTypeLayout).setOnClickListener(this);
        tvH5Support = (TextView) v.findViewById(R.id.tv_h5_support);
        mListView.addHeaderView(v);
    }

    /**
     * A successful pick clears the must-choose flag. The AC check comes first and applies only
     * when AppConstants.acSupport is "y"; otherwise the type is matched exactly and any other
     * value is shown as is. A cancelled result or null data changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                if (resultCode == RESULT_OK && data != null) {
                    mChooseTeachTypeFirst = false;
                    mClassType = data.getStringExtra("key_teach_type");
                    if (AppConstants.acSupport.equals("y") && (mClassType.contains("AC") || mClassType.contains("ac"))) {
                        mClassTypeView.setText("上课方式及偏好：手机/51Talk AC");
                    } else if ("qq".equals(mClassType)) {
                        mClassTypeView.setText("上课方式及偏好:QQ");
                    } else if ("skype".equals(mClassType)) {
                        mClassTypeView.setText("上课方式及偏好:Skype");
                    } else if ("phone".equals(mClassType)) {
                        mClassTypeView.setText("上课方式及偏好:电话包");
                    } else {
                        mClassTypeView.setText("上课方式及偏好:" + mClassType);
                    }
                    if (mGoYueke) {
                        goYueke(mClassType);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shared callback for both tasks, routed by id; a finishing activity ignores late results. A
     * null result is the tasks' failure value, and each branch shows its own error toast for it.
     */
    @Override
    public void onPostExecute(Object result, int requestCode) {
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (requestCode == 1002) {
            //预约课程 完成
            PromptManager.closeProgressDialog();
            LogUtil2.debug(TAG, "是否预约成功success为..  " + result);
            if (result == null) {
                PromptManager.showErrorToast(this, "操作失败，请重试");
                return;
            }
            CourseStateBean cb = (CourseStateBean) result;
            //赋值H5支持
            cb.teaSupportH5 = this.teaSupportH5;
            cb.h5TeacherTag = this.h5TeacherTag;

            // Saved before any other check so that a later confirm tap, after an error, stops at
            // the gates at the top of goYueke.
            mCode = cb.code;
            if (cb.code == 100) {
                MobclickAgent.onEvent(this, "Buyway", "北美学员预约优选外教提示充值");
            } else if (cb.code == 101) {
                MobclickAgent.onEvent(this, "Buyway", "快速约课包月过期充值");
                if (TextUtils.equals(AppConstants.payEnabled, "y")) {
                    showOptionDialog(cb.remindMsg, "暂不预约", "购买课程");
                }
            }
            mErrorForConfirm = cb.remindMsg;

            // An empty list returns here, before mCourseList is replaced, so the rows keep showing
            // the previous state.
            if (cb.courseList == null || cb.courseList.size() <= 0) {
                //如果没有数据  提醒并不执行任何操作
                PromptManager.showErrorToast(this, mErrorForConfirm);
                return;
            }

            mCourseList = cb.courseList;
            if (cb.code == 412) {
                PromptManager.showToast(getApplicationContext(), cb.remindMsg);
            }
            // When allFailed is false, the guide moves to step 6 before finish() runs. finish
            // therefore sees a step other than 5 and does not roll the guide back.
            if (!cb.allFailed) {
                //预约引导步骤完成
                appoitGuideDone();
                Intent appointSuccessIntent = new Intent(PreviewAppointActivtiy.this, AppointSuccessActivity.class);
                appointSuccessIntent.putExtra("key_time_list", cb);
                AppConstants.appointChanged = true;
                startActivity(appointSuccessIntent);
                finish();
                EventBus.getDefault().post(new AppointSuccessEvent());

                try {
                    JSONObject param = new JSONObject();
                    param.put("tid", mTeacherId);
                    JSONArray lessonsArray = new JSONArray();
                    for (CourseStateBean.CourseState cur : mCourseList) {
                        JSONObject lesson = new JSONObject();
                        lesson.put("appointid", cur.appointId);
                        lessonsArray.put(lesson);
                    }
                    param.put("lessons", lessonsArray);
                    DataCollect.onPvEvent(this, "PG_AP_SUCCESS", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //设置多选引导线完成
                if (!SpUtil.getBoolean("newuser_guide", "newuser_guide_more"))
                    SpUtil.putValue("newuser_guide", "newuser_guide_more", true);
            } else {
                // Code 101 has already shown its purchase dialog above, so no second error dialog
                // appears. The rows are refreshed with per-slot results, and the guide is released
                // and set back to step 4.
                if (cb.code != 101) {
                    showError(cb.remindMsg);
                }
                mAdapter.updateCourses(cb.courseList);
                releaseEnsureGuide();
            }
        } else if (requestCode == 1001) {
            //获取数据结束
            if (result == null) {
                PromptManager.showErrorToast(this, "获取数据失败");
                return;
            }
            CourseStateBean cb = (CourseStateBean) result;
            // An empty or missing course list counts as a failed load, and none of the header or
            // state fields are filled.
            if (cb.courseList != null && cb.courseList.size() > 0) {
                matchLayerText = cb.matchLayerText;
                matchTextbookSwitch = cb.matchTextbookSwitch;
                teaSupportH5 = cb.teaSupportH5;
                h5TeacherTag = cb.h5TeacherTag;

                mCourseList = cb.courseList;
                //设置列表
                mAdapter.updateCourses(cb.courseList);

                // With matching on, every row starts unmatched whatever the server sent, until a
                // pick in onResume sets it back to 1. The adapter holds the same objects, so rows
                // drawn after this show the reset.
                if (TextUtils.equals("1", matchTextbookSwitch)) {
                    for (CourseStateBean.CourseState course : cb.courseList) {
                        course.coursewareSelectedSuccessful = 0;
                    }
                }

                try {
                    JSONObject param = new JSONObject();
                    param.put("tid", mTeacherId);
                    JSONArray lessonsArray = new JSONArray();
                    for (CourseStateBean.CourseState cur : mCourseList) {
                        JSONObject lesson = new JSONObject();
                        lesson.put("time", cur.originDate + "_" + cur.time);
                        lesson.put("courseid", cur.courseId);
                        lessonsArray.put(lesson);
                    }
                    param.put("lessons", lessonsArray);
                    DataCollect.onPvEvent(this, "PG_AP_CONFIRM", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //没有kidTips时，如果leveluphint不为空则显示
                if (StringUtil.isEmpty(cb.kidTips)) {
                    if (!StringUtil.isEmpty(cb.levelUpHintMsgPreview)) {
                        mLevelUpHint.setText(cb.levelUpHintMsgPreview);
                        //popmessage弹框
                        ConfirmDialog popMessageDialog = new ConfirmDialog(this);
                        // 设置提示内容
                        popMessageDialog.setContent(cb.levelUpHintMsgPreview);
                        popMessageDialog.setTitle(cb.levelUpTitle);
                        popMessageDialog.show();
                    }
                } else {
                    mLevelUpHint.setText(cb.kidTips);
                }

                //头像
                mAvatar.loadImage(cb.teacherImg, R.drawable.tea, R.drawable.tea);

                mErrorForConfirm = cb.remindMsg;

                //设置名字
                mName.setText(cb.teacherName);

                // The screen still fills in when allFailed is true, so the rows can show each
                // slot's failure message.
                if (cb.allFailed) {
                    showError(cb.remindMsg);
                }

                String costText = cb.costText;
                if (!TextUtils.isEmpty(costText)) {
                    mEuropePointNum.setVisibility(View.VISIBLE);
                    mEuropePointNum.setText(costText);
                }

                // Maps the response's "1" or other value to the "y" or "n" that chooseTeachType
                // passes to the picker.
                if ("1".equals(cb.isPhoneSupport)) { //y
                    mTeaPhoneSupport = "y";
                } else {
                    mTeaPhoneSupport = "n";
                }

                //是否可以修改授课方式
                if (TextUtils.equals("0", cb.isCanModfiyClassType)) {
                    mClassTypeEdit.setVisibility(View.GONE);
                }

                //----------------------------预约授课方式 提醒的问题------------------------------------------
                //如果需要选择授课方式
                if (!StringUtil.isEmpty(cb.teachType)) {
                    boolean isAC = cb.teachType.contains("ac") || cb.teachType.contains("AC");

                    if (!cb.teachTypeSupport) {//外教不支持上课方式
                        //提醒现在没选择上课方式
                        if (isAC) {
                            mClassTypeView.setText("上课方式及偏好:外教不支持51TalkAC");
                        } else if (cb.teachType.contains("phone")) {//电话包
                            mTeaPhoneSupport = "n";
                            mClassTypeView.setText("上课方式及偏好:电话包不可使用,请修改");
                        } else {
                            mClassTypeView.setText("上课方式及偏好:未选择");
                        }

                        //这种情况下 都需要重新选择上课方式
                        mChooseTeachTypeFirst = true;
                    } else {
                        //外教支持上课方式的
                        //如果是AC
                        if (isAC && AppConstants.acSupport.equals("y")) {
                            //AC
                            mClassTypeView.setText("上课方式及偏好：手机/51Talk AC");
                        } else {
                            if ("qq".equals(cb.teachType)) {
                                mClassTypeView.setText("上课方式及偏好:QQ");
                            } else if ("skype".equals(cb.teachType)) {
                                mClassTypeView.setText("上课方式及偏好:Skype");
                            } else if ("phone".equals(cb.teachType)) {
                                mClassTypeView.setText("上课方式及偏好:电话包");
                            } else {
                                mClassTypeView.setText("上课方式及偏好:" + cb.teachType);
                            }
                        }

                        mChooseTeachTypeFirst = false;
                        //当前选中的授课方式
                        mClassType = cb.teachType;
                    }
                } else {
                    mChooseTeachTypeFirst = true;
                    mClassTypeView.setText("上课方式及偏好:未选择");
                }


                if (cb.teaSupportH5 == 1) {
                    tvH5Support.setText(cb.h5TeacherTag);
                    tvH5Support.setVisibility(View.VISIBLE);
                }

                //如果有引导就指向授课方式
                guide();
                showMatchDialog();
            } else {
                PromptManager.showErrorToast(this, "获取数据失败");
            }
        }
    }

    /**
     * An empty message falls back to a generic failure text. The single cached dialog is reused
     * with its content replaced.
     */
    private void showError(String errorText) {
        if (TextUtils.isEmpty(errorText)) {
            errorText = "获取数据失败，请重试";
        }

        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialog(this);
        }
        mConfirmDialog.setContent(errorText);
        mConfirmDialog.show();
    }

    /**
     * One per inflated row, stored as the row's tag. courseState is set again in every getView, so
     * clicks resolve to the course shown now.
     */
    private static class CourseViewHolder {
        public TextView dateView;
        public TextView timeView;
        public TextView levelUnitView;
        public TextView lessonView;
        public View materialEditView;

        public View failLayout;
        public View materialLayout;
        public TextView failAppointView;
        public ImageView statusIcon;
        public TextView textbookFailView;

        public View extraView;

        public CourseStateBean.CourseState courseState;
    }

    /**
     * 课程列表适配器
     */
    private class CourseAdapter extends BaseAdapter {

        /**
         * Never null. updateCourses replaces its contents in place instead of swapping the
         * reference.
         */
        private List<CourseStateBean.CourseState> courses = new ArrayList<CourseStateBean.CourseState>();

        @Override
        public int getCount() {
            return courses.size();
        }

        /**
         * A null list is ignored and leaves the current rows unchanged. Any other list replaces
         * all rows and triggers a redraw.
         */
        public void updateCourses(List<CourseStateBean.CourseState> courses) {
            if (courses == null) {
                return;
            }
            this.courses.clear();
            this.courses.addAll(courses);
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions return null rather than throwing.
            if (position < 0 || position >= courses.size()) {
                return null;
            }
            return courses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are drawn by state. State 1 shows the textbook area and edit control. State 0 shows
         * the fail layout with failMsg and the unget seal. Any other state shows the done seal
         * when learnt is non-zero, and otherwise only the edit control.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseViewHolder holder;
            View v = convertView;
            if (convertView == null) {
                holder = new CourseViewHolder();
                v = LayoutInflater.from(PreviewAppointActivtiy.this).inflate(R.layout.item_preview_class, parent, false);
                v.setTag(holder);
                holder.dateView = (TextView) v.findViewById(R.id.date);
                holder.timeView = (TextView) v.findViewById(R.id.time);
                holder.levelUnitView = (TextView) v.findViewById(R.id.levelUnit);
                holder.lessonView = (TextView) v.findViewById(R.id.lesson);
                holder.textbookFailView = (TextView) v.findViewById(R.id.textbook_fail);
                // Every row gets the activity as its click listener, and onClick reads the holder
                // tag set above.
                v.setOnClickListener(PreviewAppointActivtiy.this);

                holder.materialEditView = v.findViewById(R.id.material_edit);

                //失败的一行
                holder.failAppointView = (TextView) v.findViewById(R.id.faileAppoint);
                holder.failLayout = v.findViewById(R.id.fail_layout);
                holder.materialLayout = v.findViewById(R.id.material_layout);
                holder.statusIcon = (ImageView) v.findViewById(R.id.iv_class_status);
            } else {
                holder = (CourseViewHolder) v.getTag();
            }

            CourseStateBean.CourseState course = courses.get(position);
            holder.courseState = course;
            holder.materialEditView.setTag(course);
            holder.dateView.setText(course.date);
            holder.timeView.setText(course.time);

            if (course.state == 1) {
                holder.statusIcon.setImageDrawable(null);
                // 如果未选择到有效课程则不显示课程信息
                holder.levelUnitView.setVisibility(course.coursewareSelectedSuccessful == 0 ? View.GONE : View.VISIBLE);
                holder.lessonView.setVisibility(course.coursewareSelectedSuccessful == 0 ? View.GONE : View.VISIBLE);
                // 如果教材没有选择成功需要显示教材选择失败
                holder.textbookFailView.setVisibility(course.coursewareSelectedSuccessful == 1 ? View.GONE : View.VISIBLE);

                // The lesson text is set only when visible. H5-capable courses get h5Tag added
                // through CourseTimeAdapter.formatLesson.
                if (holder.lessonView.getVisibility() == View.VISIBLE) {
                    CharSequence lessonStr;
                    //h5 支持
                    if (course.courseSupportH5 == 1) {
                        lessonStr = CourseTimeAdapter.formatLesson(course.lesson, course.h5Tag);
                    } else {
                        lessonStr = course.lesson;
                    }
                    holder.lessonView.setText(lessonStr);
                }

                // An empty level unit, or a lone "-", hides the line even after the visibility set
                // above.
                if (StringUtil.isEmpty(course.levelUnit) || course.levelUnit.equals("-")) {
                    holder.levelUnitView.setVisibility(View.GONE);
                } else {
                    holder.levelUnitView.setText(course.levelUnit);
                }
                holder.failLayout.setVisibility(View.GONE);
                holder.materialLayout.setVisibility(View.VISIBLE);
                holder.materialEditView.setVisibility(View.VISIBLE);
            } else if (course.state == 0) {
                holder.materialLayout.setVisibility(View.GONE);
                holder.failLayout.setVisibility(View.VISIBLE);
                holder.failAppointView.setText(course.failMsg);
                holder.materialEditView.setVisibility(View.GONE);
                holder.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_seal_unget));
            } else {
                if (course.learnt != 0) {
                    holder.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_seal_done));
                    holder.materialEditView.setVisibility(View.GONE);
                    holder.failLayout.setVisibility(View.GONE);
                } else {
                    holder.materialEditView.setVisibility(View.VISIBLE);
                }
            }

            return v;
        }
    }

    /**
     * 引导：指向授课方式按钮
     */
    private void guide() {
        // The target button has no height until laid out, so the listener waits for a non-zero
        // height and then removes itself. The guide is shown once, at step 5, sized to that
        // height.
        if (!GuideManager.getInstance().isGuideEnabled()) {
            return;
        }
        View fl_btn_method_ok = findViewById(R.id.fl_btn_method_ok);
        fl_btn_method_ok.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = fl_btn_method_ok.getHeight();
                if (height > 0) {
                    fl_btn_method_ok.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    GuideManager.getInstance().setWindow(getWindow()).setHeight(height).setTarget(fl_btn_method_ok).show(5);
                }
            }
        });
    }
    //第五步 引导约课成功结束
    public void appoitGuideDone() {
        // Acts only at step 5: it moves to step 6, disables the guide, posts the step event and
        // reports completion, so repeat calls do nothing.
        if (GuideStep.getStep() == 5) {
            GuideStep.setStep(6);
            GuideManager.getInstance().setGuideEnabled(false);
            EventBus.getDefault().post(new GuideStep.GuideStepEvent());
            GuideHelper.onGuideComplete();
        }
    }

    //多选预约二次确认异常时先释放引导层，后回退
    public void releaseEnsureGuide() {
        // Releases the guide overlay, then rolls back to step 4 so the guide can run again from
        // the earlier screen.
        GuideManager.getInstance().release();
        backGuideStep();
    }

    /** 当引导层打开后 页面不能预约网络异常    回退到引导刚弹出的界面，再次引导 */
    public void backGuideStep() {
        // Step 4 is the point to which both the failed-booking path and an early finish return.
        GuideStep.setStep(4);
    }

    /**
     * Leaving while still at step 5, for example without a successful booking, rolls the guide
     * back to step 4. The success path has already moved it to 6.
     */
    @Override
    public void finish() {
        super.finish();
        //Activity返回时释放引导层(省的关闭页 下页的引导层会引导在本页的position 错位)
        if (GuideStep.getStep() == 5) {
            backGuideStep();
        }
    }


    /**
     * Loads confirmation data off the main thread, keyed by teacher id and time list. The result
     * goes to the callback's onPostExecute under the task id given to the constructor.
     */
    private static class LoadConfirmTask extends BaseAsyncTask {

        private String teacherId;
        private String timeList;

        public LoadConfirmTask(Activity activity, BaseAsyncTask.TaskCallback callback, int taskId, String teacherId, String timeList) {
            super(activity, callback, taskId);
            this.teacherId = teacherId;
            this.timeList = timeList;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // A failed load returns null. For request 1001, onPostExecute then shows an error
            // toast.
            return loadConfirmData();
        }

        /**
         * Any exception from the API call is logged and turns into a null result.
         */
        protected CourseStateBean loadConfirmData(Void... params) {
            CourseStateBean cb = null;
            try {
                cb = ApiService.getConfirmInfo(AppConstants.userId, teacherId, timeList, context);
            } catch (Exception e) {
                LogUtil2.error(TAG, "确认预约获取数据时出错的原因为>>>>  " + e.toString());
            }
            return cb;
        }

    }

    /**
     * 预约
     */
    public static class ReserveCourseTask extends BaseAsyncTask {


        /**
         * Submits the built slot string with the class type. The count chosen in goYueke decides
         * between the multi-slot and single-slot APIs.
         */
        private String teacherId;
        private String classType; // 授课方式
        private String lessonSlots; // 日期:时间|课程id
        private int courseCount; //预约课程数
        private String phoneSupport;

        /**
         * @param classType   上课方式
         */
        public ReserveCourseTask(Activity activity, BaseAsyncTask.TaskCallback callback, int taskId, String lessonSlots,
                                 String classType, String teacherId, int totalTime) {
            // The shorter constructor always passes "y" for phone support.
            this(activity, callback, taskId, lessonSlots, classType, teacherId, totalTime, "y");
        }

        /**
         * @param classType     上课方式
         */
        public ReserveCourseTask(Activity activity, BaseAsyncTask.TaskCallback callback, int taskId, String lessonSlots,
                                 String classType, String teacherId, int totalTime, String phoneSupport) {
            super(activity, callback, taskId);
            this.teacherId = teacherId;
            this.classType = classType;
            this.lessonSlots = lessonSlots;
            this.courseCount = totalTime;
            this.phoneSupport = phoneSupport;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return reserveCourses();
        }

        /**
         * 预约课程（单节或多节）
         */
        protected CourseStateBean reserveCourses(Void... params) {
            // A count above 1 sends the whole slot string to the multi-slot API. Otherwise the
            // single "date:time|courseId" entry is split. For "d:t|c", date is the text before
            // ':', hour lies between ':' and '|', and the course id follows '|'. goYueke runs this
            // task only with a non-empty string, so the count is at least 1. A JSONException in
            // the single path is logged and returns null.
            CourseStateBean cb = null;
            if (courseCount > 1) {
                //多节
                try {
                    cb = ApiService.reserveCourses(AppConstants.userId, context, teacherId, classType, lessonSlots, phoneSupport);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //单节
                int courseIdIndex = lessonSlots.indexOf('|');
                String courseId = lessonSlots.substring(courseIdIndex + 1);
                int dateIndex = lessonSlots.indexOf(':');
                String hour = lessonSlots.substring(dateIndex + 1, courseIdIndex);
                String date = lessonSlots.substring(0, dateIndex);
                try {
                    cb = ApiService.reserveSingleCourse(AppConstants.userId, context, teacherId, classType, courseId, hour, date, "", "pt");
                } catch (JSONException e1) {
                    LogUtil2.debug(TAG, "reserveSingleCourse异常原因为..  " + e1.toString());
                }

            }
            return cb;
        }
    }


}
