/*
 * Previews a batch of chosen lesson slots for one teacher and then submits the booking. initData
 * reads the teacher id, time list and caller flags from the Intent. loadData starts
 * LoadPreviewTask (request 1001), and its result fills the header, the lesson rows, the class-type
 * line and the guides. Tapping the confirm button runs goYueke, which builds a slot string from
 * the bookable rows and starts ReserveTask (request 1002); onPostExecute then either opens
 * AppointSuccessActivity or shows the failed rows. Class-type choice comes back through
 * onActivityResult, and textbook choice comes back through shared AppState fields that onResume
 * applies to mLastCourse, so mLastCourse must be set before the material screen opens.
 */
package com.gardenor.bespoke.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.QuitBookBespokeEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.adapter.CourseStateAdapter;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.bespoke.view.ConfirmDialog;
import com.gardenor.bespoke.view.MessageDialog;
import com.gardenor.bespoke.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;
import res.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewAppointActivtiy extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.Callback2 {

    private static final String TAG = "PreviewAppointActivtiy";

    /**
     * Any failure is logged and turned into a null result. onPostExecute shows a failure message
     * for a null 1001 result.
     */
    private static class LoadPreviewTask extends BaseAsyncTask<Void, Void, CourseStateBean> {

        /**
         * Both values go unchanged to MyCourseDao.confirmBatchReserve, together with the global
         * AppState.userId.
         */
        private String teacherId;
        private String timeList;

        public LoadPreviewTask(Activity activity, BaseAsyncTask.Callback2 callback, int requestCode, String teacherId,
                               String timeList) {
            super(activity, callback, requestCode);
            this.teacherId = teacherId;
            this.timeList = timeList;
        }

        @Override
        protected CourseStateBean doInBackground(Void... params) {

            CourseStateBean courseStateBean = null;
            try {
                courseStateBean = MyCourseDao.confirmBatchReserve(
                        AppState.userId, teacherId,
                        timeList, mAppContext);
            } catch (Exception e) {
                LogUtil.error(TAG,
                        "确认预约获取数据时出错的原因为>>>>  "
                                + e.toString());
            }
            return courseStateBean;
        }

    }

    /**
     * Submits the booking for request 1002. Any caught exception leaves the result null, and
     * onPostExecute reports that as an "operation failed" toast.
     */
    public static class ReserveTask extends BaseAsyncTask<Void, Void, CourseStateBean> {

        private String slots;
        private String teacherId;
        private String classType;
        private int lessonCount;
        private String from;

        /**
         * Same as the full constructor, with from fixed to "y".
         */
        public ReserveTask(Activity activity, BaseAsyncTask.Callback2 callback,
                           int requestCode, String slots, String classType, String teacherId,
                           int lessonCount) {
            this(activity, callback, requestCode, slots, classType, teacherId,
                    lessonCount, "y");
        }

        public ReserveTask(Activity activity, BaseAsyncTask.Callback2 callback,
			               int requestCode, String slots, String classType, String teacherId, int lessonCount,
                           String from) {
            super(activity, callback, requestCode);
            this.teacherId = teacherId;
            this.classType = classType;
            this.slots = slots;
            this.lessonCount = lessonCount;
            this.from = from;
        }

        @Override
        protected CourseStateBean doInBackground(Void... params) {

            CourseStateBean courseStateBean = null;
             // The lesson count from goYueke picks the endpoint: more than one lesson sends the
             // whole comma-joined slot string to the batch call, and a single lesson is split into
             // its parts first.
             if (lessonCount > 1) {
                try {
                    courseStateBean = MyCourseDao.reserveMultipleLessons(AppState.userId, mAppContext, teacherId, classType,
                            slots, from);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // slots 格式为 日期:时间id|课程id
                int index = slots.indexOf('|');
                // With the format in the comment above, slots "D:7|42" gives courseId "42", timeId
                // "7" and teaDate "D". The first ':' ends the date, so the date part must not
                // contain a colon.
                String courseId = slots.substring(index + 1);
                int colonIndex = slots.indexOf(':');
                String timeId = slots.substring(colonIndex + 1, index);
                String teaDate = slots.substring(0, colonIndex);
                try {
                    courseStateBean = MyCourseDao.reserveSingleLesson(AppState.userId, mAppContext, teacherId, classType,
                            courseId, timeId, teaDate, "", "pt");
                } catch (JSONException e) {
                    LogUtil.warn(TAG, "reserveSingleCourse异常原因为..  " + e.toString());
                }
            }
            return courseStateBean;
        }

    }

    private MyListView mListView;
    private WebImageView mAvatar;
    private TextView mName;
    private String mClassType;
    private TextView mClassTypeView;
    private LinearLayout mClassTypeEdit;
    private TextView mGoAhead;
    private TextView mLevelUpHint;
    private TextView mEuropePointNum;
    private TextView tvH5Support;
    private List<CourseStateBean.CourseState> mListData;
    private String mTeaACsupport;
    /**
     * Starts as "y". After the preview loads it is "y" or "n" from isPhoneSupport, and it is
     * forced to "n" when the chosen phone package is unsupported. It is passed to
     * SelClassMethodActivity as "isPhone".
     */
    private String mTeaPhoneSupport = "y";

    public static final int FROM_TAB_ACTIVITY = 0;
    public static final int FROM_DETAIL_ACTIVITY = 1;
    /**
     * Read from KEY_WHICH_FROM and used only to choose which analytics events goYueke fires; -1
     * fires neither.
     */
    private int mFromWhichActivity = -1;
    public static final String KEY_WHICH_FROM = "key_which_from";

    private CourseAdapter mAdapter;
    /**
     * Set by both responses. When it is 1, newly inflated rows get this activity as click listener
     * and every row shows the material-edit icon.
     */
    private int isEditCourse;
    private int isLevelKTeacher;
    private String matchLayerText;
    private String matchTextbookSwitch;
    private CourseStateBean.CourseState mFirstCourseBean;
    private CourseStateBean.CourseState mLastCourse;

    private List<CourseStateBean.CourseState> mCourseList;
    private String mTeacherType;
    private String mTeacherId;
    private String mTimeList;
    /**
     * True when the preview has no usable class type. The confirm button then opens the class-type
     * chooser before it books anything.
     */
    private boolean mChooseTeachTypeFirst = false;
    private CourseStateBean mBean;
    /**
     * Code of the last reserve response, -1 until one arrives. goYueke refuses to submit again
     * when it is 101 or 100.
     */
    private int mCode = -1;
    /**
     * remindMsg from the most recent response of either request; goYueke shows it when it blocks a
     * submission.
     */
    private String mErrorForConfirm;
    private String mFrom = "EMPTY";

    /**
     * Tells onActivityResult whether to go on to goYueke once a class type has been picked; it is
     * true only when the chooser was opened from the confirm button.
     */
    private boolean mGoYueke;
    /**
     * Copied from the preview response so they can be written into the reserve response before it
     * is handed to AppointSuccessActivity.
     */
    private int teaSupportH5;
    private String h5TeacherTag;

    /**
     * SpUtils flag set when the user closes the row guide; showGuideView does nothing once it is
     * true.
     */
    private static final String KEY_PREVIEW_CLASS_GUIDE = "key_preview_class_guide";
	private View mGuideView;

    @Override
    public void init() {
        super.init();
        Drawable dra = this.getResources().getDrawable(R.drawable.ic_back_black);
        initTitle(dra, getString(R.string.sure_yueke), "");
    }

    @Override
    public void initData() {
        super.initData();
        Intent it = getIntent();
        if (null == it) {
			finish();
		}
        mTeacherType = it.getStringExtra("key_tea_type");
        mTeacherId = it.getStringExtra("key_teacher_id");
        mTimeList = it.getStringExtra("key_time_list");
        mTeaACsupport = it.getStringExtra("key_teacher_ac_support");
        mFrom = it.getStringExtra("from");
        mFromWhichActivity = it.getIntExtra(KEY_WHICH_FROM, -1);
    }

    @Override
    public void loadData() {
        super.loadData();
		startLoadingAnim();
		new LoadPreviewTask(this, this, 1001, mTeacherId, mTimeList).execute();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R.layout.preview_appoint);
        initViews(view);
        setContentView(view);
		// Stores the confirm button's id in shared AppState once the layout is built.
		AppState.guideTargetViewId = R.id.goAhead;
    }

    private void initViews(View view) {
        mLevelUpHint = (TextView) view.findViewById(R.id.levelUp);
        mGoAhead = (TextView) view.findViewById(R.id.goAhead);
        mGoAhead.setOnClickListener(this);
        mListView = (MyListView) view.findViewById(R.id.listview);
        mAdapter = new CourseAdapter();

        // The header is added before setAdapter, so it is in place when the adapter is attached.
        // It shifts row positions by one, but row clicks use the view tag, not the position.
        initHeader();
        mListView.setAdapter(mAdapter);
    }

    private void initHeader() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the list with attachToRoot false, so the header gets list layout params
        // without being attached twice.
        View header = inflater.inflate(R.layout.preview_appoint_header, mListView, false);
        mAvatar = (WebImageView) header.findViewById(R.id.avatar);
        mName = (TextView) header.findViewById(R.id.nickname);
        mEuropePointNum = (TextView) header.findViewById(R.id.tv_europe_pointnum);
        // 上课方式，及编辑
        mClassTypeView = (TextView) header.findViewById(R.id.classType);
        mClassTypeEdit = (LinearLayout) header.findViewById(R.id.editIcon);
        mClassTypeEdit.setOnClickListener(this);
        header.findViewById(R.id.classTypeLayout).setOnClickListener(this);
        tvH5Support = (TextView) header.findViewById(R.id.tv_h5_support);
        mListView.addHeaderView(header);
    }

    /**
     * Keeps its own list but shares the CourseState objects with mListData and mCourseList.
     * In-place edits, such as onResume's textbook update, only need notifyDataSetChanged to show.
     */
    private class CourseAdapter extends BaseAdapter {

        private List<CourseStateBean.CourseState> courses = new ArrayList<>();

        public void setCourses(List<CourseStateBean.CourseState> courses) {
            // A null list is ignored and the previous rows stay on screen.
            if (courses == null) return;
            this.courses.clear();
            this.courses.addAll(courses);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return courses.size();
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions give null rather than throwing. getView indexes the list
            // directly.
            return position >= 0 && position < courses.size() ? courses.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseViewHolder holder = null;
            View view = null;
            CourseStateBean.CourseState course = courses.get(position);
            // New rows get their holder and click wiring only here, so the listener depends on
            // isEditCourse at the moment the row is first inflated. Recycled rows are only
            // re-bound.
            if (convertView == null) {
                holder = new CourseViewHolder();
                view = LayoutInflater.from(PreviewAppointActivtiy.this).
                        inflate(R.layout.item_preview_class, parent, false);
                view.setTag(holder);
                holder.findViews(view, isEditCourse, PreviewAppointActivtiy.this);
            } else {
                view = convertView;
                holder = (CourseViewHolder) view.getTag();
            }
            holder.bind(course, isEditCourse, PreviewAppointActivtiy.this);
            return view;
        }
    }

    /**
     * Static, so it holds no reference to the activity. onClick reads its course field through the
     * row's tag to know which lesson was tapped.
     */
    private static class CourseViewHolder {

        View rootView;
        TextView dateView;
        TextView timeView;
        TextView levelUnitView;
        TextView textbookFailView;
        TextView lessonView;
        View materialEditView;

        public TextView faileAppointView;
        public View materialLayout;
        public View failLayout;
        public CourseStateBean.CourseState course;
        public ImageView statusIcon;

        public void findViews(View view, int isEditCourse, View.OnClickListener listener) {
            dateView = (TextView) view.findViewById(R.id.date);
            timeView = (TextView) view.findViewById(R.id.time);
            levelUnitView = (TextView) view.findViewById(R.id.levelUnit);
            lessonView = (TextView) view.findViewById(R.id.lesson);
            textbookFailView = (TextView) view.findViewById(R.id.textbook_fail);
            materialEditView = view.findViewById(R.id.material_edit);
            faileAppointView = (TextView) view.findViewById(R.id.faileAppoint);
            failLayout = view.findViewById(R.id.fail_layout);
            materialLayout = view.findViewById(R.id.material_layout);
            statusIcon = (ImageView) view.findViewById(R.id.iv_class_status);

            // The whole row becomes the click target, which onClick recognises by the R.id.root
            // id.
            if (isEditCourse == 1) {
                view.setOnClickListener(listener);
            }
        }

        public void bind(CourseStateBean.CourseState course, int isEditCourse, Context context) {
            // Leaves the row showing its previous content when either argument is missing.
            if (course == null || context == null) return;
            this.course = course;
            materialEditView.setTag(course);
            dateView.setText(course.date);
            timeView.setText(course.time);
            // 状态为1时，则可以修改
            if ((course.state) == 1) {
                statusIcon.setImageDrawable(null);
                // coursewareSelectedSuccessful 0 means no textbook yet: the level and lesson lines
                // hide and the textbook-failure line shows. 1 reverses this.
                levelUnitView     .setVisibility(course.coursewareSelectedSuccessful == 0 ? View.GONE : View.VISIBLE);
                lessonView        .setVisibility(course.coursewareSelectedSuccessful == 0 ? View.GONE : View.VISIBLE);
                textbookFailView  .setVisibility(course.coursewareSelectedSuccessful == 1 ? View.GONE : View.VISIBLE);

                if (lessonView.getVisibility() == View.VISIBLE) {
                    // Lessons that support H5 get a badge built from the lesson name and h5Tag.
                    // Others show the plain name.
                    CharSequence lesson = course.courseSupportH5 == 1
                            ? CourseStateAdapter.createNewBadge(course.lesson, course.h5Tag) : course.lesson;
                    lessonView.setText(lesson);
                }
                // An empty level or a lone "-" hides the level line even when a textbook is
                // selected.
                if (StringUtils.isEmpty(course.levelUnit) || course.levelUnit.equals("-")) {
                	levelUnitView.setVisibility(View.GONE);
                } else {
                	levelUnitView.setText(course.levelUnit);
                }
                failLayout.setVisibility(View.GONE);
                materialLayout.setVisibility(View.VISIBLE);
                materialEditView.setVisibility(View.VISIBLE);
            } else if (course.state == 0) {
                materialLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
                faileAppointView.setText(course.failMsg);
                materialEditView.setVisibility(View.GONE);
                statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_seal_unget));
            } else {
                // For any other state, a non-zero learnt shows the "done" seal and hides the
                // failure block. Otherwise only the edit icon is set, and the status image is left
                // as it was.
                if (course.learnt != 0) {
                    statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_seal_done));
                    materialEditView.setVisibility(View.GONE);
                    failLayout.setVisibility(View.GONE);
                } else {
                    materialEditView.setVisibility(View.VISIBLE);
                }
            }

            // This last step overrides every branch above for the edit icon: 1 shows it, and any
            // other value makes it INVISIBLE, which keeps its layout space so rows stay aligned.
            if (isEditCourse == 1) {
                materialEditView.setVisibility(View.VISIBLE);
            } else {
                materialEditView.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Results that arrive after the screen has started closing are dropped before any dialog
        // or view is touched.
        if (isFinishing()) return;
		stopLoadingAnim();
        if (requestCode == 1002) {
            PromptManager.closeProgressDialog();
            if (result == null) {
                PromptManager.showErrorToast(this, "操作失败，请重试");
                return;
            }
            CourseStateBean responseData = (CourseStateBean) result;

            // A response that is not a success only shows its reminder, and mCode stays unchanged.
            if (!responseData.isAppointSuccess()) {
            	PromptManager.showErrorToast(this, responseData.remindMsg);
            	return;
            }

            int code = responseData.code;
            // Saved so a later tap on the confirm button can be blocked by the 100 and 101 checks
            // in goYueke.
            mCode = code;

            // The success screen receives this whole object, so the teacher's H5 data from the
            // preview is copied in first.
            responseData.teaSupportH5 = teaSupportH5;
            responseData.h5TeacherTag = h5TeacherTag;

            List<CourseStateBean.CourseState> courses = responseData.courseList;
            mErrorForConfirm = responseData.remindMsg;
            // Code 100 only logs an event here; the blocking message appears when the user taps
            // confirm again. Code 101 may also open the purchase dialog, and processing then
            // continues.
            if (code == 100) {// 北美学员预约优选外教,需提示充值
                MobclickAgent.onEvent(this, "Buyway", "北美学员预约优选外教提示充值");
            } else if (code == 101) {// 月课包过期需提示
                MobclickAgent.onEvent(this, "Buyway", "快速约课包月过期充值");
                if (AppState.canShowPurchaseDialog()) {
                    showOptionDialog(responseData.remindMsg, "暂不预约", "购买课程");
                }
            }
            // Code 420 only offers to pick another teacher; nothing else from this response is
            // used.
            if (code == 420) {
                showLevelKDialog(responseData.remindMsg);
                return;
            }
            if (ListUtils.isNullOrEmpty(courses)) {
                PromptManager.showErrorToast(this, responseData.remindMsg);
                return;
            }

            if (code == 412) {
                PromptManager.showToast(getApplicationContext(), responseData.remindMsg);
            }

            // If at least one lesson was booked, the flow moves to the success screen. finish()
            // also moves guide step 5 back to 4.
            if (!responseData.allFailed) {
            	appoitGuideDone();
                Intent it = new Intent(this, AppointSuccessActivity.class);
                it.putExtra("key_time_list", responseData);
                AppState.appointSucceeded = true;
                startActivity(it);
                EventBus.getDefault().post(new QuitBookBespokeEvent());
                finish();
                EventBus.getDefault().post(new AppointSucEvent());
                dataCollectAppointData(mTeacherId, courses);
                // Sets the more-lessons guide flag the first time any booking succeeds, and leaves
                // it set afterwards.
                if (!SpUtils.getBoolean("newuser_guide", "newuser_guide_more")) {
                    SpUtils.putBoolean("newuser_guide", "newuser_guide_more", true);
                }
            } else {
                // Code 101 already showed the purchase dialog above, so the error dialog is
                // skipped in that case. The rows are refreshed so their failure messages show.
                if (code != 101)
                    showError(responseData.remindMsg);
                isEditCourse = responseData.isEditCourse;
                mAdapter.setCourses(responseData.courseList);
                mListData = responseData.courseList;

                releaseEnsureGuide();
            }
        }
        else if (requestCode == 1001) {
            if (result == null) {
                PromptManager.showErrorToast(this, "获取数据失败");
				return;
			} else {
                CourseStateBean bean = (CourseStateBean) result;
                List<CourseStateBean.CourseState> courses = bean.courseList;
                // An empty or missing course list counts as a failed load, the same as a null
                // result.
                if (courses != null && courses.size() > 0) {
                    matchLayerText = bean.matchLayerText;
                    matchTextbookSwitch = bean.matchTextbookSwitch;
                    teaSupportH5 = bean.teaSupportH5;
                    h5TeacherTag = bean.h5TeacherTag;
					mCourseList = bean.courseList;
                    isLevelKTeacher = bean.isLevelKTeacher;
                    isEditCourse = bean.isEditCourse;
                    mAdapter.setCourses(bean.courseList);
                    mListData = bean.courseList;

                    // 如果打开了教材转换开关, 所有课程标记为未选择教材
                    if (TextUtils.equals("1", matchTextbookSwitch)) {
                        // Runs after setCourses, but the rows share these objects, so the next
                        // redraw shows them as unselected. This makes showMatchDialog find a
                        // course to prompt for.
                        for (CourseStateBean.CourseState state : bean.courseList) {
                            state.coursewareSelectedSuccessful = 0;
                        }
                    }
                    dataCollectPreViewData(bean.teacherId, bean.courseList);

                    // kidTips takes priority. The level-up hint fills the hint line and also opens
                    // a ConfirmDialog only when there are no kid tips.
                    if (StringUtils.isEmpty(bean.kidTips)) {
                    	if (!StringUtils.isEmpty(bean.levelUpHintMsgPreview)) {
                    		mLevelUpHint.setText(bean.levelUpHintMsgPreview);
                    		ConfirmDialog dialog = new ConfirmDialog(this);
                    		dialog.setContent(bean.levelUpHintMsgPreview);
                    		dialog.setTitle(bean.levelUpTitle);
                    		dialog.show();
                    	}
                    } else {
                    	mLevelUpHint.setText(bean.kidTips);
                    }

                    mAvatar.loadImage(bean.teacherImg, R.drawable.tea, R.drawable.tea);
                    mErrorForConfirm = bean.remindMsg;
                    mName.setText(bean.teacherName);

                    if (bean.allFailed) {
                        showError(bean.remindMsg);
                    }
                    String costText = bean.costText;
                    if (!TextUtils.isEmpty(costText)) {
                        mEuropePointNum.setVisibility(View.VISIBLE);
                        mEuropePointNum.setText(costText);
                    }
                    // Any value other than "1", including null, counts as no phone support.
                    if ("1".equals(bean.isPhoneSupport)) {
                        mTeaPhoneSupport = "y";
                    } else {
                        mTeaPhoneSupport = "n";
                    }
                    if (TextUtils.equals("0", bean.isCanModfiyClassType)) {// 不可修改上课方式时隐藏编辑按钮
                        mClassTypeEdit.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(bean.teachType)) {
                        // 上课方式首字母大小写特殊处理
                        boolean hasAC = false;
                        // Only the all-lowercase and all-uppercase spellings count as AC.
                        if (bean.teachType.contains("ac") || bean.teachType.contains("AC")) {
                            hasAC = true;
                        }
                        // An unsupported type sets the label and requires a new choice, and leaves
                        // mClassType unset, so goYueke is not reached until the chooser returns.
                        if (!bean.teachTypeSupport) {//老师不支持
                            if (hasAC) {// 老师不支持AC
                                mClassTypeView.setText("上课方式及偏好:老师不支持AcmeAC");
                            } else {
                                if (bean.teachType.contains("phone")) {// 电话包不支持
                                    mTeaPhoneSupport = "n";
                                    mClassTypeView.setText("上课方式及偏好:电话包不可使用,请修改");
                                } else {
                                    mClassTypeView.setText("上课方式及偏好:未选择");
                                }
                            }
                            mChooseTeachTypeFirst = true;
                        } else {
                            // The AC label is used only when the app also supports AC. Otherwise
                            // an AC type falls through to the mapping below and is shown as given;
                            // for example "qq" shows as QQ, and an unknown type such as "x" shows
                            // as "x".
                            if (hasAC && (AppState.acSupport.equals("y"))) {
                                mClassTypeView.setText("上课方式及偏好：手机/Acme AC");
                            } else {
                                if ("qq".equals(bean.teachType)) {
                                    mClassTypeView.setText("上课方式及偏好:QQ");
                                } else if ("skype".equals(bean.teachType)) {
                                    mClassTypeView.setText("上课方式及偏好:Skype");
                                } else if ("phone".equals(bean.teachType)) {
                                    mClassTypeView.setText("上课方式及偏好:电话包");
                                } else {
                                    mClassTypeView.setText("上课方式及偏好:" + bean.teachType);
                                }
                            }
                            mChooseTeachTypeFirst = false;
                            mClassType = bean.teachType;
                        }

                    } else {
                        mChooseTeachTypeFirst = true;
                        mClassTypeView.setText("上课方式及偏好:未选择");
                    }
                    if (bean.teaSupportH5 == 1) {
                        tvH5Support.setVisibility(View.VISIBLE);
                        // When both tags apply, the label joins them, for example H5 tag "A" and
                        // level-K tag "B" give "A、B".
                        if (bean.isLevelKTeacher == 1) {
                            tvH5Support.setText(String.format("%s、%s", bean.h5TeacherTag, bean.levelKTag));
                        }
                        else {
                            tvH5Support.setText(bean.h5TeacherTag);
                        }
                    }
                    else if (bean.isLevelKTeacher == 1) {
                        tvH5Support.setVisibility(View.VISIBLE);
                        tvH5Support.setText(bean.levelKTag);
                    }
                    else {
                        tvH5Support.setVisibility(View.GONE);
                    }
                    // The guide overlay, the row guide and then the textbook dialog may all open
                    // right after loading.
                    guide();
					showGuideView();
                    showMatchDialog();
                } else {
                    PromptManager.showErrorToast(this, "获取数据失败");
                    return;
                }
            }
        }

	}

    private ConfirmDialog mConfirmDialog;

    // 对话框提示错误的说明
    private void showError(String error) {
        // A fallback message is used for empty reminders. One dialog instance is reused, and only
        // its text changes between calls.
        if (TextUtils.isEmpty(error)) error = "获取数据失败，请重试";
        if (null == mConfirmDialog) {
            mConfirmDialog = new ConfirmDialog(this);
        }
        mConfirmDialog.setContent(error);
        mConfirmDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root) {
            CourseStateBean.CourseState course = ((CourseViewHolder) v.getTag()).course;
            mLastCourse = course;
            goToSelectMaterial();
        } else if (v.getId() == R.id.goAhead) {// 确定预约
            // Without a valid class type, the chooser opens first and mGoYueke makes
            // onActivityResult continue to the booking.
            if (mChooseTeachTypeFirst) {
                PromptManager.showToast(PreviewAppointActivtiy.this, getString(R.string.choose_teach_type));
                mGoYueke = true;
                chooseTeachType();
            } else {
                goYueke(mClassType);
            }
        } else if (v.getId() == R.id.classTypeLayout || v.getId() == R.id.editIcon) {
            // Editing the class type from the header only updates the label, and no booking
            // follows.
            mGoYueke = false;
            chooseTeachType();
        } else if (v.getId() == R.id.mBtnCloseGuide) {
			// Stored so the row guide is not shown again on later loads.
			SpUtils.putBoolean(KEY_PREVIEW_CLASS_GUIDE, true);
			mGuideView.setVisibility(View.GONE);
		} else {
            super.onClick(v);
        }
    }

    /**
     * Guards come first: a 101 or 100 result from an earlier reserve attempt, a preview that has
     * not loaded, and any course still missing a textbook each stop the submission before any slot
     * string is built.
     */
    private void goYueke(String classType) {
        StringBuilder builder = new StringBuilder();
        if ((mCode) == 101) {
			// dismiss and mDialogBuilder come from the base class. Here they close its dialog
			// before the purchase offer may reopen it.
			dismiss(mDialogBuilder);
			if (TextUtils.equals(AppState.isAllowBuy, "y")) {
				showOptionDialog(mErrorForConfirm, "暂不预约", "购买课程");
			}
			return;
		}
        else if ((mCode) == 100) {
			showError(mErrorForConfirm);
			return;
		}

        if (mCourseList == null) {
			PromptManager.showErrorToast(getApplicationContext(), "网络异常请稍后再试...");
			return;
		}

        int count = 0;
        // showMatchDialog returns true only when it actually opened the change-textbook dialog,
        // and the booking then waits for the user.
        if (showMatchDialog()) {
            return;
        }

        try {
            JSONObject object = new JSONObject();
            object.put("tid", mTeacherId);
            object.put("from", mFrom);
            JSONArray lessons = new JSONArray();
            for (CourseStateBean.CourseState state : mCourseList) {
                JSONObject lesson = new JSONObject();
                lesson.put("time", state.originDate + "_" + state.time);
                lesson.put("courseid", state.courseId);
                lessons.put(lesson);
            }
            object.put("lessons", lessons);
            DataCollect.onClickEvent(this, "CK_AP_CONFIRM", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

		// Only rows in state 1 are booked, joined as "originDate:timeId|courseId". For example,
		// two open rows give "D1:3|10,D2:5|11" with count 2, which sends ReserveTask to the batch
		// path.
		for (CourseStateBean.CourseState state : mCourseList) {
            if ((state.state) == 1) {
                if (count != 0) {
                    builder.append(",");
                }
                builder.append(state.originDate);
                builder.append(":");
                builder.append(state.timeId);
                builder.append("|");
                builder.append(state.courseId);
                count++;
            }
        }

        if (mFromWhichActivity == FROM_TAB_ACTIVITY) {
            MobclickAgent.onEvent(this, "BookOneClass");
            MobclickAgent.onEvent(getApplicationContext(), "Aboutclassnum", "预约一节课");
        } else if (mFromWhichActivity == FROM_DETAIL_ACTIVITY) {
            MobclickAgent.onEvent(this, "BookManyClass", "" + count);
            MobclickAgent.onEvent(getApplicationContext(), "Aboutclassnum", "预约多节课-" + mCourseList.size());
        }
        // No bookable rows means nothing to send, so the last reminder message explains why
        // instead.
        if (builder.length() == 0) {
			showError(mErrorForConfirm);
			return;
		}

        mClassType = classType;

        long slotTimeInMillis = 0;
        long now = System.currentTimeMillis();

        // The start time comes from the first row of mListData, whatever its state. With no rows
        // it stays 0, so timeDiff is negative and the booking goes straight out.
        if (mListData != null && mListData.size() > 0) {
            mFirstCourseBean = mListData.get(0);
            slotTimeInMillis = DateUtils2.parseMinuteTimeMillis(mFirstCourseBean.originDate + " " + mFirstCourseBean.time);
        }

        long timeDiff = slotTimeInMillis - now;

        // Lessons starting soon get a confirmation first. For example, if windowMillis were one
        // hour, a first slot 30 minutes away opens the dialog, while one 2 hours away or already
        // past is booked at once.
        if (timeDiff > 0 && timeDiff < AppState.windowMillis) {
            showConfirmDialog(mFirstCourseBean, builder.toString(), classType, count);
        } else {
            PromptManager.showProgressDialog(this);
            new ReserveTask(this, this, 1002, builder.toString(), classType, mTeacherId, count)
                    .execute();
        }
    }

    /**
     * timeId carries the whole slot string built in goYueke. A null first row returns silently,
     * and nothing is submitted.
     */
    private void showConfirmDialog(CourseStateBean.CourseState firstState, String timeId, String classType, int count) {
        if (firstState == null) return;
        final MessageDialog dialog = new MessageDialog(this, R.style.dialog_untran);
        dialog.withContent("开课时间：" + firstState.date + " " + firstState.time, "教材：" +
                firstState.levelUnit + " " + firstState.lesson)
                .withEffect(Effectstype.FadeIn)
                .withCancelable(false)
                .withNegativeText("返回修改")
                .withPositiveText("确认")
                .setNegativeClick(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setPositiveClick(new View.OnClickListener() {

            // The positive button submits the same ReserveTask that goYueke starts when no
            // confirmation is needed.
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PromptManager.showProgressDialog(PreviewAppointActivtiy.this);
                new ReserveTask(PreviewAppointActivtiy.this, PreviewAppointActivtiy.this, 1002, timeId,
                        classType, mTeacherId, count).execute();
            }
        });
        dialog.show();
    }

    /**
     * 有未选择教材的课程时弹出更换教材的对话框
     */
    private boolean showMatchDialog() {
        // Prompts only when the textbook switch is "1" and there is prompt text. It targets the
        // first course with no textbook, and its return value tells goYueke whether to stop.
        if (ListUtils.isNullOrEmpty(mCourseList)) return false;
        CourseStateBean.CourseState lastCourse = null;
        // 当前有没有选择教材
        if (TextUtils.equals("1", matchTextbookSwitch) && !TextUtils.isEmpty(matchLayerText)) {
            for (CourseStateBean.CourseState state : mCourseList) {
                // 有未选择教材
                if (state.coursewareSelectedSuccessful == 0) {
                    lastCourse = state;
                    break;
                }
            }

            if (lastCourse != null) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("tid", mTeacherId);
                    JSONArray time_slot = new JSONArray();
                    JSONArray ids = new JSONArray();

                    // Every previewed course is logged, not just the one without a textbook.
                    for (CourseStateBean.CourseState state : mCourseList) {
                        time_slot.put(state.originDate + "_" + state.timeId);
                        ids.put(state.courseId);
                    }

                    object.put("time_slot", time_slot);
                    object.put("courseid", ids);
                    DataCollect.onPvEvent(this, "PG_CHOOSE_MATERIAL", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final CourseStateBean.CourseState courseState = lastCourse;
                final TalkJuniorDialog dialog = new TalkJuniorDialog(this);
                dialog.withMessage(matchLayerText);
                dialog.setPositiveButton("更换教材", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Sets the course that onResume will update when the material screen
                        // returns.
                        PreviewAppointActivtiy.this.mLastCourse = courseState;
                        goToSelectMaterial();
                        if (!TextUtils.isEmpty(courseState.courseId)) {
                            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_CHANGETEXTBOOK",
                                    Pair.create("courseid", courseState.courseId));
                        }
                    }
                });
                dialog.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Logs the appointment ids that the successful reserve response assigned to each lesson. Any
     * error while building the JSON is swallowed, so logging never blocks navigation.
     */
    private void dataCollectAppointData(String teacherId, List<CourseStateBean.CourseState> courseList) {
        try {
            JSONObject object = new JSONObject();
            object.put("tid", teacherId);
            JSONArray lesson = new JSONArray();
            for (CourseStateBean.CourseState state : courseList) {
                JSONObject temp = new JSONObject();
                temp.put("appointid", state.appointId);
                lesson.put(temp);
            }
            object.put("lessons", lesson);
            object.put("from", mFrom);
            DataCollect.onPvEvent(PreviewAppointActivtiy.this, "PG_AP_SUCCESS", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the previewed lessons with their time and course id, tagged with the caller's "from"
     * value.
     */
    private void dataCollectPreViewData(String teacherId, List<CourseStateBean.CourseState> courseList) {
        try {
            JSONObject object = new JSONObject();
            object.put("tid", teacherId);
            JSONArray lesson = new JSONArray();
            for (CourseStateBean.CourseState state : courseList) {
                JSONObject temp = new JSONObject();

                temp.put("time", state.originDate + "_" + state.time);
                temp.put("courseid", state.courseId);
                lesson.put(temp);
            }
            object.put("lessons", lesson);
            object.put("from", mFrom);
            DataCollect.onPvEvent(PreviewAppointActivtiy.this, "PG_AP_CONFIRM", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void chooseTeachType() {
        Intent it = new Intent(this, SelClassMethodActivity.class);
        it.putExtra("isAC", mTeaACsupport);
        it.putExtra("isPhone", mTeaPhoneSupport);
        // Uses request code 1002, the same number as the reserve task. The two never mix, because
        // activity results arrive in onActivityResult and task results in onPostExecute.
        startActivityForResult(it, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            // -1 is Activity.RESULT_OK. Cancelling the chooser leaves the label, mClassType and
            // mChooseTeachTypeFirst unchanged.
            if (resultCode == -1) {
                if (data != null) {
                    mChooseTeachTypeFirst = false;
                    mClassType = data.getStringExtra("key_teach_type");
                    // Uses the same label mapping as the preview branch of onPostExecute.
                    if (AppState.acSupport.equals("y")
                            && (mClassType.contains("AC") || mClassType.contains("ac"))) {
                        mClassTypeView.setText("上课方式及偏好：手机/Acme AC");
                    } else {
                        String type = "";
                        if ("qq".equals(mClassType)) {
                            type = "上课方式及偏好:QQ";
                        } else if ("skype".equals(mClassType)) {
                            type = "上课方式及偏好:Skype";
                        } else if ("phone".equals(mClassType)) {
                            type = "上课方式及偏好:电话包";
                        } else {
                            type = "上课方式及偏好:" + mClassType;
                        }
                        mClassTypeView.setText(type);
                    }

                    if (mGoYueke) {
                        goYueke(mClassType);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume(); // 调用父类

        // The material screen reports back through AppState. The level ("one", "sec" or "thir")
        // decides which of the top, sub and course ids and names make up the lesson.
        boolean isModified = false;
        if ("one".equals(AppState.materialSelectLevel) && null != mLastCourse) {
            isModified = true;
            // One level: all three ids become the top id, the level line is cleared, and the top
            // name becomes the lesson name.
            mLastCourse.courseId = AppState.materialTopId;
            mLastCourse.courseSubId = mLastCourse.courseId;
            mLastCourse.courseTopId = mLastCourse.courseSubId;
            mLastCourse.materialType = AppState.materialType;
            mLastCourse.levelUnit = "";
            mLastCourse.lesson = AppState.materialTopName;
            mLastCourse.learnt = AppState.materialLearnt;
        }
        if ("sec".equals(AppState.materialSelectLevel)) {
            if (mLastCourse != null) {
                isModified = true;
                mLastCourse.courseTopId = AppState.materialTopId;
                mLastCourse.courseSubId = AppState.materialSubId;
                mLastCourse.courseId = mLastCourse.courseSubId;
                mLastCourse.materialType = AppState.materialType;
                mLastCourse.levelUnit = AppState.materialTopName;
                mLastCourse.lesson = AppState.materialSubName;
                mLastCourse.learnt = AppState.materialLearnt;
            }
        }
        if ("thir".equals(AppState.materialSelectLevel)) {
            if (mLastCourse != null) {
                isModified = true;
                mLastCourse.courseTopId = AppState.materialTopId;
                mLastCourse.courseSubId = AppState.materialSubId;
                mLastCourse.courseId = AppState.materialCourseId;
                mLastCourse.materialType = AppState.materialType;
                // Three levels: the level line joins the top and sub names, for example "A" and
                // "B" give "A - B".
                mLastCourse.levelUnit = AppState.materialTopName + " - " + AppState.materialSubName;
                mLastCourse.lesson = AppState.materialLessonName;
                mLastCourse.learnt = AppState.materialLearnt;
            }
        }

        if (isModified && mLastCourse != null) {// 选择教材之后 将标记位设置为有效
            // Any applied choice marks the lesson as having a textbook, so bind shows it and
            // showMatchDialog no longer picks it.
            mLastCourse.coursewareSelectedSuccessful = 1;
            mLastCourse.courseSupportH5 = AppState.materialSupportH5;
        }
        // Both are cleared on every resume, including the first, so a choice is applied once and a
        // later return without choosing changes nothing.
        mLastCourse = null;
        AppState.materialSelectLevel = "";

        if (isModified) {
            mAdapter.notifyDataSetChanged();
        }
        DataCollect.onPvEvent(this, "PG_confirm_reserve");
    }

    private void goToSelectMaterial() {
		// Only bookable rows (state 1) open the material screen. Callers must set mLastCourse
		// first.
		if ((mLastCourse.state) != 1) {
			return;
		}

        AppState.selectedMaterialTypeName = "";
        AppState.selectedMaterialName = "";

        // 未选择教材并且教材转换关闭时，清空已选教材
        if (mLastCourse.coursewareSelectedSuccessful == 0 && TextUtils.equals(matchTextbookSwitch, "0")) {
            AppState.materialType = "";
            AppState.materialTopId = "";
            AppState.materialSubId = "";
            AppState.materialCourseId = "";
        } else {
            AppState.materialType = mLastCourse.materialType;
            AppState.materialTopId = mLastCourse.courseTopId;
            AppState.materialSubId = mLastCourse.courseSubId;
            AppState.materialCourseId = mLastCourse.courseId;
        }

		PageRouterUtil.openSelJCTypeActivity(this, 0, mLastCourse.courseSupportH5, mTeacherId, isLevelKTeacher, false);
	}

    private void guide() {
    	if (!PageRouterUtil.getCourseService().shouldGuide()) {
			return;
		}

		View confirmBtn = findViewById(R.id.fl_btn_method_ok);

		// The guide needs the button's real height. The listener waits for a layout pass with a
		// non-zero height, then removes itself so the guide is shown only once.
		confirmBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int h = confirmBtn.getHeight();
                if (h > 0) {
                	confirmBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                	PageRouterUtil.getCourseService().showPreviewAppointGuide(getWindow(), h, confirmBtn);
                }
            }
        });
	}

    @Override
    public void finish() {
        super.finish();

        // Leaving while the guide is at step 5 puts it back to step 4.
        if (PageRouterUtil.getCourseService().getCurGuideStep() == 5) {
            backGuideStep();
		}
    }

    public void backGuideStep() {
    	 PageRouterUtil.getCourseService().setCurGuideStep(4);
	}

    /**
     * Called when every lesson failed: the guide service releases its hold and the step goes back
     * to 4.
     */
    public void releaseEnsureGuide() {
		PageRouterUtil.getCourseService().releaseEnsureGuide();
		backGuideStep();
	}

    public void appoitGuideDone() {
		PageRouterUtil.getCourseService().appoitGuideDone();
	}

    private void showGuideView() {
        // Needs at least one row to copy, and the closed flag must still be unset.
        if (mListData == null || mListData.size() == 0) {
            return;
        }

        if (SpUtils.getBoolean(KEY_PREVIEW_CLASS_GUIDE, false)) {
            return;
        }
        ViewStub stub = (ViewStub) findViewById(R.id.vs_guide);
        // Inflating replaces the stub in the layout, so this works only while the stub is still
        // present.
        mGuideView = stub.inflate();
        Button button = (Button) mGuideView.findViewById(R.id.mBtnCloseGuide);
        View root = mGuideView.findViewById(R.id.root);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
        int p = DensityUtils2.dp2px(5f);
        params.setMargins(p, 0, p, 0);
        root.setBackgroundResource(R.drawable.bg_rectangle_white_10dp);
        button.setOnClickListener(this);

        CourseViewHolder holder = new CourseViewHolder();
		// The copy of the first row gets no click listener, but it is bound with isEditCourse 1 so
		// the edit icon is visible in the guide.
		holder.findViews(mGuideView, 0, null);
		holder.bind(mListData.get(0), 1, this);
		// The guide's header mirrors the visibility of the real cost and H5 labels so its layout
		// lines up with the screen below.
		ViewUtils.findAndSetVisibility(mGuideView, R.id.ll_head, View.INVISIBLE);
		ViewUtils.findAndSetVisibility(mGuideView, R.id.tv_europe_pointnum, mEuropePointNum.getVisibility());
		ViewUtils.findAndSetVisibility(mGuideView, R.id.tv_h5_support, tvH5Support.getVisibility());
    }

    private TalkJuniorDialog mLevelKDialog;
    private void showLevelKDialog(String hint) {
        if (null == mLevelKDialog) {
            mLevelKDialog = new TalkJuniorDialog(this);
        }
        // The instance is reused, and both buttons are wired again with the new text each time.
        mLevelKDialog.withMessage(hint).setNegativeButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFinishing()) {
                    return;
                }
                mLevelKDialog.dismiss();
            }
        }).setPositiveButton("重选老师", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFinishing()) {
                    return;
                }
                mLevelKDialog.dismiss();
                // Command 10001 is what onAppointEvent checks, so this screen finishes through its
                // own subscriber.
                EventBus.getDefault().post(new AppointSucEvent(10001));
            }
        });
        mLevelKDialog.show();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointEvent(AppointSucEvent appointSucEvent) {
        // Other commands, such as the event posted after a successful booking, are ignored here.
        if (appointSucEvent.cmd == 10001) {
            finish();
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Refresh re-runs the preview load, which overwrites the rows and header fields when it
        // succeeds. mCode is not reset.
        loadData();
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		// The showOptionDialog calls in this class pass the decline text first, so this button
		// only logs the choice.
		MobclickAgent.onEvent(this, "Paydialog", "稍后");
	}

    @Override
    protected void onOptionDlgBtn2Clicked() {
		super.onOptionDlgBtn2Clicked();
		MobclickAgent.onEvent(this, "Paydialog", "购买");
		// The purchase button opens the purchase flow that matches the user type.
		PageRouterUtil.getAppService().goPurchaseByUserType(this);
	}
}
