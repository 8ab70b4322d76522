/*
 * Shows a purchase web page in a WebView and runs the native side of paying for it.
 * onProcessNextUrl intercepts the page's prepay link and checks the uid and signature. It then
 * either starts PayController or runs ConfirmOrderTask, whose result opens a signed confirmOrder
 * web page. PayController reports back through onPayResult, which relaunches this activity with
 * PAY_CALLBACK_ACTION. onCreate or onNewIntent then hands that intent to handlePayCallback, and on
 * success it posts a signed checkOrder form. That URL and form are saved so refresh repeats the
 * request. Bridge messages, a WeChat binding event and a JavaScript date picker share the same
 * WebView.
 */
package com.gardenor.purchase.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.WeChatBindingEvent;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfigInfoBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.helper.TrackHelper;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.WebViewLoader;
import com.gardenor.basiclib.widget.wheel.NumericWheelAdapter;
import com.gardenor.basiclib.widget.wheel.OnWheelScrollListener;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.gardenor.hybird.GuideACActivity;
import com.gardenor.hybird.util.WebViewUtils;
import com.gardenor.purchase.controller.PayController;
import com.gardenor.purchase.dao.PayDao;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;
import bridge.BridgeMessage;
import form.FormDataUtils;
import app.http.HttpClientUtil;
import res.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback3;

/**
 * 网页页面，完成了支付流程
 */
