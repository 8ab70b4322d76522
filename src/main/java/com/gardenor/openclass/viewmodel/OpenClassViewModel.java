/*
 * Fetches open-class data through OpenClassRepository and publishes each result on its own
 * MutableLiveData field for the UI to observe. Each public method starts one repository call with
 * a DataCallBack. Results arrive via postValue, which may be called off the main thread and
 * delivers only the latest of values posted before the main thread runs. Only loadDetail drives
 * the inherited loadState. Failure handling differs by call: some post null, some only toast, and
 * onekeyAppoint does both and also records a click event.
 */
package com.gardenor.openclass.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.baseclass.bean.OpenClassTopBean;
import com.gardenor.baseclass.bean.SchoolBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.openclass.bean.OnekeyAppointParamBean;
import com.gardenor.openclass.bean.OnekeyAppointRecCourseBean;
import com.gardenor.openclass.bean.OnekeyAppointSuccessBean;
import com.gardenor.openclass.bean.OpenClassListBean;
import com.gardenor.openclass.bean.OpenClassRecBean;
import com.gardenor.openclass.repo.OpenClassRepository;

import java.util.Map;

// 开放课ViewModel
public class OpenClassViewModel extends AbsViewModel {

    public MutableLiveData<OpenClassDetailBean> detailResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassFollowBean> followResult = new MutableLiveData<>();
    /**
     * Filled by loadFollowStatus, not by followClass.
     */
    public MutableLiveData<OpenClassFollowBean> followStatusResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassFollowBean> unfollowResult = new MutableLiveData<>();
    public MutableLiveData<OnekeyAppointSuccessBean> appointSuccessResult = new MutableLiveData<>();
    public MutableLiveData<OnekeyAppointRecCourseBean> recCourseResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassRecBean> recommendResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassListBean> classListResult = new MutableLiveData<>();
    public MutableLiveData<SchoolBean.ResourceModel> resourceResult = new MutableLiveData<>();
    public MutableLiveData<OpenClassTopBean> topResult = new MutableLiveData<>();

    /**
     * One repository per ViewModel, created with it.
     */
    private OpenClassRepository repository = new OpenClassRepository();

    // 加载开放课详情
    public void loadDetail(String classId) {
        // The loading state is posted before the request; on success the data is posted before
        // SUCCESS_STATE.
        loadState.postValue(PageState.LOADING_STATE);
        repository.loadData(classId, new DataCallBack<OpenClassDetailBean>() {
            @Override
            public void onSuc(OpenClassDetailBean data) {
                detailResult.postValue(data);
                loadState.postValue(PageState.SUCCESS_STATE);
            }

            @Override
            public void onError(String errMsg) {
                // No value reaches detailResult on error, so observers keep the previous detail.
                loadState.postValue(PageState.ERROR_STATE);
            }
        });
    }

    // 预约课程
    public void onekeyAppoint(String classId) {
        repository.appointCourse(classId, new DataCallBack<OnekeyAppointSuccessBean>() {
            @Override
            public void onSuc(OnekeyAppointSuccessBean data) {
                appointSuccessResult.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Null tells observers the booking failed; an empty errMsg falls back to a fixed
                // retry prompt.
                appointSuccessResult.postValue(null);
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_Oneclick_reservation_Fail");
                PromptManager.showToast(TextUtils.isEmpty(errMsg) ? "预约失败，请点击重试" : errMsg);
            }
        });
    }

    // 关注课程
    public void followClass(String classId) {
        repository.follow(classId, new DataCallBack<OpenClassFollowBean>() {
            @Override
            public void onSuc(OpenClassFollowBean data) {
                // The returned bean is stamped with the requested classId so observers can tell
                // which class it belongs to; a null bean is posted as is.
                if (data != null) {
                    data.classId = classId;
                }
                followResult.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Failures only toast; followResult is not posted.
                PromptManager.showToast(errMsg);
            }
        });
    }

    // 取消关注
    public void unfollowClass(String classId) {
        // Works like followClass but posts to unfollowResult.
        repository.unfollow(classId, new DataCallBack<OpenClassFollowBean>() {
            @Override
            public void onSuc(OpenClassFollowBean data) {
                if (data != null) {
                    data.classId = classId;
                }
                unfollowResult.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                PromptManager.showToast(errMsg);
            }
        });
    }

    // 加载推荐课程
    public void loadRecommend(String classId, String teaId) {
        repository.getTeacherRecommend(classId, teaId, new DataCallBack<OpenClassRecBean>() {
            @Override
            public void onSuc(OpenClassRecBean data) {
                recommendResult.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Null is posted before the toast so observers also learn of the failure.
                recommendResult.postValue(null);
                PromptManager.showToast(errMsg);
            }

        });
    }

    // 加载一键预约推荐课程
    public void loadRecCourse(int currentPage, OnekeyAppointParamBean paramBean) {
        // currentPage goes straight to the repository; failure posts null with no toast.
        repository.getRecommendCourseList(currentPage, paramBean, new DataCallBack<OnekeyAppointRecCourseBean>() {
            @Override
            public void onSuc(OnekeyAppointRecCourseBean data) {
                recCourseResult.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                recCourseResult.postValue(null);
            }
        });
    }


    // 加载课程列表
    public void loadClassList(String classId, int page) {
        repository.getTeacherRecommendCourses(classId, page, new DataCallBack<OpenClassListBean>() {
            @Override
            public void onSuc(OpenClassListBean data) {
                classListResult.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Errors only toast, leaving classListResult unchanged.
                PromptManager.showToast(errMsg);
            }
        });
    }

    // 加载顶部导航
    public void loadTop() {
        repository.getTopNavigation(new DataCallBack<OpenClassTopBean>() {
            @Override
            public void onSuc(OpenClassTopBean data) {
                topResult.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // Null signals failure to topResult observers.
                topResult.postValue(null);
            }

        });
    }

    // 加载资源位
    public void loadResource(int bizId, Map<String, String> params, String classId, String eventParam) {
        // All four arguments pass unchanged to getSchoolIndex; failure posts null.
        repository.getSchoolIndex(bizId, params, classId, eventParam, new DataCallBack<SchoolBean.ResourceModel>() {
            @Override
            public void onSuc(SchoolBean.ResourceModel data) {
                resourceResult.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                resourceResult.postValue(null);
            }

        });
    }

    // 加载关注状态
    public void loadFollowStatus(String classId) {
        // Status comes from checkAppoint; null means the check failed, and unlike followClass no
        // classId is stamped onto the bean.
        repository.checkAppoint(classId, new DataCallBack<OpenClassFollowBean>() {
            @Override
            public void onSuc(OpenClassFollowBean data) {
                followStatusResult.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                followStatusResult.postValue(null);
            }

        });
    }

}
