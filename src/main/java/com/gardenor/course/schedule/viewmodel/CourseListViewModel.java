/*
 * Loads course list pages through CourseListRepository and posts each result, or null on failure,
 * to courseListData for the page to observe.
 */
package com.gardenor.course.schedule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.course.bean.CourseListBean;
import com.gardenor.course.schedule.repo.CourseListRepository;

/**
 * 课表列表：每次请求一页，结果经 courseListData 抛给页面
 */
public class CourseListViewModel extends AbsViewModel {

    private final CourseListRepository repository = new CourseListRepository();
    public MutableLiveData<CourseListBean> courseListData = new MutableLiveData<>();

    public void requestCourseList(int pageNo) {
        repository.loadCourseList(pageNo, new DataCallBack<CourseListBean>() {
            @Override
            public void onSuc(CourseListBean data) {
                // postValue lets the callback arrive on any thread; if several posts happen before
                // the main thread runs, observers get only the last one.
                courseListData.postValue(data);
            }

            @Override
            public void onError(String msg) {
                // 失败时抛 null，页面收起刷新状态，第一页显示空白页
                courseListData.postValue(null);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels the repository's pending work once the view model is cleared.
        repository.cancel();
    }
}
