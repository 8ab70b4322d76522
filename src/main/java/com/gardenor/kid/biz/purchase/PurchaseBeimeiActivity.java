/*
 * Shows a purchase page for one goods package: it loads the package in the background, then builds
 * one row per course item and two lists of features. The flow is loadData → GoodsLoadTask →
 * onPostExecute, which fills the views bound in setLayout. When a course row is tapped,
 * goToOrderPage builds a signed order form (userId, goodsId, payment flags, token, time) and hands
 * the URL plus form bytes to the web page router. The top-right button opens the user's order list
 * instead.
 */
package com.gardenor.kid.biz.purchase;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.account.user.MyOrderActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.H5Params;
import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.TokenUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.course.model.CourseItem;
import com.gardenor.kid.R;
import com.gardenor.kid.api.GoodsDataSource;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.basiclib.network.sign.SignUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PurchaseBeimeiActivity extends AbsBaseActivity implements TaskCallback {
	TextView mTitle;
	TextView mDesc;
	TextView mFeature1Title;
	TextView mFeature2Title;
	ViewGroup mFeature2Root;
	ViewGroup mItemRoot;
	ViewGroup mFeature1Root;
	
	/**
	 * Holds the most recently loaded package. It is assigned in onPostExecute just before the
	 * views are filled.
	 */
	GoodsInfo mItem;
	
	@Override
	public void setLayout() {
		View root = super.initLayout(R.layout.purchase_item_beimei);
		setContentView(root);
		
		// onPostExecute writes into all of these views, so they must be bound before any load
		// completes.
		mTitle = (TextView) root.findViewById(R.id.title);
		mDesc = (TextView) root.findViewById(R.id.description);
		mFeature1Title = (TextView) root.findViewById(R.id.feature_title1);
		mFeature2Title = (TextView) root.findViewById(R.id.feature_title2);
		mFeature2Root = (ViewGroup) root.findViewById(R.id.feature2_root);
		mItemRoot = (ViewGroup) root.findViewById(R.id.item_root);
		mFeature1Root = (ViewGroup) root.findViewById(R.id.feature1_root);
	}
	
	@Override
	public void initData() {
		super.initData();
		super.initTitle(getResources().getDrawable(R.drawable.ic_back_black), "购买课程", "我的订单");
	}
	
	@Override
	protected void onTopRightClicked() {
		super.onTopRightClicked();
		// 去我的订单
		startActivity(new Intent(this, MyOrderActivity.class));
	}
	
	@Override
	public void loadData() {
		// The loading animation started here is stopped first thing in onPostExecute, on both
		// success and failure, so it never keeps spinning.
		super.startLoadingAnim();
		// Request code 1001 is passed through, but onPostExecute in this class does not branch on
		// it.
		new GoodsLoadTask(this, this, 1001).execute();
	}
	
	@Override
	protected void refresh() {
		loadData();
	}
	
	private static class GoodsLoadTask extends BaseAsyncTask<Void, Void, Object> {
		
		public GoodsLoadTask(Activity activty, TaskCallback callback, int requestCode) {
			super(activty, callback, requestCode);
		}
		
		@Override
		protected Object doInBackground(Void... params) {
			GoodsInfo result = null;
			try {
				// Any exception from the data source is logged and becomes a null result, which
				// onPostExecute shows as the default error hint.
				result = GoodsDataSource.getBeimeiGoods(MainApplication.inst());
			} catch (Exception e) {
				LogUtil.e("get beimei goods list error:" + e.toString());
			}
	        return result;
		}
	}
	
	@Override
	public void onPostExecute(Object result, int requestCode) {
		super.stopLoadingAnim();
		// A null result covers both a thrown exception and a data source that returned nothing.
		// Both take the error path.
		if (result == null) {
			super.showDefaultErrorHint();
			return;
		}

		// Once the activity is finishing, none of the views are touched.
		if (isFinishing()) {
			return;
		}
		final GoodsInfo info = (GoodsInfo) result;
		mItem = info;
		mTitle.setText(info.title);
		mDesc.setText(info.description);
		mFeature1Title.setText(info.feature1Title);
		mFeature2Title.setText(info.feature2Title);
		
		// After the loop this holds the divider of the last row only. It is hidden so the list
		// ends without a trailing line. With zero items it stays null and nothing is hidden.
		View bottomLine = null;
		int len = info.items.size();
		for (int i = 0; i < len; ++i) {
			CourseItem item = info.items.get(i);
			View view = LayoutInflater.from(this).inflate(R.layout.beimei_purchase_item, mItemRoot, false);
			TextView title = (TextView) view.findViewById(R.id.title);
			// The row's CourseItem travels in the view tag, so every row shares the same listener
			// logic and reads its own item on click.
			view.setTag(item);
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					CourseItem item = (CourseItem) v.getTag();
					goToOrderPage(item);
				}
			});
			title.setText(item.name);
			title.setTextSize(14);
			if (i == len - 1) {
				bottomLine = view.findViewById(R.id.bottom_line);
			}
			
			View strike = view.findViewById(R.id.strike);
			TextView newPrice = (TextView)view.findViewById(R.id.new_price);
			TextView oldPrice = (TextView)view.findViewById(R.id.old_price);
			// Prices are strings and are shown with a currency sign in front, as-is.
			newPrice.setText("￥" + item.price);
			title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.combo_na, 0, 0, 0);
			// The struck-through original price appears only when it is non-empty. INVISIBLE,
			// rather than GONE, keeps the same layout space in every row.
			if (!TextUtils.isEmpty(item.originalPrice)) {
				oldPrice.setText("￥" + item.originalPrice);
				oldPrice.setVisibility(View.VISIBLE);
				strike.setVisibility(View.VISIBLE);
			} else {
				oldPrice.setVisibility(View.INVISIBLE);
				strike.setVisibility(View.INVISIBLE);
			}
			mItemRoot.addView(view);
		}
		if (bottomLine != null) {
			bottomLine.setVisibility(View.GONE);
		}
		
		// Each non-empty entry of features1 gets a bullet row; empty strings are skipped. The
		// array must be non-null, because the for-each dereferences it.
		for (String str : info.features1) {
			if (TextUtils.isEmpty(str)) {
				continue;
			}
			View view = LayoutInflater.from(this).inflate(R.layout.beimei_feature_item, mFeature1Root, false);
			TextView serial = ((TextView)view.findViewById(R.id.number));
			TextView desc = ((TextView)view.findViewById(R.id.name));
			serial.setText("·  ");
			desc.setText(str);
			mFeature1Root.addView(view);
		}
		
		// The number counts only the non-empty entries. For features2 ["A", "", "B"] the rows read
		// "1. A" and "2. B".
		int index = 1;
		for (String str : info.features2) {
			if (TextUtils.isEmpty(str)) {
				continue;
			}
			View view = LayoutInflater.from(this).inflate(R.layout.beimei_feature_item, mFeature2Root, false);
			((TextView)view.findViewById(R.id.number)).setText(index + ". ");
			((TextView)view.findViewById(R.id.name)).setText(str);
			mFeature2Root.addView(view);
			index++;
		}
	}
	
	/**
	 * A plain holder filled by GoodsDataSource. items starts as an empty list, so the row loop
	 * copes with zero items.
	 */
	public static class GoodsInfo {
		public List<CourseItem> items = new LinkedList<CourseItem>();
		public String title;
		public String description;
		public String feature1Title;
		public String feature2Title;
		public String[] features1;
		public String[] features2;
	}
	
	
	/**
	 * Builds the order request for one course item and opens it as a web page that carries form
	 * data. The URL is signed and built first, and SignUtil.sign receives both the params map and
	 * that final URL before the map is serialized. Any entries it adds to the map therefore end up
	 * in the body.
	 */
	private void goToOrderPage(final CourseItem item) {
		MobclickAgent.onEvent(getApplicationContext(), "Northpackageclick", item.name);
		
		ActivityHelper.init(this);
		
		LogUtil.e("goToOrderPage:" + item.toString());
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", AppConstants.userId);
		params.put("goodsId", item.goodsId);
		params.put("is_wechat", ActivityHelper.isWechatAvailable() ? "1" : "0");
		params.put("is_alipay", "1");
		
		String token = TokenUtil.getToken(this);
		params.put("talk_token", token);
		// The timestamp is in whole seconds. For example, 1700000000123 ms becomes "1700000000".
		params.put("time", String.valueOf(System.currentTimeMillis()/1000));
		String url = ApiConfig.payBaseUrl + "/Pay/naOrder";
		url = CourseTimeUtil.buildUrl(this, SignUtil.signUrl(url));
		SignUtil.sign(params, url);
		StringBuilder sb = new StringBuilder();
		// Pairs are joined as key=value&, with the values appended unencoded, in HashMap iteration
		// order.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}

		String encoded = sb.toString();
		// Drops the trailing '&'. For example, "userId=7&goodsId=3&" becomes "userId=7&goodsId=3".
		// The map holds the entries put above, so the string is never empty at this point.
		encoded = encoded.substring(0, encoded.length() - 1);
		// getBytes() with no argument encodes using the platform default charset.
		byte[] formData = encoded.getBytes();
		
		H5Params param3 = new H5Params();
		param3.url = url;
		param3.formData = formData;
		PageRouterUtil.openWebPage(this, param3);
	}
}
