/*
 * Keeps two process-wide listener lists, one for logout and one for entering an open class from a
 * push, plus a static map of user identity strings. Callers register a callback and later
 * broadcast an int through noticeAll or noticePushAll. Each non-null callback receives that int,
 * and null entries met on the way are removed. Both lists are created on the first add, so a
 * broadcast before any add does nothing.
 */
package com.gardenor.kid.core.manager;

import com.gardenor.basiclib.common.utils.CallbackList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**观察者模式
 */

public class ObserverManager {
    /**
     * Codes that callers can pass to noticeAll; this class forwards any int unchanged and never
     * checks it against them.
     */
    public static final int FINISH_GUIDEACTIVITY =4096;
    public static final int FINISH_HOMEACTIVITY =4097;
    public static final int FINISH_LOGINACTIVITY =4098;
    public static final int FINISH_ALL =4099;
    public static final int TYPE_FINISH =0;
    public static final int TYPE_UNFINISH =1;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static ObserverManager observerManager = new ObserverManager();
    private static final Map<String, String> USER_IDENTITY_MAP = new HashMap<>();
    private CallbackList<LogoutCallBack> mSocialCallback = null;
    private CallbackList<PushOpenClassCallBack> mOpenCallback = null;

    public static ObserverManager getInstance() {
        return observerManager;
    }

    public void addLogoutObserver(LogoutCallBack callBack) {
        if (callBack != null) {
            if (mSocialCallback == null)
                mSocialCallback = new CallbackList<LogoutCallBack>();
            mSocialCallback.add(callBack);
        }
    }

    public void noticeAll(int type) {
        // The size check skips making an iterator when the list exists but is empty.
        if (mSocialCallback != null && mSocialCallback.size() != 0) {
            Iterator<LogoutCallBack> iterator = mSocialCallback.iterator();
            while (iterator.hasNext()) {
                LogoutCallBack callBack = iterator.next();
                if (callBack == null) {
                    // Any null entry is removed through the iterator and skipped.
                    iterator.remove();
                    continue;
                }
                callBack.onLogout(type);
            }
        }
    }

    public void removeLogoutObserver(LogoutCallBack callBack) {
        if (mSocialCallback != null) {
            mSocialCallback.remove(callBack);
        }
    }

        public interface LogoutCallBack {
        void onLogout(int sign);
    }

    /*Push进入课堂*/
    public interface PushOpenClassCallBack {
        void onPushEnterOpenClass(int pushType);
    }

    public void addPushObserver(PushOpenClassCallBack callBack) {
        if (callBack != null) {
            if (mOpenCallback == null)
                mOpenCallback = new CallbackList<PushOpenClassCallBack>();
            mOpenCallback.add(callBack);
        }
    }

    public void removePushObserver(PushOpenClassCallBack callBack) {
        if (mOpenCallback != null) {
            mOpenCallback.remove(callBack);
        }
    }

    public void noticePushAll(int pushType) {
        if (mOpenCallback != null && mOpenCallback.size() != 0) {
            Iterator<PushOpenClassCallBack> iterator = mOpenCallback.iterator();
            while (iterator.hasNext()) {
                PushOpenClassCallBack callBack = iterator.next();
                if (callBack == null) {
                    iterator.remove();
                    continue;
                }
                callBack.onPushEnterOpenClass(pushType);
            }
        }
    }

    /*角色身份*/
    public void addIdentity(String key, String classROM) {
        // Overwrites any earlier value for the same key, as a HashMap put does, and the map is
        // static, so it is shared by every instance.
        USER_IDENTITY_MAP.put(key, classROM);
    }

    public void removeIdentity(String key) {
        USER_IDENTITY_MAP.remove(key);
    }

    /**
     * Returns the live map rather than a copy, so changes a caller makes are seen by everyone.
     */
    public Map<String, String> getUserGroupInfo() {
        return USER_IDENTITY_MAP;
    }


}
