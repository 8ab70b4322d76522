/*
 * Base ViewModel exposing a mutable loadState LiveData that the activity and fragment bases
 * observe and that callbacks such as SimpleDataCallBack can post into.
 */
package com.gardenor.basiclib.baseui.mvvm.lifecycle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;

/**
 * ViewModel基类，持有页面加载状态的LiveData
 */
public class AbsViewModel extends ViewModel {

    public MutableLiveData<PageState> loadState = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
