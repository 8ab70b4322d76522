/*
 * Implements the socket listener for a RealClassMgr owner: it updates the owner's shared
 * classState and mostly reposts each callback on the EventBus as a TorriRaEvent or H5Event with a
 * command code. onQuaveFenListChanged chooses the media SDK. It logs out the old SDK, checks that
 * the new type is supported, then fetches the wrapper, registers the owner's blitzListener and
 * starts the session and the recorder. Owner fields are read and written directly, so classConf
 * must be set before socket callbacks arrive. The owner also calls onChatMsg to show its own chat
 * messages and onConnectionBreak on pause.
 */
package com.gardenor.baseclass.mgr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.gardenor.baseclass.socket.bigclass.bean.CommonSettingNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.LatestChatMsgNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.deprecated.ValbeNiaBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.qualityconfig.IntelligentConfig;
import com.gardenor.baseclass.util.ClassReportLog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import event.H5Event;
import app.classroom.AppState;

/**
 * Socket事件总线
 *
 */
class SocketEventHandler implements SocketManager.SocketListener {

    /**
     * Created on first need and reused afterwards; it is rebuilt when the host activity changes.
     */
    TalkJuniorDialog juniorDialog;
    /**
     * Activity the dialog was built for; a different host activity forces a rebuild.
     */
    private Activity juniorDialogActivity;
    final RealClassMgr owner;

    SocketEventHandler(RealClassMgr owner) {
        this.owner = owner;
    }

    /**
     * Shows a notice that cannot be cancelled, saying this class's voice channel is unsupported;
     * its confirm button dismisses the notice and finishes the activity. The dialog is reused
     * while the host activity stays the same, and it is never shown twice or on a finishing
     * activity.
     */
    private void showUnsupportedDialog() {
        Activity act = owner.host.getActivity();
        if (this.juniorDialog == null || this.juniorDialogActivity != act) {
            this.juniorDialog = new TalkJuniorDialog(act);
            this.juniorDialogActivity = act;
            juniorDialog.withMessage("当前版本不支持这节课的语音通道\n请升级至最新版本");
            juniorDialog.setPositiveButton("确定", new JuniorDialogClickListener(this, act));
            juniorDialog.setCancelable(false);
        }
        if (!juniorDialog.isShowing() && !act.isFinishing()) {
            juniorDialog.show();
        }
    }

    /**
     * Class type 26 posts the whole bean and stores its mic state. Other types act only when
     * targetUID equals this user's id (parsed, 0 if unparsable), and then post just the mic state
     * as an Integer, so subscribers to 20012 get either payload type.
     */
    @Override
    public void onHands(HandsBean bean) {
        if (bean == null) {
            return;
        }
        if (owner.classConf.getClassTypeId() == 26) {
            EventBus.getDefault().post(new TorriRaEvent(20012, bean));
            owner.classState.setMicState(bean.micState);
        } else {
            if (bean.targetUID == ParseUtils.parseLongOr(AppState.userId, 0L)) {
                EventBus.getDefault().post(new TorriRaEvent(20012, Integer.valueOf(bean.micState)));
                owner.classState.setMicState(bean.micState);
            }
        }
    }

    @Override
    public void onTorriRaNotify() {
        EventBus.getDefault().post(new H5Event(30005));
    }

    /**
     * Posts the new state, then resets the audio player.
     */
    @Override
    public void onClassStateNotify(int state) {
        EventBus.getDefault().post(new H5Event(20070, Integer.valueOf(state)));
        owner.resetWindowState();
    }

    /**
     * Stores the mute-all flag for the large classroom, as the log line labels it.
     */
    @Override
    public void classCommonSettingNotify(int isWhole) {
        Logger.log("大教室全体禁言状态=" + isWhole);
        owner.classState.setAllMuted(isWhole);
    }

    @Override
    public void onTransferData(TransferDataResponseBean transferData) {
        EventBus.getDefault().post(new TorriRaEvent(20080, transferData));
        owner.resetWindowState();
    }

    @Override
    public void onAssignmentTea(int result, String msg) {
        Bundle data = new Bundle();
        data.putInt("status", result);
        data.putString("tip", msg);
        EventBus.getDefault().post(new TorriRaEvent(20020, data));
    }

