/*
 * Base activity that creates ViewModels scoped to itself and, for AbsViewModel subclasses, maps
 * their loadState changes onto the base activity's loading, empty and error page displays. The
 * error and empty handlers can be overridden, while the loading show and hide calls are fixed
 * inside the observer.
 */
package com.gardenor.basiclib.baseui.mvvm.lifecycle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.ui.BaseActivity;

public abstract class AbsLifecycleActivity extends BaseActivity {

    /**
     * 创建状态页 ViewModel
     */
    protected final <T extends AbsViewModel> T createStateful(Class<T> clazz) {
        // ViewModelProvider returns the same instance for a class on repeated calls within this
        // activity, and observing with this activity stops delivery once it is destroyed.
        T mViewModel = new ViewModelProvider(this).get(clazz);
        mViewModel.loadState.observe(this, pageObserver);
        return mViewModel;
    }

    /**
     * 创建一般 ViewModel
     */
    protected final <T extends ViewModel> T createStateless(Class<T> clazz) {
        return new ViewModelProvider(this).get(clazz);
    }

    protected Observer<PageState> pageObserver = new Observer<PageState>() {

        @Override
        public void onChanged(@Nullable PageState pageState) {

            // A null state matches no branch and changes nothing.
            if (PageState.ERROR_STATE.equals(pageState)) {
                // 加载错误状态
                onPageStateError();
            } else if (PageState.EMPTY_STATE.equals(pageState)) {
                // 加载空数据状态
                onPageStateEmpty();
            } else if (PageState.LOADING_STATE.equals(pageState)) {
                // 加载中，Loading
                showPageLoading();
            } else if (PageState.SUCCESS_STATE.equals(pageState)) {
                // 加载成功 设置显示真实内容
                hidePageLoading();
            }
        }
    };

    /**
     * 缺省页面为空 Activity 实现
     */
    protected void onPageStateEmpty() {
        showPageEmptyDefault();
    }

    /**
     * 缺省页面状态 错误数据
     */
    protected void onPageStateError() {
        showPageErrorDefault();
    }


}
