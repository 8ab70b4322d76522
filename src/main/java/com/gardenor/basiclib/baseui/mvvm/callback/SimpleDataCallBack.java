/*
 * Adapts a DataCallBack of ApiBookResult into a single onData hook, reporting failures through an
 * optional page-state LiveData.
 */
package com.gardenor.basiclib.baseui.mvvm.callback;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;

import com.gardenor.basiclib.network.resp.ApiBookResult;

public abstract class SimpleDataCallBack<T> implements DataCallBack<ApiBookResult<T>> {

    private MutableLiveData<PageState> loadState;

    public SimpleDataCallBack(MutableLiveData<PageState> state) {
        this.loadState = state;
    }

    @Override
    public void onSuc(ApiBookResult<T> resp) {

        // Without a state holder the payload is passed on whether or not the call succeeded, and a
        // null response becomes onData(null).
        if (loadState == null) {
            if (resp == null) {
                onData(null);
            } else {
                onData(resp.data);
            }
        } else {
            // With a state holder, only a successful result carrying data reaches onData; anything
            // else posts ERROR_STATE, which postValue allows from any thread.
            if (resp != null && resp.isSuccess() && resp.data != null) {
                onData(resp.data);
            } else {
                loadState.postValue(PageState.ERROR_STATE);
            }
        }
    }

    @Override
    public void onError(String error) {
        if (loadState == null) {
            return;
        }
        loadState.postValue(PageState.ERROR_STATE);
    }

    @Override
    public void onErrorWithCode(int code, String msg) {
        DataCallBackHelper.handleErrorWithCode(this, code, msg);
    }

    protected abstract void onData(T data);
}
