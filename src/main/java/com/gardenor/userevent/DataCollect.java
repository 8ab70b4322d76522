/*
 * Records analytics events from static calls. Each public method captures what it needs from the
 * caller and queues the work on ThreadPool. The task takes an EventBean from EventBeanPool, fills
 * it, passes it to the shared upload policy and returns it to the pool. Page views are timed in
 * pairs: onResume opens a record keyed by the context's hash code, and onPause with the same
 * context closes it and uploads a "pv" event with the stay time. init hands the application
 * context to BaseBean, whose uuid every event copies.
 */
package com.gardenor.userevent;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.gardenor.common.config.AppConfig;
import com.gardenor.userevent.bean.BaseBean;
import com.gardenor.userevent.bean.EventBean;
import com.gardenor.userevent.bean.PageScanBean;
import com.gardenor.userevent.policy.FlatUploadPolicyImpl;
import com.gardenor.userevent.policy.UploadPolicy;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DataCollect {

    /**
     * Built on the first getClient call with 8-second connect, write and read timeouts, then
     * reused.
     */
    private static OkHttpClient client;

    /**
     * One upload policy is shared by every event, and each call passes null as its first argument.
     */
    private static UploadPolicy categoryInterface = new FlatUploadPolicyImpl();

    public static void init(Context context) {
	if (context != null)
	    BaseBean.init(context.getApplicationContext());
    }

    private static void initClientIfNeed() {
	if (client == null)
            client = new OkHttpClient.Builder()
		    .connectTimeout(8, TimeUnit.SECONDS)
		    .writeTimeout(8, TimeUnit.SECONDS).readTimeout(8, TimeUnit.SECONDS).build();
    }

    public static OkHttpClient getClient() {
	initClientIfNeed();
	return client;
    }

    /**
     * Returns null for null or empty input, or when encoding throws, so onAppEvent and the
     * overloads without a value send null. Otherwise it form-encodes as UTF-8, e.g. "a b&c"
     * becomes "a+b%26c".
     */
    @Nullable private static String encodeQuietly(final String param) {
	String encodeStr = null;
	if (!TextUtils.isEmpty(param))
	    try {
		encodeStr = URLEncoder.encode(param,"UTF-8");
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	return encodeStr;
    }

    private static void onEvent(final Context context, final String event_model, final String event_action,
				final String value) {
	if (context != null) {
	    // Only the application context is captured by the queued task, so the task does not hold
	    // the caller's context.
	    final Context appContext = context.getApplicationContext();
	    ThreadPool.submit(new Runnable() {
		@Override
		public void run() {
		    EventBean eventBean = EventBeanPool.acquireOne();
		    eventBean.uuid = BaseBean.uuid;
		    eventBean.action = event_action;
		    eventBean.model = event_model;
		    eventBean.value = encodeQuietly(value);
		    // Seconds since the epoch as a string, e.g. 1700000000123 ms becomes "1700000000".
		    eventBean.time = "" + System.currentTimeMillis() / 1000;
		    eventBean.userid = AppConfig.userId;
		    categoryInterface.uploadLogData(null, eventBean, appContext);
		    // Returned to the pool only after uploadLogData returns, because the pool recycles the
		    // bean for the next event.
		    EventBeanPool.releaseOne(eventBean);
		}
	    });
	}
    }

    public static void onAppEvent(Context context, String action) {
	// The model string groups events: "app" here, "oc" for the click overloads and "pv" for page
	// views.
	onEvent(context, "app", action, "");
    }

    public static void onClickEvent(Context context, String action) {
	onEvent(context, "oc", action, "");
    }

    public static void onClickEvent(Context context, String action, String value) {
	onEvent(context, "oc", action, value);
    }


    public static void onPvEvent(Context context, String action,String value){
		onEvent(context, "pv", action, value);
    }

    public static void onPvEvent(Context context, String action) {
	onEvent(context, "pv", action, "");
    }

    public static void setDebugMode(boolean status) {
	Constant.isDebug = status;
    }

    public static void onResume(Context context, String pageId, String pageName) {
	onResume(context, pageId, pageName, null);
    }

    public static void onResume(Context context, final String pageId, final String pageName,
				final HashMap<String, String> paramsList) {
	if (context != null) {
	    // The hash code identifies this page instance, so onPause must get the same context to
	    // find the record. The class name is read here so that only these values reach the pool
	    // thread.
	    final int scanId = context.hashCode();
	    final String pageClass = context.getClass().getCanonicalName();
	    ThreadPool.submit(new Runnable() {
		@Override
		public void run() {
		    PageScanBean.startScanEvent(scanId, pageClass, pageId, pageName, paramsList);
		    if (Constant.isDebug) {
			Log.i("ttt", "onResume添加的pageId：" + pageId);
		    }
		}
	    });
	}
    }

    public static void onPause(Context context, String pageId, String pageName) {
	onPause(context, pageId, pageName, null);
    }

    public static void onPause(final Context context, final String pageId, final String pageName,
			       final Map<String, String> paramsList) {
	if (context != null) {
	    final int scanId = context.hashCode();
	    final Context appContext = context.getApplicationContext();
	    ThreadPool.submit(new Runnable() {
		@Override
		public void run() {
		    // Null when there is no matching onResume record; then nothing is uploaded.
		    PageScanBean pageScanBean = PageScanBean.endScanPage(scanId);
		    if (pageScanBean != null) {
			pageScanBean.endTime = System.currentTimeMillis() / 1000;
			// Stay time in seconds, e.g. visitTime 100 and endTime 160 give 60.
			pageScanBean.stayTime = pageScanBean.endTime - pageScanBean.visitTime;
			if (Constant.isDebug) {
			    Log.i("pa", "onResume添加的pageId：" + pageId);
			}
			EventBean eventBean = EventBeanPool.acquireOne();
			eventBean.action = pageId;
			eventBean.uuid = BaseBean.uuid;
			eventBean.onlinetimes = "" + pageScanBean.stayTime;
			eventBean.refer = PageScanBean.updatePageRefer(scanId);
			// A page view carries the page id as action and the stay time as onlinetimes.
			eventBean.model = "pv";
			eventBean.time = "" + System.currentTimeMillis() / 1000;
			eventBean.userid = AppConfig.userId;
			if (Constant.isDebug) {
			    Log.d("ttt", "onPause eventBean : " + eventBean.toString());
			}
			categoryInterface.uploadLogData(null, eventBean, appContext);
			EventBeanPool.releaseOne(eventBean);
		    }
		}
	    });
	}
    }
}
