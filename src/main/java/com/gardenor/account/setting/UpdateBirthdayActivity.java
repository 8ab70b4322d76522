/*
 * Lets the user pick a birthday on three wheels (year, month, day) and save it to the account.
 * initData parses the incoming birthday string into wheel positions. Each wheel change runs the
 * listener, which first snaps the selection back if it lies after the stored "now" values, then
 * rebuilds the day list and the display string in newBirth. Saving sends the shown text through
 * SaveBirthdayTask, and onPostExecute hands the new value back to the caller as a result. Year
 * wheel index 0 stands for 1950 throughout.
 */
package com.gardenor.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.DateHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.wheel.ArrayWheelAdapter;
import com.gardenor.basiclib.widget.wheel.OnWheelChangedListener;
import com.gardenor.basiclib.widget.wheel.WheelView;

import app.classroom.AppState;
import app.account.AccountDao;

import org.json.JSONException;

public class UpdateBirthdayActivity extends AbsBaseActivity implements View.OnClickListener,
        BaseAsyncTask.Callback2 {
    private static final String TAG = UpdateBirthdayActivity.class.getCanonicalName();
    /**
     * Received through the "requestparameters" extra; a save is skipped while the shown text still
     * equals it.
     */
    private String defaultBirth;// 默认的生日
    /**
     * Rebuilt by setSelDate on each wheel change, overwritten with the trimmed text on save, and
     * returned as "resultparameters" after success.
     */
    private String newBirth;// 保存的生日

    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;

    private View mLayoutBirthRoot;
    private View mLayoutWheelRoot;
    private TextView mTvText;
    private Button mBtnSave;

    @Override
    public void init() {
        super.init();

        initTitle(this.getResources().getDrawable(R.drawable.ic_back_black), "修改生日", "");

        mTvText = (TextView) findViewById(R.id.text_edit);
        mBtnSave = (Button) findViewById(R.id.save);
        mBtnSave.setOnClickListener(this);
        mTvText.setOnClickListener(this);

        mLayoutBirthRoot = findViewById(R.id.rl_birth_root);
        mLayoutBirthRoot.setOnClickListener(this);
        mLayoutWheelRoot = findViewById(R.id.rl_wheel_root);
        mLayoutWheelRoot.setVisibility(View.VISIBLE);

        yearView = (WheelView) mLayoutWheelRoot.findViewById(R.id.year);
        monthView = (WheelView) mLayoutWheelRoot.findViewById(R.id.month);
        dayView = (WheelView) mLayoutWheelRoot.findViewById(R.id.day);

        // The day adapter starts from an empty array; initData fills it once the birthday's year
        // and month are known.
        yearAdapter = new ArrayWheelAdapter<String>(year);
        monthAdapter = new ArrayWheelAdapter<String>(month);
        dayAdapter = new ArrayWheelAdapter<String>(day);
        yearView.setAdapter(yearAdapter);
        monthView.setAdapter(monthAdapter);
        dayView.setAdapter(dayAdapter);

        yearView.addChangingListener(changedListener);
        monthView.addChangingListener(changedListener);
        dayView.addChangingListener(changedListener);
    }

    @Override
    public void initData() {
        super.initData();

        defaultBirth = getIntent().getStringExtra("requestparameters");

        mTvText.setText(defaultBirth);

        // dateHelper is shared; nowYear, nowMonth and nowDay were read from it at construction,
        // before this parse, so they keep those earlier values.
        dateHelper.parse(defaultBirth);
        // The year becomes a wheel index by subtracting 1950, the month value is used as the index
        // as-is, and the day is shifted to a zero-based index; e.g. year 1985, month value 2 and
        // day 9 select indexes 35, 2 and 8.
        int curPos = dateHelper.getYear() - 1950;
        int curMon = dateHelper.getMonth();
        int curDay = dateHelper.getDay() - 1;

        // getDays takes the year index, not the year, the same as in setSelDate; the day list has
        // to be set before dayView.setCurrentItem so that the day index exists.
        day = dateHelper.getDays(curPos, curMon);
        dayAdapter.setItems(day);
        dayView.setAdapter(dayAdapter);

        yearView.setCurrentItem(curPos);   //设置指定选项
        monthView.setCurrentItem(curMon);  //设置指定选项
        dayView.setCurrentItem(curDay);   //设置指定选项
    }

    private DateHelper dateHelper = new DateHelper();

    private ArrayWheelAdapter<String> yearAdapter;

    private ArrayWheelAdapter<String> monthAdapter;

    private ArrayWheelAdapter<String> dayAdapter;

    /**
     * Field initializers run in textual order, so dateHelper above is already built when these
     * arrays and the "now" values are read.
     */
    private String year[] = dateHelper.getYears();

    private String month[] = dateHelper.getMonths();

    private String day[] = new String[]{};

    /**
     * Upper bound for the selection; isMoreCurDate compares the wheels against these three values.
     */
    public int nowYear = dateHelper.getYear();

    public int nowMonth = dateHelper.getMonth();

    public int nowDay = dateHelper.getDay();

    @Override
    public void setLayout() {
        super.setLayout();

        setContentView(initLayout(R.layout.activity_update_birth));
    }

    /**
     * Snaps all three wheels to the stored "now" values when the selection is later than them;
     * earlier or equal selections are left alone.
     */
    private void setCurrentPos() {
        if (isMoreCurDate()) {
            yearView.setCurrentItem(nowYear - 1950);
            monthView.setCurrentItem(nowMonth);
            dayView.setCurrentItem(nowDay - 1);
        }
    }

    private boolean isMoreCurDate() {
        int selyear = yearView.getCurrentItem();
        int selmonth = monthView.getCurrentItem();
        int selday = dayView.getCurrentItem();
        int y = selyear + 1950;
        Log.i(TAG, "setCurrentpos nowYear=" + nowYear + "----nowMonth=" + nowMonth + "-----+nowDay" + nowDay);
        // Compares year first, then month index, then day; e.g. with nowMonth 5 and nowDay 10, a
        // selection in nowYear at month index 5 and day index 10 means day 11, which is past 10,
        // so it counts as later.
        return y > nowYear || (y == nowYear && selmonth > nowMonth)
                || (y == nowYear && selmonth == nowMonth && selday + 1 > nowDay);
    }

    public void setSelDate(WheelView wheel) {
        int y = yearView.getCurrentItem();
        int m = monthView.getCurrentItem();
        int d = dayView.getCurrentItem();

        // Only a year or month change can alter the number of days, so the list is rebuilt just
        // then.
        if (wheel != dayView) {
            day = dateHelper.getDays(y, m);
            dayAdapter.setItems(day);
            dayView.setAdapter(dayAdapter);
        }
        // Clamps the day when the new month is shorter; e.g. day index 30 with a 30-entry list
        // becomes 29.
        if (d >= day.length) {
            d = day.length - 1;
            dayView.setCurrentItem(d);
        }
        Log.i(TAG, "y=" + y + "-----m=" + m + "-----m=" + m);

        // Builds the text shown in mTvText; e.g. indexes 40, 0 and 4 give "1990年" +
        // formatNumber(1) + "月" + formatNumber(5) + "日".
        newBirth = ((y + 1950) + "年" + dateHelper.formatNumber(m + 1) + "月" + dateHelper.formatNumber(d + 1) + "日");
    }

    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Snapping runs first so that setSelDate reads the corrected positions.
            setCurrentPos();
            setSelDate(wheel);

            mTvText.setText(newBirth);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_birth_root || v.getId() == R.id.text_edit) {
            if (mLayoutWheelRoot.getVisibility() == View.VISIBLE) {
                mLayoutWheelRoot.setVisibility(View.GONE);
            } else {
                mLayoutWheelRoot.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.save) {
            // The saved value is whatever the text view shows, so unchanged text closes the screen
            // without a request.
            newBirth = mTvText.getText().toString().trim();
            if (TextUtils.equals(newBirth, defaultBirth)) {
                finish();
                return;
            }
            PromptManager.showProgressDialog(this);
            // Request code 1001 routes the reply to onPostExecute; TYPE_TWO is the field type sent
            // with the birthday.
            new SaveBirthdayTask(this, this, 1001, SaveBirthdayTask.TYPE_TWO, newBirth).execute();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Generic one-field update task: sends requestType and value for AppState.userId through
     * AccountDao.setUserInfo and yields the reply message, or null when a JSONException is thrown.
     * UpdateEnNickActivity reuses it with TYPE_ZERO.
     */
    public static class SaveBirthdayTask extends BaseAsyncTask<Void, Void, String> {
        public static final String TYPE_ZERO = "0";
        public static final String TYPE_ONE = "1";
        public static final String TYPE_TWO = "2";
        public static final String TYPE_THREE = "3";

        String requestType;

        String value;

        public SaveBirthdayTask(Activity activity, BaseAsyncTask.Callback2 callback, int requestCode, String requestType, String value) {
            super(activity, callback, requestCode);
            this.requestType = requestType;
            this.value = value;
        }

        @Override
        protected String doInBackground(Void... params) {
            String msg = null;
            try {
                msg = AccountDao.setUserInfo(mAppContext, AppState.userId, requestType, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return msg;
        }

    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // A reply that arrives after the screen has started closing is dropped.
        if (isFinishing()) {
            return;
        }
        if (requestCode == 1001) {
            String msg = (String) result;
            PromptManager.closeProgressDialog();
            // An empty or null message counts as failure: a retry toast is shown, the error screen
            // is opened, and the activity stays open.
            if (TextUtils.isEmpty(msg)) {
                PromptManager.showToast(getApplicationContext(), "修改失败，请稍后再试");
                PromptManager.toPostErrorActivity(getApplicationContext());
                return;
            }
            // On success the returned message is shown, and newBirth goes back to the caller under
            // "resultparameters".
            PromptManager.showToast(getApplicationContext(), msg);
            Intent data = new Intent();
            data.putExtra("resultparameters", newBirth);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the shared listener from each wheel.
        yearView.removeChangingListener(changedListener);
        monthView.removeChangingListener(changedListener);
        dayView.removeChangingListener(changedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_change_birthday");
    }

}
