// Stand-in for the Umeng share SDK's com.umeng.socialize.weixin.view.WXCallbackActivity (not served by the
// registry here): the activity WeChat answers to. No Umeng WeChat handler is registered, so a request or
// response only closes the screen.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
