/*
 * Shows a grid of free-trial teachers, plus an optional in-class banner, a report button and a
 * remaining-trials label, all filled from one server request. loadData checks the network and
 * calls requestPage, which records pageIndex and starts LoadTestInfoTask. The task fetches the
 * bean through TeacherDao in doInBackground, and the fragment, passed in as its TaskCallback,
 * receives it in onPostExecute under LOAD_OLD_HAVE_TEST_INFO_LOAD. onPostExecute updates
 * teacherList, which TestClassAdapter shares by reference, and keeps the bean in testInfo so the
 * click handlers can read the in-class and report data later. init must run before a response
 * arrives, because it binds the views that onPostExecute writes.
 */
package com.gardenor.kid.biz.course.bespoke.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.R;
import com.gardenor.bespoke.dao.TeacherDao;
import com.gardenor.bespoke.bean.AtOnceHaveTestInfoBean;
import com.gardenor.bespoke.bean.AtOnceHaveTestInfoBean.CourDesInfoBean;
import com.gardenor.bespoke.bean.AtOnceHaveTestInfoBean.FreeClassInfoBean;
import com.gardenor.bespoke.bean.AtOnceHaveTestInfoBean.FreeTrailTeaBean;
import com.gardenor.kid.biz.course.bespoke.ui.AtOnceTeacherDetailActivity;
import com.gardenor.kid.biz.course.bespoke.ui.SetPersonalDataActivity;
import com.gardenor.kid.biz.course.schedule.ui.CallTeacherActivity;
import com.gardenor.kid.biz.course.schedule.ui.TabCourseNewFragment;
import com.gardenor.bespoke.ui.testcourse.TestCourseReportActivity;
import com.gardenor.kid.listener.CourseListCallback;
import com.gardenor.kid.listener.CourseTabPage;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

import app.classroom.AppState;

/**
 * 预约试听课Fragment
 */
