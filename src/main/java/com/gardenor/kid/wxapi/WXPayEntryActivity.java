/*
 * Receives the WeChat Pay result, hands it to the callback PayController holds, then closes
 * itself. handleIntent, called from onCreate and again from onNewIntent, parses the intent and
 * calls back onReq or onResp on this activity.
 */
package com.gardenor.kid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.purchase.controller.PayController;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	String TAG = "wxPayEntryActivity";

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShareHelper.appId);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent when the activity is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
	    Logger.i("wxPayEntry-onPayFinish, errCode = " + resp.errCode);
		PayController.PayCallback callback = PayController.getCallback();
		// With no callback waiting, the result is dropped and the page just closes.
		if (callback == null) {
			finish();
			return;
		}
		// Responses of any other type finish the page without calling or clearing the callback.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				callback.onPayResult(BaseResp.ErrCode.ERR_OK, 1, null);
                break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				callback.onPayResult(BaseResp.ErrCode.ERR_USER_CANCEL, 1, null);
                break;
			case BaseResp.ErrCode.ERR_COMM:
				callback.onPayResult(BaseResp.ErrCode.ERR_COMM, 1, null);
                break;
			default:
				callback.onPayResult(BaseResp.ErrCode.ERR_OK, 1, null);
                break;
			}
			// Clearing the callback makes each pay result reach it at most once; a repeated
			// response then finds null and only finishes.
			PayController.setCallback(null);
		}
		finish();
	}

}
