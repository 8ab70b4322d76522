/*
 * Leave request form. The user picks one of three leave options with checkboxes that act as a
 * single choice, picks a date (today by default) in a wheel-based popup, and submits. The choice
 * is kept in mAskDate as 1, 2 or 3, and the date is kept as the text of tv_askfolea_time.
 * Submitting passes both to LeaveSubmitTask, and onPostExecute shows the result's message as a
 * reminder. Views and listeners are set up only when the network is available at start, and every
 * click other than back checks the network again. The right title button opens the leave record
 * list.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.LogUtils2;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.DateUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.view.wheel.NumericWheelAdapter;
import com.gardenor.kid.view.wheel.OnWheelScrollListener;
import com.gardenor.kid.view.wheel.WheelView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import org.json.JSONException;

public class AskLeaverActivity extends AbsBaseActivity implements
        android.view.View.OnClickListener, BaseAsyncTask.TaskCallback {
    private final Context mContext = this;
    private WheelView year;
    private WheelView month;
    private CheckBox cb_leave_one, cb_leave_two, cb_leave_three;
    private TextView tv_askfolea_time;
    private Button bt_askforlea_submit;
    protected static final String TAG = "AskLeaverActivity";
    /**
     * Selected leave option, 1 to 3, matching the checked box. It starts at 1 because init checks
     * the first box.
     */
    private int mAskDate = 1;
    private WheelView day;
    /**
     * Set only when the network is available in init; getDataPick inflates the picker layout with
     * it.
     */
    private LayoutInflater mInflater = null;
    private RelativeLayout rl_askfolea_time;
    private PopupWindow mMenuWindow;
    private ResBean bean;

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_askforleave));
    }

    @Override
    public void init() {
        initTitle(
                getResources().getDrawable(R.drawable.ic_back_black),
                "请假", "请假记录");
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initId();

            // The default selection matches mAskDate's initial value of 1, and the date field
            // starts at today's date from DateUtils.
            cb_leave_one.setChecked(true);
            String date = DateUtils.today();
            tv_askfolea_time.setText(date);
        }
        super.init();
    }

    public void initId() {
        tv_askfolea_time = (TextView) findViewById(R.id.tv_askfolea_time);
        cb_leave_one = (CheckBox) findViewById(R.id.cb_leave_one);
        cb_leave_two = (CheckBox) findViewById(R.id.cb_leave_two);
        cb_leave_three = (CheckBox) findViewById(R.id.cb_leave_three);
        bt_askforlea_submit = (Button) findViewById(R.id.bt_askforlea_submit);
        rl_askfolea_time = (RelativeLayout) findViewById(R.id.rl_askfolea_time);

    }

    /**
     * The parameters shadow the fields of the same names. All three boxes are cleared, and callers
     * then check the one that was clicked, which gives single-choice behavior.
     */
    public void setCheckBoxState(CheckBox cb_leave_one,
                                 CheckBox cb_leave_two, CheckBox cb_leave_three) {
        cb_leave_one.setChecked(false);
        cb_leave_two.setChecked(false);
        cb_leave_three.setChecked(false);
    }

    @Override
    public void setEventListener() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            CkEvent();
            bt_askforlea_submit.setOnClickListener(this);
            bt_askforlea_submit.setOnClickListener(this);
            rl_askfolea_time.setOnClickListener(this);
        }
        super.setEventListener();
    }

    /**
     * 多选框的事件
     */
    private void CkEvent() {
        // Each box first clears all three and then checks itself again, so clicking an already
        // checked box keeps it checked instead of toggling it off.
        cb_leave_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBoxState(cb_leave_one, cb_leave_two,
                        cb_leave_three);
                cb_leave_one.setChecked(true);
                mAskDate = 1;

            }
        });
        cb_leave_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBoxState(cb_leave_one, cb_leave_two,
                        cb_leave_three);
                cb_leave_two.setChecked(true);
                mAskDate = 2;

            }
        });
        cb_leave_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBoxState(cb_leave_one, cb_leave_two,
                        cb_leave_three);
                cb_leave_three.setChecked(true);
                mAskDate = 3;
            }
        });
    }

    @Override
    public void onClick(View v) {

        // The back button works offline; any other click shows a no-network toast and stops.
        boolean netTure = NetworkUtils.isNetworkAvailable(this);
        if (v.getId() != R.id.left) {
            if (!netTure) {
                ToastUtils.showNoNetworkToast(mContext);
                return;
            }
        }
        switch (v.getId()) {
            // 返回
            case R.id.left:
                finish();
                break;
            // 查看请假纪录
            case R.id.right:
                startActivity(new Intent(mContext, AskLeaveNoteActivity.class));
                break;
            case R.id.rl_askfolea_time:
                // A fresh picker view and popup are built on each tap.
                showPopwindow(getDataPick());
                break;
            // 提交申请
            case R.id.bt_askforlea_submit:
                // Submits whatever date text is displayed, either today's default or the picker's
                // formatted value.
                String time = tv_askfolea_time.getText().toString().trim();
                LogUtils2.info(TAG, "请假的time是:" + time);
                ToastUtils.showLoading(this);
                new LeaveSubmitTask(this, mAskDate, time, this,
                        1001).execute();

                break;
            default:
                break;
        }
    }

    private void showPopwindow(View dataPick) {
        mMenuWindow = new PopupWindow(dataPick, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuWindow.setFocusable(true);
        mMenuWindow.setBackgroundDrawable(new BitmapDrawable());
        mMenuWindow.showAtLocation(dataPick, Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private View getDataPick() {
        Calendar c = Calendar.getInstance();

        int curYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get a value from 1 to 12.
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DAY_OF_MONTH);
        View view = mInflater.inflate(R.layout.popu_datapick, null);
        year = (WheelView) view.findViewById(R.id.wv_askleave_year);
        // The year wheel covers 2000 to 2099, so its item index is the year minus 2000. Cyclic
        // wheels wrap from the last item to the first.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
                2000, 2099);
        year.setAdapter(numericWheelAdapter1);
        year.setCyclic(true);
        year.addScrollingListener(scrollListener);

        month = (WheelView) view.findViewById(R.id.wv_askleave_month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1,
                12);
        month.setAdapter(numericWheelAdapter2);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        day = (WheelView) view.findViewById(R.id.wv_askleave_day);
        // The day range is sized for the current month before the current items are set.
        initDay(curYear, curMonth);
        day.setCyclic(true);

        // Example: on 2024-03-15 this selects year index 24, month index 2 and day index 14.
        year.setCurrentItem(curYear - 2000);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        TextView cancel = (TextView) view.findViewById(R.id.wv_askleave_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuWindow.dismiss();
            }
        });
        TextView set = (TextView) view.findViewById(R.id.wv_askleave_set);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // yearf is the wheel index, not the year. For March 5, index 24 gives "24" and the
                // "20" prefix produces "2024-03-05"; index 5 is padded to "05", which gives
                // "2005". Month and day are padded to two digits in the same way.
                int yearf = year.getCurrentItem();
                int monthf = month.getCurrentItem() + 1;
                int dayt = day.getCurrentItem() + 1;
                String yearff = String.valueOf(yearf);
                String monthff = String.valueOf(monthf);
                String dayll = String.valueOf(dayt);

                if (yearf < 10) {
                    yearff = "0" + yearff;
                }
                if (monthf < 10) {
                    monthff = "0" + monthff;
                }
                if (dayt < 10) {
                    dayll = "0" + dayll;
                }
                String til = "20" + yearff + "-" + monthff + "-" + dayll;
                tv_askfolea_time.setText(til);
                mMenuWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * Registered on the year and month wheels only. When either stops scrolling, the day wheel's
     * range is rebuilt for the selected year and month.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Converts the wheel indices back to calendar values.
            int n_year = year.getCurrentItem() + 2000;// 年
            int n_month = month.getCurrentItem() + 1;// 月

            initDay(n_year, n_month);
        }
    };

    private void initDay(int arg1, int arg2) {
        // The %02d format shows days as 01 to 31 on the wheel.
        day.setAdapter(new NumericWheelAdapter(1, getDay(arg1, arg2), "%02d"));
    }

    /**
     * Days in a month: 31 for months 1, 3, 5, 7, 8, 10 and 12, and 30 for the other months except
     * February. February has 29 when the year is divisible by 4 and 28 otherwise. Examples: (2024,
     * 2) gives 29, (2023, 2) gives 28 and (2023, 4) gives 30. The local day shadows the wheel
     * field of the same name.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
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
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_Monthly_leave");
        MobclickAgent.onPageStart(AskLeaverActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AskLeaverActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPostExecute(Object object, int taskCode) {
        // Nothing happens once the activity is finishing. Otherwise the indicator is dismissed,
        // and a non-null result's remindMsg is shown with the application context.
        if (!isFinishing()) {
            ToastUtils.dismissLoading();
            switch (taskCode) {
                case 1001:
                    ResBean data = (ResBean) object;
                    if (data != null) {
                        ToastUtils.showRemind(mContext.getApplicationContext(),
                                data.remindMsg);
                    }
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 请假异步加载类
     */
    private static class LeaveSubmitTask extends BaseAsyncTask {

        /**
         * Values captured when submit is clicked, so later edits to the form do not change the
         * running request.
         */
        private int askDate;
        private String leaveTime;

        public LeaveSubmitTask(Activity activity, int askDate,
                               String leaveTime, BaseAsyncTask.TaskCallback callback, int taskCode) {
            super(activity, callback, taskCode);
            this.askDate = askDate;
            this.leaveTime = leaveTime;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return submitLeave();
        }

        /**
         * 提交请假
         */
        protected ResBean submitLeave(Void... params) {
            ResBean bean = null;
            try {
                // Only JSONException is caught. When it occurs, the error is logged, an error
                // toast is requested and null is returned, and onPostExecute then does nothing
                // beyond dismissing the loading indicator.
                bean = UserApi.requestLeave(AppConfig.userId, leaveTime, askDate,
                        mAppContext);
            } catch (JSONException e) {
                LogUtils2.error(TAG, "请假出错的原因为..." + e.toString());
                e.printStackTrace();
                ToastUtils.showErrorToast(mAppContext);
            }
            return bean;
        }
    }
}
