/*
 * Fetches the trial-course switch through its repository and publishes it in switchResult with the
 * caller's button URL attached.
 */
package com.gardenor.course.testcourse.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.course.testcourse.bean.UserTryCourseSwitchBean;
import com.gardenor.course.testcourse.repo.UserTryCourseSwitchRepository;

public class UserTryCourseViewModel extends AbsViewModel {

    private UserTryCourseSwitchRepository repo = new UserTryCourseSwitchRepository();

    public MutableLiveData<UserTryCourseSwitchBean> switchResult = new MutableLiveData<>();

    public void loadSwitch(final String url) {
        repo.getTrialCourseSwitch(new DataCallBack<UserTryCourseSwitchBean>() {
            @Override
            public void onSuc(UserTryCourseSwitchBean data) {
                // The url passed to loadSwitch overwrites btnUrl on the returned bean before
                // posting, so observers get the server switch and the caller's link in one object.
                data.btnUrl = url;
                switchResult.postValue(data);
            }

            @Override
            public void onError(String reason) {
                // Null is the failure signal, and the url is not delivered in that case.
                switchResult.postValue(null);
            }
        });
    }
}