    @Override
    public void onQuaveFenListChanged(QuaveFenBean sdkBean) {
        // Ignores lists for another class and empty lists, and uses only the first entry, skipping
        // it when it is zero, negative or already the current type. Example: with current type 8,
        // a list of [12, 8] chooses 12, while [8, 12] changes nothing.
        if (sdkBean.classId != owner.classConf.buildSocketClassId()) {
            return;
        }
        int size = (sdkBean.vecSDK == null) ? 0 : sdkBean.vecSDK.length;
        if (size <= 0) {
            return;
        }
        byte chosen = sdkBean.vecSDK[0];
        if (owner.classState.getSdkType() == chosen || chosen <= 0) {
            return;
        }
        ClassReportLog.setSdkType(chosen);
        owner.classRecorder.cancelMessages();
        // The old SDK logs out before the support checks, so a rejected type leaves no media SDK
        // running and the stored type unchanged.
        owner.logoutBlitz();
        // Type 12 is rejected outside class type 0 unless IntelligentConfig allows it; type 2 is
        // always rejected.
        if (chosen == 12) {
            if (owner.getClassConf().getClassTypeId() != 0
                    && !IntelligentConfig.getInstance().canUseAgora()) {
                showUnsupportedDialog();
                return;
            }
        } else if (chosen == 2) {
            showUnsupportedDialog();
            return;
        }
        ClassReportLog.setSdkVersion(BlitzSdkWrapper.getVersion());
        // The type is stored before login so that a login failure in blitzListener drops the right
        // type from the owner's list; the recorder then gets the same type as its priority and
        // starts last.
        owner.classState.setSdkType(chosen);
        owner.blitzSdk = BlitzSdkWrapper.getInstance();
        owner.blitzSdk.addListener(owner.blitzListener);
        owner.blitzSdk.setBeautifyParams(owner.classConf.getBeautyParam());
        owner.startBlitzSession(chosen);
        owner.classRecorder.setPriority(chosen);
        owner.classRecorder.start();
    }

    /**
     * Drops messages with empty content; a teacher message's avatar is replaced with the teacher
     * avatar from classConf.
     */
    @Override
    public void onChatMsg(TextChatBean message) {
        if (TextUtils.isEmpty(message.content)) {
            return;
        }
        if (message.isTeacher) {
            message.senderAvatar = owner.getClassConf().getTeacherAvatar();
        }
        EventBus.getDefault().post(new TorriRaEvent(20007, message));
    }

    @Override
    public void onClassNumOverFlow() {//超人数
        Logger.log("公开课超过人数限制");
        EventBus.getDefault().post(new TorriRaEvent(20017));
    }

    /**
     * Logs the SDK out and resets the stored type to -1, so the next list in onQuaveFenListChanged
     * is not skipped as a repeat of the old type. blitzSdk stays assigned, with its listener,
     * until that next switch calls logoutBlitz.
     */
    @Override
    public void onConnectionBreak() {
        if (owner.blitzSdk != null) {
            owner.blitzSdk.logout();
        }
        owner.classState.setSdkType((byte) -1);
        owner.classState.setSubClassEntered(false);
        EventBus.getDefault().post(new TorriRaEvent(20002));
    }

    @Override
    public void onConnectionSetup() {
        Logger.log("onConnectionSetup");
        DataCollect.onAppEvent(owner.host.getActivity(), "Class_system_message_log_in_success");
        EventBus.getDefault().post(new TorriRaEvent(20003));
    }

    @Override
    public void onConsistentStorageNotify(Bundle params) {
        EventBus.getDefault().post(new H5Event(20016, params));
    }

    @Override
    public void onCursorPosition(CursorPosResponseBean cursorPos) {
        EventBus.getDefault().post(new TorriRaEvent(20011, cursorPos));
    }

    @Override
    public void onForceLeave(String reason) {//强制离开
        EventBus.getDefault().post(new TorriRaEvent(20021, reason));
    }

    @Override
    public void onH5MsgArrival(String cmd, JsonUtils data) {
        EventBus.getDefault().post(new H5Event(20015, cmd, data));
    }

