/*
 * Lets the user book a phone call back: it shows selectable day tags, the time-slot tags of the
 * chosen day and a phone field, then posts the choice to the serviceCallBack endpoint. setData
 * must be called first with the server's schedule; it stores the response in callBackData, builds
 * the day tags, preselects a day and fills the time tags through setTimeData. Text edits, time
 * selection and day clicks each re-run isInputValid to enable or disable the confirm button.
 * Confirm checks the phone length, builds the request in submitCallBack and reports progress to an
 * UploadCallBackListener.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.bean.CallBackTimeResp;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import res.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.classroom.AppState;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback;

/**
 * @Description: 回电预约View
 */

public class UploadProCallBackView extends FrameLayout {

    TagFlowLayout  dayTagLayout;
    TagFlowLayout timeTagLayout;
    EditText      phoneEditText;
    TextView      confirmButton;

    /**
     * Schedule passed to setData; submitCallBack maps the selected tag positions back to date and
     * hour values through it, so it must be set before confirm is pressed.
     */
    CallBackTimeResp callBackData;
    int selectedDayIndex;
    String phoneNum;

    /**
     * Kept in a field so setData can preselect a day after setDayData has built the adapter.
     */
    TagAdapter<CallBackTimeResp.CallBackBean> dayAdapter;
    UploadCallBackListener callBackListener;

    public UploadProCallBackView (@NonNull Context context) {
        this(context, null);
    }

    public UploadProCallBackView (@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadProCallBackView (@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * True when the phone field has any text and a time tag is selected; a null time layout counts
     * as selected. Only emptiness is checked here, and the 11-character minimum is enforced on
     * confirm.
     */
    private boolean isInputValid () {
        return !(timeTagLayout != null && timeTagLayout.getSelectedList().size() == 0) && phoneEditText.getText().length() > 0;
    }

    /**
     * Returns the first element the set's iterator yields, or -1 for a null or empty set; with a
     * single selected tag this is that tag's position.
     */
    private int getFirstSelectedIndex ( Set<Integer> selectedList ) {
        if (selectedList == null) return -1;
        Iterator<Integer> iterator = selectedList.iterator();
        if (iterator.hasNext()) return iterator.next();
        return -1;
    }

    private void initView ( Context context ) {
        // The child views below are looked up after inflating into this layout, so their ids must
        // exist in that layout.
        inflate(context, R.layout.dialog_call_back_view, this);

        dayTagLayout = (TagFlowLayout) findViewById(R.id.tfl_day);
        timeTagLayout = (TagFlowLayout) findViewById(R.id.tfl_time);
        phoneEditText = (EditText) findViewById(R.id.et_phone);
        confirmButton = (TextView) findViewById(R.id.tv_ok);

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick ( View v ) {
                String phone = phoneEditText.getText().toString();
                // Fewer than 11 characters, for example 7 digits, shows a toast and sends nothing.
                if (phone == null || phone.length() < 11) {
                    PromptManager.showToast(getContext(), "请输入正确的手机号码");
                    return;
                }
                // Copies the shared report parameters into a new map so the request fields added
                // later do not change ClassReportLog.reportParams.
                Map<String, String> map = new HashMap<>();
                map.putAll(ClassReportLog.reportParams);
                submitCallBack(map, phone);
            }
        });

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged ( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged ( CharSequence s, int start, int before, int count ) {
                // Re-evaluated on every edit, so clearing the field disables confirm at once.
                if (!isInputValid()) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged ( Editable s ) {

            }
        });

    }

