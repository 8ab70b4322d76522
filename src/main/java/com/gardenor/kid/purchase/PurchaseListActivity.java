/*
 * Shows a course purchase list with a header banner, filled from PurchaseData that
 * PurchaseDataTask loads in the background and hands to onPostExecute under task id 1001. Tapping
 * a list row opens a signed pay page through the static goToOrderPageTese. Tapping the banner
 * opens the guide page from the loaded data, but only when user group info already exists. Without
 * that info it shows a reusable dialog whose answers are uploaded under UPDATE_USER_GROUP_TAG. A
 * successful upload saves the user type, then either switches to PurchaseBeimeiActivity or reloads
 * the list.
 */
package com.gardenor.kid.purchase;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardenor.afast.imageloader.core.DisplayImageOptions;
import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.activity.GuideACACtivity;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.bean.AdExtendBean;
import com.gardenor.kid.bean.UpdateExtInfoBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.purchase.pay.PayManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.Logger2;
import com.gardenor.kid.util.SignUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.UserExtInfoView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseListActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {
	
	/**
	 * Task id for the user-group upload. It differs from 1001, the data-load id, so onPostExecute
	 * can tell the two results apart.
	 */
	private static final int UPDATE_USER_GROUP_TAG = 1003;
	ListView lv;
	PurchaseData mPurchaseBean;
	ImageView ivBanner;
	AlertDialog mDialog;
	UserExtInfoView mUserExtInfoView;
	
	@Override
	public void setLayout() {
		super.setLayout();
		View main = initLayout(R.layout.purchase_list_layout);
		setContentView(main);
		lv = (ListView) findViewById(R.id.listview);
		// Inflating with lv as parent but not attaching gives the header proper list layout
		// params; addHeaderView then places it above every adapter row.
		View headView = LayoutInflater.from(this).inflate(R.layout.purchase_list_header, lv, false);
		lv.addHeaderView(headView);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// parent.getAdapter() is the header-wrapping adapter, so position already counts
				// the header. A tap on the header returns null data, which the check below skips.
				CourseItem item = (CourseItem) parent.getAdapter().getItem(position);
				if (item != null) {
					goToOrderPageTese(item.goodsId, item.eventName, PurchaseListActivity.this);
				}
			}
		});
		ivBanner = (ImageView) headView.findViewById(R.id.iv_banner);
		ivBanner.setOnClickListener(this);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), 
				"购买课程", "我的订单");
	}
	
	@Override
	protected void onTopRightClicked() {
		MobclickAgent.onEvent(this, "Buypage", "点击我的订单");
		startActivity(new Intent(this, MyOrderActivity.class));
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_buy_course");
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == ivBanner) {
			// Both conditions are needed: before the first load finishes mPurchaseBean is null,
			// and the banner then falls back to the dialog even if user info exists.
			if (hasUserGroupInfo() && mPurchaseBean != null) {
				gotoOrderPage(mPurchaseBean.eventName, mPurchaseBean.goodsId, mPurchaseBean.orderUrl);
			} else {
				showChooseUserGroupDialog();
			}
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showChooseUserGroupDialog() {
		// The dialog and its UserExtInfoView are built only once; later calls just show the
		// existing instance again.
		if (mDialog == null) {
			mDialog = new AlertDialog.Builder(this, R.style.share_dialog).create();
			Window window = mDialog.getWindow();
			if (window != null) {
				window.setWindowAnimations(R.style.dialogstyle);
			}
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The dialog is shown before its content is replaced, and the iv_back and btn_next
			// lookups below run against the UserExtInfoView set here.
			mDialog.show();
			mUserExtInfoView = new UserExtInfoView(this);
			mDialog.setContentView(mUserExtInfoView);
			mDialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});
			mDialog.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					uploadUserGroup(mUserExtInfoView.getUserGroupInfo());
				}
			});
			// Every dismissal clears the input, whether it comes from the back icon, a successful
			// upload or a cancel, so the next opening starts empty.
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					mUserExtInfoView.clearInput();
				}
			});
		} else {
			if (!mDialog.isShowing())
				mDialog.show();
		}
	}
	
	private void uploadUserGroup(Map<String, String> group) {
		// The group map from the dialog is sent as request parameters. Its response is parsed as
		// UpdateExtInfoBean and matched in onPostExecute by UPDATE_USER_GROUP_TAG.
		Request.startRequest(this, "/FreeTrail/updateExtInfo", UPDATE_USER_GROUP_TAG, 
				UpdateExtInfoBean.class, group);
	}
	
	/**
	 * Static so it can be called with any Activity. The time parameter is in whole seconds, for
	 * example 1700000000123 ms becomes "1700000000".
	 */
	public static void goToOrderPageTese(String goodsId, String eventName, Activity activity) {
		PayManager.prepare(activity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("isAlipay", "1");
		params.put("goodsId", goodsId);
		params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
		CommonUtil.openPayPage(activity, SignUtil.signUrl(ApiConfig.baseUrl + "/Pay/multiClassOrder"), eventName, params);
	}
	
	private void gotoOrderPage(String eventName, String goodsId, String url) {
		MobclickAgent.onEvent(this, "Buypage", eventName);
		
		GuideACACtivity.Params params = new GuideACACtivity.Params();
		params.url = url;
		params.eventName = eventName;
		CommonUtil.openGuidePage(this, params);
	}

	@Override
	public void loadData() {
		super.loadData();
		startLoadingAnim();
		// Task id 1001 routes the result to the first case in onPostExecute.
		new PurchaseDataTask(this, this, 1001, false).execute();
	}

	@Override
	protected void refresh() {
		loadData();
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results that arrive while the activity is finishing are dropped, so no views of a
		// closing screen are touched.
		if (isFinishing())
			return;
		stopLoadingAnim();
		switch (taskId) {
		case 1001: {
			if (result == null) {
				showErrorHint("获取数据失败");
			} else {
				mPurchaseBean = (PurchaseData) result;
				refreshPage(mPurchaseBean);
				setBannerImage();
			}
		}
			break;
		case UPDATE_USER_GROUP_TAG: {
			UpdateExtInfoBean bean = (UpdateExtInfoBean) result;
			// Only code "1" counts as success. Otherwise the server's remindMsg is shown, or a
			// fixed fallback message when the bean or the message is missing.
			if (bean == null || !TextUtils.equals("1", bean.getCode())) {
				ToastUtil.showToast(this, bean == null || TextUtils.isEmpty(bean.remindMsg) ? "扩展信息更新失败，请稍后再试" : bean.remindMsg);
			} else {
				// mDialog is non-null here because the upload is started only from its btn_next
				// button.
				mDialog.dismiss();
				SharedPreferenceUtil.setStringDataIntoSP("UserInfo", "userType", bean.userType);
				SharedPreferenceUtil.setStringDataIntoSP("UserInfo",
						"ext", "y");
				// The flags are true only for the exact string "1"; null or any other value gives
				// false.
				AppConfig.isAbTestUser = "1".equals(bean.abTestUser) ? true : false;
				AppConfig.isAbTestUserBrand = "1".equals(bean.abTestUserBrand) ? true : false;
				// The comparison ignores case, so "na" also switches screens, and this activity
				// finishes. Any other type reloads the list with the new group.
				if ("NA".equalsIgnoreCase(bean.userType)) {
					startActivity(new Intent(this, PurchaseBeimeiActivity.class));
					this.finish();
				} else {
					refresh();
				}
			}
		}
			break;
		}
	}

	/**
	 * A static nested class, so it keeps no implicit reference to the activity; the activity and
	 * callback go to BaseAsyncTask instead.
	 */
	private static class PurchaseDataTask extends BaseAsyncTask<Void, Void, Object> {
		private boolean forceRefresh;

		public PurchaseDataTask(Activity activity, TaskCallback callback, int taskId,
				boolean forceRefresh) {
			super(activity, callback, taskId);
			this.forceRefresh = forceRefresh;
		}

		@Override
		protected Object doInBackground(Void... params) {
			return loadGoods(params);
		}

		protected Object loadGoods(Void... params) {
			PurchaseData list = null; 
			try {
				// Any exception becomes a null result, which onPostExecute reports as a load
				// failure.
				list = CourseApi2.getPurchaseData(false, MainApplication.inst());
			} catch (Exception e) {
				list = null;
				Logger2.log("get goods list error:" + e.toString());
			}
			return list;
		}
	};
	
	private void refreshPage(PurchaseData bean) {
		if (bean != null) {
			// Each successful load replaces the adapter with one built from packageList.
			PackageAdapter adapter = new PackageAdapter(this, bean.packageList);
			lv.setAdapter(adapter);
			
		}
	}
	
	private void setBannerImage() {
		// The banner is hidden when there is no data or no URL. Otherwise the school_banner
		// drawable stands in while the image loads, when the URI is empty and when loading fails.
		if (mPurchaseBean != null && !TextUtils.isEmpty(mPurchaseBean.bannerUrl)) {
			ivBanner.setVisibility(View.VISIBLE);
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.school_banner)
					.showImageOnLoading(R.drawable.school_banner)
					.showImageOnFail(R.drawable.school_banner).cacheInMemory(true).cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.ARGB_8888).build();
			ImageLoader.getInstance().displayImage(mPurchaseBean.bannerUrl, ivBanner, options);
		} else {
			ivBanner.setVisibility(View.GONE);
		}
	}
	
	private boolean hasUserGroupInfo() {
		return CommonUtil.hasUserInfo();
	}
	
	/**
	 * orderUrl, eventName and goodsId feed the banner click; bannerUrl drives setBannerImage.
	 */
	public static class PurchaseData {
		public String bannerUrl;
		public String groupName; 
		public String groupTag;
		public List<CourseItem> courseList;
		public List<CourseItem> packageList;
		public List<AdExtendBean> adList;
		public String orderUrl;
		public String eventName;
		public String goodsId;
	}

	@Override
	protected void onDestroy() {
		// The event is logged before super.onDestroy runs.
		MobclickAgent.onEvent(this, "Buypage", "返回");
		super.onDestroy();
	}
	
	
}
