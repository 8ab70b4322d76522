/*
 * Process-wide singleton. getGroup creates and stores a ClassGroup on the first request for a
 * class and returns that same instance afterwards, so callers fill its members in place. saveGroup
 * and onChatCleared then tell each registered GroupListener that something changed.
 */
package com.gardenor.kid.social;

import android.os.Handler;

import com.gardenor.kid.social.Data.ClassGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 班级群的缓存：按班级id 存群（班级管理页取到的成员存在群里，成员列表页、@ 列表页读取），
 * 群有变化时通知注册的监听。
 */
public class SocialManager {

    private static final SocialManager INSTANCE = new SocialManager();

    private final Map<Long, ClassGroup> mGroups = new HashMap<>();
    /**
     * A copy-on-write list: notification iterates over a snapshot, so a listener may unregister
     * itself inside onGroupChanged without error.
     */
    private final CopyOnWriteArrayList<GroupListener> mGroupListeners = new CopyOnWriteArrayList<>();

    public interface GroupListener {
        void onGroupChanged();
    }

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    /** 班级的群，第一次取时建一个还没有成员的群 */
    public synchronized ClassGroup getGroup(long classId) {
        ClassGroup group = mGroups.get(classId);
        if (group == null) {
            group = new ClassGroup(classId);
            // Later calls with the same id return this same object.
            mGroups.put(classId, group);
        }
        return group;
    }

    /** 群的内容（如成员）更新后调用，通知监听 */
    public void saveGroup(long classId) {
        // Only notifies listeners; the group needs no storing because getGroup already returned
        // the stored instance.
        notifyGroupChanged();
    }

    public void addGroupListener(GroupListener listener) {
        // A listener added twice is kept once, so it is notified once.
        mGroupListeners.addIfAbsent(listener);
    }

    public void removeGroupListener(GroupListener listener) {
        mGroupListeners.remove(listener);
    }

    /**
     * 清除班级的聊天记录，完成后向 handler 发 what。这个版本没有班级聊天页，本地不存聊天消息，没有要删的记录。
     */
    public void clearChatHistory(long classId, Handler handler, int what) {
        // Finishes immediately by posting the message to the handler's thread.
        handler.sendEmptyMessage(what);
    }

    /** 聊天记录清除后调用，通知监听 */
    public void onChatCleared(long classId) {
        notifyGroupChanged();
    }

    private void notifyGroupChanged() {
        for (GroupListener listener : mGroupListeners) {
            // Runs synchronously on the caller's thread.
            listener.onGroupChanged();
        }
    }
}
