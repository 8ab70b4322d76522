/*
 * Runs a web checkout page on the GuideACACtivity WebView. The page can be opened with an optional
 * POST body and exposes NativeCalendar to JavaScript as "nativeCalendar" for picking dates.
 * onProcessNextUrl intercepts navigation: a prepayOrder URL is checked against the user id and its
 * signature, then either starts OrderTask or hands the order id to the PayManager pay client. The
 * study URL marks cached data stale and opens HomeActivity. onPayResult relaunches this activity
 * with PAY_CALLBACK_ACTION, and handlePayCallback turns the result into a checkOrder POST or a
 * toast. mSavedUrl and mSavedData hold the last request so refresh can repeat it.
 */
package com.gardenor.kid.purchase;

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
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardenor.afast.utils.NetUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.GuideACACtivity;
import com.gardenor.kid.activity.HomeActivity;
import com.gardenor.kid.activity.SplashActivity;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.fragment.course.RunningAppointListFragment;
import com.gardenor.kid.purchase.pay.PayManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.Logger2;
import com.gardenor.kid.util.SignUtil;
import com.gardenor.kid.util.TokenUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.wheel.NumericWheelAdapter;
import com.gardenor.kid.view.wheel.WheelChangeListener;
import com.gardenor.kid.view.wheel.WheelView;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.HuiTaiLogCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PurchaseDetailActivity extends GuideACACtivity implements PayManager.PayCallback,
        BaseAsyncTask.TaskCallback {

    /**
     * Intent action that marks an intent carrying the pay result extras back into this activity.
     */
    public static final String PAY_CALLBACK_ACTION = "com.gardenor.telnevia.pay_callback";

    public static final String KEY_PAY_RESULT = "key_pay_result";
    public static final String KEY_PAY_RESULT_MSG = "key_pay_result_msg";
    public static final String KEY_URL_FORM_DATA = "key_url_form_data";
    public static final String KEY_EVENT_NAME = "key_event_name";
    static final String TAG = "PurchaseDetailActivity";
    /**
     * Set once payment reaches the result stage. While true, Back stops walking web history and
     * marks user data for refresh instead.
     */
    private boolean mRefreshUserInfo = false;
    private String mEventName;
    /**
     * Body of the last request; null means refresh reloads mSavedUrl with GET instead of POST.
     */
    private byte[] mSavedData;
    private String mSavedUrl;
    /**
     * Order id kept for the OrderTask path and read when that task finishes.
     */
    private String mPrepayId;
    /**
     * Sorted map of order id, pay method and result code, sent as record 2003 in onPayResult.
     */
    private Map<String, String> recordData = new TreeMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that loadUrl, which picks GET or POST from mFormData,
        // sees the intent's body if it runs during creation.
        mFormData = getIntent().getByteArrayExtra(KEY_URL_FORM_DATA);
        mSavedUrl = getIntent().getStringExtra("key_content_url");
        mEventName = getIntent().getStringExtra(KEY_EVENT_NAME);
        mSavedData = mFormData;
        super.onCreate(savedInstanceState);
        // A new instance handles the pay callback here; an existing instance receives it in
        // onNewIntent.
        if (PAY_CALLBACK_ACTION.equals(getIntent().getAction())) {
            Logger2.log("get callback action from onCreate");
            handlePayCallback(getIntent());
        }
    }

    /**
     * Lets page JavaScript open a native year/month/day wheel popup through getDate. Confirming
     * the popup passes the chosen date back by calling setCalendar in the page.
     */
    class NativeCalendar {

        private WheelView yearWheel;
        private WheelView monthWheel;
        private WheelView dayWheel;
        private LayoutInflater inflater = null;

        private PopupWindow popup;
        WheelChangeListener wheelListener = new WheelChangeListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Index 0 is year 2000 and month index 0 is January. When scrolling stops, the day
                // wheel is rebuilt for that month's length.
                int year = 2000 + yearWheel.getCurrentItem();
                int month = 1 + monthWheel.getCurrentItem();
                updateDayWheel(year, month);
            }
        };

        /**
         * A year counts as leap when divisible by 4. February 2024 gives 29 and February 2023
         * gives 28. April, June, September and November keep the default of 30.
         */
        private int daysInMonth(int year, int actualMonth) {
            boolean leapYear = false;
            switch (year % 4) {
                case 0:
                    leapYear = true;
                    break;
                default:
                    leapYear = false;
                    break;
            }
            int numDays = 30;
            switch (actualMonth) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    numDays = 31;
                    break;
                case 2:
                    numDays = (leapYear) ? 29 : 28;
                    break;
            }
            return numDays;
        }

        private void updateDayWheel(int year, int month) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, daysInMonth(year, month), "%02d"));
        }

        private View buildCalendarView() {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DATE);
            View view = LayoutInflater.from(PurchaseDetailActivity.this).inflate(
                    R.layout.purchase_web_calendar, null);
            yearWheel = (WheelView) view.findViewById(R.id.year);
            // The year wheel spans 2000–2099, so its index equals year - 2000. All three wheels
            // are cyclic and wrap around.
            yearWheel.setAdapter(new NumericWheelAdapter(2000, 2099));
            yearWheel.setCyclic(true);
            yearWheel.addChangingListener(wheelListener);
            monthWheel = (WheelView) view.findViewById(R.id.month);
            monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
            monthWheel.setCyclic(true);
            monthWheel.addChangingListener(wheelListener);
            dayWheel = (WheelView) view.findViewById(R.id.day);
            // The day wheel is sized for the current month before today's index is selected, so
            // day - 1 falls within its range.
            updateDayWheel(year, month);
            dayWheel.setCyclic(true);
            yearWheel.setCurrentItem(year - 2000);
            monthWheel.setCurrentItem(month - 1);
            dayWheel.setCurrentItem(day - 1);

            TextView cancel = (TextView) view.findViewById(R.id.detail_dismiss_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });

            TextView ok = (TextView) view.findViewById(R.id.detail_dismiss);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // This year value is the wheel index (0–99), not a full year. The "20" prefix
                    // rebuilds it: index 5 gives "2005" and index 24 gives "2024". With month 3
                    // and day 7 the result is "2024-03-07".
                    int year = yearWheel.getCurrentItem();
                    int month = 1 + monthWheel.getCurrentItem();
                    int day = 1 + dayWheel.getCurrentItem();
                    String yearStr = String.valueOf(year);
                    String monthStr = String.valueOf(month);
                    String dayStr = String.valueOf(day);
                    yearStr = ((year < 10) ? "20" + "0" + yearStr : "20" + yearStr);
                    monthStr = ((month < 10) ? "0" + monthStr : monthStr);
                    dayStr = ((day < 10) ? "0" + dayStr : dayStr);
                    mWebView.loadUrl("javascript:setCalendar(\"" + yearStr + "-" + monthStr + "-"
                            + dayStr + "\")");
                    popup.dismiss();
                }
            });
            return view;
        }

        private void showPopup(View view) {
            // A full-screen, focusable popup. A non-null background drawable lets outside touches
            // and Back dismiss it on older platform versions.
            popup = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            popup.setFocusable(true);
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

        @JavascriptInterface
        public void getDate() {
            // JavaScript interface calls arrive on a WebView thread, not the UI thread, so view
            // creation is posted to the UI thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    View view = buildCalendarView();
                    showPopup(view);
                }
            });

        }
    }

    @Override
    protected void loadUrl(String url) {
        // The interface is registered before loading so the page can call
        // nativeCalendar.getDate().
        mWebView.addJavascriptInterface(new NativeCalendar(), "nativeCalendar");
        if (!NetUtil.checkNet(this)) {
            showErrorHint("网络连接失败，请查看网络设置");
        } else {
            if (mFormData == null) {
                super.loadUrl(url);
            } else {
                mWebView.postUrl(url, mFormData);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent maps to "", so the action check fails and nothing is handled.
        String action = intent == null ? "" : intent.getAction();
        if (PAY_CALLBACK_ACTION.equals(action)) {
            Logger2.log("get callback action from onNewIntent");
            handlePayCallback(intent);
        }

    }

    /**
     * Result 0 means success and leads to goToResultPage. -1 shows the message or a default toast,
     * and -2 shows a cancel toast. Other codes are ignored. A missing extra defaults to 0 and is
     * treated as success.
     */
    private void handlePayCallback(Intent intent) {
        int result = intent.getIntExtra(KEY_PAY_RESULT, 0);
        String msg = intent.getStringExtra(KEY_PAY_RESULT_MSG);
        if (result == 0) {
            // success
            goToResultPage();
        } else if (result == -1) {
            //fail
            ToastUtil.show(MainApplication.inst(), TextUtils.isEmpty(msg) ? "支付失败，请重试！" : msg);
        } else if (result == -2) {
            //cancel
            ToastUtil.show(getApplicationContext(), "取消支付");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_confirm_buy");
    }

    /**
     * Posts userId, PayManager's prepay id, token and time to the signed checkOrder URL, and marks
     * that the result stage has been reached.
     */
    private void goToResultPage() {
        mRefreshUserInfo = true;
        Map<String, String> data = new HashMap<String, String>();
        data.put("userId", AppConfig.userId);
        data.put("prepayid", PayManager.getPrepayId());
        data.put("talk_token", TokenUtil.getToken(this));
        data.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String signedUrl = SignUtil.signUrl(ApiConfig.baseUrl + "/Pay/checkOrder");
        SignUtil.computeSign(data);
        // Same key=value& join as the order form: no URL encoding, HashMap order, trailing '&'
        // removed.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            sb.append('&');
        }
        String formData = sb.toString();
        formData = formData.substring(0, formData.length() - 1);
        byte[] formDataBytes = formData.getBytes();
        // Saved before the network check so a refresh after an error repeats this POST.
        mSavedData = formDataBytes;
        mSavedUrl = signedUrl;
        if (!NetUtil.checkNet(this)) {
            onReceivedError();
        } else {
            mWebView.postUrl(signedUrl, formDataBytes);
            DataCollect.onPvEvent(this, "PG_buy_result");
        }
    }

    @Override
    protected void onTopLeftClicked() {
        // After the result stage, cached data is marked stale and the page exits. Before it, web
        // history is walked back first, and the page only finishes when there is no history.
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
        if (mEnterHomeOnExit) {
            org.greenrobot.eventbus.c.a().d(new SplashActivity.ProceedEvent(true));
        }
        finish();
    }

    @Override
    protected void onReceivedError() {
        mWebView.stopLoading();
        // Replaces the failed page with a blank one. mSavedUrl and mSavedData stay, so refresh can
        // retry.
        mWebView.loadUrl("about:blank");
        mTvTitle.setText("加载中");
        showErrorHint("网络连接失败，请查看网络设置");
    }

    @Override
    protected void refresh() {
        // Replays the last request: GET when mSavedData is null, otherwise POST with that body.
        if (!isFinishing()) {
            mTvTitle.setText("加载中");
            if (mSavedData == null) {
                mWebView.loadUrl(mSavedUrl);
            } else {
                mWebView.postUrl(mSavedUrl, mSavedData);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected boolean onProcessNextUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Paths are compared case-insensitively. A URL with no path gives "", which matches none
        // of the branches.
        String path = uri.getPath() == null ? "" : uri.getPath();
        Logger2.log("onProcessNextUrl:" + url);
        boolean handled = false;
        if (path.equalsIgnoreCase("/wappay/prepayOrder")) {
            handled = true;
            String payMethod = uri.getQueryParameter("payMethod");
            if (AppConfig.openClassPayVer) {
                MobclickAgent.onEvent(this, "Openclasspayver");
            }
            MobclickAgent.onEvent(this, "Buyconfirm", "点击确认购买");
            MobclickAgent.onEvent(this, "Buyconfirmchoice", mEventName);
            MobclickAgent.onEvent(this, "Buyconfirmclick");
            // Sign verification
            String uid = uri.getQueryParameter("uid");
            // A missing or different uid fails this check. Returning true swallows the navigation
            // so the page does not proceed.
            if (!AppConfig.userId.equals(uid)) {
                Logger2.log("onProcessNextUrl check signature error, have:" + uid + ", expect:"
                        + AppConfig.userId);
                ToastUtil.show(getApplicationContext(), "操作失败，请重试");
                return true;
            }
            String reportSign = uri.getQueryParameter("sign");
            String prepayId = uri.getQueryParameter("orderid");
            // The signature is checked over the parameters parsed from this URL. On a mismatch the
            // expected sign is logged and the flow stops.
            TreeMap<String, String> params = SignUtil.parseParams(uri, url);
            if (!SignUtil.verifySign(params, reportSign)) {
                Logger2.log("onProcessNextUrl check signature error, have:" + reportSign
                        + ", expect:" + SignUtil.computeSign(params));
                ToastUtil.show(getApplicationContext(), "操作失败，请重试");
                return true;
            }
            // Cleared on each attempt so the record holds only this order's data.
            recordData.clear();
            recordData.put("orderid", prepayId);
            recordData.put("payMethod", payMethod);
            // One payMethod goes through OrderTask and then a confirm page. Every other method
            // goes to the PayManager pay client with this activity registered as the callback.
            if ("jdpay".equalsIgnoreCase(payMethod)) {
                mPrepayId = prepayId;
                new OrderTask(this, this, 1001).execute();
            } else {
                Logger2.log("everything is fine, pay start");
                PayManager.setContext(this);
                PayManager.setPayCallback(this);
                PayManager.getPayClient().pay(prepayId, "", -1, this);
            }
        } else if (path.equalsIgnoreCase("/wappay/study")) {
            // Start appointment
            MobclickAgent.onEvent(MainApplication.inst(), "Payresult", "支付成功-开始约课学习");
            // Reaching the study page counts as the result stage, so caches are marked stale
            // before switching to HomeActivity.
            mRefreshUserInfo = true;
            refreshUserInfo();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("whichFrag", 1);
            startActivity(intent);
            finish();
        } else if (path.equalsIgnoreCase("/wappay/classorder")) {
            MobclickAgent.onEvent(MainApplication.inst(), "Clbuyclick");
        }
        // super only gets the URL when no branch here handled it; the classorder path logs an
        // event and still falls through to super.
        handled = handled ? handled : super.onProcessNextUrl(view, url);
        return handled;
    }

    /**
     * Sets the flags that other screens read to reload their data, and clears CourseApi2's cache.
     */
    private void refreshUserInfo() {
        AppConfig.refreshCourseData = true;
        AppConfig.refreshOrderList = true;
        AppConfig.refreshUserProfile = true;
        AppConfig.refreshBalance = true;
        RunningAppointListFragment.needRefresh = true;
        CourseApi2.refreshCache();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; other keys go to the default handling.
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mRefreshUserInfo) {
                MobclickAgent.onEvent(MainApplication.inst(), "Payresult", "返回");
                refreshUserInfo();
            } else {
                MobclickAgent.onEvent(MainApplication.inst(), "Buyconfirm", "返回");
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            if (mEnterHomeOnExit) {
                org.greenrobot.eventbus.c.a().d(new SplashActivity.ProceedEvent(true));
            }
            finish();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * The callback is cleared, and the result is sent back through an intent with
     * PAY_CALLBACK_ACTION, so handlePayCallback runs via onCreate or onNewIntent. recordData
     * already holds orderid and payMethod from the prepay step; code is added here.
     */
    @Override
    public void onPayResult(int resultCode, int errorCode, String errorInfo) {
        ToastUtil.dismissLoading();
        PayManager.setPayCallback(null);
        Logger2.log("PurchaseDetailActivity, onPayResult: " + resultCode + "," + errorCode + ","
                + errorInfo);
        Intent intent = new Intent(this, PurchaseDetailActivity.class);
        intent.setAction(PAY_CALLBACK_ACTION);
        intent.putExtra(KEY_PAY_RESULT, resultCode);
        intent.putExtra(KEY_PAY_RESULT_MSG, errorInfo);
        startActivity(intent);

        //统计客户端付款返回的状态
        recordData.put("code", resultCode + "");
        HuiTaiLogCollect.sendRecordData(2003, recordData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the PayManager callback so it no longer points at this activity once it is
        // destroyed.
        PayManager.setPayCallback(null);
        ToastUtil.dismissLoading();
    }

    @Override
    public void onPayStart(int type) {
        Logger2.log("onPayStart callback, type:" + type);
        // The loading indicator is shown while the order is prepared and dismissed in
        // onSdkPayStart.
        ToastUtil.showLoading(this);
    }

    @Override
    public void onSdkPayStart(int type) {
        Logger2.log("onSdkPayStart callback, type:" + type);
        ToastUtil.dismissLoading();
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        if (isFinishing()) {
            return;
        }
        // Only task 1001 with a Boolean result continues; any other result is ignored.
        if (taskId == 1001) {
            if (result instanceof Boolean) {
                // Jdpay
                String schema = "https";
                String host = "pay.example";
                String basePath = "/Api/Pay/confirmOrder";
                String url = schema + "://" + host + basePath;
                // TreeMap keeps the parameters sorted by key before signing and form encoding.
                Map<String, String> params = new TreeMap<String, String>();
                params.put("talk_token", TokenUtil.getToken(this));
                params.put("order_id", mPrepayId);
                params.put("userId", AppConfig.userId);
                String signedUrl = SignUtil.signUrl(url);
                signedUrl = CommonUtil.addCommonParams(this, signedUrl);
                SignUtil.signParams(params, signedUrl);
                Params pms = new Params();
                pms.url = signedUrl;
                pms.formData = CommonUtil.encodeForm(params);
                CommonUtil.openWebPage(this, pms);
            }
        }
    }

    /**
     * A static nested task that fetches the order with AppConfig.userId as it is at run time.
     */
    private static class OrderTask extends BaseAsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchOrder();
        }

        OrderTask(Activity activity, TaskCallback callback, int reqId) {
            super(activity, callback, reqId);
        }

        protected Object fetchOrder(Void... params) {
            String userId = AppConfig.userId;
            return CourseApi2.getOrder(getContext(), userId);
        }

    }
}
