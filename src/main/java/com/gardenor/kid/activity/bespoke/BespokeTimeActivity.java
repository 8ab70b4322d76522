/*
 * Lets the user pick a class date from a strip of 14 days and a time slot, then hands both back to
 * the caller. initData builds one BespokeDateBean per day and gives them to the date picker. It
 * also connects the two pickers: choosing a date stores it, clears any chosen time and refreshes
 * the time picker for that day. Once the strip is laid out, it jumps to its far end, and 400 ms
 * later a handler message starts an animated scroll. Save returns "date" and "time" with RESULT_OK
 * only when both have been chosen; closing slides the screen out to the bottom.
 */
package com.gardenor.kid.activity.bespoke;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.bespoke.BespokeDateBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.MyHorizontalScrollView;
import com.gardenor.kid.view.bespoke.BespokePickerView;
import com.gardenor.kid.view.bespoke.BespokeTimePickerView;

import java.util.ArrayList;
import java.util.List;

public class BespokeTimeActivity extends AbsBaseActivity implements SafeHandler.MessageListener {

    public static final int REQUEST_CODE = 10001;


    private MyHorizontalScrollView mDateScrollView;
    private BespokePickerView mPickerView;
    private BespokeTimePickerView mTimeView;
    private View mBtnSave;

    /**
     * Sends message 0 back to handleMsg, since this activity is the handler's listener; only the
     * delayed scroll animation uses it.
     */
    private SafeHandler mHandler = new SafeHandler(this);

    private List<BespokeDateBean> mDateList;

    /**
     * Both stay null until the pickers report a choice, and a date change resets mTime to "", so
     * Save can only succeed after picking a date and then a time.
     */
    private String mDate;
    private String mTime;

    private static final int TOTAL_DAY = 14; // 总日期的个数

    private View mIvClose;

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_bespoke_layout));
    }

    @Override
    public void init() {
        super.init();
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mDateScrollView = (MyHorizontalScrollView) findViewById(R.id.MyHScrollView_date);
        mPickerView = (BespokePickerView) findViewById(R.id.dateView);
        mPickerView.setOnClickListener(mPickerView);
        mTimeView = (BespokeTimePickerView) findViewById(R.id.timeView);
        mTimeView.setOnClickListener(mTimeView);
        mBtnSave = findViewById(R.id.save_date_time);
        mBtnSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Index 0 is always labelled "今天" and flagged as today; every later index i gets its week
        // label and dates from CommonUtil with offset i.
        for (int i = 0; i < TOTAL_DAY; i++) {
            if (mDateList == null) {
                mDateList = new ArrayList<BespokeDateBean>(TOTAL_DAY);
            }
            BespokeDateBean dateBean = new BespokeDateBean();
            if(i == 0) {
                dateBean.week = "今天";
                dateBean.isToday = 1;
            } else {
                dateBean.week = CommonUtil.getWeekLabel(7, i);
                dateBean.isToday = 0;
            }
            // Computed only after week and isToday have been set on this bean.
            dateBean.isWeeked = dateBean.checkIfWeeked();
            // date keeps only the two-digit day for display, while completeDate keeps the full
            // yyyy-MM-dd form.
            dateBean.date = CommonUtil.formatDateAfter(7, i, "dd");
            dateBean.completeDate = CommonUtil.formatDateAfter(7, i, "yyyy-MM-dd");
            mDateList.add(dateBean);
        }

        mTimeView.setCallBack(new BespokeTimePickerView.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int position, String time) {
                mTime = time;
            }
        });

        mPickerView.setCallBack(new BespokePickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int currentItemPosition, int position, String date) {
                mDate = date;
                // Clearing the time forces a new time pick after each date change, and
                // updateForDay rebuilds the time slots for the chosen day's position.
                mTime = "";
                mTimeView.updateForDay(currentItemPosition);
            }
        });

        mPickerView.setDates(mDateList);

        // Posted so that it runs after layout, when getWidth and getMeasuredWidth return real
        // sizes rather than 0.
        mDateScrollView.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls to the right end of the strip; for example, content 1400 px wide in a
                // 1080 px viewport gives scrollX 320.
                mDateScrollView.scrollTo(mPickerView.getMeasuredWidth() - mDateScrollView.getWidth(), 0);
                mHandler.sendEmptyMessageDelayed(0, 400);
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        // Drops any queued copy of message 0, so a single animation runs per message.
        mHandler.removeMessages(0);
        // Animates scrollX over 800 ms to the negated offset; with the example above, the target
        // is -320.
        ObjectAnimator.ofInt(mDateScrollView, "scrollX", new int[] {mDateScrollView.getWidth() - mPickerView.getMeasuredWidth()} )
                .setDuration(800).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                // Called after finish so the closing activity slides down with no enter animation;
                // onBackPressed does the same.
                overridePendingTransition(0, R.anim.slide_out_to_bottom);
                break;
            case R.id.save_date_time:
                // 判断日期和时间是否都选择了
                if (TextUtils.isEmpty(mTime) || TextUtils.isEmpty(mDate)) {
                    ToastUtil.showMessage(getApplicationContext(), "请选择上课时间");
                } else {
                    Intent intent = new Intent();
                    // The caller reads these extras under the keys "date" and "time".
                    intent.putExtra("date", mDate);
                    intent.putExtra("time", mTime);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
}
