/*
 * Runs two repository requests for the booking-success page and posts each result to its own
 * LiveData, or null on failure, so observers must check for null. postValue hands each result to
 * the main thread, whichever thread the callback runs on.
 */
package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.OCGuideListResp;
import com.gardenor.bespoke.repo.GuideBannerRepository;

/**
 * 约课成功页：接着约课的结果和页面下方的推荐，失败时收到 null
 */
public class AppointViewModel extends AbsViewModel {

    public MutableLiveData<CourseStateBean> courseStateLiveData = new MutableLiveData<>();
    public MutableLiveData<OCGuideListResp> ocGuideLiveData = new MutableLiveData<>();
    private final GuideBannerRepository repository = new GuideBannerRepository();

    /**
     * 页面下方的推荐
     */
    public void loadCourseState() {
        // Loads guide banners into ocGuideLiveData and leaves courseStateLiveData untouched.
        repository.loadGuideBanners(new DataCallBack<OCGuideListResp>() {
            @Override
            public void onSuc(OCGuideListResp data) {
                ocGuideLiveData.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // The error message is dropped; only null reaches observers.
                ocGuideLiveData.postValue(null);
            }
        });
    }

    /**
     * 接着约课
     */
    public void submitContinueAppoint(String teacherId, String courseIds, String teachType, String enableBreak) {
        // All four strings go to reserveBatch as given, and the resulting state, or null, lands in
        // courseStateLiveData.
        repository.reserveBatch(teacherId, courseIds, teachType, enableBreak, new DataCallBack<CourseStateBean>() {
            @Override
            public void onSuc(CourseStateBean data) {
                courseStateLiveData.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                courseStateLiveData.postValue(null);
            }
        });
    }
}
