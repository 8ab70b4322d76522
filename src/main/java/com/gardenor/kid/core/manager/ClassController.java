/*
 * Turns kick and connection-state events into calls on registered SocialCallback objects, run on
 * the thread that owns the handler. kick and onConnectState each wrap their value in a Message and
 * send it to mUiHandler. Its handleMessage walks the callback list and calls the matching hook on
 * each entry. Callbacks are added to and removed from one process-wide instance.
 */
package com.gardenor.kid.core.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.gardenor.common.utils.ObserverList;

import java.util.Iterator;

public class ClassController {
    /**
     * Message codes that tell handleMessage which hook to call; they only need to differ from each
     * other within this handler.
     */
    private static final int MSG_KICKED = 1006;         // 踢出
    private static final int MSG_CONNECT_STATE = 1007;  // 连接状态
    /**
     * Created on the first add, so until a callback is registered both dispatch paths find null
     * and do nothing.
     */
    private ObserverList<SocialCallback> mSocialCallback;

    /**
     * 实现线程安全单例
     */
    private static volatile ClassController sIntance;

    /**
     * Double-checked locking: the volatile field makes the unlocked null test see a fully built
     * instance, and the lock keeps two threads from both creating one.
     */
    public static ClassController getIntance() {
        if (sIntance == null) {
            synchronized (ClassController.class) {
                if (sIntance == null) {
                    sIntance = new ClassController();
                }
            }
        }
        return sIntance;
    }

    private ClassController() {
    }

    /**
     * The hooks have empty bodies, so a subclass overrides only the events it needs.
     */
    public static class SocialCallback {

        // 踢出
        public void onKicked(String value) {
        }

        public void onTimerTriggered() {
        }

        public void onConnectState(int type) {
        }
    }

    public void addSocialCallback(SocialCallback callback) {
        if (callback != null) {
            if (null == mSocialCallback) {
                mSocialCallback = new ObserverList<SocialCallback>();
            }
            mSocialCallback.add(callback);
        }
    }

    public void removeSocialCallback(SocialCallback callback) {
        if (callback != null && null != mSocialCallback) {
            mSocialCallback.remove(callback);
        }
    }

    public void kick(String reason) {
        Message msg = Message.obtain();
        msg.obj = reason;
        msg.what = MSG_KICKED;
        mUiHandler.sendMessage(msg);
    }

    public void onConnectState(int state) {
        Message msg = Message.obtain();
        msg.arg1 = state;
        msg.what = MSG_CONNECT_STATE;
        mUiHandler.sendMessage(msg);
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the singleton, and that thread must have one; every callback runs there.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }

            int what = msg.what;
            switch (what) {
                case MSG_KICKED: {//踢出
                    if (mSocialCallback != null && mSocialCallback.size() > 0) {
                        Iterator<SocialCallback> iterator = mSocialCallback.iterator();
                        while (iterator.hasNext()) {
                            SocialCallback cb = iterator.next();
                            // Null entries are dropped from the list through the iterator as they
                            // are met.
                            if (cb == null) {
                                iterator.remove();
                                continue;
                            }
                            // The reason passed to kick must not be null, since toString is called
                            // on it here.
                            cb.onKicked(msg.obj.toString());
                        }
                    }
                }
                break;

                case MSG_CONNECT_STATE: {
                    if (mSocialCallback != null && mSocialCallback.size() > 0) {
                        Iterator<SocialCallback> iterator = mSocialCallback.iterator();
                        while (iterator.hasNext()) {
                            SocialCallback cb = iterator.next();
                            if (cb == null) {
                                iterator.remove();
                                continue;
                            }
                            cb.onConnectState(msg.arg1);
                        }
                    }
                }
                break;

                default:
                    break;
            }
        }
    };

}
