/*
 * Builds a proposed schedule from the options in the launching intent, lists each lesson with a
 * checkbox, and lets the user swap a lesson's teacher or confirm the checked lessons. init copies
 * intent extras into mParam by position, and loadData runs LoadScheduleTask with tag 1001.
 * onPostExecute hands a usable result to fillData, which removes unbookable lessons from the top
 * of the list and sets each row's check state. Each checkbox tap adds or subtracts one from
 * mBean.numAvailable, and the ok button turns checked rows into order beans for
 * CustomScheduleResultActivity. Teacher swaps go through ChangeTeacherActivity with request code
 * 1000.
 */
package com.gardenor.kid.activity.schedule;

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

import com.gardenor.kid.R;
import com.gardenor.kid.activity.HomeActivity;
import com.gardenor.kid.adapter.schedule.ConfirmScheduleAdapter;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.bean.OrderClassNeedDataBean;
import com.gardenor.kid.bean.schedule.ScheduleListBean;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.listener.AppointListener;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.ConfirmDialog;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;

/**
 * 生成课表，确认课表页面
 * 
 */
public class ConfirmScheduleActivity extends AbsBaseActivity implements AppointListener, BaseAsyncTask.TaskCallback,
        SafeHandler.MessageListener, CommonUtil.AttendListener {
    /**
     * Hint texts given to the loading animation while the schedule loads.
     */
    public static final String[] loadingTxt = new String[] { "提前规划你的学习时间，\n建议每周上课5天以上。",
            "跟熟悉的外教连续上课可\n以提升学习效果。", "我们会为你匹配收藏的外\n教和同一个高分外教。" };

    /**
     * Slots by position: 0 start date, 2 start time id, 3 teacher type, 4 gender, 5 course id, 6
     * teach type; the whole array goes to the load request.
     */
    private final String[] mParam = new String[7];

    private ListView mListView;

    private TextView mOkNum;

    private ConfirmScheduleAdapter mAdapter;

    // 优选数据list
    ScheduleListBean mBean;

    /**
     * Set on every non-null load, even one with an error code, while mBean is set only when rows
     * are shown; onActivityResult edits rows through this reference.
     */
    private ScheduleListBean mInfo;

    // 每一项是否勾选
    private boolean[] mChecked;

    private SafeHandler mHandler;

    private View mOk;

    private TextView mJiaocai;

    public static final String KEY_START_DATE = "start_time";
    public static final String KEY_START_TIME_ID = "key_start_time_id";

    public static final String KEY_TEACHER_TYPE = "key_teacher_type"; // 外教类型

    public static final String KEY_TEACHER_GENDER = "key_teacher_gender";

    public static final String KEY_COURSE_ID = "key_course_id";

    public static final String KEY_TEACH_TYPE = "key_teach_type";

    public static final String KEY_WEEK = "key_week";

    private ConfirmDialog mConfirmDialog;

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.confirm_schedule_layout));
        mListView = (ListView) findViewById(R.id.listview);
        View ok = findViewById(R.id.ok);
        // The ok button is handled by this activity's onClick switch.
        ok.setOnClickListener(this);
        mOk = ok;
        mOkNum = (TextView) findViewById(R.id.ok_num);
        mJiaocai = (TextView) findViewById(R.id.jiaocai);
        // Registered in application listener slot 0, which onConfirm notifies; removed in
        // onDestroy.
        MainApplication.inst().addListener(this, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the checkbox or the top of the row toggles that row; the view's plain tag
            // holds the row index.
            case R.id.checkbox:
            case R.id.ll_confirm_tea_item_top:
                onCheckedChanged(v);
                break;
            case R.id.ok:
                MobclickAgent.onEvent(this, "Schedulemakepage", "确认课表");
                MobclickAgent.onEvent(this, "Scheduleverify");
                // 跳转到下一个页面
                if (mBean.numAvailable > 0) {
                    ArrayList<OrderClassNeedDataBean> orderData = new ArrayList<OrderClassNeedDataBean>(
                            mBean.numAvailable);
                    // mChecked and teaInfoList are both sized in fillData after the removals, so
                    // index i refers to the same lesson in each.
                    int count = mBean.teaInfoList.size();
                    for (int i = 0; i < count; i++) {
                        if (mChecked[i]) {
                            ScheduleListBean.TeaInfo tea = mBean.teaInfoList.get(i);
                            OrderClassNeedDataBean orderClassNeedDataBean = new OrderClassNeedDataBean();
                            orderClassNeedDataBean.mCourseId = tea.courseId;
                            // Takes the first 10 characters of startTime as the date; a shorter
                            // string throws StringIndexOutOfBoundsException.
                            orderClassNeedDataBean.mDate = tea.startTime.substring(0, 10);
                            orderClassNeedDataBean.mTeaId = tea.teachId;
                            orderClassNeedDataBean.mTeaName = tea.teachName;
                            orderClassNeedDataBean.mTeaPic = tea.teachPic;
                            orderClassNeedDataBean.mTeaTypeValue = "";
                            // The teach type from intent slot 6 applies to every order.
                            orderClassNeedDataBean.mTeaType = mParam[6];
                            orderClassNeedDataBean.mTimeId = CommonUtil.getTimeId(tea.startTimeDisplay);
                            orderData.add(orderClassNeedDataBean);
                        }
                    }
                    Intent intent = new Intent(this, CustomScheduleResultActivity.class);
                    intent.putExtra("KEY_ORDER_DATA", orderData);
                    startActivity(intent);
                }
                break;
            case R.id.change: // 换一个外教
                MobclickAgent.onEvent(this, "Schedulemakepage", "换一个");
                // The change button carries the lesson start time in tag_secend and the row
                // position in tag_first.
                String startTime = (String) v.getTag(R.id.tag_secend);
                int position = (Integer) v.getTag(R.id.tag_first);
                Intent i = new Intent(this, ChangeTeacherActivity.class);
                // Example: for row 2 the last entry is "2", and the swapped teacher comes back
                // against that row.
                String[] info = { startTime, mParam[0], mParam[2], mParam[3], mParam[4], mParam[6], position + "" };
                i.putExtra("key_info", info);
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(i, 1000);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        MobclickAgent.onEvent(this, "Schedulemakepage", "返回");
    }

    private void onCheckedChanged(View v) {

        int position = (Integer) v.getTag();
        // Example: with 5 lessons checked, unticking one gives 4 and the label reads "(4节课)";
        // ticking it again gives 5.
        mChecked[position] = !mChecked[position];
        if (mChecked[position]) {
            mBean.numAvailable++;
            MobclickAgent.onEvent(this, "Schedulemakepage", "取消后重新勾选");
        } else {
            MobclickAgent.onEvent(this, "Schedulemakepage", "取消课程勾选");
            mBean.numAvailable--;
        }
        mAdapter.notifyDataSetChanged();
        mOkNum.setText("(" + mBean.numAvailable + "节课)");
        enableOk(mBean.numAvailable > 0);
    }

    @Override
    public void init() {
        String title = "生成课表";
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), title, "");

        Intent i = getIntent();
        if (i == null) {
            finish();
        }
        mParam[0] = i.getStringExtra(KEY_START_DATE);
        mParam[2] = i.getStringExtra(KEY_START_TIME_ID); // start_time_id
        mParam[3] = i.getStringExtra(KEY_TEACHER_TYPE); // teacher_type
        mParam[4] = i.getStringExtra(KEY_TEACHER_GENDER); // teacher_gender
        mParam[5] = i.getStringExtra(KEY_COURSE_ID); // course_id
        mParam[6] = i.getStringExtra(KEY_TEACH_TYPE); // teach_type
    }

    @Override
    public void loadData() {
        // Also used by refresh, so a retry shows the same hints.
        startLoadingAnim(loadingTxt);
        LoadScheduleTask task = new LoadScheduleTask(this, this, 1001);
        task.params = mParam;
        task.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_generate_schedule"); // 数据统计sdk
    }

    /**
     * Static task; a JSONException yields null, which onPostExecute reports with the default error
     * hint.
     */
    private static class LoadScheduleTask extends BaseAsyncTask<Void, Void, Object> {

        public String[] params;

        public LoadScheduleTask(Activity context, BaseAsyncTask.TaskCallback callback, int TaskTag) {
            super(context, callback, TaskTag);
        }

        @Override
        protected Object doInBackground(Void... params) {
            return doRequest(params);
        }

        protected Object doRequest(Void... params) {
            ScheduleListBean result = null;
            try {
                result = ScheduleApi.loadSchedule(mAppContext, AppConfig.API_PATH, this.params);
            } catch (JSONException e) {
            }
            return result;
        }

    }

    @Override
    protected void refresh() {
        loadData();
    }

    @Override
    public void onPostExecute(Object result, int taskTag) {
        if (isFinishing()) {
            return;
        }
        if (taskTag == 1001) {
            stopLoadingAnim();
            if (result == null) {
                showDefaultErrorHint();
                return;
            }
            ScheduleListBean data = (ScheduleListBean) result;
            mInfo = data;
            // A code other than "1", or an empty list, shows the server's remindMsg instead of
            // rows.
            if (!TextUtils.equals(data.code, "1") || data.teaInfoList == null || data.teaInfoList.size() == 0) {
                showErrorHint(data.remindMsg, R.drawable.bg_word_rember_zero, false);
            } else {
                fillData(data);
            }
        }
    }

    @Override
    public void handleMsg(Message m) {
        // Message 1000 returns to the home screen and closes this one.
        if (m.what == 1000) {
            Intent i = new Intent(this, HomeActivity.class);
            startActivity(i);
            finish();
        }
    }

    private void fillData(ScheduleListBean info) {
        mBean = info;
        // 填充数据
        MobclickAgent.onEvent(getApplicationContext(), "Scheduleclassselnum", info.numAvailable + "");
        String str = "起始教材: " + info.courseInfo.courseNameTop + " " + info.courseInfo.courseNameUnit + " "
                + info.courseInfo.courseNameLesson;
        SpannableString ss = new SpannableString(str);
        // Indices 0 to 4 cover the four characters of "起始教材", so only the label is grey and the
        // textbook name keeps the default colour.
        ss.setSpan(new ForegroundColorSpan(0xff8a8a8a), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mJiaocai.setText(ss);

        // The event is logged at most once, even when several lessons are partly booked.
        for (ScheduleListBean.TeaInfo teaInfo : info.teaInfoList) {
            if (teaInfo.tip_type == 1) {
                MobclickAgent.onEvent(this, "Schedulemakeun", "部分课程时间已约课");
                break;
            }
        }
        // 移除列表开头不可约的课程，遇到可约或部分已约的课程即停止
        for (Iterator<ScheduleListBean.TeaInfo> iterator = info.teaInfoList.iterator(); iterator.hasNext();) {
            ScheduleListBean.TeaInfo teaInfo = iterator.next();
            if (teaInfo.tip_type == 0 || teaInfo.tip_type == 1) {
                break;
            }
            iterator.remove();
            // Example: tip types [2, 3, 0, 2] remove the first two rows, showing one toast and
            // then the dialog, and leave [0, 2]; the trailing 2 stays and is unchecked below.
            // Other leading types are removed without any message.
            if (teaInfo.tip_type == 2) {
                MobclickAgent.onEvent(this, "Schedulemakeun", "上课时间已过");
                ToastUtil.showToast(this, teaInfo.tip_text + "\n" + teaInfo.tip_text_des);
            }
            if (teaInfo.tip_type == 3) {
                MobclickAgent.onEvent(this, "Schedulemakeun", "所有时间已约课");
                // Each tip_type 3 row creates a new dialog and replaces the one stored in
                // mConfirmDialog.
                mConfirmDialog = new ConfirmDialog(this);
                mConfirmDialog.setConfirmListener(
                        new CommonUtil.AttendCallbackWrapper<CommonUtil.AttendListener>(this));
                mConfirmDialog.setMessage("所有时间都已有其他课程");
                mConfirmDialog.show();
            }
        }
        // Only tip_type 0 rows start checked; for example [0, 1, 0] gives [true, false, true].
        mChecked = new boolean[info.teaInfoList.size()];
        Arrays.fill(mChecked, true);
        int n = 0;
        for (ScheduleListBean.TeaInfo teaInfo : info.teaInfoList) {
            if (teaInfo.tip_type != 0) {
                mChecked[n] = false;
            }
            n++;
        }
        mAdapter = new ConfirmScheduleAdapter(this, info.teaInfoList, this, mChecked);
        registerLifyCycleListener(mAdapter);

        // Adds a one-pixel grey divider above the first row.
        TextView v = new TextView(this);
        v.setHeight(1);
        v.setBackgroundColor(0xfff0f0f0);
        mListView.addHeaderView(v);
        mListView.setAdapter(mAdapter);
        // The count starts from the server's numAvailable, not from counting mChecked.
        mOkNum.setText("(" + info.numAvailable + "节课)");
        enableOk(info.numAvailable > 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // s[0] is the row position sent as the last key_info entry, parsed with a default of
            // 0; s[1] to s[6] overwrite the teacher fields in that order.
            String[] s = data.getStringArrayExtra("key_new_teacher_info");
            if (s != null) {
                ScheduleListBean.TeaInfo info = mInfo.teaInfoList.get(CommonUtil.toInt(s[0], 0));
                info.teachId = s[1];
                info.teachName = s[2];
                info.teachScore = s[3];
                info.teachMp3 = s[4];
                info.teachType = s[5];
                info.teachPic = s[6];
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void enableOk(boolean v) {
        // Orange while at least one lesson is counted, grey otherwise.
        mOk.setBackgroundColor(v ? 0xFFFF8200 : 0xffe3e4e6);
    }

    @Override
    public void onConfirm(int type) {
        // Reaches every listener in slot 0, including this activity.
        MainApplication.inst().notifyListeners(0);
    }

    @Override
    public void onAppointSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in setLayout.
        MainApplication.inst().removeListener(this, 0);
    }
}
