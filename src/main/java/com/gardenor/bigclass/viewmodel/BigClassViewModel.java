/*
 * Loads how many stars the student already has for a lesson into starData, and reports stars
 * earned in class to the server for the current user. Both go through repositories with callbacks.
 */
package com.gardenor.bigclass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.baseclass.repository.StarRepository;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.bigclass.bean.BigClassStarBean;
import com.gardenor.bigclass.repo.StarNumRepository;

import app.classroom.AppState;

/**
 * 大班课：进教室时取学生已得的星星数，课上得到的星星上报
 */
public class BigClassViewModel extends AbsViewModel {

    private final StarNumRepository starNumRepository = new StarNumRepository();

    private final StarRepository starRepository = new StarRepository();

    /**
     * 已得星星数；取失败时不变
     */
    public MutableLiveData<BigClassStarBean> starData = new MutableLiveData<>();

    /**
     * The loaded count goes to starData through postValue, so the result can arrive on any thread;
     * on error nothing is posted and observers keep the last value.
     */
    public void getStar(String appointId, long lessonType) {
        starNumRepository.loadStuStarNum(appointId, lessonType, new DataCallBack<BigClassStarBean>() {
            @Override
            public void onSuc(BigClassStarBean data) {
                starData.postValue(data);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 上报本次得到的星星（给学生自己）
     */
    public void uploadStar(String lessonId, long lessonType, int star) {
        // The lesson type and star count are sent as strings, the receiver is AppState.userId with
        // the role student, and both outcomes are ignored.
        starRepository.sendStarsToPerson(lessonId, String.valueOf(lessonType), String.valueOf(star), AppState.userId,
                "student", new DataCallBack<ToastBean>() {
                    @Override
                    public void onSuc(ToastBean data) {
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }
}
