/*
 * Loads a classroom's entry info through the repository and publishes the outcome as two LiveData
 * streams. loadState carries LOADING, then SUCCESS or ERROR, and courseLiveData receives the
 * loaded bean.
 */
package com.gardenor.lanlavik.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.lanlavik.repo.LanlaVikRepo;

import com.gardenor.baseclass.bean.MultiClassInfoBean;

/**
 * 小班课ViewModel
 */
public class MultiClassViewModel extends AbsViewModel {
	private LanlaVikRepo repository = new LanlaVikRepo();
	public MutableLiveData<MultiClassInfoBean> courseLiveData = new MutableLiveData<>();
	
	public void loadCourse(CourseBean courseBean) {
		// postValue is used throughout, so observers get the states on the main thread even when
		// the callback fires on another one. On error, courseLiveData keeps its previous value.
		loadState.postValue(PageState.LOADING_STATE);

		repository.requestEnterRoomInfo(courseBean, new DataCallBack<MultiClassInfoBean>() {
			@Override
			public void onSuc(MultiClassInfoBean data) {
				loadState.postValue(PageState.SUCCESS_STATE);
				courseLiveData.postValue(data);
			}
			
			@Override
			public void onError(String errorMsg) {
				loadState.postValue(PageState.ERROR_STATE);
			}
		});
	}
}
