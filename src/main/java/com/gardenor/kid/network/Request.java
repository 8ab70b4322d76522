/*
 * Runs HTTP requests on a background task and turns each JSON reply into a bean. Every overload
 * fills in defaults (null callback, tag 0, BaseBean.class, no params) and ends in the
 * five-argument startRequest. That method ties a RequestAsyncTask to HomeActivity.getInstance(),
 * stores its inputs with initData and then executes it.
 */
package com.gardenor.kid.network;

import android.app.Activity;
import android.text.TextUtils;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.bean.BaseBean;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.kid.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 */

@Deprecated
public class Request {

	/***
	 * 开始http请求
	 */
	public static void startRequest(String url) {
		startRequest(null, url);
	}

	public static void startRequest(String url, Map<String, String> param) {
		startRequest(null, url, 0, param);
	}

	public static void startRequest(TaskCallback callback, String url) {
		startRequest(callback, url, 0);
	}

	public static void startRequest(TaskCallback callback, String url, int tag) {
		startRequest(callback, url, tag, BaseBean.class);
	}

	public static void startRequest(TaskCallback callback, String url, int tag, Map<String, String> param) {
		startRequest(callback, url, tag, BaseBean.class, param);
	}

	public static void startRequest(TaskCallback callback, String url, int tag, Class<? extends BaseBean> clazz) {
		startRequest(callback, url, tag, clazz, null);
	}

	public static void startRequest(TaskCallback callback, String url, int tag, Class<? extends BaseBean> clazz,
			Map<String, String> param) {
		RequestAsyncTask task = new RequestAsyncTask(HomeActivity.getInstance(), callback, tag);
		// initData must come before execute, because doInBackground reads the URL, params and bean
		// class that initData stores.
		task.initData(param, url, clazz);
		task.execute();
	}

	private static class RequestAsyncTask extends BaseAsyncTask<Void, Void, BaseBean> {
		private String mUrl;
		private Map<String, String> mRequestParams;
		private Class<? extends BaseBean> mClazz;

		public RequestAsyncTask(Activity ac, TaskCallback callback, int tag) {
			super(ac, callback, tag);
		}

		/**
		 * 初始化数据
		 */
		public void initData(Map<String, String> params, String url, Class<? extends BaseBean> clazz) {
			mUrl = url;
			mClazz = clazz;
			mRequestParams = new HashMap<String, String>();
			String access_token = TokenStore.getToken(MainApplication.inst());
			mRequestParams.put("talk_token", access_token);
			// userId is sent only when it is neither null nor empty.
			if (!TextUtils.isEmpty(AppConfig.userId)) {
				mRequestParams.put("userId", AppConfig.userId);
			}
			// Caller params go in last, so a caller key talk_token or userId replaces the value
			// set above.
			if (null != params) {
				mRequestParams.putAll(params);
			}
		}

		@Override
		protected BaseBean doInBackground(Void... params) {
			// mUrl is a path appended to ApiConfig.BASE_URL.
			String url = ApiConfig.BASE_URL + mUrl;
			UrlUtils urlUtils = new UrlUtils();
			String str = urlUtils.request(url, mRequestParams);
			JSONObject object;
			BaseBean bean = null;
			try {
				// Reply text that is not a JSON object throws before any bean is made, so null is
				// returned.
				object = new JSONObject(str);
				bean = getResultObj(mClazz);
				if (null != bean) {
					// A missing code key gives code "0". When a res object exists, only it is
					// parsed; otherwise the whole reply goes to parseResponse. For example,
					// {"code":"1","res":{...}} sets code 1 and parses the inner object.
					String code = object.optString("code", "0");
					JSONObject dataObj = object.optJSONObject("res");
					bean.setCode(code);
					if (null != dataObj) {
						bean.parseJson(dataObj);
					} else {
						bean.parseResponse(object);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return bean;
		};

	}

	/**
	 * Builds the bean through its no-arg constructor; a null class or a failed instantiation gives
	 * null, which doInBackground returns unparsed.
	 */
	private static BaseBean getResultObj(Class<? extends BaseBean> clazz) {
		BaseBean bean = null;
		if (null != clazz) {
			try {
				bean = clazz.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return bean;
	}
}
