/*
 * Shows one month of check-in records and fades in when the card flips. startAnim and the left and
 * right arrows all lead to queryRecord. It posts the user id, the month and an optional
 * appointment id, and on success fillRecord rebuilds the card list. mMonth is the shared state.
 * The arrows shift it by one month through addMonth, and each successful reply overwrites it with
 * the server's month, so the next arrow press steps from the month actually shown.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.CardRecordBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.classroom.AppState;

/**
 * 打卡结果（月份标题、卡片列表、左右翻月、分享），打卡页 activity_card_before 里的 card_result_view
 */
public class CardResultView extends LinearLayout {

    TextView mTvTimeTitle;
    NestedScrollView mScrollView;
    ColumnLayout mCardList;
    ImageView mBtnLeft;
    ImageView mBtnRight;
    Button mBtnShare;
    TextView mTvContent;

    /**
     * Sent with each query only when it is not null.
     */
    private String mAppointId;
    /** 显示的月份（yyyy-MM），为空时由服务端给出当前月 */
    private String mMonth;

    public CardResultView(Context context) {
        this(context, null);
    }

    public CardResultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.activity_card_result_layout, this);
        ButterKnife.bind(this);
        // Each arrow updates mMonth before querying, so the request always carries the new month.
        mBtnLeft.setOnClickListener(v -> {
            // When no month has been set yet, addMonth counts from the current month, so a first
            // left press asks for last month.
            mMonth = addMonth(mMonth, -1);
            queryRecord();
        });
        mBtnRight.setOnClickListener(v -> {
            mMonth = addMonth(mMonth, 1);
            queryRecord();
        });
    }

    public void setMAppointId(String appointId) {
        mAppointId = appointId;
    }

    public void setMMonth(String month) {
        mMonth = month;
    }

    /**
     * 卡片翻过来后显示结果：淡入并查询当月的打卡记录
     */
    public void startAnim() {
        // Starts fully transparent and fades in over 300 ms while the request runs.
        setAlpha(0f);
        animate().alpha(1f).setDuration(300).start();
        queryRecord();
    }

    private void queryRecord() {
        Map<String, String> params = new HashMap<>();
        // The user id comes from global app state, not from this view.
        params.put("userId", AppState.userId);
        // A null month is sent as an empty string rather than dropped.
        params.put("month", mMonth == null ? "" : mMonth);
        if (mAppointId != null) {
            params.put("appointId", mAppointId);
        }
        HttpClient.post(ApiConfig.BASE_URL + "/Attend/myRecord").params(params).tag(this)
                .enqueue(new BizCallback2<BizResponse<CardRecordBean>>() {
                    @Override
                    public void onSuccessBiz(BizResponse<CardRecordBean> response) {
                        // A success code without data falls through to the else branch and shows
                        // the server's message.
                        if (response.isSuccess() && response.data != null) {
                            fillRecord(response.data);
                        } else {
                            mTvContent.setText(response.getMessage());
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String errMsg) {
                        // Network or parse errors show a fixed failure text and leave the current
                        // list and month as they were.
                        mTvContent.setText(R.string.layouts_card_record_fail);
                    }
                });
    }

    private void fillRecord(CardRecordBean record) {
        // Adopts the server's month, which replaces an empty month with a real one the arrows can
        // step from.
        mMonth = record.month;
        mTvTimeTitle.setText(record.month);
        // Clears the old cards so changing month replaces the list instead of appending to it.
        mCardList.removeAllViews();
        // A null list counts as zero. The count text is still updated.
        int count = record.list == null ? 0 : record.list.size();
        for (int i = 0; i < count; i++) {
            CardRecordBean.Card card = record.list.get(i);
            TextView item = new TextView(getContext());
            // Each card becomes a plain TextView of its day and course name.
            item.setText(card.day + " " + card.courseName);
            mCardList.addView(item);
        }
        mTvContent.setText(getResources().getString(R.string.layouts_card_record_count, count));
    }

    /** yyyy-MM 加减月份；月份为空时从当前月算起 */
    private static String addMonth(String month, int delta) {
        // Locale.US keeps the yyyy-MM text in Western digits under any device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            if (month != null && !month.isEmpty()) {
                // An unparseable month is ignored, and the current month is used instead.
                calendar.setTime(format.parse(month));
            }
        } catch (java.text.ParseException ignored) {
        }
        // Calendar.add carries into the year: month 01 with delta -1 gives month 12 of the
        // previous year.
        calendar.add(Calendar.MONTH, delta);
        return format.format(calendar.getTime());
    }
}
