/*
 * Ties a helper object to an activity's lifecycle: when the context is a FragmentActivity, an
 * observer forwards its create, resume, stop and destroy events to overridable no-op hooks. On
 * destroy the observer unregisters itself and drops the context, so subclasses must not use
 * mContext after onDestroy. Any other context gets no callbacks at all.
 */
package com.gardenor.basiclib.baseui.mvp;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;

/**
 * 基类Lifecycle
 * 利用android的Lifecycle监听构造、onStop等生命周期回调 避免页面销毁后在onStop等生命周期进行操作出现异常
 */
public class BaseLifecycle {

    protected Context mContext;

    public BaseLifecycle(Context context) {
        mContext = context;
        // Field initializers run before this body, so mEventObserver is already set here; adding
        // it to a lifecycle already past CREATED replays ON_CREATE at once.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(mEventObserver);
        }
    }

    /**
     * Activity生命周期监听
     */
    private final LifecycleEventObserver mEventObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
            // ON_START and ON_PAUSE match no branch and are ignored.
            if (event == Lifecycle.Event.ON_CREATE) {
                onCreate();
            } else if (event == Lifecycle.Event.ON_STOP) {
                onStop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                onDestroy();
                if (mContext instanceof FragmentActivity) {
                    ((FragmentActivity) mContext).getLifecycle().removeObserver(this);
                }
                // 解除context的引用 防止内存泄露
                mContext = null;
            } else if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            }
        }
    };


    public void onCreate() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    public void onResume() {

    }
}
