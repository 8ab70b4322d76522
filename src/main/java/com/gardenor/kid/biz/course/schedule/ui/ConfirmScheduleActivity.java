package com.gardenor.kid.biz.course.schedule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.bean.OrderClassNeedDataBean;
import com.gardenor.kid.bean.schedule.ScheduleListBean;
import com.gardenor.kid.bean.schedule.ScheduleListBean.TeaInfo;
import com.gardenor.kid.biz.course.schedule.adapter.ScheduleConfirmAdapter;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.listener.AppointSuccessListener;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.view.ConfirmDialog;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;

/**
 * 确认排课
 */
public class ConfirmScheduleActivity extends AbsBaseActivity implements WeakHandler.MessageCallback,
        AppointSuccessListener, BaseAsyncTask.TaskCallback {
    // 开始上课时间ID
    public static final String KEY_START_TIME_ID = "key_start_time_id";
    // 开始日期
    public static final String KEY_START_DATE = "start_time";
    // 可选外教类型
    public static final String KEY_TEACHER_TYPE = "key_teacher_type";
    // 外教性别
    public static final String KEY_TEACHER_GENDER = "key_teacher_gender";
    // 课程ID
    public static final String KEY_COURSE_ID = "key_course_id";
    // 教学类型
    public static final String KEY_TEACH_TYPE = "key_teach_type";
    // 周排课参数
    public static final String KEY_WEEK = "key_week";

    /**
     * Shown in turn by the loading animation while the schedule is generated.
     */
    public static final String[] loadingTxt = { "提前规划你的学习时间，\n建议每周上课5天以上。", "跟熟悉的外教连续上课可\n以提升学习效果。",
            "我们会为你匹配收藏的外\n教和同一个高分外教。" };

    private ListView mListView;
    private TextView mJiaocai;
    private View mOk;
    private TextView mOkNum;

    // 存储选择是否被勾选的状态
    private boolean[] mChecked;

    private ScheduleConfirmAdapter mAdapter;

    private ScheduleListBean mInfo;

    /**
     * Indices follow the keys read in init. Slot [1] is never assigned here and stays null. The
     * whole array is sent by LoadScheduleTask.
     */
    private final String[] mParam = new String[7];

    ScheduleListBean mBean;

    private WeakHandler mHandler;

    private ConfirmDialog mConfirmDialog;

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.confirm_schedule_layout));
        // ListView
        mListView = (ListView) findViewById(R.id.listview);
        // 确认排课
        mOk = findViewById(R.id.ok);
        mOk.setOnClickListener(this);

        mOkNum = (TextView) findViewById(R.id.ok_num);
        // 教材
        mJiaocai = (TextView) findViewById(R.id.jiaocai);
        // Paired with removeListener in onDestroy. onAppointSuccess closes this screen.
        MainApplication.inst().addListener(this, 0);
    }

    @Override
    protected void refresh() {
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.ok:

            MobclickAgent.onEvent(this, "Schedulemakepage", "确认课表");

            MobclickAgent.onEvent(this, "Scheduleverify");

            // The orange/grey look from enableOk does not disable the button, so this count is the
            // only guard. It changes by one on each toggle.
            if (mBean.numAvailable > 0) {

                // numAvailable is only a capacity hint. Which rows are sent is decided by
                // mChecked.
                ArrayList<OrderClassNeedDataBean> data = new ArrayList<OrderClassNeedDataBean>(mBean.numAvailable);

                int size = mBean.teaInfoList.size();
                for (int i = 0; i < size; i++) {
                    // mChecked and teaInfoList line up because both are built in fillData after
                    // the leading rows are removed.
                    if (mChecked[i]) {
                        TeaInfo teaInfo = mBean.teaInfoList.get(i);
                        OrderClassNeedDataBean bean = new OrderClassNeedDataBean();
                        bean.mCourseId = teaInfo.courseId;
                        // Takes the first 10 characters of startTime as the date. A shorter
                        // startTime throws StringIndexOutOfBoundsException.
                        bean.mDate = teaInfo.startTime.substring(0, 10);
                        bean.mTeaId = teaInfo.teachId;
                        bean.mTeaName = teaInfo.teachName;
                        bean.mTeaPic = teaInfo.teachPic;
                        bean.mTeaTypeValue = "";
                        bean.mTeaType = mParam[6];
                        bean.mTimeId = BespokeUtils.getTimeSlotCode(teaInfo.startTimeDisplay);
                        data.add(bean);
                    }
                }

                Intent ret = new Intent(this, CustomScheduleResultActivity.class);
                ret.putExtra("KEY_ORDER_DATA", data);

                startActivity(ret);
            }

            break;
        case R.id.change:
            MobclickAgent.onEvent(this, "Schedulemakepage", "换一个");
            String teacherIdHave = (String) view.getTag(R.id.tag_secend);
            // tag_first holds the row index and tag_secend the current teacher id. The index comes
            // back as key_new_teacher_info[0].
            int position = (Integer) view.getTag(R.id.tag_first);
            Intent intent = new Intent(this, ChangeTeacherActivity.class);
            intent.putExtra(
                    "key_info",
                    new String[] { teacherIdHave, mParam[0], mParam[2], mParam[3], mParam[4], mParam[6],
                            String.valueOf(position) });
            // Request code 1000 is matched in onActivityResult.
            startActivityForResult(intent, 1000);
            break;
        case R.id.checkbox:
        case R.id.ll_confirm_tea_item_top:
            onCheckedChanged(view);
            break;
        default:
            super.onClick(view);
            break;
        }
    }

    @Override
    protected void onTopLeftClicked() {
        // 返回
        super.onTopLeftClicked();
        MobclickAgent.onEvent(this, "Schedulemakepage", "返回");
    }

    private void onCheckedChanged(View view) {

        // The view's tag must be an Integer row index into mChecked.
        int position = (Integer) view.getTag();

        // 取反
        mChecked[position] = !mChecked[position];

        // 总数加减~
        if (mChecked[position]) {
            // 加
            mBean.numAvailable++;
            // 取消后重新勾选
            MobclickAgent.onEvent(this, "Schedulemakepage", "取消后重新勾选");
        } else {
            // Each check adds one and each uncheck subtracts one, so the label below follows the
            // toggles.
            mBean.numAvailable--;
            // 取消课程勾选
            MobclickAgent.onEvent(this, "Schedulemakepage", "取消课程勾选");
        }

        mAdapter.notifyDataSetChanged();

        // 确认
        mOkNum.setText("(" + mBean.numAvailable + "节课)");

        enableOk(mBean.numAvailable > 0);

    }

    @Override
    public void init() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "生成课表", "");
        Intent intent = getIntent();

        if (null == intent) {
            finish();
        }

        // mParam: [0]开始日期 [2]开始上课时间ID [3]可选外教类型 [4]外教性别 [5]课程ID [6]教学类型
        mParam[0] = intent.getStringExtra(KEY_START_DATE);
        mParam[2] = intent.getStringExtra(KEY_START_TIME_ID);
        mParam[3] = intent.getStringExtra(KEY_TEACHER_TYPE);
        mParam[4] = intent.getStringExtra(KEY_TEACHER_GENDER);
        mParam[5] = intent.getStringExtra(KEY_COURSE_ID);
        mParam[6] = intent.getStringExtra(KEY_TEACH_TYPE);

    }

    @Override
    public void loadData() {
        startLoadingAnim();
        LoadScheduleTask task = new LoadScheduleTask(this, this, 1001);
        task.params = mParam;
        task.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_generate_schedule");
    }

    private static class LoadScheduleTask extends BaseAsyncTask<Void, Void, Object> {

        public String[] params;

        public LoadScheduleTask(Activity context, TaskCallback callback, int taskId) {
            super(context, callback, taskId);
        }

        protected Object loadSchedule(Void... params) {

            ScheduleListBean bean = null;
            try {
                bean = ScheduleApi.getScheduleList(mAppContext, AppConfig.BASE_URL, this.params);
            } catch (JSONException e) {
            }
            return bean;

        }

        @Override
        protected Object doInBackground(Void... arg0) {
            return loadSchedule(arg0);
        }

    };

    @Override
    public void onPostExecute(Object result, int taskId) {
        if (isFinishing()) {
            return;
        }

        if (taskId == 1001) {

            stopLoadingAnim();

            if (null == result) {
                showDefaultErrorHint();
                return;
            }

            mInfo = (ScheduleListBean) result;

            // 1表示成功
            String code = mInfo.code;

            // Code "1" means success. Any other code, or an empty list, shows the server's
            // remindMsg instead.
            if (!TextUtils.equals(code, "1") || mInfo.teaInfoList == null || mInfo.teaInfoList.size() == 0) {
                showErrorHint(mInfo.remindMsg, R.drawable.bg_word_rember_zero, false);
                return;
            }

            fillData(mInfo);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 1000) {

            // 跳转到首页
            Intent intent = new Intent(ConfirmScheduleActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }

    }

    private void fillData(ScheduleListBean bean) {

        mBean = bean;

        MobclickAgent.onEvent(getApplicationContext(), "Scheduleclassselnum", "" + mBean.numAvailable);

        // 起始教材: xxx xxx xxx
        String jiaoc = "起始教材: " + bean.courseInfo.courseNameTop + " " + bean.courseInfo.courseNameUnit + " "
                + bean.courseInfo.courseNameLesson;
        SpannableString string = new SpannableString(jiaoc);
        // Indexes 0 to 4 grey out only the four-character label "起始教材". The colon and course names
        // keep the default colour.
        string.setSpan(new ForegroundColorSpan(0xFF8A8A8A), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mJiaocai.setText(string);

        // tip_type: 0-成功排课; 1-部分冲突; 2-上课时间已过; 3-所有时间都有课程
        for (TeaInfo teaInfo : bean.teaInfoList) {
            // Logged at most once per load, however many rows conflict.
            if (teaInfo.tip_type == 1) {
                // 有部分课程时间冲突
                MobclickAgent.onEvent(this, "Schedulemakeun", "部分课程时间已约课");
                break;
            }
        }

        // Rows are removed only from the front, until the first row with tip_type 0 or 1. Rows
        // after that stay whatever their type.
        Iterator<TeaInfo> iterator = bean.teaInfoList.iterator();
        while (iterator.hasNext()) {
            TeaInfo teaInfo = iterator.next();
            if (teaInfo.tip_type == 0 || teaInfo.tip_type == 1) {
                break;
            }

            // Removing through the iterator avoids a ConcurrentModificationException on the list
            // being walked.
            iterator.remove();

            // 2、上课时间己过 3、所有课程都己约课
            if (teaInfo.tip_type == 2) {
                MobclickAgent.onEvent(this, "Schedulemakeun", "上课时间已过");
                // toast 提示
                ToastUtils.showToast(this, teaInfo.tip_text + "\n" + teaInfo.tip_text_des);
            }
            if (teaInfo.tip_type == 3) {
                MobclickAgent.onEvent(this, "Schedulemakeun", "所有时间已约课");
                mConfirmDialog = new ConfirmDialog(this);
                mConfirmDialog.setContent("所有时间都已有其他课程");
                mConfirmDialog.show();
            }
        }

        // 选择
        mChecked = new boolean[bean.teaInfoList.size()];
        // 先全部选中
        Arrays.fill(mChecked, true);

        // tip_type 不为0的改为不选
        int tag = 0;
        for (TeaInfo teaInfo : bean.teaInfoList) {
            // Only tip_type 0 rows start checked. Conflicting rows (1) and any later 2 or 3 rows
            // start unchecked.
            if (teaInfo.tip_type != 0) {
                mChecked[tag] = false;
            }
            tag++;
        }

        mAdapter = new ScheduleConfirmAdapter(this, bean.teaInfoList, this, mChecked);
        registerLifyCycleListener(mAdapter);

        // 列表顶部分隔线
        TextView header = new TextView(this);
        header.setHeight(1);
        header.setBackgroundColor(0xFFF0F0F0);
        // The header takes ListView position 0, so ListView positions are one ahead of adapter
        // indexes.
        mListView.addHeaderView(header);

        mListView.setAdapter(mAdapter);

        // 确认
        mOkNum.setText("(" + mBean.numAvailable + "节课)");

        enableOk(mBean.numAvailable > 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {

            if (resultCode == RESULT_OK) {
                String[] array = data.getStringArrayExtra("key_new_teacher_info");
                if (array == null) {
                    return;
                }
                // An unparsable position falls back to 0. mInfo is the same object as mBean, so
                // the row is edited in place.
                int pos = ParseUtils.parseIntOr(array[0], 0);
                TeaInfo old = mInfo.teaInfoList.get(pos);
                old.teachId = array[1];
                old.teachName = array[2];
                old.teachScore = array[3];
                old.teachMp3 = array[4];
                old.teachType = array[5];
                old.teachPic = array[6];
                mAdapter.notifyDataSetChanged();
            }

        }

    }

    private void enableOk(boolean enable) {
        // Orange when at least one lesson is selected, grey otherwise. The listener stays attached
        // either way.
        mOk.setBackgroundColor(enable ? 0xFFFF8200 : 0xFFE3E4E6);
    }

    @Override
    public void onAppointSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApplication.inst().removeListener(this, 0);
    }

}
