/*
 * Runs one payment at a time for WeChat Pay or Alipay. startPay records the order and activity and
 * starts a background task that asks the server for payment parameters. That task's result comes
 * back through onPostExecute, which either hands a signed request to the WeChat API or starts a
 * second background task that runs the Alipay SDK; that task's result returns to onPostExecute
 * under its own request code. Progress and outcomes go to a static PayCallback that is set to null
 * right after every result this class reports, so setCallback must be called again before each
 * startPay. No result is reported here after the WeChat request is sent.
 */
package com.gardenor.purchase.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.purchase.bean.AliPayResult;
import com.gardenor.purchase.bean.PayParams;
import com.gardenor.purchase.dao.PayDao;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.classroom.AppState;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * <p/>
 * 说明:支付相关，目前包括微信支付和支付宝支付
 */
@SuppressWarnings("deprecation")
public class PayController implements BaseAsyncTask.Callback2 {
    /**
     * 支付相关的应用ID
     */
    public static final String PAY_APP_ID = "YOUR_PAY_APP_ID";

    public static final String ALIPAY_PARTNER_ID = "YOUR_ALIPAY_PARTNER_ID";  // 商家在支付宝开通的PartnerID

    // 从服务器获取支付所需的参数
    private static final int REQUEST_PAY = 1001;
    /**
     * Request codes are passed to each BaseAsyncTask and returned with its result, so
     * onPostExecute can tell the parameter fetch (1001) from the Alipay SDK call (1002).
     */
    private static final int REQUEST_ALIPAY = 1002;

    /**
     * 请求的支付类型-微信支付
     */
    public static final int TYPE_WECHAT = 1;

    /**
     * 请求的支付类型-支付宝支付
     */
    public static final int TYPE_ALIPAY = 2;

    /**
     * 订单请求，生成订单路径
     */
    public static final String ORDER_PATH = "/Pay/order";

    /**
     * 加码增值模块,新订单接口
     */
    public static final String NA_ORDER_PATH = "/Pay/naOrder";

    /**
     * 购买拼课订单
     */
    public static final String MULTI_CLASS_ORDER_PATH = "/Pay/multiClassOrder";

    /**
     * 预支付接口
     */
    public static final String WAP_PREPAY_ORDER_PATH = "/wappay/prepayOrder";

    /**
     * 检查订单接口
     */
    public static final String CHECK_ORDER_PATH = "/Pay/checkOrder";

    /**
     * 支付状态接口
     */
    public static final String ORDER_STATUS_PATH = "/pay/orderStatus";

    /**
     * 计费后课程接口
     */
    public static final String WAP_STUDY_PATH = "/wappay/study";

    /**
     * 支付结果-成功
     */
    public static final int RESULT_SUCCESS = 0;
    /**
     * 支付结果-失败
     */
    public static final int RESULT_FAILURE = -1;
    /**
     * 支付结果-取消
     */
    public static final int RESULT_CANCEL = -2;


    /**
     *预约开课下单接口
     */
    public static final String OPEN_CLASS_ORDER_PATH="/Pay/openClassOrder";

    /**
     * Held weakly so a pending payment does not keep the screen alive. It is read when the Alipay
     * task starts, and get() can return null by then.
     */
    private WeakReference<Activity> activity;

    /**
     * Static and shared by every caller of the singleton. onPostExecute sets it to null after each
     * result it reports.
     */
    private static PayCallback mCallback;

    public static PayCallback getCallback() {
        return mCallback;
    }

    public static void setCallback(PayCallback callback) {
        mCallback = callback;
    }

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile PayController instance = null;

    private PayController() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static PayController getInstance() {
        if (instance == null) {
            synchronized (PayController.class) {
                if (instance == null)
                    instance = new PayController();
            }
        }
        return instance;
    }

    /**
     * Overwritten by every startPay and kept after the payment ends.
     */
    private static String orderId;//从商品列表页获取订单号

    public static String getOrderId() {
        return orderId;
    }

