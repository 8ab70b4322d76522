/*
 * Receives WeChat SDK responses and forwards them over the default EventBus. An auth response
 * becomes a login or account-binding event depending on its state string, and a mini-program
 * launch response is posted as is.
 */
package com.gardenor.kid.wxapi;

import android.text.TextUtils;

import com.gardenor.appstub.login.WeChatBindingEvent;
import com.gardenor.appstub.login.WeixinLoginEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登陆回调
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        // The casts assume COMMAND_SENDAUTH always carries a SendAuth.Resp and
        // COMMAND_LAUNCH_WX_MINIPROGRAM a WXLaunchMiniProgram.Resp; any other class throws
        // ClassCastException.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // 微信登录授权
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            // An empty state posts a login event but, unlike the next two branches, does not
            // finish here and still falls through to super.onResp.
            if (TextUtils.isEmpty(sendAuthResp.state)) {
                EventBus.getDefault().post(new WeixinLoginEvent(sendAuthResp.code, sendAuthResp));
            } else if (sendAuthResp.state.contains("code_")) {
                EventBus.getDefault().post(new WeixinLoginEvent(sendAuthResp.code, sendAuthResp));
                // Returning here skips super.onResp for these two cases.
                finish();
                return;
            } else if (sendAuthResp.state.contains("we_chat_auth")) {
                EventBus.getDefault().post(new WeChatBindingEvent(sendAuthResp.code, sendAuthResp));
                finish();
                return;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp miniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            EventBus.getDefault().post(miniProgramResp);
        }
        super.onResp(resp);
    }
}
