/*
 * Shows one switch per notification type sent by the server and saves changes when the screen
 * pauses. Loading runs from initData if the activity is resumed and online; otherwise
 * deferStartLoadingAnim runs it later. Each loaded item seeds updateSettingParams with its type
 * mapped to "y" or "n". Switch changes update that map and set isChanged, and onPause posts the
 * whole map once and clears the flag.
 */
package com.gardenor.kid.biz.account.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.QueryNotificationSettingResponse;
import com.gardenor.kid.bean.QueryNotificationSettingResponse.NotificationSettingItem;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知设置
 */
public class NotificationSettingActivity extends AbsBaseActivity implements
        SwitchView.OnStateChangedListener, BaseAsyncTask.TaskCallback {
	private static final int GET_NOTIFY_SETTING_REQ_CODE = 1;

	private LinearLayout llContainer;
	/**
	 * Request body for setPushSet: "userId" plus one "y" or "n" entry per notification type,
	 * created on first use by initUpdateSettingParams.
	 */
	private Map<String, String> updateSettingParams;
	/**
	 * Set when the first load could not run, so that deferStartLoadingAnim performs it once a
	 * network is available.
	 */
	private boolean mDeferLoad = false;
	private boolean isChanged = false; // 开关发生改变时设置为true

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.notification_setting_activity));
		llContainer = (LinearLayout) findViewById(R.id.ll_container);
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_set_notice");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 发送请求更新到后台
		if (isChanged) {// 仅当发生变化时再请求
			Request.startRequest("/UserCenter/setPushSet",
					new HashMap<String, String>(updateSettingParams));
			isChanged = false;
		}
	}

	@Override
	public void initData() {
		super.initData();
		if (mResumed && (getNetWork() || getWifi())) {
			getNotificationSettingInfo();
		} else {
			mDeferLoad = true;
		}
	}

	/**
	 * 获取通知设置状态
	 */
	private void getNotificationSettingInfo() {
		startLoadingAnim();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", AppConfig.userId);
		Request.startRequest(this, "/UserCenter/getPushSet",
				GET_NOTIFY_SETTING_REQ_CODE, QueryNotificationSettingResponse.class, map);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				getString(R.string.notification_switcher), "");
	}

	/**
	 * 请求成功后刷新视图
	 */
	private void refreshView(QueryNotificationSettingResponse model) {

		if (model == null || model.items == null) {
			return;
		}
		// Each item both adds a row and seeds its current value, so an untouched switch is still
		// sent with its server state.
		for (NotificationSettingItem item : model.items) {
			View view = createNotifyItemView(item);
			initUpdateSettingParams(item);
			if (view != null) {
				llContainer.addView(view);
			}
		}
	}

	/**
	 * 根据返回数据设置默认数据
	 */
	private void initUpdateSettingParams(NotificationSettingItem item) {
		if (updateSettingParams == null) {
			updateSettingParams = new HashMap<String, String>();
			updateSettingParams.put("userId", AppConfig.userId);
		}
		if (item != null) {
			// Example: an item with status 1 is stored as "y"; any other status is stored as "n".
			updateSettingParams.put(item.type,
					item.status == 1 ? "y" : "n");
		}

	}

	/**
	 * 初始化view,包括标题和开关.
	 */
	private View createNotifyItemView(NotificationSettingItem item) {
		View view = View.inflate(this, R.layout.item_notify_setting, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_title);
		tv.setText(item.text);

		SwitchView sb = (SwitchView) view.findViewById(R.id.sb_item);
		sb.setOpened(item.status == 1);
		sb.setOnStateChangedListener(this);
		// 绑定数据到开关
		sb.setTag(item);
		return view;
	}

	@Override
	protected void deferStartLoadingAnim() {
		// Clearing the flag before requesting keeps a later call from loading a second time.
		if (mDeferLoad && (getNetWork() || getWifi())) {
			mDeferLoad = false;
			getNotificationSettingInfo();
		}
	}

	@Override
	public void onPostExecute(Object o, int callBackViewID) {
		if (isFinishing())
			return;
		stopLoadingAnim();
		switch (callBackViewID) {
		case GET_NOTIFY_SETTING_REQ_CODE:
			if (o != null && o instanceof QueryNotificationSettingResponse) {
				QueryNotificationSettingResponse model = (QueryNotificationSettingResponse) o;
				// Success requires the string code "1"; other codes show a retry toast, and a null
				// or wrong-type result shows the default error hint.
				if (TextUtils.equals("1", model.getCode())) {
					refreshView(model);
				} else {
					ToastUtils.showToast(this,R.string.please_try_again);
				}
			} else {
				showDefaultErrorHint();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void toggleToOn(SwitchView view) {
		view.toggleSwitch(true);
		// If no settings have loaded yet, the map holds only userId; a switch without an item tag
		// then only marks a change.
		if (null == updateSettingParams) {
			initUpdateSettingParams(null);
		}
		isChanged = true;
		NotificationSettingItem item = (NotificationSettingItem) view.getTag();
		if (item != null) {
			updateSettingParams.put(item.type, "y");
		}
	}

	@Override
	public void toggleToOff(SwitchView view) {
		// Mirror of toggleToOn, recording "n" for the switch's notification type.
		view.toggleSwitch(false);
		if (null == updateSettingParams) {
			initUpdateSettingParams(null);
		}
		isChanged = true;
		NotificationSettingItem item = (NotificationSettingItem) view.getTag();
		if (item != null) {
			updateSettingParams.put(item.type, "n");
		}
	}

}