    /**
     * Types 124 and 126 show a material-change toast for 10000 and send a material update with 125
     * and 127 respectively, without posting. Type 91 clears the socket's video-disabled flag and
     * is posted like every other type.
     */
    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean magic) {
        if (magic.type == 124) {
            owner.showToastWithDuration("正在更换教材", 10000, 1);
            owner.socketClient.updateMaterial(new UpdateMaterInfoBean(125));
        } else if (magic.type == 126) {
            owner.showToastWithDuration("正在更换教材", 10000, 1);
            owner.socketClient.updateMaterial(new UpdateMaterInfoBean(127));
        } else {
            if (magic.type == 91 && owner.socketClient != null) {
                owner.socketClient.clearVideoDisabled();
            }
            EventBus.getDefault().post(new TorriRaEvent(20013, magic));
        }
    }

    @Override
    public void onNetWeak(Message msg) {
        // Passes the appointment id as a string, with the user id and the message, to the shared
        // manager's weak-network hint.
        SocketManager.getInstance().showWeakNetHint(String.valueOf(owner.classConf.getAppointId()), AppState.userId, msg);
    }

    @Override
    public void onOtherDeviceForceLeave(String reason) {
        EventBus.getDefault().post(new TorriRaEvent(20090, reason));
    }

    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean pdfInfo) {
        // Records the material change with the analytics tools before posting it.
        DataCollect.onAppEvent(AppInfoUtils.getAppContext(), "SYS_recived_change_textbook");
        MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "ChangeTextBook", "课中更换教材");
        DataCollect.onAppEvent(AppInfoUtils.getAppContext(), "Class_system_message_change_textbook");
        EventBus.getDefault().post(new TorriRaEvent(20014, pdfInfo));
    }

    @Override
    public void onPdfPageChange(long[] value) {
        // Only value[1] is used, cast to int and stored as both page and current page, so the
        // array needs at least two entries. Example: {5, 3} sets page 3.
        int channelId = (int) value[1];
        owner.classState.setPage(channelId);
        owner.classState.setCurrentPage(channelId);
        EventBus.getDefault().post(new TorriRaEvent(20009, Integer.valueOf(channelId)));
    }

    @Override
    public void onQuestionRequest(long toUid, long fromUid) {
        DataCollect.onAppEvent(AppInfoUtils.getAppContext(), "Class_system_message_answer_ended");
        // fromUid is posted as a string and toUid as a Long.
        EventBus.getDefault().post(new TorriRaEvent(20008, String.valueOf(fromUid), Long.valueOf(toUid)));
    }

    @Override
    public void onSelfEnter(JoinClassResponseBean teacher, boolean teaInClass, int delay) {
        // Records whether the teacher is present and toasts it; when the teacher is absent, the
        // socket's video-disabled flag is cleared. After the teacher bean is posted, class type 1
        // requests the online count. Class type 26 sends a data request to enter the sub
        // classroom, as its log line says. Class types 9 and 16 send a sync request with the
        // socket class id.
        owner.classState.setTeacherInClass(teaInClass);
        Logger.log("自己进入教室的时候，老师是否在教室=" + teaInClass);
        if (teaInClass) {
            owner.showErrorToast("老师已经进入教室，准备开始上课吧");
            DataCollect.onAppEvent(AppInfoUtils.getAppContext(), "Class_system_message_teacher_log_in");
        } else {
            if (owner.socketClient != null) {
                owner.socketClient.clearVideoDisabled();
            }
            DataCollect.onAppEvent(AppInfoUtils.getAppContext(), "Class_system_message_teacher_log_out");
            owner.showErrorToast("老师还没进入教室，先预习下教材吧");
            DataCollect.onAppEvent(owner.host.getActivity(), "Class_system_message_teacher_not_online");
        }

        EventBus.getDefault().post(new TorriRaEvent(20004, teacher));

        if (owner.classConf.getClassTypeId() == 1) {
            owner.sendSocketClassSetup();
        }

        if (owner.classConf != null && owner.classConf.getClassTypeId() == 26) {
            long classId = owner.classConf.buildSocketClassId();
            long subClassId = owner.classConf.buildSubClassId();
            Logger.log(String.format(Locale.CHINA, "准备进入大班课子教室，subClassId=%d", subClassId));
            owner.socketClient.sendDataRequest(classId, classId, subClassId);
        }
        if (owner.classConf == null) {
            return;
        }
        if ((owner.classConf.getClassTypeId() == 9
                || owner.classConf.getClassTypeId() == 16)
                && owner.socketClient != null) {
            owner.socketClient.sendSyncRequest(owner.classConf.buildSocketClassId());
        }
    }

    @Override
    public void onShapeEvent(ShapeManager.DecodedShape shapeBean) {
        EventBus.getDefault().post(new TorriRaEvent(20010, shapeBean));
    }

    @Override
    public void onSubstitute(SockPushResponse.PushInfoBean pushInfo) {
        // Only push types 10 to 12 are forwarded; all other types are dropped.
        switch (pushInfo.Type) {
            case 10:
            case 11:
            case 12:
                EventBus.getDefault().post(new TorriRaEvent(20018, pushInfo));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSvcLoginResult(int result) {
        // Results 0 and 1 get their own toasts; every result, these two included, is posted.
        if (result == 0) {
            owner.showToast("当前无网络", 3);
        } else if (result == 1) {
            owner.showToast("登录教室失败", 3);
        }
        Logger.log("onSvcLoginResult, result =" + result);
        EventBus.getDefault().post(new TorriRaEvent(20001, Integer.valueOf(result)));
    }

    @Override
    public void onTorriRaEvent(TorriRaEvent evt) {
        // Updates classState for a few commands and then reposts the same event. In 20028 the
        // early returns, for a missing bean, an empty list or no chat list, also skip the repost;
        // the other cases always repost.
        switch (evt.cmd) {
            case 20022:
                owner.classState.setAudioStatus((Integer) evt.data);
                break;
            case 20023: {
                SubClassEnterResponseBean bean = ((SubClassEnterResponseBean) evt.data);
                owner.classState.setSubClassEntered((bean.rspCode == 0));
                Logger.log("大班课进入子教室状态=" + bean.rspCode);
                break;
            }
            case 20027: {
                CommonSettingNotifyBean notify = (CommonSettingNotifyBean) evt.data;
                // classType 0 is the sub classroom and 1 the large classroom, as the log lines
                // label them; any other value changes nothing but is still reposted.
                if (notify.classType == 0) {
                    Logger.log("大班课子教室全体禁言状态=" + notify.set);
                    owner.classState.setSubClassAllMuted(notify.set);
                } else if (notify.classType == 1) {
                    Logger.log("大班课大教室全体禁言状态=" + notify.set);
                    owner.classState.setAllMuted(notify.set);
                }
                break;
            }
            case 20028: {
                LatestChatMsgNotifyBean chat = (LatestChatMsgNotifyBean) evt.data;
                if (chat == null) {
                    return;
                }
                final int size = (chat.msgs == null) ? 0 : chat.msgs.size();
                if (size <= 0) {
                    return;
                }
                if (owner.getChatMessages() == null) {
                    return;
                }
                // Merges the latest messages into the socket's chat list. Avatars are set by role
                // from classConf, checked in the order self, teacher, assistant, and a message is
                // added only if the list holds no equal one by TextChatBean.equals.
                for (int i = 0; i < size; i++) {
                    TextChatBean bean = chat.msgs.get(i);
                    if (bean.isMySelf) {//学生
                        bean.senderAvatar = owner.classConf.getStuAvatar();
                    } else if (bean.isTeacher) {//老师
                        bean.senderAvatar = owner.classConf.getTeacherAvatar();
                    } else if (bean.isAssist) {//助教
                        bean.senderAvatar = owner.classConf.getAssistTeaAvatar();
                    }
                    if (!owner.getChatMessages().contains(bean)) {
                        owner.getChatMessages().add(bean);
                    }
                }
                break;
            }
            default:
        }
        EventBus.getDefault().post(evt);
    }

    @Override
    public void onUserEnter(ValbeNiaBean cnb, boolean isTeacher) {//老师进入教室
        // A teacher entering marks the teacher present; every entry is posted with the member's
        // user id as a string.
        if (isTeacher) {
            owner.classState.setTeacherInClass(true);
            owner.showErrorToast("老师进入教室");
            DataCollect.onAppEvent(AppInfoUtils.getAppContext(), "Class_system_message_teacher_log_in");
        }
        String uid = String.valueOf(cnb.member.userId);
        EventBus.getDefault().post(new TorriRaEvent(20005, uid, cnb));
    }

    @Override
    public void onUserLeave(ValbeNiaBean cnb, boolean isTeacher) {//老师离开教室
        // A teacher leaving also clears the socket's video-disabled and mic-disabled flags.
        if (isTeacher) {
            owner.classState.setTeacherInClass(false);
            owner.showErrorToast("老师离开教室");
            if (owner.socketClient != null) {
                owner.socketClient.clearVideoDisabled();
                owner.socketClient.clearMicDisabled();
            }
            DataCollect.onAppEvent(AppInfoUtils.getAppContext(), "Class_system_message_teacher_log_out");
        }
        String uid = String.valueOf(cnb.member.userId);
        EventBus.getDefault().post(new TorriRaEvent(20006, uid, cnb));
    }

    @Override
    public void onUserRightNotify(int classRight) {
        // Stores this user's mute state in the large classroom, as the log line labels it.
        Logger.log("大教室单人禁言状态=" + classRight);
        owner.classState.setUserRight(classRight);
    }
}
