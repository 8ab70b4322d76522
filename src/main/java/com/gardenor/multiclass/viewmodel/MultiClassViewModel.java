/*
 * Loads class room information for a course and exposes it as LiveData. loadState moves to
 * loading, then to success or error, and a success also publishes the data in classInfo. The calls
 * use postValue, so the repository callback may run on any thread.
 */
package com.gardenor.multiclass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.MultiClassInfoBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.multiclass.repo.MultiClassInfoRepository;

public class MultiClassViewModel extends AbsViewModel {

    private MultiClassInfoRepository repo = new MultiClassInfoRepository();
    /**
     * 教室信息数据
     */
    public MutableLiveData<MultiClassInfoBean> classInfo = new MutableLiveData<>();

    public void loadClassInfo(CourseBean course) {
        // Observers see the loading state before the request starts. A failure then replaces it
        // with the error state.
        loadState.postValue(PageState.LOADING_STATE);
        repo.requestEnterRoomInfo(course, new DataCallBack<MultiClassInfoBean>() {
            @Override
            public void onSuc(MultiClassInfoBean data) {
                // The state is posted before the data, so an observer of loadState may see success
                // before classInfo has the new value.
                loadState.postValue(PageState.SUCCESS_STATE);
                classInfo.postValue(data);
            }

            @Override
            public void onError(String msg) {
                // The error message is not kept. classInfo keeps whatever value it had before,
                // which is null on the first load.
                loadState.postValue(PageState.ERROR_STATE);
            }
        });
    }
}