public class AtOnceHaveTestClassFragment extends AbsNoTitleBaseFragment
        implements AdapterView.OnItemClickListener, CourseTabPage, TaskCallback {
    /**
     * Task id handed to LoadTestInfoTask and matched in the onPostExecute switch to select the
     * teacher-list handling.
     */
    private static final int LOAD_OLD_HAVE_TEST_INFO_LOAD = 1001;

    private View rootView;

    /**
     * Created lazily from inClassStub on the first successful response that carries freeClassInfo,
     * and null until then.
     */
    private View inClassView;
    private ViewStub inClassStub;

    /** 老师信息 */
    private List<FreeTrailTeaBean> teacherList = new ArrayList<FreeTrailTeaBean>();
    /**
     * Copied from each successful response, then compared with pageIndex after the list is
     * updated.
     */
    private int totalPage = 0;// 一共多少页
    private int pageSize = 13;// 每页的个数
    /**
     * Page of the latest request, set by requestPage. A value of 1 tells onPostExecute to replace
     * teacherList rather than append to it.
     */
    private int pageIndex = 1;

    private TextView testNumText;// 可试听数目

    private Fragment childFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // initLayout comes from the base fragment. rootView is kept because init looks up every
        // child view through it.
        rootView = initLayout(R.layout.fragment_atonce_havetestclass);
        return rootView;
    }

    /** 父容器，预约课 */
    private CourseListCallback parentCallback;
    private TextView reportButton;
    private GridView teacherGrid;

    /**
     * parentCallback stays null unless the container implements CourseListCallback. Then no
     * refresh-complete callback is sent.
     */
    public void bindParent(TabCourseNewFragment parentContainer) {
        if (parentContainer instanceof CourseListCallback) {
            parentCallback = parentContainer;
        }
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void showEmptyHint() {
        // Shows the loading indicator only while no teacher has been received yet, so a refresh
        // over an existing grid stays silent.
        if (teacherList == null || teacherList.size() <= 0) {
            ToastUtils.showLoading(mActivity);
        }
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void init() {
        super.init();

        // The views bound here are written by onPostExecute, so init must have run before the
        // first response arrives.
        testNumText = (TextView) rootView.findViewById(R.id.tv_test_num);
        reportButton = (TextView) rootView.findViewById(R.id.tv_goto_report);
        inClassStub = (ViewStub) rootView.findViewById(R.id.in_class_stub);
        // onClick is overridden below, so report taps land in its tv_goto_report case.
        reportButton.setOnClickListener(this);

        // Both are shared by every grid cell, and getView uses them to load each avatar.
        imageLoader = ImageLoader.getInstance();
        displayOptions = ToastUtils.getImageOptions(mActivity);
        teacherGrid = (GridView) rootView.findViewById(R.id.gv_atonce_teachers);
        teacherGrid.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            // The first load shows the full loading background. Later loads show the loading
            // indicator only when the grid is still empty.
            if (firstLoad) {
                // 第一次直接显示加载中背景
                startLoadingAnim();
            } else {
                if (teacherList == null || teacherList.size() == 0) {
                    ToastUtils.showLoading(mActivity);
                }
            }
            // Every load restarts at page 1, which makes onPostExecute clear the existing list
            // before adding the new teachers.
            requestPage(1);
            firstLoad = false;
        } else {
            // Without a network no task starts, so the indicator is hidden here and an error hint
            // with a tap-to-refresh message is shown instead.
            ToastUtils.hideLoading();
            showErrorHint("未连接到网络,点击刷新~");
            ToastUtils.showToast(getContext(), "网络环境异常，请检查网络设置。");
        }
    }

    private void requestPage(int page) {
        // Set before the task starts because onPostExecute reads this field, not the task's page,
        // to decide whether to clear the list.
        pageIndex = page;

        new LoadTestInfoTask(mActivity, this, LOAD_OLD_HAVE_TEST_INFO_LOAD, page).execute(new Void[0]);
    }

    /**
     * Static nested task that carries only the page number; the fragment reaches it only as the
     * TaskCallback given to the constructor.
     */
    private static class LoadTestInfoTask extends BaseAsyncTask {

        int page;

        public LoadTestInfoTask(Activity activity, TaskCallback taskCallback, int taskId,
                int page) {
            super(activity, taskCallback, taskId);
            this.page = page;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadTestInfo();
        }

        protected AtOnceHaveTestInfoBean loadTestInfo(Void... params) {
            AtOnceHaveTestInfoBean bean = null;
            try {
                // mAppContext comes from BaseAsyncTask. A JSONException is printed and yields
                // null, which onPostExecute reports with the network-error toast.
                bean = TeacherDao.getFreeTailTeachers(AppState.userId, mAppContext, page);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return bean;
        }
    }

    private TestClassAdapter adapter;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    /**
     * Cleared once the first request is issued, whether or not it succeeds, so the full loading
     * background appears only on that first load.
     */
    private boolean firstLoad = true;// 首次进入

    @Override
    public void onPostExecute(Object vo, int taskId) {
        // ==========容错==================================
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The loading UI is cleared and the parent notified before the null check, so a failed
        // request still stops the spinner and completes the parent's refresh.
        stopLoadingAnim();
        ToastUtils.hideLoading();

        if (parentCallback != null) {
            parentCallback.onLoadFinished(); // 这里 回调通知其他的请看
        }
        // ===========================================

        if (vo == null) {
            ToastUtils.showToast(getContext(), "网络环境异常，请检查网络设置。");
            return;
        }

        // 预约课
        switch (taskId) {
            case LOAD_OLD_HAVE_TEST_INFO_LOAD:
                testInfo = (AtOnceHaveTestInfoBean) vo;
                // A code of 1 marks success. Any other code only shows remindMsg and leaves the
                // list, banner and labels as they were.
                if (testInfo.code == 1) {

                    if (pageIndex == 1 && teacherList != null) {
                        teacherList.clear();

                    }
                    totalPage = testInfo.totalPage;
                    // 没有试听课用户数据
                    if (testInfo.freeTrailTeaBeanList != null) {
                        // teacherList is the same List object the adapter holds, so after
                        // notifyDataSetChanged the grid shows exactly what the clear and addAll
                        // left in it.
                        teacherList.addAll(testInfo.freeTrailTeaBeanList);
                    }
                    // The adapter is built once, on the first successful response, and later
                    // responses only notify it.
                    if (adapter == null) {
                        adapter = new TestClassAdapter(teacherList);
                        teacherGrid.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    if (pageIndex >= totalPage) {
                    }

                    if (testInfo.freeClassInfo != null) {
                        if (inClassView == null) {
                            // A ViewStub inflates only once, so the inflated view is cached here
                            // and reused. Its clicks go to this fragment's onClick.
                            inClassView = inClassStub.inflate();
                            inClassView.setOnClickListener(this);
                        }

                        // inClassShown makes the slide-in play only when the banner goes from
                        // hidden to shown, not on every refresh that still has a class.
                        if (!inClassShown) {
                            inClassShown = true;
                            slideInInClass((ViewGroup) inClassView);
                        }
                    } else {
                        // inClassShown becomes true only after inClassView is inflated, so hiding
                        // the banner here always has a view to hide.
                        if (inClassShown) {
                            inClassShown = false;
                            inClassView.setVisibility(View.GONE);
                        }
                    }
                    if (testInfo.freeTrailReport == 1) {
                        // 可以显示报告
                        reportButton.setVisibility(View.VISIBLE);
                    } else {
                        reportButton.setVisibility(View.GONE);
                    }

                    // can_test_num is filled with the trial count and then the server's trial
                    // text, in that order.
                    testNumText.setText(String.format(getString(R.string.can_test_num),
                            testInfo.freeTrailTimes, testInfo.freeTrailText));
                } else {
                    ToastUtils.showToast(getActivity().getApplicationContext(), testInfo.remindMsg);
                }
                break;

            default:
                break;
        }
    }

    private boolean inClassShown = false;

    /**
     * slide-in the in-class node
     */
    public static void slideInInClass(final ViewGroup viewGroup) {
        // Static, and loaded through the application context, so it needs no fragment state. The
        // resource's duration is overridden to one second.
        Animation animation = AnimationUtils.loadAnimation(MainApplication.inst(),
                R.anim.push_bottom_in_yiyue);
        animation.setDuration(1000L);
        viewGroup.startAnimation(animation);
        animation.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                // Visibility is switched on only as the slide begins, so the banner never appears
                // before its animation.
                viewGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // When the slide finishes, the banner's animation is cleared and the call icon
                // inside it starts its own animation.
                viewGroup.clearAnimation();

                final View inClassCallIcon = viewGroup.findViewById(R.id.iv_inclass_call);
                Animation animation = AnimationUtils.loadAnimation(MainApplication.inst(),
                        R.anim.unfinish_class_call_anim);
                inClassCallIcon.startAnimation(animation);
                // With fill-before, the first frame of the icon animation applies before it runs,
                // and the icon is made visible as it starts.
                animation.setFillBefore(true);
                animation.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        inClassCallIcon.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * Latest non-null response bean, kept even when its code is not 1. The report path opens
     * nothing until a response has arrived.
     */
    private AtOnceHaveTestInfoBean testInfo = null;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_in_class:
                MobclickAgent.onEvent(getActivity(), "Nowlessonpage",
                        "入未完成课教室");
                Intent intent1 = new Intent(mActivity, CallTeacherActivity.class);

                // The classroom screen opens only when the last response carried an in-class
                // record. Its details go both into the shared AppConfig fields and into the intent
                // extras.
                if (testInfo != null && testInfo.freeClassInfo != null) {
                    FreeClassInfoBean vo = testInfo.freeClassInfo;
                    // 设置老师头像
                    AppConfig.teacherAvatar = vo.classTeaPic;
                    AppConfig.appointId = vo.classAppointId;
                    // 取课名
                    AppConfig.courseName = vo.classCourseName;
                    AppConfig.startTime = vo.classStartTime;
                    AppConfig.teacherName = vo.classTeaName;

                    intent1.putExtra("teaId", vo.classTeaId);
                    intent1.putExtra("callACTeacher", vo.classTeaReply);
                    intent1.putExtra("acJson", vo.classAcJson);
                    intent1.putExtra("teaName", vo.classTeaName);
                    intent1.putExtra("teaAvatar", vo.classTeaPic);
                    intent1.putExtra("topicId", vo.classCourseId);
                    intent1.putExtra("course_pdf_url", vo.classCourseUrl);
                    intent1.putExtra("courseName", vo.classCourseName);
                    intent1.putExtra("classId", vo.classAppointId);
                    mActivity.startActivity(intent1);
                }
                break;
            case R.id.tv_goto_report:
                if (testInfo != null) {
                    MobclickAgent.onEvent(getActivity(), "Nowlessonpage",
                            "体验报告");
                    final Intent i = new Intent(mActivity, TestCourseReportActivity.class);
                    // is4rect is true only when the stored UserInfo value isJunior is exactly "1";
                    // any other value gives false.
                    if ("1".equals(SpUtils.getString("UserInfo", "isJunior"))) {
                        i.putExtra("is4rect", true);
                    } else {
                        i.putExtra("is4rect", false);
                    }
                    CourDesInfoBean courDesInfo = testInfo.courDesInfoBean;
                    // Report ids are added only when courDesInfoBean is present, but the report
                    // screen opens either way.
                    if (courDesInfo != null) {
                        i.putExtra("appointID", courDesInfo.courInfoAppointId);
                        i.putExtra("teaID", courDesInfo.courInfoTeaId);
                        i.putExtra("courseID", courDesInfo.courInfoCourseId);
                        i.putExtra("isHasLessonRemark", courDesInfo.courInfoIsEvaluate);
                    }
                    mActivity.startActivity(i);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(getActivity(), "Nowlessonteahead");
        MobclickAgent.onEvent(getActivity(), "Nowlessonpage", "老师头像");

        // position indexes teacherList directly, which matches the grid because the adapter
        // renders that same list in order.
        FreeTrailTeaBean vo = teacherList.get(position);
        if ("y".equals(AppConfig.hasTestClass) && "n".equals(AppConfig.hasPersonalInfo)) {// 有试听课要填写个人信息
            Intent intent = new Intent(mActivity, SetPersonalDataActivity.class);
            intent.putExtra("teaId", vo.freeTrailteaId);
            mActivity.startActivity(intent);
        } else {
            // Any other combination of the two AppConfig flags, including unset ones, opens the
            // teacher detail screen with the same teaId.
            Intent intent = new Intent(mActivity, AtOnceTeacherDetailActivity.class);
            intent.putExtra("teaId", vo.freeTrailteaId);
            mActivity.startActivity(intent);
        }
    }

    private LinkedList<String> tagList;

    /** 试听老师列表适配器 */
    public class TestClassAdapter extends BaseAdapter {

        /**
         * Holds the fragment's teacherList by reference, not a copy, so changes made there appear
         * after notifyDataSetChanged.
         */
        private List<FreeTrailTeaBean> teachers = null;

        public TestClassAdapter(List<FreeTrailTeaBean> teachers) {
            this.teachers = teachers;
        }

        @Override
        public int getCount() {
            return teachers == null ? 0 : teachers.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Items have no ids of their own, so the row position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FreeTrailTeaBean teaInfo = teachers.get(position);

            ViewHolder viewHolder;
            // Recycled cells reuse the ViewHolder stored in their tag, so the child lookups run
            // only when a cell is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.atonce_grid_item,
                        null);
                viewHolder.teacherAvatar = (ImageView) convertView.findViewById(R.id.iv_tea);
                viewHolder.teacherName = (TextView) convertView.findViewById(R.id.tv_teaName);
                viewHolder.inCallIcon = (ImageView) convertView.findViewById(R.id.iv_in_call);
                viewHolder.onlineIcon = (ImageView) convertView.findViewById(R.id.iv_online);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_timeNum);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The teaching time is shown with an hours suffix; for example, a value of 12 becomes
            // "12小时".
            viewHolder.timeText.setText(teaInfo.freeTrailTeachTime + "小时");
            viewHolder.teacherName.setText(teaInfo.freeTrailTeaName);
            // 老师上课状态；0:离线;1：空闲;2:上课中
            if (teaInfo.freeTrailTeaStatus == 0) { // 老师离线状态
                viewHolder.inCallIcon.setVisibility(View.GONE);
                viewHolder.onlineIcon.setVisibility(View.VISIBLE);
                viewHolder.onlineIcon.setBackgroundResource(R.drawable.tea_class_states_offline);
            } else if (teaInfo.freeTrailTeaStatus == 1) {// 老师在线状态
                viewHolder.inCallIcon.setVisibility(View.GONE);
                viewHolder.onlineIcon.setVisibility(View.VISIBLE);
                viewHolder.onlineIcon.setBackgroundResource(R.drawable.tea_class_states_online);
            } else if (teaInfo.freeTrailTeaStatus == 2) {// 老师在课状态
                // In-class teachers show the in-call icon in place of the status icon. Statuses 0
                // and 1 do the reverse, so each of these branches sets both icons on a recycled
                // cell.
                viewHolder.onlineIcon.setVisibility(View.GONE);
                viewHolder.inCallIcon.setVisibility(View.VISIBLE);
            }

            // The avatar is requested on every bind, recycled cells included, so the image always
            // follows the teacher at this position.
            imageLoader.displayImage(teaInfo.freeTrailTeaPic, viewHolder.teacherAvatar,
                    displayOptions);

            return convertView;
        }
    }

    /**
     * Cached child views of one grid cell, stored in the cell's tag by getView.
     */
    public static class ViewHolder {
        public ImageView teacherAvatar;// 老师头像
        public TextView teacherName;// 老师名字
        public TextView timeText;// 讲解时间
        public ImageView inCallIcon;// 通话中
        public ImageView onlineIcon;
    }

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

}
