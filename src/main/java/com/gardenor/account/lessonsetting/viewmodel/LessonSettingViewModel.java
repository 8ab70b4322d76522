/*
 * Loads lesson-method data and saves lesson settings through a repository, and reports both
 * through LiveData for observers. A load first posts a loading state. It then posts either a
 * success state followed by the data, or an error state. A save posts the result string, or null
 * on failure, and leaves the load state unchanged.
 */
package com.gardenor.account.lessonsetting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.bean.LessionMethodBean;
import com.gardenor.account.lessonsetting.repo.LessonSettingRepository;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;

/**
 * 把数据请求，保存的逻辑尽量放到ViewModel中来实现
 * ViewModel产生的数据，使用livedata向外部抛
 */
public class LessonSettingViewModel extends AbsViewModel {

    /**
     * Created in the constructor, so each ViewModel has its own repository instance.
     */
    private LessonSettingRepository repository;
    public MutableLiveData<LessionMethodBean> lessonMethodData;
    public MutableLiveData<String> saveResult;

    public LessonSettingViewModel() {
        repository = new LessonSettingRepository();
        lessonMethodData = new MutableLiveData<>();
        saveResult = new MutableLiveData<>();
    }

    /**
     * 获取上课方式，教材，课前修复等数据
     */
    public void loadLessonMethod(String productId) {
        // postValue is used instead of setValue, so these updates can be made from a callback
        // thread. If several posts to one LiveData land before the main thread runs, observers see
        // only the last one.
        loadState.postValue(PageState.LOADING_STATE);
        repository.loadData(productId,new DataCallBack<LessionMethodBean>() {
            @Override
            public void onSuc(LessionMethodBean data) {
                loadState.postValue(PageState.SUCCESS_STATE);
                lessonMethodData.postValue(data);
            }

            @Override
            public void onError(String error) {
                // No data is posted on error, so lessonMethodData keeps whatever it held before.
                loadState.postValue(PageState.ERROR_STATE);
            }
        });
    }

    public void saveLessonSetting(String cnName,String contactType,String contactValue,String teachMethod,String textbook,String leaveResetMark) {

        repository.saveLessonSetting(cnName, contactType, contactValue, teachMethod, textbook, leaveResetMark, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                saveResult.postValue(data);
            }

            @Override
            public void onError(String error) {
                // Null is the failure signal for observers, and the error text is dropped here.
                saveResult.postValue(null);
            }
        });
    }
}
