/*
 * A presenter base that keeps a reference to its page view between attachView and detachView, and
 * clears it automatically in onDestroy. After that, mView is null, so callbacks that finish late
 * must check it before use.
 */
package com.gardenor.basiclib.baseui.mvp;

import android.content.Context;

/**
 * 基类Presenter
 * 持有页面(View)的引用，页面销毁时随context一起解除
 */
public class BasePresenter<V> extends BaseLifecycle {

    protected V mView;

    public BasePresenter(Context context) {
        super(context);
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachView();
    }
}
