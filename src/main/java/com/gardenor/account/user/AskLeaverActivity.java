/*
 * Leave request screen. The user picks one of three leave types with mutually exclusive image
 * toggles, stored in mAskDate as 1, 2 or 3. The date defaults to today and can be changed through
 * a wheel date picker in a popup. Submitting runs SubmitLeaveTask in the background with process
 * id 1001, and onPostExecute shows the message from the returned ApiResult. View lookup and
 * listener setup happen only with network, and the title's right view opens the leave records
 * screen.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.wheel.NumericWheelAdapter;
import com.gardenor.basiclib.widget.wheel.OnWheelScrollListener;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import app.account.AccountDao;
import app.classroom.AppState;
import result.ApiResult;

import org.json.JSONException;

public class AskLeaverActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.Callback2 {
    protected static final String TAG = "AskLeaverActivity";
    private Context mContext = this;

    private ApiResult bean;

    // 定义日期对话框
    private WheelView year;
    /**
     * The three wheels are rebuilt each time getDataPick runs and are read by the scroll listener
     * and the confirm button.
     */
    private WheelView month;
    private WheelView day;
    private LayoutInflater mInflater = null;

    // 定义提交的日期
    private TextView tv_askfolea_time;

    /**
     * Created anew each time the date picker opens; the cancel and confirm buttons dismiss it.
     */
    private PopupWindow mMenuWindow;

    private ImageView cb_leave_one;
    private ImageView cb_leave_two;
    private ImageView cb_leave_three;
    // 定义按钮
    private Button bt_askforlea_submit;
    private RelativeLayout rl_askfolea_time;
    /**
     * Leave type sent to the server: 1, 2 or 3 for the first, second or third toggle. It defaults
     * to 1 to match the initial selection in init.
     */
    private int mAskDate = 1;

    /**
     * Each toggle clears all three and then selects itself, so one stays selected and mAskDate
     * follows the last tap.
     */
    private void CkEvent() {
        cb_leave_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckBoxState(cb_leave_one, cb_leave_two, cb_leave_three);
                cb_leave_one.setSelected(true);
                mAskDate = 1;
            }
        });

        cb_leave_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckBoxState(cb_leave_one, cb_leave_two, cb_leave_three);
                cb_leave_two.setSelected(true);
                mAskDate = 2;
            }
        });

        cb_leave_three.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckBoxState(cb_leave_one, cb_leave_two, cb_leave_three);
                cb_leave_three.setSelected(true);
                mAskDate = 3;
            }
        });
    }

    @Override
    public void init() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "请假", "请假记录");
        // Without network none of the views are looked up, and setEventListener skips the
        // listeners for the same reason.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initId();
            // 默认选中第一个checkbox
            cb_leave_one.setSelected(true);

            // This default date text is what gets submitted if the picker is never used.
            String date = DateUtils2.getCurrentDate();
            tv_askfolea_time.setText(date);
        }
        super.init();
    }

    public void initId() {
        // 提交的时间
        tv_askfolea_time = (TextView) findViewById(R.id.tv_askfolea_time);
        cb_leave_one = (ImageView) findViewById(R.id.cb_leave_one);
        cb_leave_two = (ImageView) findViewById(R.id.cb_leave_two);
        cb_leave_three = (ImageView) findViewById(R.id.cb_leave_three);
        bt_askforlea_submit = (Button) findViewById(R.id.bt_askforlea_submit);
        rl_askfolea_time = (RelativeLayout) findViewById(R.id.rl_askfolea_time);
    }

    @Override
    public void onClick(View v) {
        // The back button (R.id.left) works offline; every other click is blocked with a
        // no-network prompt.
        if (!NetworkUtils.isNetworkAvailable(this) && v.getId() != R.id.left) {
            PromptManager.showNoNetWork(mContext);
            return;
        }
        int id = v.getId();
        if (id == R.id.left) {
            this.finish();
        } else if (id == R.id.tv_right) {
            //请假记录
            startActivity(new Intent(mContext, AskLeaveNoteActivity.class));
        } else if (id == R.id.bt_askforlea_submit) {//提交信息给后台
            // The date is read from the text view, so the submitted value is whatever the default
            // or the picker last wrote there.
            String time = tv_askfolea_time.getText().toString().trim();
            LogUtil.d(TAG, "请假的time是:" + time);
            // The dialog is closed in onPostExecute once the task returns.
            PromptManager.showProgressDialog(this);
            // 1001 is the process id that onPostExecute checks to recognise this task's result.
            new SubmitLeaveTask(this, mAskDate, time, this, 1001).execute();
        } else if (id == R.id.rl_askfolea_time) {
            // A new picker view is built on each tap, preset to the current date.
            View menuView = getDataPick();
            showPopwindow(menuView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //加入友盟统计
        MobclickAgent.onPageEnd(AskLeaverActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        if (isFinishing()) {
            return;
        }
        PromptManager.closeProgressDialog();
        // A null result, such as after a JSONException in the task, only closes the dialog and
        // shows nothing.
        if (taskId == 1001 && result != null) {
            bean = (ApiResult) result;
            if (bean != null) {
                // The message is shown whatever outcome it describes; no other field of the result
                // is checked here.
                PromptManager.showErrorToast(mContext.getApplicationContext(), bean.message);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //加入数据采集统计
        DataCollect.onPvEvent(this, "PG_Monthly_leave");
        //添加友盟统计
        MobclickAgent.onPageStart(AskLeaverActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    /**
     * 作用 ：将checkBox都设为未选中
     */
    public void setCheckBoxState(ImageView cb_leave_one, ImageView cb_leave_two, ImageView cb_leave_three) {
        cb_leave_one.setSelected(false);
        cb_leave_two.setSelected(false);
        cb_leave_three.setSelected(false);
    }

    @Override
    public void setEventListener() {
        // Listeners are attached only when init has found the views, which it also does only with
        // network.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            CkEvent();
            bt_askforlea_submit.setOnClickListener(this);
            bt_askforlea_submit.setOnClickListener(this);
            rl_askfolea_time.setOnClickListener(this);
            // 标题栏右侧的“请假记录”
            getTitleRightView().setOnClickListener(this);
        }
        super.setEventListener();
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_askforleave));
    }


    /**
     * 时间控件的监听
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Wheel indexes are zero-based. The year index plus 2000 and the month index plus 1
            // give the real year and month; for example, year index 0 and month index 1 give
            // February 2000, which gets 29 days.
            int year_num = year.getCurrentItem() + 2000;
            int month_num = month.getCurrentItem() + 1;
            // 判断大小月及是否闰年,用来确定"日"的数据
            initDay(year_num, month_num);
        }
    };

    /**
     * popupWindow弹框展示
     */
    private void showPopwindow(View menuView) {
        // Full width and wrapped height, shown horizontally centred over the decor view.
        mMenuWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the wheels and buttons inside the popup receive input.
        mMenuWindow.setFocusable(true);
        mMenuWindow.setBackgroundDrawable(new BitmapDrawable());
        mMenuWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 创建日期选择视图
     */
    private View getDataPick() {
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 for getDay, and the defaults
        // subtract 1 again to get wheel indexes. On the 15th of March, for example, that is month
        // index 2 and day index 14.
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);

        int defaultMonth = curMonth - 1;
        int defaultDay = curDate - 1;

        View datePickView = mInflater.inflate(R.layout.popu_datapick, null);

        // 年
        year = (WheelView) datePickView.findViewById(R.id.wv_askleave_year);
        // The year wheel covers 2000 to 2099, 100 entries in all, so an entry's index is its year
        // minus 2000.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(2000,
                2099);
        year.setAdapter(numericWheelAdapter1);
        year.setCyclic(true);// 可循环滚动
        year.addScrollingListener(scrollListener);

        // 月
        month = (WheelView) datePickView.findViewById(R.id.wv_askleave_month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        month.setAdapter(numericWheelAdapter2);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        // 日
        day = (WheelView) datePickView.findViewById(R.id.wv_askleave_day);
        // 判断大小月及是否闰年,用来确定"日"的数据
        initDay(curYear, curMonth);
        day.setCyclic(true);

        // The presets run after initDay, so the day wheel already holds the right number of
        // entries for the current month.
        year.setCurrentItem(curYear - 2000);
        month.setCurrentItem(defaultMonth);
        day.setCurrentItem(defaultDay);

        TextView btnCancel = (TextView) datePickView.findViewById(R.id.wv_askleave_cancel);
        TextView btnSure = (TextView) datePickView.findViewById(R.id.wv_askleave_set);

        // 添加“取消”按钮监听器
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuWindow.dismiss();
            }
        });

        // 添加“确定”按钮监听器
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the raw year index (0 to 99) is kept instead of adding 2000; the "20"
                // prefix below supplies the century.
                int yearNum = year.getCurrentItem();
                int monthNum = month.getCurrentItem() + 1;
                int dayNum = day.getCurrentItem() + 1;
                // 给请假时间控件进行赋值
                String sy = String.valueOf(yearNum);
                String sm = String.valueOf(monthNum);
                String sd = String.valueOf(dayNum);
                // Zero padding makes every part two digits; for example, year index 5, month 3 and
                // day 9 become "2005-03-09".
                if (yearNum < 10)
                    sy = "0" + sy;
                if (monthNum < 10)
                    sm = "0" + sm;
                if (dayNum < 10)
                    sd = "0" + sd;
                // 年的下标从2000年起算，补上"20"前缀
                String datestr = "20" + sy + "-" + sm + "-" + sd;
                tv_askfolea_time.setText(datestr);
                mMenuWindow.dismiss();
            }
        });

        return datePickView;
    }

    /**
     * 根据年 , 月 设置"日"的数据
     */
    private void initDay(int arg1, int arg2) {
        // Rebuilds the day adapter from 1 to the month's length, with labels in two-digit "%02d"
        // form, for example 01 to 30 for April.
        day.setAdapter(new NumericWheelAdapter(1, getDay(arg1, arg2), "%02d"));
    }

    /**
     * 获取对应年月的天数
     */
    private int getDay(int year, int month) {
        int day = 30;
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. For example,
        // 2000 and 2024 are leap years and 2023 is not.
        boolean flag = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            // February has 29 days in leap years and 28 otherwise; months not listed (4, 6, 9, 11)
            // get 30.
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    // 提交请假申请的任务
    private static class SubmitLeaveTask extends BaseAsyncTask<Void, Void, ApiResult> {
        private String leaveDate;
        private int leaveType;

        /**
         * The class is static and nested, so it holds no implicit reference to the activity.
         * leaveType and leaveDate are captured when it is created, so later UI changes do not
         * affect a running submit.
         */
        public SubmitLeaveTask(Activity context, int leaveType, String leaveDate, BaseAsyncTask.Callback2 callback2,
                               int processId) {
            super(context, callback2, processId);
            this.leaveType = leaveType;
            this.leaveDate = leaveDate;
        }

        @Override
        protected ApiResult doInBackground(Void... arg0) {
            ApiResult bean = null;
            try {
                // Sends the current user id with the chosen date string and leave type.
                bean = AccountDao.askVacation(AppState.userId, this.leaveDate, this.leaveType,
                        mAppContext);
            } catch (JSONException e) {
                LogUtil.e(TAG, "请假出错的原因为..." + e.toString());
                e.printStackTrace();
                // On a JSON failure the error is logged, PromptManager.toPostErrorActivity is
                // called, and null is returned, which onPostExecute treats as nothing to show.
                PromptManager.toPostErrorActivity(mAppContext);
            }
            return bean;
        }

    }

}
