/*
 * Runs the purchase web page and the native payment flow around it. The page is loaded either as a
 * GET or as a POST of the form bytes passed in the intent. Navigation to /wappay paths is
 * intercepted: prepayOrder checks the uid and signature and then starts a PayManager payment, or
 * for jdpay a PrepayTask followed by a confirm page. PayManager results are relayed by
 * re-launching this activity with PAY_CALLBACK_ACTION. onCreate and onNewIntent turn that intent
 * into a toast or a POST to checkOrder. mRefreshUserInfo records that a result page was reached
 * and changes what back does. A JavaScript bridge, nativeCalendar, shows a year/month/day wheel
 * popup and writes the chosen date back into the page.
 */
package com.gardenor.kid.biz.purchase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.H5Params;
import com.gardenor.appstub.account.JumpEvent;
import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.NetUtil;
import com.gardenor.basiclib.common.util.TokenUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.sign.SignUtil;
import com.gardenor.basiclib.widget.wheel.NumericWheelAdapter;
import com.gardenor.basiclib.widget.wheel.OnWheelListener;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.gardenor.hybird.GuideACActivity;
import com.gardenor.kid.R;
import com.gardenor.kid.api.GoodsDataSource;
import com.gardenor.kid.biz.purchase.pay.PayManager;
import com.gardenor.kid.biz.purchase.pay.PayManager.PayCallback;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.CourseTimeUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 购买页面：webactivity加载
 * @ClassName: PurchaseDetailActivity
 */
public class PurchaseDetailActivity extends GuideACActivity implements TaskCallback, PayCallback {

	static final String TAG = "PurchaseDetailActivity";

	/** 回调Action */
	public static final String PAY_CALLBACK_ACTION = "com.gardenor.telnevia.pay_callback";

	/** 回调Intent携带的参数，表示支付结果 */
	public static final String KEY_PAY_RESULT = "key_pay_result";

	/** 回调Intent携带的参数，表示支付结果的信息 */
	public static final String KEY_PAY_RESULT_MSG = "key_pay_result_msg";

	public static final String KEY_EVENT_NAME = "key_event_name";

	/**
	 * mSavedUrl and mSavedData are the request that refresh replays. goToResultPage replaces them,
	 * so a refresh after payment reloads the result page and not the purchase form.
	 */
	private String mSavedUrl;
	private byte[] mSavedData;
	private String mPrepayId;
	private String mEventName;
	/** 是否刷新用户信息 */
	private boolean mRefreshUserInfo = false;

