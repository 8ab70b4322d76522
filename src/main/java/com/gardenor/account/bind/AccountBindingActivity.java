/*
 * Bridges page script messages about account binding to native actions. Code 10005 stores an HTTP
 * callback tied to that message and sends a tracking event. A later successful WeChat auth event
 * posts its code to the bind endpoint through that callback, so a bind request only goes out after
 * 10005 has arrived. Code 10010 copies a name to the clipboard and keeps the page's callback,
 * which onResumeFragments answers with an empty object. Any other code goes to the base activity.
 */
package com.gardenor.account.bind;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.account.R;
import com.gardenor.appstub.login.WeChatBindingEvent;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.hybird.GuideACActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import bridge.BridgeMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback3;

/**
 * @describe ${账户绑定}
 */
@Route(path = "/account/AccountBindng")
public class AccountBindingActivity extends GuideACActivity {

    // 绑定回调
    private CallBackFunction mFuncOfficialAccount;
    /**
     * Null until bridge code 10005 arrives, so an auth result that comes earlier sends no request.
     * A later 10005 replaces it, so the reply goes to the newest message.
     */
    private BizCallback3 fastJsonCallback;
    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBridgeEvent(final BridgeMessage message) {
        switch (message.code) {
            case 10005:
                // Both outcomes answer the same bridge message. Errors and an empty body become
                // "{}", so the page gets valid JSON on both paths.
                fastJsonCallback = new BizCallback3() {
                    @Override
                    public void onErrorBiz(int errno, String s) {
                        message.respond("{}");
                    }

                    @Override
                    public void onSuccessBiz(String s) {
                        LogUtil.log("gb", "s:" + s);
                        if (TextUtils.isEmpty(s)) {
                            s = "{}";
                        }
                        message.respond(s);
                    }
                };
                TrackHelper.getInstance().sendWeChatAuth("we_chat_auth");
                break;
            case 10010:
                String nickname = "";
                try {
                    // message.data is cast to String. A parse failure is only printed and leaves
                    // nickname empty, so nothing is copied, but the callback below is still
                    // stored. A missing name field falls back to the official-account string
                    // resource.
                    JSONObject jsonObject = new JSONObject((String) message.data);
                    nickname = jsonObject.optString("name", getString(R.string.account_binding_wechat_official_name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(nickname)) {
                    // 将要复制的内容传递给剪切板
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Acme", nickname));

                    PromptManager.showToast(getContext(), nickname + " " + "复制成功");

                    TrackHelper.getInstance().track();
                }
                // Kept even when nothing was copied, so the page is still answered when the
                // activity resumes.
                mFuncOfficialAccount = message.getCallback();
                break;
            default:
                // Any code not handled here falls through to the base activity.
                super.onBridgeEvent(message);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeChatBindingEvent event) {
        // Only a non-null response with the OK error code leads to a bind request. Any other
        // result, including a null event, shows the failure toast instead.
        if (event != null && event.resp != null && event.resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (fastJsonCallback != null) {
                // The auth code goes out as the "code" parameter. The reply reaches
                // fastJsonCallback and so answers the stored 10005 message.
                HttpClient.post(ApiConfig.BASE_URL + "/WeixinBind/deal").params("code", event.resp.code)
                        .execute(fastJsonCallback);
            }
        } else {
            // 绑定失败
            PromptManager.showToast(getContext(), getString(R.string.account_binding_wechat_failure));
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        LogUtil.log("gb", "onResumeFragments");
        // 绑定微信公众号返回后，通知js回调
        if (mFuncOfficialAccount != null) {
            // This runs once on the first resume after the field is set, and then resets it.
            mFuncOfficialAccount.onCallBack("{}");
            mFuncOfficialAccount = null;
        }
    }
}
