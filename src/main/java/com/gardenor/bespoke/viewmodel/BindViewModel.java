/*
 * Queries the times a teacher can be fixed to, and binds one. Query results go to regularLiveData
 * only when there are entries; failures and empty results post nothing, so observers simply never
 * fire. Binding results go straight to the BindCallback passed in, not through LiveData.
 */
package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.bespoke.bean.TeacherBindTimeBean;
import com.gardenor.bespoke.repo.TeacherBindRepository;

/**
 * 固定上课：老师可以固定的时间（失败时不发），绑定结果由 BindCallback 返回
 */
public class BindViewModel extends AbsViewModel {

    public interface BindCallback {
        void onFailure(String msg, int code);

        void onSuccess(String msg);
    }

    public MutableLiveData<TeacherBindTimeBean> regularLiveData = new MutableLiveData<>();
    private final TeacherBindRepository repository = new TeacherBindRepository();

    /**
     * @param times 刚约上的课的时间，yyyyMMdd_时间段id，逗号分隔
     */
    public void loadRegularList(int teacherId, String times) {
        repository.queryTeacherTime(teacherId, times, new DataCallBack<TeacherBindTimeBean>() {
            @Override
            public void onSuc(TeacherBindTimeBean data) {
                // Empty datas is treated like a failure, so any previous value stays.
                if (data != null && !data.getDatas().isEmpty()) {
                    regularLiveData.postValue(data);
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * callback must not be null, because it is called directly.
     */
    public void bindRegular(String id, BindCallback callback) {
        repository.addTeacherBind(id, new DataCallBack<String>() {
            @Override
            public void onSuc(String startTime) {
                // The success string is handed on as the message.
                callback.onSuccess(startTime);
            }

            @Override
            public void onError(String errMsg) {
                // Plain errors carry code 0, while coded errors pass their own code.
                callback.onFailure(errMsg, 0);
            }

            @Override
            public void onErrorWithCode(int code, String msg) {
                callback.onFailure(msg, code);
            }
        });
    }
}
