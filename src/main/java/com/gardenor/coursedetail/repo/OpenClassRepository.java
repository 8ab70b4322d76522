/*
 * Sends three POST requests to the gateway for open classes: loading time slots, loading the
 * result of a successful appointment, and following a class. Each method builds a string map of
 * form parameters and hands it to postRequest from AbsRepository. The BizResponse is then
 * unwrapped in the callback: if it succeeds, onSuc gets response.data; otherwise onError gets a
 * message. Every method accepts a null callback and then drops the reply.
 */
package com.gardenor.coursedetail.repo;

import com.gardenor.kid.biz.oc.data.OcAppointSucBean;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;
import app.classroom.AppState;
import com.gardenor.basiclib.network.resp.BizResponse;

/**
 * 观摩课Repo
 */
public class OpenClassRepository extends AbsRepository{
	private static final String baseUrl = ApiConfig.GATEWAY_BASE_URL;

	/**
	 * The page argument goes out as the "days" parameter, so page 3 is sent as days="3".
	 */
	public void getOcSlots(int page, DataCallBack<OCOpenTimeResp> callback) {
		String url = baseUrl + "/OcSlot/lists";
		Map<String, String> params = new HashMap<>();
		params.put("days", String.valueOf(page));
		// Transport errors reach onErrorBiz with only the message forwarded. Replies the server
		// marks as unsuccessful arrive in onSuccessBiz and are split by isSuccess.
		postRequest(url, params, new BizCallback2<BizResponse<OCOpenTimeResp>>() {
			@Override
			public void onErrorBiz(int code, String errorMsg) {
				if(callback != null) callback.onError(errorMsg);
			}

			@Override
			public void onSuccessBiz(BizResponse<OCOpenTimeResp> response) {
				if(response.isSuccess()){
					if(callback != null) callback.onSuc(response.data);
				} else {
					if(callback != null) callback.onError(response.message);
				}
			}
		});
	}

	public void getAppointSuccess(String classId, DataCallBack<OcAppointSucBean> callback){
		String url = baseUrl + "/EntranceStrategy/success";
		Map<String, String> params = new HashMap<>();
		// userId comes from AppState.userId at call time, not from the caller.
		params.put("userId", AppState.userId);
		params.put("classId",classId);
		postRequest(url, params, new BizCallback2<BizResponse<OcAppointSucBean>>() {
			@Override
			public void onErrorBiz(int code, String errorMsg) {
				if(callback != null) callback.onError(errorMsg);
			}

			@Override
			public void onSuccessBiz(BizResponse<OcAppointSucBean> response) {
				if(response.isSuccess()){
					if(callback != null) callback.onSuc(response.data);
				} else {
					if(callback != null) callback.onError(response.message);
				}
			}
		});
	}

	public void followOpenClass(String classId, DataCallBack<OpenClassFollowBean> callback){
		String url = baseUrl + "/OpenClass/follow";
		Map<String, String> params = new HashMap<>();
		params.put("userId", AppState.userId);
		params.put("classId",classId);
		postRequest(url, params, new BizCallback2<BizResponse<OpenClassFollowBean>>() {
			@Override
			public void onErrorBiz(int code, String errorMsg) {
				if(callback != null) callback.onError(errorMsg);
			}

			@Override
			public void onSuccessBiz(BizResponse<OpenClassFollowBean> response) {
				if(response.isSuccess()){
					if(callback != null) callback.onSuc(response.data);
				} else {
					// A reply with code 102 still goes to onSuc. The code is first copied into
					// data.code as a string, e.g. "102", so the caller can tell it apart from a
					// normal success.
					if(response.code == 102){
						response.data.code = String.valueOf(response.code);
						if(callback != null) callback.onSuc(response.data);
					} else {
						// Any other failure reports data.remindMsg rather than response.message,
						// so this branch reads response.data.
						if(callback != null) callback.onError(response.data.remindMsg);
					}
				}
			}
		});
	}

}