	/**
	 * Sorted map of the order id and pay method from the last accepted prepayOrder. It is cleared
	 * before each fill.
	 */
	private Map<String, String> recordData = new TreeMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The intent extras are read before super.onCreate, so they are already set if
		// super.onCreate leads to the loadUrl override below.
		this.mFormData = getIntent().getByteArrayExtra("key_url_form_data");
		mSavedUrl = getIntent().getStringExtra("key_content_url");
		mEventName = getIntent().getStringExtra("key_event_name");
		mSavedData = mFormData;
		super.onCreate(savedInstanceState);
		// A payment callback can arrive as a fresh launch, so onCreate checks the action as
		// onNewIntent does. Which one runs depends on whether an instance already exists.
		if (PAY_CALLBACK_ACTION.equals(getIntent().getAction())) {
			LogUtil.e("get callback action from onCreate");
			handlePayCallback(getIntent());
		}
	}

	@Override
	protected void loadUrl(String url) {
		// The bridge is attached on every load, before the network check, under the name the page
		// calls as nativeCalendar.
		mWebView.addJavascriptInterface(new CalendarBridge(), "nativeCalendar");
		if (!NetUtil.isNetworkAvailable(this)) {
			this.showErrorHint("网络连接失败，请查看网络设置");
			return;
		}
		// With no form bytes the page is a plain GET. Otherwise the same URL is loaded by POSTing
		// mFormData.
		if (mFormData == null) {
			super.loadUrl(url);
		} else {
			mWebView.postUrl(url, mFormData);
		}
	}

	/** 接收支付回调并拉起本页面的intent */
	@Override
	protected void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// A null intent maps to an empty action, so only PAY_CALLBACK_ACTION reaches
		// handlePayCallback.
		String action = intent == null ? "" : intent.getAction();
		if (PAY_CALLBACK_ACTION.equals(action)) {
			LogUtil.e("get callback action from onNewIntent");
			handlePayCallback(intent);
		}
	};

	public boolean getRefreshUserInfo() {
		return mRefreshUserInfo;
	}

	/** 处理支付回调 */
	private void handlePayCallback(Intent intent) {
		// A missing result extra defaults to 0 and is treated as a finished payment, which goes to
		// the result page. Codes other than 0, -1 and -2 are ignored.
		int result = intent.getIntExtra(KEY_PAY_RESULT, 0);
		String resultMsg = intent.getStringExtra(KEY_PAY_RESULT_MSG);
		if (result == 0) { // 支付结束
			goToResultPage();
		} else if (result == -1) { // 支付失败
			PromptManager.showToast(MainApplication.inst(), TextUtils.isEmpty(resultMsg) ? "支付失败，请重试！" : resultMsg);
		} else if (result == -2) { // 支付取消
			PromptManager.showToast(getApplicationContext(), "取消支付");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_confirm_buy");
	}

	private void goToResultPage() {
		// The flag is set before the network check, so back refreshes user info even when the
		// checkOrder load fails.
		mRefreshUserInfo = true;
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", AppConstants.userId);
		params.put("prepayid", PayManager.getPrepayId());

		String token = TokenUtil.getToken(this);
		params.put("talk_token", token);
		params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
		String url = ApiConfig.payBaseUrl + "/Pay/checkOrder";
		url = SignUtil.signUrl(url);
		// The single-argument SignUtil.sign runs before serialization, so whatever it adds to
		// params ends up in the body.
		SignUtil.sign(params);
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}

		String encoded = sb.toString();
		// Serialized as key=value pairs joined by '&' with the last '&' removed. The map always
		// holds the four entries put above, so it is never empty.
		mSavedData = encoded.substring(0, encoded.length() - 1).getBytes();
		mSavedUrl = url;
		// When offline the saved URL and data are already updated, so a later refresh retries
		// checkOrder.
		if (!NetUtil.isNetworkAvailable(this)) {
			onReceivedError();
			return;
		}
		mWebView.postUrl(url, mSavedData);
		DataCollect.onPvEvent(this, "PG_buy_result");
	}

	@Override
	protected void onTopLeftClicked() {
		// Same decision as the back key in onKeyDown: after a result page, refresh user info and
		// leave; before it, step back through the web history if possible.
		if (mRefreshUserInfo) {
			MobclickAgent.onEvent(MainApplication.inst(), "Payresult", "返回");
			refreshUserInfo();
		} else {
			MobclickAgent.onEvent(MainApplication.inst(), "Buyconfirm", "返回");
			if (mWebView.canGoBack()) {
				mWebView.goBack();
				return;
			}
		}
		// When set, mEnterHomeOnExit makes the activity post a JumpEvent over EventBus before
		// finishing.
		if (mEnterHomeOnExit) {
			EventBus.getDefault().post(new JumpEvent(true));
		}
		finish();
	}

	@Override
	protected void onReceivedError() {
		mWebView.stopLoading();
		// The failed page is replaced with a blank one before the error hint is shown, so partial
		// content does not stay visible.
		mWebView.loadUrl("about:blank");
		mTvTitle.setText("加载中");
		showErrorHint("网络连接失败，请查看网络设置");
	}

	@Override
	protected void refresh() {
		// Nothing is reloaded once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		mTvTitle.setText("加载中");
		if (mSavedData == null) {
			mWebView.loadUrl(mSavedUrl);
		} else {
			mWebView.postUrl(mSavedUrl, mSavedData);
		}
	};

	@Override
	public void initData() {
		super.initData();
	}

	class CalendarBridge {
		private WheelView yearWheel;
		private WheelView monthWheel;
		private WheelView dayWheel;

		OnWheelListener wheelListener = new OnWheelListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Wheel indexes are offsets: year index 0 is 2000 and month index 0 is January.
				// This listener is added to the year and month wheels only. Scrolling either one
				// rebuilds the day wheel.
				int year = yearWheel.getCurrentItem() + 2000;
				int month = monthWheel.getCurrentItem() + 1;
				updateDayWheel(year, month);
			}
		};

		private LayoutInflater inflater = null;

		/**
		 * Months 1, 3, 5, 7, 8, 10 and 12 have 31 days, and all other months fall to the default
		 * of 30 except February. February has 29 days when the year divides by 4, for example 2024
		 * gives 29 and 2023 gives 28.
		 */
		private int daysInMonth(int year, int month) {
			int numDaysInMonth;
			boolean leapYear = (year % 4 == 0 ? true : false);
			switch (month) {
			case 1:
				numDaysInMonth = 31;
				break;
			case 2:
				numDaysInMonth = leapYear ? 29 : 28;
				break;
			case 3:
				numDaysInMonth = 31;
				break;
			case 5:
				numDaysInMonth = 31;
				break;
			case 10:
				numDaysInMonth = 31;
				break;
			case 12:
				numDaysInMonth = 31;
				break;
			case 7:
				numDaysInMonth = 31;
				break;
			case 8:
				numDaysInMonth = 31;
				break;
			default:
				numDaysInMonth = 30;
			}

			return numDaysInMonth;
		}

		private void updateDayWheel(int year, int month) {
			int maxDays = daysInMonth(year, month);
			// The adapter is replaced, not resized. Days run from 1 to maxDays and are shown as
			// two digits, for example "01".
			dayWheel.setAdapter(new NumericWheelAdapter(1, maxDays, "%02d"));
		}

		private PopupWindow popupWindow;

		private View createCalendarView() {
			Calendar c = Calendar.getInstance();
			int curYear = c.get(Calendar.YEAR);
			int curMonth = c.get(Calendar.MONTH) + 1;
			int curDay = c.get(Calendar.DAY_OF_MONTH);
			// The wheels are built fresh on every call, starting at today's date. The year range
			// 2000–2099 makes curYear - 2000 a valid index.
			final View calendarView = LayoutInflater.from(PurchaseDetailActivity.this).inflate(R.layout.purchase_web_calendar, null);
			yearWheel = (WheelView) calendarView.findViewById(R.id.year);
			yearWheel.setAdapter(new NumericWheelAdapter(2000, 2099));
			yearWheel.setCyclic(true);
			yearWheel.addScrollingListener(wheelListener);

			monthWheel = (WheelView) calendarView.findViewById(R.id.month);
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
			monthWheel.setCyclic(true);
			monthWheel.addScrollingListener(wheelListener);

			dayWheel = (WheelView) calendarView.findViewById(R.id.day);
			updateDayWheel(curYear, curMonth);
			dayWheel.setCyclic(true);
			yearWheel.setCurrentItem(curYear - 2000);
			monthWheel.setCurrentItem(curMonth - 1);
			dayWheel.setCurrentItem(curDay - 1);
			((TextView) calendarView.findViewById(R.id.detail_dismiss_cancel)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// popupWindow is assigned in showPopup after this view is built. These
					// handlers only fire once the popup is showing, so it is set by then.
					popupWindow.dismiss();
				}
			});
			((TextView) calendarView.findViewById(R.id.detail_dismiss)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Here the raw year index is used, not a year. Index 5 gives "05" and then
					// "2005". With month index 2 and day index 6 the string sent to the page is
					// "2005-03-07".
					int year = yearWheel.getCurrentItem();
					int month = monthWheel.getCurrentItem() + 1;
					int day = dayWheel.getCurrentItem() + 1;
					String strYear = String.valueOf(year);
					String strMonth = String.valueOf(month);
					String strDay = String.valueOf(day);
					strYear = year < 10 ? ("0" + strYear) : strYear;
					strYear = "20" + strYear;
					strMonth = month < 10 ? ("0" + strMonth) : strMonth;
					strDay = day < 10 ? ("0" + strDay) : strDay;

					String birthday = strYear + "-" + strMonth + "-" + strDay;
					// The date goes back to the page by running its setCalendar function through a
					// javascript: URL.
					String param = "javascript:setCalendar(\"" + birthday + "\")";
					mWebView.loadUrl(param);
					popupWindow.dismiss();
				}
			});
			return calendarView;
		}

		private void showPopup(View popup) {
			popupWindow = new PopupWindow(popup, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setFocusable(true);
			// An empty BitmapDrawable background is set; on older platform versions a PopupWindow
			// only dismisses on outside touch or the back key when it has a background.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAtLocation(popup, Gravity.CENTER, 0, 0);
		}

		// 这个方法需要使用@JavascriptInterface标注
		@JavascriptInterface
		public void getDate() {
			runOnUiThread(new Runnable() {
				// 如果在子线程调用这个方法时//，需要在run函数里面调用，不然会报错
				@Override
				public void run() {
					showPopup(createCalendarView());
				}
			});
		}
	}

	/**
	 * will load url next ,return false if not process ok, intercept this load and return true.
	 * 
	 * @param url
	 *            next load url
	 * @return false by default,return true if intercept this load
	 */
	@Override
	protected boolean onProcessNextUrl(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String path = uri.getPath() == null ? "" : uri.getPath();
		LogUtil.e("onProcessNextUrl:" + url);
		// Paths are compared without regard to case. A URL with no path compares as an empty
		// string and matches none of the branches.
		if (path.equalsIgnoreCase("/wappay/prepayOrder")) {
			String method = uri.getQueryParameter("payMethod");
			if (AppConstants.fromOpenClass) {
				MobclickAgent.onEvent(this, "Openclasspayver");
			}
			MobclickAgent.onEvent(this, "Buyconfirm", "点击确认购买");
			MobclickAgent.onEvent(this, "Buyconfirmchoice", mEventName);
			MobclickAgent.onEvent(this, "Buyconfirmclick");
			String uid = uri.getQueryParameter("uid");
			// The uid in the URL must equal the logged-in user. A missing uid also fails. On
			// failure the navigation is swallowed with a toast and no payment starts.
			if (!AppConstants.userId.equals(uid)) {
				LogUtil.e("onProcessNextUrl check signature error, have:" + uid + ", expect:" + AppConstants.userId);
				PromptManager.showToast(getApplicationContext(), "操作失败，请重试");
				return true;
			}
			String sign = uri.getQueryParameter("sign");
			String orderId = uri.getQueryParameter("orderid");
			TreeMap<String, String> params = SignUtil.parseParams(uri, url);
			// The signature is checked over the parameters parsed from the URL. A mismatch is
			// handled like a uid mismatch.
			if (!SignUtil.verifySign(params, sign)) {
				LogUtil.e("onProcessNextUrl check signature error, have:" + sign + ", expect:" + SignUtil.computeSign(params));
				PromptManager.showToast(getApplicationContext(), "操作失败，请重试");
				return true;
			}
			recordData.clear();
			recordData.put("orderid", orderId);
			recordData.put("payMethod", method);
			// For jdpay the order id is kept as mPrepayId and PrepayTask runs with request code
			// 1001. onPostExecute then opens the confirm page. Every other method goes straight to
			// PayManager, with this activity as the callback.
			if ("jdpay".equalsIgnoreCase(method)) {
				mPrepayId = orderId;
				new PrepayTask(this, this, 1001).execute();
			} else {
				LogUtil.e("everything is fine, pay start");
				ActivityHelper.init(this);

				PayManager.setCallback(this);
				PayManager.getInstance().pay(orderId, "", -1, this);
			}

			// A valid prepayOrder URL is never loaded by the WebView; returning true consumes it.
			return true;
		} else if (path.equalsIgnoreCase("/wappay/study")) {
			MobclickAgent.onEvent(MainApplication.inst(), "Payresult", "支付成功-开始约课学习");
			mRefreshUserInfo = true;
			refreshUserInfo();
			// After a successful payment, the study link opens home tab 1 and finishes this page.
			// It still falls through to super afterwards.
			PageRouterUtil.openHomePage(this, 1);
			finish();
		} else if (path.equalsIgnoreCase("/wappay/classorder")) {
			MobclickAgent.onEvent(MainApplication.inst(), "Clbuyclick");
		}
		return super.onProcessNextUrl(view, url);
	}

	public void refreshUserInfo() {
		// Three flags are raised before the user-info request starts.
		AppConstants.needRefreshUserInfo = true;
		AppConstants.needRefreshAccount = true;
		AppConstants.needRefreshCourses = true;
		GoodsDataSource.requestUserInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here. Before a payment result it first steps back through
		// web history; otherwise the activity finishes. User data is refreshed
		// only once a payment result was reached.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mRefreshUserInfo) {
				MobclickAgent.onEvent(MainApplication.inst(), "Payresult", "返回");
				refreshUserInfo();
			} else {
				MobclickAgent.onEvent(MainApplication.inst(), "Buyconfirm", "返回");
				if (mWebView.canGoBack()) {
					mWebView.goBack(); // goBack()表示返回WebView的上一页面
					return true;
				}
			}
			if (mEnterHomeOnExit) {
				EventBus.getDefault().post(new JumpEvent(true));
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPayResult(int result, int payType, String msg) {
		PromptManager.closeProgressDialog();
		// The callback is cleared at once, so later PayManager results do not reach this instance.
		// The result is relayed through an intent that onCreate or onNewIntent handles.
		PayManager.setCallback(null);
		LogUtil.e("PurchaseDetailActivity, onPayResult: " + result + "," + payType + "," + msg);
		Intent intent = new Intent(this, getClass());
		intent.setAction(PAY_CALLBACK_ACTION);
		intent.putExtra(KEY_PAY_RESULT, result);
		intent.putExtra(KEY_PAY_RESULT_MSG, msg);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the callback registered through PayManager's static setter, so PayManager does
		// not keep this destroyed activity, and closes any progress dialog still open.
		PayManager.setCallback(null);
		PromptManager.closeProgressDialog();
	}

	@Override
	public void onPayStart(int payType) {
		LogUtil.e("onPayStart callback, type:" + payType);
		// The progress dialog spans from payment start until onSdkPayStart or onPayResult closes
		// it.
		PromptManager.showProgressDialog(this);
	}

	@Override
	public void onSdkPayStart(int payType) {
		LogUtil.e("onSdkPayStart callback, type:" + payType);
		PromptManager.closeProgressDialog();
	}

	private static class PrepayTask extends BaseAsyncTask<Void, Void, Object> {
		PrepayTask(Activity activity, TaskCallback callback, int requestCode) {
			super(activity, callback, requestCode);
		}

		@Override
		protected Object doInBackground(Void... params) {
			// The result is handed to onPostExecute as-is. Only a Boolean there continues the
			// jdpay flow.
			return GoodsDataSource.requestPrepay(getContext(), AppConstants.userId);
		}
	}

	@Override
	public void onPostExecute(Object result, int requestCode) {
		// No page is opened once the activity is finishing.
		if (isFinishing()) {
			return;
		}

		// 1001 is the only request code used here, and only PrepayTask supplies it. Any
		// non-Boolean result, including null, stops quietly.
		if (requestCode == 1001) {
			if (!(result instanceof Boolean)) {
				return;
			}
			String url = "https://pay.company.example" + "/Api/Pay/confirmOrder";
			// A TreeMap keeps the form keys sorted. The map is signed together with the final
			// built URL and then converted into form bytes by CourseTimeUtil.toFormData.
			Map<String, String> param = new TreeMap<String, String>();
			param.put("talk_token", TokenUtil.getToken(this));
			param.put("order_id", mPrepayId);
			param.put("userId", AppConstants.userId);

			String signedUrl = CourseTimeUtil.buildUrl(this, SignUtil.signUrl(url));
			SignUtil.sign(param, signedUrl);
			H5Params h5Params = new H5Params();
			h5Params.url = signedUrl;
			h5Params.formData = CourseTimeUtil.toFormData(param);
			PageRouterUtil.openWebPage(this, h5Params);
		}
	}

}
