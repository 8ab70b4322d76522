/*
 * Loads the study plan through StudyPlanRepository and posts it to planData, the only output; a
 * failure posts null and drops the message.
 */
package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.StudyPlanBean;
import com.gardenor.bespoke.repo.StudyPlanRepository;

/**
 * 学习规划ViewModel：加载失败时 planData 收到 null
 */
public class StudyPlanViewModel extends AbsViewModel {

    public MutableLiveData<StudyPlanBean> planData = new MutableLiveData<>();
    private final StudyPlanRepository repository = new StudyPlanRepository();

    /**
     * Each call starts a new request, and planData holds whichever result posts last.
     */
    public void loadPlan() {
        repository.loadStudyPlan(new DataCallBack<StudyPlanBean>() {
            @Override
            public void onSuc(StudyPlanBean data) {
                planData.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                planData.postValue(null);
            }
        });
    }
}
