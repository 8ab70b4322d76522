/*
 * Fragment base that queues actions as Handler messages on the main looper. actionId travels as
 * the message what, arg1 as arg1 and arg2 as obj. handleAction therefore always runs on the main
 * thread, whichever thread committed the action. Pending actions are dropped when the fragment is
 * destroyed.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;

/**
 * 带动作队列的Fragment：commitAction 延时投递动作，到时在主线程交给 handleAction
 */
public abstract class AbsActionFragment extends AbsLifecycleFragment {

    /**
     * Bound explicitly to the main looper, so commitAction can be called from any thread.
     */
    private final Handler mActionHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleAction(msg.what, msg.arg1, msg.obj);
        }
    };

    /**
     * 投递一个动作，delayMillis 后执行
     */
    public void commitAction(int actionId, int arg1, Object arg2, long delayMillis) {
        // obtainMessage reuses pooled messages. The second int slot is unused and always 0.
        mActionHandler.sendMessageDelayed(mActionHandler.obtainMessage(actionId, arg1, 0, arg2), delayMillis);
    }

    /**
     * 移除尚未执行的同id动作
     */
    public void removeActionById(int actionId) {
        // Removes only pending messages with this what. An action that is already running is not
        // affected.
        mActionHandler.removeMessages(actionId);
    }

    /**
     * 处理动作，子类按需覆盖
     */
    public void handleAction(int actionId, int arg1, Object arg2) {
    }

    @Override
    public void onDestroy() {
        // Clears every pending action before destruction so none reaches a destroyed fragment.
        mActionHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
