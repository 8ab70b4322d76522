/*
 * Wraps AppointRepository calls for a classroom screen. Each public method starts one asynchronous
 * request and posts the callback's result into its own LiveData, so observers get either the
 * loaded bean or null on failure. Only loadCourseDetail and loadWordList also drive the shared
 * loadState through LOADING, then SUCCESS or ERROR. postValue is used everywhere, so callbacks may
 * arrive on any thread, and observers only see values on the main thread.
 */
package com.gardenor.baseclass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.baseclass.repo.AppointRepository;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.bean.LoginRoomBean;
import com.gardenor.basiclib.bean.ToastBean;

import java.util.List;

/**
 * 教室数据ViewModel
 * 管理课程详情、进入教室、星评、Toast等数据
 */
public class ClassRoomViewModel extends AbsViewModel {
    public static final String AIN = "ain";
    public static final String AOUT = "aout";

    /**
     * Created once per ViewModel instance, and every load method below goes through this single
     * repository.
     */
    private final AppointRepository repo = new AppointRepository();

    /** 课程详情数据 */
    public MutableLiveData<Course1v1DetailBean> course1v1Data = new MutableLiveData<>();

    /** 进入教室数据 */
    public MutableLiveData<LoginRoomBean> loginRoomData = new MutableLiveData<>();

    /** 星评数据 */
    public MutableLiveData<StarBean> starData = new MutableLiveData<>();

    /** Toast数据 */
    public MutableLiveData<ToastBean> toastData = new MutableLiveData<>();

    /** 词库列表数据 */
    public MutableLiveData<List<String>> wordListData = new MutableLiveData<>();

    /**
     * 加载课程详情
     */
    public void loadCourseDetail(final String sid, final int cid) {
        // Posted before the request so the page shows loading. If loadWordList runs at the same
        // time, whichever callback finishes last decides the final loadState.
        loadState.postValue(PageState.LOADING_STATE);
        repo.getAppointDetail(sid, cid, new DataCallBack<Course1v1DetailBean>() {

            @Override
            public void onSuc(Course1v1DetailBean data) {
                loadState.postValue(PageState.SUCCESS_STATE);
                course1v1Data.postValue(data);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(PageState.ERROR_STATE);
                // Null, rather than an earlier bean, marks the detail as unavailable, so observers
                // must null-check before reading it.
                course1v1Data.postValue(null);
            }
        });
    }

    /**
     * 加载星评信息
     */
    public void loadStarInfo(final String sid, final String lessonId) {
        // No loadState update here, so a star request never switches the page to its loading or
        // error view.
        repo.getAppointStar(sid, lessonId, new DataCallBack<StarBean>() {

            @Override
            public void onSuc(StarBean data) {
                starData.postValue(data);
            }

            @Override
            public void onError(String msg) {
                starData.postValue(null);
            }
        });
    }

    /**
     * 加载词库列表
     */
    public void loadWordList(final String sid, final int cid, final int starts) {
        loadState.postValue(PageState.LOADING_STATE);
        // cid is sent as its decimal text (42 becomes "42"), while starts is passed through
        // unchanged.
        repo.getCourseInfo(sid, String.valueOf(cid), starts, new DataCallBack<List<String>>() {

            @Override
            public void onSuc(List<String> data) {
                loadState.postValue(PageState.SUCCESS_STATE);
                wordListData.postValue(data);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(PageState.ERROR_STATE);
                wordListData.postValue(null);
            }
        });
    }

    /**
     * 发送Toast
     */
    public void loadToast(final String sid, final int toastId) {
        // The request is repo.sendStar with toastId as decimal text (7 becomes "7"). Its ToastBean
        // reply, or null on failure, goes to toastData.
        repo.sendStar(sid, String.valueOf(toastId), new DataCallBack<ToastBean>() {

            @Override
            public void onSuc(ToastBean data) {
                toastData.postValue(data);
            }

            @Override
            public void onError(String msg) {
                toastData.postValue(null);
            }
        });
    }

    /**
     * 进入教室（登录教室房间）
     */
    public void enterRoom(final String sid, final String chid, final long onlineId) {
        // chid and onlineId go to the repository as given, and nothing here requires
        // loadCourseDetail to have run first.
        repo.loginRoom(sid, chid, onlineId, new DataCallBack<LoginRoomBean>() {

            @Override
            public void onSuc(LoginRoomBean data) {
                // loginRoomData gets the data on success. A failed login passes null to it.
                loginRoomData.postValue(data);
            }

            @Override
            public void onError(String msg) {
                loginRoomData.postValue(null);
            }
        });
    }
}
