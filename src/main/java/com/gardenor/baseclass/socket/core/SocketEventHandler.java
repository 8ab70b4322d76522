/*
 * Static no-op defaults for listener events. Each method takes the listener plus that event's data
 * and does nothing with either, so forwarding an unwanted event here simply drops it.
 */
package com.gardenor.baseclass.socket.core;

import android.os.Message;

import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;

/**
 * SocketManager.SocketListener 方法的默认空实现：监听者不关心的通知到这里为止，
 * 需要的页面（如青少教室）自己覆盖对应方法。
 */
public final class SocketEventHandler {

    /**
     * The private constructor, together with the final class, means the class can't be
     * instantiated or subclassed from outside; only its static methods are used.
     */
    private SocketEventHandler() {
    }

    public static void onRefresh(SocketManager.SocketListener l) {}
    public static void onClassState(SocketManager.SocketListener l, int state) {}
    public static void onChat(SocketManager.SocketListener l, TextChatBean bean) {}
    public static void onSubstitute(SocketManager.SocketListener l, SockPushResponse.PushInfoBean bean) {}
    public static void onNetWeak(SocketManager.SocketListener l, Message msg) {}
    public static void onAssignment(SocketManager.SocketListener l, int result, String msg) {}
    public static void onHandsUpdate(SocketManager.SocketListener l, HandsBean bean) {}
    public static void onTransfer(SocketManager.SocketListener l, TransferDataResponseBean bean) {}
}
