package com.gardenor.community.message;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.CallbackList;

import java.util.Iterator;

/**
 * Keeps the fragments' unread listeners. The list is created lazily, so a null list means nobody
 * has registered yet.
 */
public class AbsBaseMessageActivity extends AbsBaseActivity implements MsgBaseFragment.Callback {
    public interface NotifyInfoCallback {
        void onUnreadChanged(int key);
    }

    private CallbackList<NotifyInfoCallback> mCallback;

    public void addCallback(NotifyInfoCallback cb) {
        if (cb == null) {
            return;
        }
        // Created on first registration. Remove and notify return early until then.
        if (mCallback == null) {
            mCallback = new CallbackList<>();
        }
        mCallback.register(cb);
    }

    public void removeCallback(NotifyInfoCallback cb) {
        if (cb == null) {
            return;
        }
        if (mCallback == null) {
            return;
        }
        mCallback.unregister(cb);
    }

    public void removeCallbacks() {
        if (mCallback == null || mCallback.size() <= 0) {
            return;
        }
        Iterator<NotifyInfoCallback> it = mCallback.iterator();
        while (it.hasNext()) {
            NotifyInfoCallback cb = it.next();
            if (cb != null) it.remove();
        }
    }

    public void notifyCallback(int key) {
        if (mCallback == null || mCallback.size() <= 0) {
            return;
        }
        Iterator<NotifyInfoCallback> it = mCallback.iterator();
        while (it.hasNext()) {
            NotifyInfoCallback cb = it.next();
            // Null entries are dropped while notifying instead of being called.
            if (cb != null)
                cb.onUnreadChanged(key);
            else
                it.remove();
        }
    }

    /**
     * Empty by default. A subclass overrides these to show the unread counts.
     */
    @Override
    public void onActivityUnreadChanged(int num) {
    }

    @Override
    public void onReplayUnreadChanged(int num) {

    }
}
