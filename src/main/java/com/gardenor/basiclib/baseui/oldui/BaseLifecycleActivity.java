/*
 * Abstract activity base whose pageObserver turns each PageState it receives into one of the
 * error, empty, loading or content display calls used by its parent, so subclasses can observe
 * page state with it directly. createStateless returns a ViewModel scoped to this activity.
 */
package com.gardenor.basiclib.baseui.oldui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;

import h5.AppResources;

/**
 * Activity基础类
**/
public abstract class BaseLifecycleActivity extends AbsBaseActivity {

    /**
     * Built in the constructor so it exists before onCreate; any state other than the four
     * checked, including null, is ignored.
     */
    protected Observer<PageState> pageObserver;

    public BaseLifecycleActivity() {
        pageObserver = new Observer<PageState>() {
            @Override
            public void onChanged(@Nullable PageState pageState) {
                // equals is called on the constant, so a null state does not throw.
                if (PageState.ERROR_STATE.equals(pageState)) {
                    showDefaultErrorHint();
                } else if (PageState.EMPTY_STATE.equals(pageState)) {
                    showErrorHint("这里没有内容", AppResources.CourseImageDefaults.icon_empty_content);
                } else if (PageState.LOADING_STATE.equals(pageState)) {
                    startLoadingAnim();
                } else if (PageState.SUCCESS_STATE.equals(pageState)) {
                    stopLoadingAnim();
                }
            }
        };
    }

    /**
     * 构建不带生命周期的viewmodel
     */
    protected final <T extends ViewModel> T createStateless(Class<T> clazz) {
        // ViewModelProvider scoped to this activity returns the same instance for a class on
        // repeated calls and across configuration changes.
        return new ViewModelProvider(this).get(clazz);
    }
}
