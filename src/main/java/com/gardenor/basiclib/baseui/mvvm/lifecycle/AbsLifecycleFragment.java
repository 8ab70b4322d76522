/*
 * Fragment counterpart of the lifecycle activity: ViewModels come from this fragment's own
 * ViewModelProvider scope, and a stateful one has its loadState observed with the fragment as
 * lifecycle owner.
 */
package com.gardenor.basiclib.baseui.mvvm.lifecycle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.ui.BaseFragment;

/**
 * 生命周期Fragment
 */
public abstract class AbsLifecycleFragment extends BaseFragment {


    protected <T extends AbsViewModel> T createStateful(Class<T> mClazz) {
        T t = new ViewModelProvider(this).get(mClazz);
        t.loadState.observe(this, pageState);
        return t;
    }

    /**
     * Requires an AbsViewModel yet attaches no observer, so its loadState changes reach no page
     * display here.
     */
    protected <T extends AbsViewModel> T createStateless(Class<T> mClazz) {
        return new ViewModelProvider(this).get(mClazz);
    }

    protected Observer<PageState> pageState = new Observer<PageState>() {

        @Override
        public void onChanged(@Nullable PageState pageState) {

            // Unlike the activity, error and empty go straight to the default pages with no
            // overridable hook; null is ignored.
            if (PageState.ERROR_STATE.equals(pageState)) {
                showPageErrorDefault();
            } else if (PageState.EMPTY_STATE.equals(pageState)) {
                showPageEmptyDefault();
            } else if (PageState.LOADING_STATE.equals(pageState)) {
                showPageLoading();
            } else if (PageState.SUCCESS_STATE.equals(pageState)) {
                hidePageLoading();
            }
        }
    };

}
