/*
 * Passes repository results on to observers. loadPage fetches a page of history into pageResult,
 * and submitJson sends a JSON string whose response goes into submitResult. Both post the bean on
 * success and null on any failure, so observers must check for null.
 */
package com.gardenor.course.diligentaward.viewmodel;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import androidx.lifecycle.MutableLiveData;
import com.gardenor.course.bean.diligentaward.DiligentAwardListBean;
import com.gardenor.course.diligentaward.repo.DiligentAwardRepository;

public class DiligentAwardViewModel extends AbsViewModel {
    /**
     * Created with the view model and shared by both requests.
     */
    private DiligentAwardRepository repo = new DiligentAwardRepository();
    /**
     * Both LiveData fields are written with postValue, so the callbacks may run on any thread
     * while observers still receive values on the main thread.
     */
    public MutableLiveData<DiligentAwardListBean> submitResult = new MutableLiveData<>();
    public MutableLiveData<DiligentAwardListBean> pageResult = new MutableLiveData<>();

    /**
     * 加载第几页的历史数据
     *
     * @param pageIndex 第几页
     */
    public void loadPage(int pageIndex) {
        repo.loadHistoryPage(pageIndex, new DataCallBack<DiligentAwardListBean>() {
            @Override
            public void onErrorWithCode(int errno, String err) {
                // Coded errors go to the interface default, which passes them on to onError.
                DataCallBack.super.onErrorWithCode(errno, err);
            }

            @Override
            public void onSuc(DiligentAwardListBean diligentAwardListBean) {
                pageResult.postValue(diligentAwardListBean);
            }

            @Override
            public void onError(String s) {
                // Null marks a failed page load, and the error text is dropped.
                pageResult.postValue(null);
            }
        });
    }

    /**
     * 提交数据
     */
    public void submitJson(String jsonString) {
        // The submit goes through repo.loadIndex with the raw JSON string unchanged.
        repo.loadIndex(jsonString, new DataCallBack<DiligentAwardListBean>() {
            @Override
            public void onSuc(DiligentAwardListBean diligentAwardListBean) {
                submitResult.postValue(diligentAwardListBean);
            }

            @Override
            public void onErrorWithCode(int errno, String err) {
                // As with page loads, coded errors are passed on to onError.
                DataCallBack.super.onErrorWithCode(errno, err);
            }

            @Override
            public void onError(String s) {
                // Null marks a failed submit, the same as for page loads.
                submitResult.postValue(null);
            }
        });
    }
}
