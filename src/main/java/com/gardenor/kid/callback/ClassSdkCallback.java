/*
 * Abstract adapter over two listener interfaces, the classroom socket listener and
 * BlitzEventListener. One object can be registered with both, and a page overrides only the events
 * it needs. Each override shown here is empty except the typed chat callback, which forwards to
 * the untyped onChatMsg(Object). A subclass that overrides the typed method skips that forwarding
 * unless it calls super.
 */
package com.gardenor.kid.callback;

import android.os.Bundle;
import android.os.Message;

import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzEventListener;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;

/**
 * 课堂事件回调（旧版聊天页）：教室长连接（SocketManager.addListener）和音视频 SDK（BlitzSdkWrapper.addListener）
 * 的通知都到这里，页面只覆盖关心的几项；聊天消息交给 onChatMsg(Object)。
 */
public abstract class ClassSdkCallback implements SocketManager.SocketListener, BlitzEventListener {

    /**
     * Untyped chat hook. It is empty by default, so chat messages are dropped unless a subclass
     * overrides it.
     */
    public void onChatMsg(Object msg) {
    }

    @Override
    public void onChatMsg(TextChatBean bean) {
        // The cast selects the Object overload; without it the call would resolve to this same
        // method and recurse without end.
        onChatMsg((Object) bean);
    }

    @Override
    public void onConnectionBreak() {
    }

    @Override
    public void onForceLeave(String s) {
    }

    @Override
    public void classCommonSettingNotify(int setting) {
    }

    @Override
    public void onUserRightNotify(int right) {
    }

    @Override
    public void onNetWeak(Message msg) {
    }

    @Override
    public void onConnectionSetup() {
    }

    @Override
    public void onAssignmentTea(int cidResult, String role) {
    }

    @Override
    public void onTorriRaEvent(TorriRaEvent event) {
    }

    @Override
    public void onQuestionRequest(long l, long l1) {
    }

    @Override
    public void onSvcLoginResult(int result) {
    }

    @Override
    public void onUserEnter(ValbeNiaBean bean, boolean isTeacher) {
    }

    @Override
    public void onCursorPosition(CursorPosResponseBean bean) {
    }

    @Override
    public void onUserLeave(ValbeNiaBean bean, boolean isTeacher) {
    }

    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
    }

    @Override
    public void onSelfEnter(JoinClassResponseBean bean, boolean hasTeacher, int studentCount) {
    }

    @Override
    public void onPdfPageChange(long[] data) {
    }

    @Override
    public void onHands(HandsBean bean) {
    }

    @Override
    public void onShapeEvent(ShapeManager.DecodedShape shape) {
    }

    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
    }

    @Override
    public void onTorriRaNotify() {
    }

    @Override
    public void onClassStateNotify(int state) {
    }

    @Override
    public void onTransferData(TransferDataResponseBean bean) {
    }

    @Override
    public void onOtherDeviceForceLeave(String message) {
    }

    @Override
    public void onH5MsgArrival(String type, JsonUtils content) {
    }

    @Override
    public void onClassNumOverFlow() {
    }

    @Override
    public void onSubstitute(SockPushResponse.PushInfoBean bean) {
    }

    @Override
    public void onConsistentStorageNotify(Bundle bundle) {
    }

    @Override
    public void onQuaveFenListChanged(QuaveFenBean change) {
    }
}
