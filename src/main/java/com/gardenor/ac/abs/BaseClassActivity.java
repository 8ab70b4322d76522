/*
 * Open-class variant of the one-to-one classroom screen. It hides the chat and voice controls,
 * shows the mic button when AppConfig.showMicBtn is set, and turns mic-button clicks into
 * hand-raise requests over SocketManager. Handler messages 2001 to 2004 drive the mic button's
 * animation and icons. On a connection break or destroy, it closes the mic or resets the button,
 * and destroy also sets global AppConfig flags.
 */
package com.gardenor.ac.abs;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.gardenor.ac.Class1V1Activity;
import com.gardenor.ac.newclassrooms.msg.OpenClassMsgNewActivity;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.core.MainApplication;
import com.umeng.analytics.MobclickAgent;

public class BaseClassActivity extends Class1V1Activity {

    @Override
    public void onConnectionSetup() {
        super.onConnectionSetup();
    }


    @Override
    public void onConnectionBreak() {

        // The mic is closed only when mState is 2; the icon and state are reset in every case.
        if (mState == 2) {//断链时关闭麦
            closeMic();
            stopMicVoiceAnim(mMicBtn);
            LogUtils.log("onConnectionBreakCallback in public，closeMic");
        }
        mMicBtn.setImageResource(R.drawable.public_mic_hands_up);
        this.mState = 0;
    }

    @Override
    protected void onMicBtnClicked() {
        LogUtils.log("onMicBtnClicked:" + mState);
        // The second argument is true only when mState is 0, so the same button both raises and
        // withdraws the hand.
        SocketManager.getInstance().setHandUp(1L, mState == 0);
        if (mState == 0) {//举手点击
            MobclickAgent.onEvent(this.getApplicationContext(), "举手");
        }
    }

    /**
     * 排麦提示回调
     *
     * @param index
     */
    @Override
    public void onMicQueueNotify(int index) {
        handleMicNotif(index);
    }

    @Override
    protected void initViews() {
        super.initViews();
        /** 公开课有特殊款式 */
        mBtn_commm.setVisibility(View.GONE);
        mFirstLine.setVisibility(View.GONE);
        mMyVoice.setVisibility(View.GONE);
        // Without this flag the mic button stays in its layout state and has no click listener
        // from this class.
        if (AppConfig.showMicBtn) {
            mMicBtn.setVisibility(View.VISIBLE);
            mHandupLine.setVisibility(View.VISIBLE);
            mMicBtn.setOnClickListener(this);
        }
    }

    /**
     * 要麦自己说话时回调
     *
     * @param state 当前麦状态
     */
    @Override
    protected void onMeSpeak(int state) {
        LogUtils.log("onMeSpeak:" + mState);
        // Any state other than 2 closes the mic when this callback fires.
        if (mState != 2) {
            closeMic();
        }
    }

    @Override
    protected boolean isAllowShowHandup() {
        return true;
    }

    @Override
    protected void enterChatRoot() {
        MobclickAgent.onEvent(this, "PublicClassChat");
        MobclickAgent.onEvent(MainApplication.inst(), "Openclassroom", "进入聊天");
        startActivity(new Intent(this, OpenClassMsgNewActivity.class));
    }

    @Override
    public void onDestroy() {
        // The mic button is reset before super.onDestroy tears down the rest of the screen.
        resetMicBtn(mMicBtn);
        super.onDestroy();
        // These global flags are set after the superclass cleanup and stay set until other code
        // changes them.
        AppConfig.classDestroyed = true;
        AppConfig.micDisabled = true;
        AppConfig.handupDisabled = true;
    }


    @Override
    public void handleMsg(Message msg) {
        // The superclass handles each message first; the codes below only update the mic button.
        super.handleMsg(msg);
        switch (msg.what) {
            case 2001://开始说话动画
                startMicVoiceAnim(mMicBtn);
                break;
            case 2002://停止说话动画
                stopMicVoiceAnim(mMicBtn);
                break;
            case 2003://排麦中
                mMicBtn.setImageResource(R.drawable.public_mic_queueing);
                break;
            case 2004://恢复举手图标
                mMicBtn.setImageResource(R.drawable.public_mic_hands_up);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLoginSuccess() {
        // Video is registered only if a session is active at login time.
        if (isInSession()) {
            registerVideo(true);
        }
    }
}