@Route(path = "/purchase/PurchaseDetail")
public class PurchaseDetailActivity extends GuideACActivity implements PayController.PayCallback,
        BaseAsyncTask.Callback2 {
    static final String TAG = "PurchaseDetailActivity";

    public static final String KEY_EVENT_NAME = "key_event_name";

    public static final String KEY_SCREEN_ORIENTATION = "key_screen_orientation";

    /**
     * Intent action this activity sends to itself from onPayResult, so the pay outcome is handled
     * as a fresh intent in onCreate or onNewIntent.
     */
    public static final String PAY_CALLBACK_ACTION = "com.gardenor.telnevia.pay_callback";
    /**
     * Int extra read by handlePayCallback: 0 is success, -1 is failure and -2 is cancel.
     */
    public static final String KEY_PAY_RESULT = "key_pay_result";
    public static final String KEY_PAY_RESULT_MSG = "key_pay_result_msg";


    /*--
     * url/form data，temporary
     * 支付结束用来重新加载用的
     */
    private byte[] mSavedData;
    /**
     * URL and form bytes that refresh repeats; mSavedData starts as the launch form data and is
     * replaced by the checkOrder form after a successful payment.
     */
    private String mSavedUrl;
    /**
     * Only the value 2 is handled, as a full-screen landscape page; the default when the extra is
     * absent is the portrait constant.
     */
    private int mOrientationType;

    /**
     * Set on the success and study paths; back, any key press and the top-left button then refresh
     * user info.
     */
    private boolean mRefreshUserInfo = false; // 支付完成后刷新用户信息

    /**
     * Set only by bridge code 10005; onEvent posts the WeChat binding code with it, and its result
     * is sent back to the page through that bridge message.
     */
    private BizCallback3 fastJsonCallback;
    private String mPrepayId;
    /**
     * Bridge callback kept from code 10010 and answered with an empty JSON object on each later
     * onResumeFragments.
     */
    private CallBackFunction mFuncOfficialAccount;
    private String mEventName;
    private Map<String, String> recordData = new TreeMap<>();

    public boolean getRefreshUserInfo() {
        return mRefreshUserInfo;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBridgeEvent(BridgeMessage message) {
        // Codes 10005 and 10010 are handled here; every other code goes to the parent class.
        switch (message.code) {
            case 10005:
                // 微信授权绑定
                fastJsonCallback = new BizCallback3() {
                    @Override
                    public void onSuccessBiz(String s) {
                        LogUtils.debug("gb", "s:" + s);
                        // An empty server reply is sent to the page as "{}", so the page always
                        // gets JSON text.
                        message.respond(TextUtils.isEmpty(s) ? "{}" : s);
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String msg) {
                        message.respond("{}");
                    }
                };
                TrackHelper.getInstance().sendWeChatAuth("we_chat_auth");
                break;
            case 10010:
                String name = "";

                try {
                    // Bad JSON leaves name empty, so nothing is copied, but the callback below is
                    // still stored.
                    JSONObject jitem = new JSONObject((String) message.data);
                    name = jitem.optString("name", "Acme青少儿服务号");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 是否是复制公众号
                if (!TextUtils.isEmpty(name)) {
                    // 复制
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("acme", name);
                    cmb.setPrimaryClip(mClipData);
                    // 提示
                    PromptManager.showToast(getContext(), name + " 复制成功");
                    TrackHelper.getInstance().track();
                }
                mFuncOfficialAccount = message.getCallback();
                break;
            default:
                super.onBridgeEvent(message);
                break;
        }
    }


    /**
     * Exposed to page scripts as "nativeCalendar" by loadUrl; it shows a year/month/day wheel
     * popup and sends the chosen date back through the page's setCalendar function.
     */
    class DatePickerBridge {
        private PopupWindow popupWindow;
        private WheelView yearWheel;
        private WheelView monthWheel;
        private WheelView dayWheel;

        /**
         * Once the year or month wheel stops, the day wheel is rebuilt for that month. The year
         * item is an offset from 2000, and the month item is zero-based.
         */
        OnWheelScrollListener wheelListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheelView) {
                int currentSelectedYear = 2000 + yearWheel.getCurrentItem();
                int currentSelectedMonth = monthWheel.getCurrentItem() + 1;
                updateDayAdapter(currentSelectedYear, currentSelectedMonth);
            }

            @Override
            public void onScrollingStarted(WheelView wheelView) {
            }
        };

        /**
         * Called from the page script rather than the main thread, so the popup is built and shown
         * on the UI thread.
         */
        @JavascriptInterface
        public void getDate() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPopup(createCalendarView());
                }
            });

        }

        private View createCalendarView() {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            View view = LayoutInflater.from(PurchaseDetailActivity.this).inflate(R.layout.purchase_web_calendar, null);
            yearWheel = (WheelView) view.findViewById(R.id.year);
            yearWheel.setAdapter(new NumericWheelAdapter(2000, 2099));
            yearWheel.setCyclic(true);
            yearWheel.addScrollingListener(wheelListener);
            monthWheel = (WheelView) view.findViewById(R.id.month);
            monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
            monthWheel.setCyclic(true);
            monthWheel.addScrollingListener(wheelListener);
            dayWheel = (WheelView) view.findViewById(R.id.day);
            // The day adapter is set before setCurrentItem so today's day index falls inside the
            // month's range.
            updateDayAdapter(year, month);
            dayWheel.setCyclic(true);
            yearWheel.setCurrentItem(year - 2000);
            monthWheel.setCurrentItem(month - 1);
            dayWheel.setCurrentItem(day - 1);

            ((TextView) view.findViewById(R.id.detail_dismiss_cancel)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            ((TextView) view.findViewById(R.id.detail_dismiss)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The year is kept as the raw wheel index, 0 to 99, and the "20" prefix is
                    // added below, unlike the listener, which adds 2000.
                    int currentSelectedYear = yearWheel.getCurrentItem();
                    int currentSelectedMonth = monthWheel.getCurrentItem() + 1;
                    int currentSelectedDay = dayWheel.getCurrentItem() + 1;
                    String strSelectedYear = String.valueOf(currentSelectedYear);
                    String strSelectedMonth = String.valueOf(currentSelectedMonth);
                    String strSelectedDay = String.valueOf(currentSelectedDay);
                    // Each part is zero-padded to two digits: year item 5 becomes "20" + "0" +
                    // "5", and month item 2 becomes "03".
                    String selectedDateStr = (currentSelectedYear < 10 ? "20" + "0"
                            + strSelectedYear : "20" + strSelectedYear)
                            + "-"
                            + ((currentSelectedMonth < 10) ? "0" + strSelectedMonth : strSelectedMonth)
                            + "-"
                            + ((currentSelectedDay < 10) ? "0" + strSelectedDay : strSelectedDay + "");
                    // The date goes back to the page as a JavaScript call in the WebView.
                    mWebView.loadUrl("javascript:"
                            + "setCalendar(\"" + selectedDateStr + "\")");
                    popupWindow.dismiss();
                }
            });
            return view;
        }

        /**
         * February gives 29 when the year is divisible by 4 and 28 otherwise. Months 1, 3, 5, 7,
         * 8, 10 and 12 give 31, and all others give 30.
         */
        private int getDaysInMonth(int year, int month) {
            boolean isLeapYear = year % 4 != 0 ? false : true;
            switch (month) {
                case 2:
                    return isLeapYear ? 29 : 28;
                case 1:
                case 3:
                case 5:
                case 10:
                case 12:
                case 7:
                case 8:
                    return 31;
                default:
                    return 30;
            }
        }

        /**
         * Replaces the day adapter with 1 to the month's day count, formatted as two digits.
         */
        private void updateDayAdapter(int year, int month) {
            int currentDays = getDaysInMonth(year, month);
            dayWheel.setAdapter(new NumericWheelAdapter(1, currentDays, "%02d"));
        }

        private LayoutInflater inflater = null;

        /**
         * The popup fills the window and is focusable, so it takes input until Cancel or Confirm
         * dismisses it.
         */
        private void showPopup(View view) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow
                    .setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mFormData is not declared in this class; when present, the first load posts it instead
        // of doing a GET.
        mFormData = getIntent().getByteArrayExtra("key_url_form_data");
        mSavedUrl = getIntent().getStringExtra("key_content_url");
        mEventName = getIntent().getStringExtra(KEY_EVENT_NAME);
        mSavedData = mFormData;

        mOrientationType = getIntent().getIntExtra(KEY_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // only fix land-page
        if (mOrientationType == 2) {
            // requestWindowFeature has to be called before any content is added, which is why this
            // branch runs ahead of super.onCreate.
            setForceVertical(false);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        super.onCreate(savedInstanceState);

        // Covers the case where the pay-result relaunch starts a new instance rather than reaching
        // an existing one through onNewIntent.
        if (PAY_CALLBACK_ACTION.equals(getIntent().getAction())) {
            Logger.i("get callback action from onCreate");
            handlePayCallback(getIntent());
        }
    }

    @Override
    public void initData() {
        // Sets full screen and landscape for orientation type 2 before the parent's initData runs.
        setScreenOrientation();
        super.initData();
    }

    // 横屏页面全屏显示
    private void setScreenOrientation() {
        if (mOrientationType == 2) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void loadUrl(String newUrl) {
        // The calendar bridge is registered on every call, before the network check, so it exists
        // even when loading is refused.
        mWebView.addJavascriptInterface(new DatePickerBridge(), "nativeCalendar");

        if (!NetworkUtils.isConnected(this)) {
            showErrorHint("网络连接失败，请查看网络设置");
            return;
        }

        // Without form data this falls back to the parent's load; with it, the URL is loaded by
        // POST with those bytes.
        if (mFormData == null) {
            super.loadUrl(newUrl);
        } else {
            WebViewLoader.postUrl(mWebView, newUrl, mFormData);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A null intent is mapped to an empty action, so it never matches PAY_CALLBACK_ACTION.
        String action = intent == null ? "" : intent.getAction();
        if (PAY_CALLBACK_ACTION.equals(action)) {
            Logger.i("get callback action from onNewIntent");
            handlePayCallback(intent);
        }
    }


    /**
     * A missing result extra reads as 0 and so takes the success path. A failure shows the given
     * message, or a default when it is empty. Codes other than 0, -1 and -2 do nothing.
     */
    private void handlePayCallback(Intent intent) {
        int result = intent.getIntExtra(KEY_PAY_RESULT, 0);
        String msg = intent.getStringExtra(KEY_PAY_RESULT_MSG);

        if (result == 0) {
            goToResultPage();
        } else if (result == -1) {
            PromptManager.showToast(AppInfoUtils.getAppContext(), TextUtils.isEmpty(msg) ? "支付失败，请重试！" : msg);
        } else if (result == -2) {
            PromptManager.showToast(getApplicationContext(), "取消支付");
        }
    }

    /**
     * Closes the progress dialog that onPayStart opened, once the pay SDK takes over.
     */
    @Override
    public void onSdkPayStart(int payType) {
        Logger.i("onSdkPayStart callback, type:" + payType);

        PromptManager.closeProgressDialog();
    }

    @Override
    public void onPayStart(int payType) {
        Logger.i("onPayStart callback, type:" + payType);

        PromptManager.showProgressDialog(this);
    }

    @Override
    public void onPayResult(int result, int payType, String msg) {
        PromptManager.closeProgressDialog();

        // Clears the static callback first, so this activity gets no further pay results after
        // this one.
        PayController.setCallback(null);

        Logger.i("PurchaseDetailActivity, onPayResult: " + result + "," + payType + "," + msg);

        // jump to new intent
        Intent intent = new Intent(this, getClass());
        // The outcome is not handled inline; it is routed through a new intent to this activity
        // class.
        intent.setAction(PAY_CALLBACK_ACTION);
        intent.putExtra(KEY_PAY_RESULT, result);
        intent.putExtra(KEY_PAY_RESULT_MSG, msg);
        startActivity(intent);
    }

    /**
     * Marks user info for refresh, builds and signs the checkOrder form, and saves the URL and
     * bytes so refresh reposts the same request.
     */
    private void goToResultPage() {
        mRefreshUserInfo = true;

        // open result page in webview
        Map<String, String> params = new HashMap<String, String>();
        String userId = AppState.userId;
        String prepayId = PayController.getOrderId();

        params.put("userId", userId);
        params.put("prepayid", prepayId);
        params.put("talk_token", TokenStore.getToken(this));
        // Unix time in seconds.
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String url = HttpClientUtil.resolveUrl(ApiConfig.baseUrl + "/Pay/checkOrder");

        // Signing runs before the map is turned into a form, so the form contains the map as it
        // stands after signing.
        HttpClientUtil.sign(params);

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            sb.append('&');
        }

        String form = sb.toString();
        // Entries are joined as key=value&, and the last character is cut off, so entries a=1 and
        // b=2 give "a=1&b=2". The map always has four entries here, so the string is never empty.
        // HashMap order decides the order of the pairs.
        mSavedData = form.substring(0, form.length() - 1).getBytes(); // strip last '&'

        mSavedUrl = url;

        // When offline, the error page is shown, but the saved request stays so a later refresh
        // can retry it.
        if (!NetworkUtils.isConnected(this)) {
            onReceivedError();
            return;
        }

        WebViewLoader.postUrl(mWebView, url, mSavedData);

        DataCollect.onPvEvent(this, "PG_buy_result");
    }

    /**
     * Results that arrive after the activity began finishing are dropped.
     */
    @Override
    public void onPostExecute(Object result, int taskTag) {
        if (isFinishing()) {
            return;
        }

        switch (taskTag) {
            case 1001:
                // Tag 1001 comes from ConfirmOrderTask; any result that is not a Boolean ends here
                // with no page opened.
                if (!(result instanceof Boolean)) {
                    return;
                }

                boolean needsHttps = (Boolean) result;
                String urlBase = needsHttps ? AppConfigInfoBean.getInstance().urlPayHttp : AppConfigInfoBean.getInstance()
                        .urlPayHttps;
                String url = urlBase + "/Api/Pay/confirmOrder";

                // A TreeMap keeps the keys sorted by name before signing.
                Map<String, String> params = new TreeMap<>();
                params.put("talk_token", TokenStore.getToken(this));
                params.put("order_id", mPrepayId);
                params.put("userId", AppState.userId);

                // The resolved URL is passed through WebViewUtils.buildUrl, and the params are
                // signed against that final URL.
                String injected = WebViewUtils.buildUrl(this, HttpClientUtil.resolveUrl(url));
                HttpClientUtil.signParams(params, injected);

                H5Params h5Params = new H5Params();
                h5Params.url = injected;
                h5Params.formData = FormDataUtils.toFormData(params);

                PageRouterUtil.openWebPage(this, h5Params);
                break;
        }
    }

    /**
     * Returning true consumes the navigation. The prepay path always returns true, even on
     * rejection. The study and classorder paths fall through to false.
     */
    @Override
    protected boolean onProcessNextUrl(WebView wv, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();

        Logger.i("onProcessNextUrl:" + url);

        // request pay for create order
        if (path != null && path.equalsIgnoreCase("/wappay/prepayOrder")) {
            String payway = uri.getQueryParameter("payMethod");

            // 打点
            if (AppState.openClassPay) {
                MobclickAgent.onEvent(this, "Openclasspayver");
            }
            MobclickAgent.onEvent(this, "Buyconfirm", "点击确认购买");
            MobclickAgent.onEvent(this, "Buyconfirmchoice", mEventName); // 点击具体选购区别

            MobclickAgent.onEvent(this, "Buyconfirmclick");

            String uid = uri.getQueryParameter("uid");

            // The uid in the link must equal the current user id; a missing uid fails this check
            // too.
            if (!AppState.userId.equals(uid)) {
                Logger.i("onProcessNextUrl check signature error, have:" + uid + ", expect:" + AppState.userId);
                PromptManager.showToast(getApplicationContext(), "操作失败，请重试");
                return true;
            }

            String crap = uri.getQueryParameter("sign");
            String orderid = uri.getQueryParameter("orderid");
            // The signature is checked against the params parsed from the same URL, compared with
            // the link's sign value.
            TreeMap<String, String> params = HttpClientUtil.parseQueryParams(uri, url);

            if (!HttpClientUtil.verifySign(params, crap)) {
                Logger.i("onProcessNextUrl check signature error, have:" + crap + ", expect:"
                        + HttpClientUtil.buildSignString(params));
                PromptManager.showToast(getApplicationContext(), "操作失败，请重试");
                return true;
            }

            // Holds only the order id and pay method of the latest request that passed both
            // checks.
            recordData.clear();
            recordData.put("orderid", orderid);
            recordData.put("payMethod", payway);

            // confirmOrder支付，需要进行http/https的处理
            if ("jdpay".equalsIgnoreCase(payway)) {
                // This pay method first runs PayDao.isHttpsPayNeeded in the background, and
                // onPostExecute opens the confirmOrder page with the result.
                mPrepayId = orderid;
                new ConfirmOrderTask(this, this, 1001).execute();
                return true;
            }

            Logger.i("everything is fine, pay start");

            ShareHelper.init(this);

            // The static callback is set before startPay, so onPayStart, onSdkPayStart and
            // onPayResult reach this activity.
            PayController.setCallback(this);
            PayController.getInstance().startPay(orderid, "", -1, this);

            return true;
        } else if (path != null && path.equalsIgnoreCase("/wappay/study")) {
            // 开始学习
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Payresult", "支付成功-开始约课学习");
            // Sets the refresh flags, opens the home page and finishes this activity.
            mRefreshUserInfo = true;
            refreshUserInfo();
            PageRouterUtil.openHomePage(this, 1);
            finish();
        } else if (path != null && path.equalsIgnoreCase("/wappay/classorder")) {
            // 点击购买-EN-购买课程页面
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Clbuyclick");
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static pay callback and closes any progress dialog still shown.
        PayController.setCallback(null);
        PromptManager.closeProgressDialog();
    }

    /**
     * confirmOrder支付，需要对https进行处理
     */
    private static class ConfirmOrderTask extends BaseAsyncTask<Void, Void, Object> {
        /**
         * The task tag is handed back with the result to the Callback2 given here; this activity
         * passes 1001.
         */
        ConfirmOrderTask(Activity a, Callback2 callback, int taskTag) {
            super(a, callback, taskTag);
        }

        @Override
        protected Object doInBackground(Void... unused) {
            // Runs off the main thread and returns the value that onPostExecute expects to be a
            // Boolean.
            return PayDao.isHttpsPayNeeded(getContext(), AppState.userId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Sets the home, user and course refresh flags in AppState, then starts prefetchUserInfo.
        AppState.needRefreshHome = true;
        AppState.needRefreshUser = true;
        AppState.needRefreshCourse = true;

        PayDao.prefetchUserInfo();
    }

    /**
     * After a payment or study link has set mRefreshUserInfo, the top-left button logs the return
     * and refreshes user info before the parent handles it.
     */
    @Override
    protected void onTopLeftClicked() {
        if (mRefreshUserInfo) { // 刷新用户信息
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Payresult", "返回");
            refreshUserInfo();
        }

        super.onTopLeftClicked();
    }

    /**
     * This runs for every key, not just back, so once mRefreshUserInfo is set each key press
     * refreshes again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mRefreshUserInfo) { // 刷新用户信息
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Payresult", "返回");
            refreshUserInfo();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeChatBindingEvent event) {
        // A null event, a null response or a nonzero errCode all count as a failed binding.
        if (event == null || event.resp == null || event.resp.errCode != 0) {
            PromptManager.showToast(getContext(), "绑定失败请重试");
            return;
        }

        // Only posts the binding code after bridge code 10005 has set fastJsonCallback; otherwise
        // a successful event is ignored.
        if (fastJsonCallback != null) {
            String url = ApiConfig.baseUrl + "/WeixinBind/deal";
            ((FormRequest) HttpClient.post(url).params("code", event.resp.code)).execute(fastJsonCallback);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        LogUtils.debug("gb", "onResumeFragments");
        // mFuncOfficialAccount is not cleared here, so it is answered again on every later resume.
        if (mFuncOfficialAccount != null) {
            mFuncOfficialAccount.onCallBack("{}");
        }
    }

    /**
     * Skipped while finishing; the title shows a loading text until the page loads.
     */
    @Override
    protected void refresh() {
        if (isFinishing()) {
            return;
        }

        mTvTitle.setText("加载中");
        // Re-posts the saved request. After a successful payment, that is the checkOrder page
        // rather than the original URL. A page opened without form data is fetched again.
        if (mSavedData == null) {
            WebViewLoader.loadUrl(mWebView, mSavedUrl);
        } else {
            WebViewLoader.postUrl(mWebView, mSavedUrl, mSavedData);
        }
    }

    @Override
    protected void onReceivedError() {
        // Loading is stopped and the page blanked so the failed page is not shown behind the error
        // hint.
        mWebView.stopLoading();
        mWebView.loadUrl("about:blank");
        mTvTitle.setText("加载中");
        showErrorHint("网络连接失败，请查看网络设置");
    }
}
