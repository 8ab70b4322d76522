/*
 * Base dialog fragment for class screens that fixes the setup order. onCreateView inflates
 * getLayoutId and calls initView with the root, then onActivityCreated calls initParam with the
 * arguments and loadData. A layout id of 0 skips both inflation and initView and leaves the view
 * to DialogFragment.
 */
package com.gardenor.baseclass.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;

public abstract class BaseClassFragment extends DialogFragment {

    /**
     * Non-null only between onAttach and onDetach, so code that reads it outside that span must
     * handle null.
     */
    protected Context context;

    public abstract int getLayoutId();

    /**
     * A plain fragment-scoped lookup; unlike createStateful, it attaches no load-state observer.
     */
    protected <T extends ViewModel> T getViewModel(Class<T> clz) {
        return new ViewModelProvider(this).get(clz);
    }

    public abstract void initParam(@Nullable Bundle extras);

    public abstract void initView(@Nullable View rootView);

    public abstract void loadData();

    protected Observer<PageState> pageStateObserver = new Observer<PageState>() {
        @Override
        public void onChanged(@Nullable PageState pageState) {
            if (PageState.ERROR_STATE.equals(pageState)) {
                //网络异常
            } else if (PageState.EMPTY_STATE.equals(pageState)) {
                //数据为空
            } else if (PageState.LOADING_STATE.equals(pageState)) {
            } else if (PageState.SUCCESS_STATE.equals(pageState)) {
            }
        }
    };

    protected <T extends AbsViewModel> T createStateful(Class<T> clz) {
        T t = new ViewModelProvider(this).get(clz);
        // The observer is bound to this fragment's lifecycle, so it receives load-state changes
        // only while the fragment is active.
        t.loadState.observe(this, pageStateObserver);
        return t;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initView has already received the root by the time the
        // arguments, which may be null, arrive.
        initParam(getArguments());
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int id = getLayoutId();
        if (id != 0) {
            View rootView = inflater.inflate(id,
                    container,
                    false);
            initView(rootView);
            return rootView;
        } else {
            return super.onCreateView(inflater,
                    container,
                    savedInstanceState);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }
}