    /**
     * 开始支付
     * @param orderId    订单id
     * @param totalFee   支付金额（指定支付方式时上传）
     * @param paymentId  支付方式，-1表示不指定
     * @param activity
     */
    public void startPay(String orderId, String totalFee, int paymentId, Activity activity) {
        // Replaced on each call, so only the most recent activity is used for a later Alipay task.
        this.activity = new WeakReference<>(activity);
        PayController.orderId = orderId;
        if (mCallback != null) {
            mCallback.onPayStart(paymentId);
        }
        PayParamsTask task = new PayParamsTask(activity, this, REQUEST_PAY);
        task.orderId = orderId;
        task.totalFee = totalFee;
        // Example: paymentId 2 gives "2", and -1 gives "". With an empty type,
        // PayDao.queryPayParams sends neither total_fee nor pay_type.
        task.payType = paymentId != -1 ? String.valueOf(paymentId) : "";
        task.execute();
    }

    /**
     * Receives results from both background tasks and chooses the branch by requestCode.
     */
    @Override
    public void onPostExecute(Object obj, int requestCode) {
        if (requestCode == REQUEST_PAY) {
            // With no listener, nothing can be reported, so the fetched parameters are dropped and
            // neither SDK is called.
            if (mCallback == null) {
                Logger.i("PayController-onPostExecute, callback is null");
                return;
            }

            PayParams payParams = (PayParams) obj;
            // A null result means the task produced nothing. It is reported as a failure with type
            // -1, the "unknown" value from PayCallback.
            if (payParams == null) {
                Logger.i("PayController-onPostExecute, obj is null");
                if (mCallback != null) {
                    mCallback.onPayResult(RESULT_FAILURE, -1, null);
                }
                mCallback = null;
                return;
            } else if (!TextUtils.isEmpty(payParams.error)) {
                if (mCallback != null) {
                    mCallback.onPayResult(RESULT_FAILURE, 1, payParams.error);
                }
                mCallback = null;
                return;
            }

            // The payment type comes from the server response, not from the paymentId given to
            // startPay. A type other than 1 or 2 reports nothing and keeps the callback.
            int type = payParams.type;
            if (type == TYPE_WECHAT) {
                if (mCallback != null) {
                    mCallback.onSdkPayStart(TYPE_WECHAT);
                }
                PayParams.WxPayParams wxPayParams = payParams.wxPayParams;
                if (wxPayParams == null) {
                    Logger.i("PayController-onPostExecute, wxPayParams is null");
                    if (mCallback != null) {
                        mCallback.onPayResult(RESULT_FAILURE, -1, null);
                    }
                    mCallback = null;
                    return;
                }

                // Each server-provided field is copied unchanged into the WeChat request.
                PayReq req = new PayReq();
                req.appId = wxPayParams.appId;
                req.partnerId = wxPayParams.partnerId;
                req.prepayId = wxPayParams.prepayId;
                req.packageValue = wxPayParams.packageName;
                req.nonceStr = wxPayParams.noncestr;
                req.timeStamp = wxPayParams.timestamp;
                req.sign = wxPayParams.sign;
                ShareHelper.wxApi.sendReq(req);
            } else if (type == TYPE_ALIPAY) {
                if (mCallback != null) {
                    mCallback.onSdkPayStart(TYPE_ALIPAY);
                }
                PayParams.AliPayParams aliPayParams = payParams.aliPayParams;
                if (aliPayParams == null) {
                    Logger.i("PayController-onPostExecute, aliPayParams is null");
                    if (mCallback != null) {
                        mCallback.onPayResult(RESULT_FAILURE, -1, null);
                    }
                    mCallback = null;
                    return;
                }
                LogUtils.d("pay", "支付宝支付串  >>>>> " + aliPayParams.payInfoStr);
                // If the activity has been collected, AliPayTask returns null and the branch at
                // the REQUEST_ALIPAY check reports a failure.
                new AliPayTask(activity.get(), this, aliPayParams.payInfoStr, REQUEST_ALIPAY).execute();
            }
        }

        if (requestCode == REQUEST_ALIPAY) {
            AliPayResult aliPayResult = (AliPayResult) obj;

            // A null result is reported before the callback check below, which is why this branch
            // needs its own null guard.
            if (aliPayResult == null) {
                if (mCallback != null) {
                    mCallback.onPayResult(RESULT_FAILURE, -1, null);
                }
                mCallback = null;
                return;
            }

            if (mCallback == null) {
                return;
            }

            // Mapping: "9000" and "8000" count as success, "4000" as failure and "6001" as cancel.
            // Any other status reports nothing and leaves the callback set.
            String resultStatus = aliPayResult.resultStatus;
            // resultStatus 为9000或8000时按支付成功处理
            if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                mCallback.onPayResult(RESULT_SUCCESS, TYPE_ALIPAY, null);
                mCallback = null;
            } else if (TextUtils.equals(resultStatus, "4000")) {
                mCallback.onPayResult(RESULT_FAILURE, TYPE_ALIPAY, null);
                mCallback = null;
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // 用户中途取消
                mCallback.onPayResult(RESULT_CANCEL, TYPE_ALIPAY, null);
                mCallback = null;
            }
        }
    }

    /**
     * Runs Alipay's PayTask.payV2 off the main thread, because the call blocks until the SDK
     * returns its result map.
     */
    private static class AliPayTask extends BaseAsyncTask<Void, Void, AliPayResult> {
        private String payInfo;

        public AliPayTask(Activity activity, Callback2 listener, String payInfo, int requestCode) {
            super(activity, listener, requestCode);
            this.payInfo = payInfo;
        }

        @Override
        protected AliPayResult doInBackground(Void... params) {
            // Without an activity the SDK cannot be shown. Returning null makes onPostExecute
            // report a failure.
            Activity activity = getContext();
            if (activity == null) {
                return null;
            }
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // The true argument asks the SDK to show its loading indicator. The returned map is
            // wrapped into AliPayResult for the status check.
            Map<String, String> result = alipay.payV2(payInfo, true);
            LogUtils.i("msp", result.toString());
            return new AliPayResult(result);
        }

    }

    /**
     * startPay sets orderId, totalFee and payType before calling execute. doInBackground passes
     * them to PayDao.queryPayParams on the background thread.
     */
    private static class PayParamsTask extends BaseAsyncTask<Void, Void, PayParams> {

        public String orderId, totalFee, payType;

        /**
         * Read from AppState when the task is constructed, not when it runs.
         */
        private String userId = AppState.userId;

        public PayParamsTask(Activity activity, Callback2 listener, int requestCode) {
            super(activity, listener, requestCode);
        }

        @Override
        protected PayParams doInBackground(Void... params) {
            // 从服务器获取订单支付所需的参数
            return PayDao.queryPayParams(mAppContext, orderId, userId, totalFee, payType);
        }

    }


    /**
     * 支付回调：
     * 1、支付开始时回调{@link #onPayStart(int)}
     * 2、发起微信或支付宝支付时回调{@link #onSdkPayStart(int)}
     * 3、支付结果返回
     */
    public interface PayCallback {
        /**
         * 点击支付时回调
         *
         * @param type 发起支付时传入的支付方式
         */
        void onPayStart(int type);

        /**
         * 向微信或支付宝发起支付时回调
         *
         * @param type {@link PayController#TYPE_WECHAT} 或 {@link PayController#TYPE_ALIPAY}
         */
        void onSdkPayStart(int type);

        /**
         * 支付结束回调
         *
         * @param resultCode {@link PayController#RESULT_SUCCESS}、{@link PayController#RESULT_FAILURE}、{@link PayController#RESULT_CANCEL}
         * @param type       支付类型，未知时为-1
         * @param errorMsg   非必需参数，错误信息提示
         */
        void onPayResult(int resultCode, int type, String errorMsg);
    }

}