    /**
     * Returns true as soon as one hour has enable == 1; a null or empty list gives false.
     */
    private boolean hasEnabledHour ( List<CallBackTimeResp.HourBean> list ) {
        if (list == null || list.size() == 0) return false;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).enable == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds phone, appointment id and app version, then resolves the selected day and hour
     * positions against callBackData. For dayIndex 1 and hourIndex 2, date is mDate[1].value as a
     * string, and hour and type come from mDate[1].hours[2]. If either index is -1, or date or
     * hour ends up empty, a toast asks for a time and nothing is sent.
     */
    private void submitCallBack (Map<String, String> map,  String phone ) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("phoneNumber", phone);
        map.put("appointId", AppState.appointId);
        map.put("version", AppInfoUtils.appVersionName);
        int dayIndex = getFirstSelectedIndex(dayTagLayout.getSelectedList());
        int hourIndex = getFirstSelectedIndex(timeTagLayout.getSelectedList());
        String date = null;
        String hour = null;
        String type = null;
        if (dayIndex != -1 && hourIndex != -1) {
            int dayLen = callBackData.mDate.size();
            if (dayIndex < dayLen) {
                CallBackTimeResp.CallBackBean dayBean = callBackData.mDate.get(dayIndex);
                date = String.valueOf(dayBean.value);
                int hourLen = dayBean.hours.size();
                if (hourIndex < hourLen) {
                    CallBackTimeResp.HourBean hourBean = dayBean.hours.get(hourIndex);
                    hour = hourBean.value;
                    type = hourBean.type;
                }
            }
            // An hourIndex past the day's hours list leaves hour null, so it lands in the else
            // branch and shows the same toast.
            if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(hour)) {
                map.put("date", date);
                map.put("hour", hour);
                map.put("type", type);
            } else {
                PromptManager.showToast(getContext(), "请选择时间");
                return;
            }
        } else {
            PromptManager.showToast(getContext(), "请选择时间");
            return;
        }

        // 监听回调
        if (callBackListener != null) {
            // Reached only after validation passes; the early returns above skip it, so the
            // listener gets no callbacks for rejected input.
            callBackListener.onStart();
        }

        final Map<String, String> finalMap = map;
        HttpClient.request(ApiConfig.baseUrl + "/ReportQuestion/serviceCallBack")
                .params(finalMap).tag(getClass()).execute(new BizCallback<String>() {



            @Override
            public void onSuccessBiz(String response) {
                // These defaults stay if parsing fails, so a malformed body takes the failure
                // branch with the generic message.
                int code = -1;
                String msg = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    code = jsonObject.optInt("code");

                    JSONObject res = jsonObject.optJSONObject("res");
                    if (res != null) {
                        msg = res.optString("remindMsg");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only code 1 counts as success; any other code shows res.remindMsg when present,
                // else a generic busy message, and then calls onError.
                if (code == 1) {
                    PromptManager.showToast(getContext(), "预约成功，请留意来电");
                    // 监听回调
                    if (callBackListener != null) {
                        callBackListener.onSuccess();
                    }
                } else {
                    if (TextUtils.isEmpty(msg)) {
                        msg = "网络繁忙，预约失败请稍后重试";
                    }
                    PromptManager.showToast(getContext(), msg);
                    // 监听回调
                    if (callBackListener != null) {
                        callBackListener.onError();
                    }
                }
            }

            @Override
            public void onErrorBiz(int errorType, String msg) {
                // The error's own msg is not shown; the toast always uses the generic busy
                // message.
                PromptManager.showToast(getContext(), "网络繁忙，预约失败请稍后重试");
                // 监听回调
                if (callBackListener != null) {
                    callBackListener.onError();
                }
            }
        });

    }

    /**
     * Builds one tag per day showing dayName; null data leaves the day layout unchanged.
     */
    private void setDayData ( List<CallBackTimeResp.CallBackBean> data ) {
        if (data == null) return;
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        dayAdapter = new TagAdapter<CallBackTimeResp.CallBackBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, final CallBackTimeResp.CallBackBean dayBean) {

                final TextView dayView = (TextView) inflater.inflate(R.layout.call_back_item, parent, false);
                dayView.setText(dayBean.dayName);

                // A day with no enabled hour, or no hours at all, gets a click listener that greys
                // its text when tapped.
                boolean enabled = hasEnabledHour(dayBean.hours);
                if (!enabled) {
                    dayView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick ( View v ) {
                            dayView.setTextColor(getResources().getColor(R.color.color_999999));
                        }
                    });
                }
                return dayView;
            }
        };
        dayTagLayout.setAdapter(dayAdapter);
    }

    /**
     * Rebuilds the time tags for one day's hours, treating null as an empty list, then preselects
     * an hour and refreshes the confirm button. It runs on every day selection, so the adapter and
     * the select listener are replaced each time.
     */
    private void setTimeData ( List<CallBackTimeResp.HourBean> timeData ) {
        if (timeData == null) timeData = new ArrayList<>();
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        timeTagLayout.setAdapter(new TagAdapter<CallBackTimeResp.HourBean>(timeData) {
            @Override
            public View getView(FlowLayout parent, int position, final CallBackTimeResp.HourBean hour) {

                final TextView hourView = (TextView) inflater.inflate(R.layout.call_back_item, parent, false);
                hourView.setText(hour.value);
                // 将返回的Time设置到Tag对象中
                hourView.setTag(hour);

                // Disabled hours are shown grey; tapping one shows hour.text as a toast only when
                // its type is "immediately".
                if (hour.enable == 0) {
                    hourView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick ( View v ) {
                            if (!TextUtils.isEmpty(hour.type) && hour.type.equals("immediately")) {
                                PromptManager.showToast(getContext(), hour.text);
                            }
                        }
                    });

                    hourView.setTextColor(getResources().getColor(R.color.color_999999));
                }

                return hourView;

            }
        });

        timeTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (!isInputValid()) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }

                // The first selected position picks the analytics event: type "immediately" is
                // logged as an immediate-call click, any other type as a scheduled-time click.
                Object[] objs = selectPosSet.toArray();
                if (objs.length > 0) {
                    Object obj0 = objs[0];
                    if (obj0 instanceof Integer) {
                        int pos = (int) obj0;
                        CallBackTimeResp.HourBean hour = (CallBackTimeResp.HourBean) timeTagLayout.getAdapter().getItem(pos);
                        if (!TextUtils.isEmpty(hour.type) && hour.type.equals("immediately")) {
                            // 立即回电
                            MobclickAgent.onEvent(getContext(), "callclick", "立即回电点击量");
                            DataCollect.onClickEvent(getContext(), "CK_class_feedback_nowcall");
                        } else {
                            // 预约回电
                            MobclickAgent.onEvent(getContext(), "callclick", "预约时间点点击量");
                            DataCollect.onClickEvent(getContext(), "CK_class_feedback_timecall");
                        }
                    }
                }
            }
        });

        // Preselects the first hour with enable == 1; for enable values 0, 1, 1 index 1 is
        // selected, and when none is enabled nothing is preselected.
        for (int i = 0; i < timeData.size(); i++) {
            if (timeData.get(i).enable == 1) {
                timeTagLayout.getAdapter().setSelectedList(i);
                break;
            }
        }
        // Checked after preselection so the button matches the new selection.
        if (!isInputValid()) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }

    }

    /**
     * A null response or one without mDate is ignored and earlier state stays in place.
     */
    public void setData(final CallBackTimeResp resp) {
        if (resp == null || resp.mDate == null) return;
        callBackData = resp;

        setDayData(resp.mDate);

        dayTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                Object[] objs = selectPosSet.toArray();
                if (objs.length > 0) {
                    Object obj0 = objs[0];
                    if (obj0 instanceof Integer) {
                        int pos = (int) obj0;
                        selectedDayIndex = pos;
                        // An out-of-range position clears the time tags by passing null, which
                        // setTimeData turns into an empty list.
                        if (pos < 0 || pos >= resp.mDate.size()) {
                            setTimeData(null);
                        } else {
                            CallBackTimeResp.CallBackBean dayBean = resp.mDate.get(pos);
                            setTimeData(dayBean.hours);
                        }
                    }
                }
            }
        });

        // 设置默认选中的项
        int size = resp.mDate.size();
        // Picks the first day whose hours list is non-empty, without checking enable flags; if
        // mDate[0].hours is empty and mDate[1] has three hours, day 1 is selected and its hours
        // shown. setTimeData is called here directly so the time tags appear for that day.
        for (int i = 0; i < size; i++) {
            CallBackTimeResp.CallBackBean callBackBean = resp.mDate.get(i);
            List<CallBackTimeResp.HourBean> list = callBackBean.hours;
            if (list != null && list.size() > 0) {
                dayAdapter.setSelectedList(i);
                setTimeData(callBackBean.hours);
                break;
            }
        }

        if (!isInputValid()) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
        // On each day tag click, the confirm button is re-evaluated only when no day is selected;
        // the time tags are left as they were.
        dayTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (dayTagLayout.getSelectedList().size() == 0) {
                    if (!isInputValid()) {
                        confirmButton.setEnabled(false);
                    } else {
                        confirmButton.setEnabled(true);
                    }
                }
                return false;
            }
        });


    }

    /**
     * Fills the phone field and moves the cursor to its end; a null or empty number only updates
     * the stored field.
     */
    public void setmPhoneNum(String mPhoneNum) {
        this.phoneNum = mPhoneNum;
        if (phoneEditText != null && !TextUtils.isEmpty(phoneNum)) {
            phoneEditText.setText(phoneNum);
            phoneEditText.setSelection(phoneNum.length());
        }
    }

    public void setmUploadCallBackListener(UploadCallBackListener listener) {
        this.callBackListener = listener;
    }

    /**
     * Per submission the listener gets onStart once the request is sent, then onSuccess for code 1
     * or onError for any other code or a request error.
     */
    public interface UploadCallBackListener {

        public void onStart();

        public void onSuccess();

        public void onError();
    }
}
