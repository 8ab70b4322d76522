/*
 * Loads one page of collected teachers through TeacherSearchRepository and posts it to
 * collectTeacherData; a failure posts null.
 */
package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.ColTeaInfoBean;
import com.gardenor.bespoke.repo.TeacherSearchRepository;

/**
 * 收藏的老师ViewModel：加载失败时 collectTeacherData 收到 null
 */
public class TeacherCollectViewModel extends AbsViewModel {

    public MutableLiveData<ColTeaInfoBean> collectTeacherData = new MutableLiveData<>();
    private final TeacherSearchRepository repository = new TeacherSearchRepository();

    /**
     * pageNo and pageSize pass through unchanged, and each page replaces the previous value, so
     * appending pages is left to the observer.
     */
    public void loadCollectTeachers(int pageNo, int pageSize) {
        repository.getCollectedTeacher(pageNo, pageSize, new DataCallBack<ColTeaInfoBean>() {
            @Override
            public void onSuc(ColTeaInfoBean data) {
                collectTeacherData.postValue(data);
            }

            @Override
            public void onError(String errMsg) {
                // The error text is dropped.
                collectTeacherData.postValue(null);
            }
        });
    }
}
