/*
 * Wraps CalendarRepository for the calendar screen. loadSchedule posts the schedule list to
 * scheduleLiveData, and setStatus sends the permission state. Failures in either call are only
 * logged, so observers get no update on error.
 */
package com.gardenor.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.main.repo.CalendarRepository;

/**
 * 系统日历：读取已约课程的日程，上报日历权限状态
 */
public class CalendarViewModel extends AbsViewModel {

    private static final String TAG = "CalendarViewModel";

    /**
     * Public field that receives a value only when a load succeeds; a failed load leaves the last
     * posted value in place.
     */
    public MutableLiveData<CalendarScheduleListBean> scheduleLiveData = new MutableLiveData<>();

    private final CalendarRepository repository = new CalendarRepository();

    public void loadSchedule() {
        repository.getCalendarSchedule(new DataCallBack<CalendarScheduleListBean>() {
            @Override
            public void onSuc(CalendarScheduleListBean data) {
                scheduleLiveData.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                LogUtil.error(TAG, "loadSchedule: " + errMsg);
            }
        });
    }

    /**
     * 1 已授权，0 拒绝
     */
    public void setStatus(int status) {
        // The success reply is ignored, and nothing here reports back whether the status was
        // accepted.
        repository.setCalendarStatus(status, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
            }

            @Override
            public void onError(String errMsg) {
                LogUtil.error(TAG, "setStatus: " + errMsg);
            }
        });
    }
}
