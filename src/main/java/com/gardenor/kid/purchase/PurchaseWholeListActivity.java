/*
 * Lists every purchasable goods package, loaded by GoodsListTask under task id 1001 and shown
 * through a GoodsAdapter that takes this activity as its click listener. onClick routes each click
 * by the GoodsItem stored in the view tag. actionType 0 opens a full-screen FeatureDialog of
 * heading and body pairs. actionType 1 builds a signed order URL and a form body, then opens the
 * buy page. Leaving by the title button or by the system back key logs the same analytics event.
 */
package com.gardenor.kid.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.GuideACACtivity;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.purchase.pay.PayManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.Logger2;
import com.gardenor.kid.util.SignUtil;
import com.gardenor.kid.util.TokenUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseWholeListActivity extends AbsBaseActivity implements
		BaseAsyncTask.TaskCallback {
	
	@Override
	public void setLayout() {
		super.setLayout();
		View main = initLayout(R.layout.purchase_list_layout);
		initViews(main);
		
		setContentView(main);
	}


	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), 
				"全部套餐", "");
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_buy_course_list");
	}
	
	@Override
	protected void onTopLeftClicked() {
		MobclickAgent.onEvent(this, "Allpackage", "返回");
		super.onTopLeftClicked();
	}

	@Override
	public void onBackPressed() {
		MobclickAgent.onEvent(this, "Allpackage", "返回");
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		// Views without a GoodsItem tag, such as the title bar, go to the base handler.
		Object tag = v.getTag();
		if (!(tag instanceof GoodsItem)) {
			super.onClick(v);
		} else {
			GoodsItem item = (GoodsItem) tag;
			// Only actionType 0 and 1 act; other values are ignored. A cardType of 0 logs the
			// per-use card event, and any other value logs the monthly one.
			if (item.actionType == 0) {
				MobclickAgent.onEvent(this, "Allpackage", item.cardType == 0 ? "点击次卡套餐特点" : "点击包月套餐特点");
				if (item.features != null) {
					// The previous dialog is dismissed before being replaced, so only one feature
					// dialog is on screen at a time.
					dismiss(mDialog);
					mDialog = new FeatureDialog(this, item.title, item.features);
					mDialog.show();
				}
			} else if (item.actionType == 1) {
				goToOrderPage(item);
			}
		}
	}
	
	private void goToOrderPage(GoodsItem item) {
		MobclickAgent.onEvent(this, "Allpackage", item.eventName);
		PayManager.prepare(PurchaseWholeListActivity.this);
		Logger2.log("goToOrderPage:" + item.toString());
		// HashMap keeps no fixed order, so the field order of the form body below is not fixed
		// either.
		Map<String, String> param = new HashMap<>();
		param.put("userId", AppConfig.userId);
		param.put("point_id", item.pointId);
		param.put("is_wechat", PayManager.isWechatAvailable() ? "1" : "0");
		param.put("is_alipay", "1");
		param.put("talk_token", TokenUtil.getToken(this));
		param.put("time", String.valueOf(System.currentTimeMillis() / 1000));
		String url = CommonUtil.appendCommonParams(this, SignUtil.signUrl(ApiConfig.baseUrl + "/Pay/order"));
		// Signing runs before the body is built, so the body reflects param as it stands after
		// this call.
		SignUtil.signParams(param, url);
		// form body: key=value pairs joined by '&'
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : param.entrySet()) {
			sb.append(entry.getKey());
			sb.append('=');
			sb.append(entry.getValue());
			sb.append('&');
		}
		String temp = sb.toString();
		// Removes the trailing '&': for pairs a=1 and b=2 the loop gives "a=1&b=2&", which becomes
		// "a=1&b=2". param always holds six entries here, so the string is never empty.
		byte[] formData = temp.substring(0, temp.length() - 1).getBytes();
		
		GuideACACtivity.Params params = new GuideACACtivity.Params();
		params.url = url;
		params.supportBuy = true;
		params.eventName = item.eventName;
		params.formData = formData;
		CommonUtil.openBuyPage(PurchaseWholeListActivity.this, params);
		DataCollect.onPvEvent(this, "PG_Special_Class_Introduction");
	}

	@Override
	public void loadData() {
		super.loadData();
		startLoadingAnim();
		// Unlike the other purchase list, this load passes forceRefresh as true.
		new GoodsListTask(this, this, 1001, true).execute();
	}
	
	private void initViews(View main) {
		
	}

	@Override
	protected void refresh() {
		loadData();
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		if (isFinishing())
			return;
		stopLoadingAnim();
		switch (taskId) {
		case 1001:
			// A null result means the fetch failed; an empty list means there is nothing to buy.
			// Each case gets its own hint.
			if (result == null) {
				showErrorHint("获取数据失败");
			} else if (((List<?>)result).size() == 0){
				showErrorHint("没有可购买的套餐");
			} else {
				// The cast relies on GoodsListTask returning either null or a List of GoodsItem.
				List<GoodsItem> list = (List<GoodsItem>) result;
				ListView lv = (ListView) this.findViewById(R.id.listview);
				lv.setAdapter(new GoodsAdapter(this, this, list));
			}
			break;
		}
	}
	
	
	
	/**
	 * Static, so the task holds no implicit reference to the activity.
	 */
	private static class GoodsListTask extends BaseAsyncTask<Void, Void, Object> {
		private boolean forceRefresh;
		public GoodsListTask(Activity activity, TaskCallback callback, int taskId,
				boolean forceRefresh) {
			super(activity, callback, taskId);
			this.forceRefresh = forceRefresh;
		}

		@Override
		protected Object doInBackground(Void... param) {
			return loadGoods(param);
		}

		protected Object loadGoods(Void... param) {
			List<GoodsItem> list = null; 
			try {
				list = CourseApi2.getGoodsList(true, MainApplication.inst());
			} catch (Exception e) {
				list = null;
				Logger2.log("get goods list error:" + e.toString());
			}
			return list;
		}
	};
	/**
	 * Non-static, so it can call the activity's dismiss and create TextViews with the activity as
	 * context.
	 */
	private class FeatureDialog extends Dialog {
		public void scrollToTop() {
			scrollView.fullScroll(ScrollView.FOCUS_UP);
		}
		
		private ScrollView scrollView;
		public FeatureDialog(Activity activity, String title, List<String[]> features) {
			super(activity, R.style.share_dialog);
			// 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
			// below.
			this.requestWindowFeature(1);
			this.setCancelable(true);
			this.setCanceledOnTouchOutside(true);
			Window wind = this.getWindow();
			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			WindowManager.LayoutParams win = wind.getAttributes();
			// Stretches the window to the full screen size in pixels.
			win.width = dm.widthPixels;
			win.height = dm.heightPixels;
			wind.setAttributes(win);
			this.setContentView(R.layout.purchase_goods_feature_layout);
			this.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PurchaseWholeListActivity.this.dismiss(FeatureDialog.this);
					// Resets the scroll position after the dialog closes.
					FeatureDialog.this.scrollToTop();
				}
			});
			
			((TextView)this.findViewById(R.id.title)).setText(title);
			
			// Margins and spacing are given in dp and converted to pixels for LayoutParams.
			int topMarginTitle = CommonUtil.dpToPx(20.0F);
			int topMargin = CommonUtil.dpToPx(13.0F);
			int lineSpacing = CommonUtil.dpToPx(7.0F);
			scrollView = (ScrollView) findViewById(R.id.scrollview);
			LinearLayout scroll = (LinearLayout) findViewById(R.id.scroll);
			// Each entry needs at least two elements. f[0] becomes a bold 18sp heading with a 20dp
			// top margin, and f[1] a 16sp body with a 13dp margin and 7dp of extra line spacing.
			for (String[] f : features) {
				TextView tv = new TextView(PurchaseWholeListActivity.this);
				tv.setText(f[0]);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				tv.setTextColor(0xff323232);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.topMargin = topMarginTitle;
				tv.setTypeface(null, Typeface.BOLD);
				tv.setLayoutParams(lp);
				scroll.addView(tv);
				
				tv = new TextView(PurchaseWholeListActivity.this);
				tv.setText(f[1]);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				tv.setTextColor(0xff323232);
				lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.topMargin = topMargin;
				tv.setLayoutParams(lp);
				tv.setLineSpacing(lineSpacing, 1);
				scroll.addView(tv);
			}
			
		}
		
	}
}
