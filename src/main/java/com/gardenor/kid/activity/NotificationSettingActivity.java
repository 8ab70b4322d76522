/*
 * Fetches the user's push notification settings, builds one row with a switch for each returned
 * item, and sends the settings back when the activity pauses. updateSettingParams is the shared
 * state. While rows are built, it is seeded with userId and each item's status as "y" or "n". Each
 * toggle then overwrites a single key, so the first save carries the full set of settings.
 * isChanged gates the save in onPause. If initData finds no network or the activity is not
 * resumed, loading is deferred until deferStartLoadingAnim sees a connection.
 */
package com.gardenor.kid.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.bean.QueryNotificationSettingResponse;
import com.gardenor.kid.bean.QueryNotificationSettingResponse.NotificationSettingItem;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知设置
 */
public class NotificationSettingActivity extends AbsBaseActivity implements
		SwitchView.OnStateChangedListener, BaseAsyncTask.TaskCallback {
	/**
	 * Request code passed with getPushSet and matched in onPostExecute.
	 */
	private static final int GET_NOTIFY_SETTING_REQ_CODE = 1;

	/**
	 * Set when the first load is skipped; deferStartLoadingAnim clears it once the load starts.
	 */
	private boolean mDeferLoad = false;
	private LinearLayout llContainer;
	/**
	 * True after any toggle and until the next pause sends the settings.
	 */
	private boolean isChanged = false;
	private Map<String, String> updateSettingParams;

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
		if (isChanged) {
			// No callback is passed here, so onPostExecute does not handle the save result.
			Request.startRequest("/UserCenter/setPushSet",
					updateSettingParams);
			// Clearing the map means a later toggle rebuilds it with only userId plus the keys
			// toggled afterwards.
			updateSettingParams=null;
			isChanged = false;
		}
	}

	public void initData() {
		super.initData();

		// Loads only if the activity is resumed and mobile data or Wi-Fi is available.
		if (mResumed && (getNetWork() || getWifi())) {// 有网络
			getNotificationSettingInfo();
		} else {// 无网络
			mDeferLoad = true;
		}

	}

	private void getNotificationSettingInfo() {
		startLoadingAnim();

		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", AppConfig.userId);
		Request.startRequest(this, "/UserCenter/getPushSet",
				GET_NOTIFY_SETTING_REQ_CODE,
				QueryNotificationSettingResponse.class, params);
	}

	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				getString(R.string.notification_switcher), "");

	}

	/**
	 * 刷新页面
	 * 
	 * @param response
	 */
	private void refreshView(QueryNotificationSettingResponse response) {

		// A null response or item list adds no rows and seeds no parameters.
		if (null == response || null == response.items) {
			return;
		}

		View temp = null;
		// Each item both adds a row and seeds its current status into the save parameters.
		for (NotificationSettingItem info : response.items) {
			temp = createNotifyItemView(info);
			initUpdateSettingParams(info);
			if (null != temp) {
				llContainer.addView(temp);
			}
		}
	}

	/**
	 * 根据获ressponse设置 更新的请求参数
	 * @param settingItem
	 */
	private void initUpdateSettingParams(NotificationSettingItem settingItem) {
		// The map is created lazily, with userId as its first entry.
		if(updateSettingParams == null){
			updateSettingParams = new HashMap<String, String>();
			updateSettingParams.put("userId", AppConfig.userId);
		}
		
		if(settingItem!=null){
			// Status 1 maps to "y" and any other value to "n"; for example, status 0 stores "n"
			// under the item's type.
			updateSettingParams.put(settingItem.type, settingItem.status == 1?"y":"n");
		}
	}

	/**
	 * 创建View
	 * 
	 * @param info
	 * @return
	 */
	private View createNotifyItemView(NotificationSettingItem info) {
		// Inflated with no parent; refreshView attaches it to llContainer.
		View itemView = View.inflate(this, R.layout.item_notify_setting, null);
		TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
		tvTitle.setText(info.text);

		SwitchView sb = (SwitchView) itemView.findViewById(R.id.sb_item);
		sb.setOpened(info.status == 1);// status 0:关闭 1:打开
		sb.setOnStateChangedListener(this);
		// The tag carries the item so the toggle callbacks know which type to update.
		sb.setTag(info);
		return itemView;
	}

	@Override
	protected void deferStartLoadingAnim() {
		// 有网络时，才加载
		if (mDeferLoad && (getNetWork() || getWifi())) {
			mDeferLoad = false;
			getNotificationSettingInfo();
		}
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		if (isFinishing()) {
			return;
		}

		// Stops the loading animation before any branch, including failures.
		stopLoadingAnim();
		switch (taskId) {
		case GET_NOTIFY_SETTING_REQ_CODE:// 获取通知设置
		
			// A null or wrongly typed result shows the default error hint, while a response whose
			// code is not "1" shows a retry toast.
			if (null == result || !(result instanceof QueryNotificationSettingResponse)) {
				showDefaultErrorHint();
				return;
			}
			QueryNotificationSettingResponse response = (QueryNotificationSettingResponse) result;
			if (TextUtils.equals("1", response.getCode())) {
				refreshView(response);
			} else {
				ToastUtil.showToast(this, R.string.please_try_again);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void toggleToOn(SwitchView view) {
		view.a(true);
		// A toggle before loading finishes, or after a save, finds no map; the map is then seeded
		// with userId only.
		if(updateSettingParams == null){
			this.initUpdateSettingParams(null);
		}
		isChanged = true;
		NotificationSettingItem settingItem = (NotificationSettingItem) view.getTag();
		if(settingItem!=null){
			// Only the toggled item's type is overwritten, with "y" for on.
			updateSettingParams.put(settingItem.type, "y");
		}
	}

	@Override
	public void toggleToOff(SwitchView view) {
		view.a(false);
		if(updateSettingParams == null){
			this.initUpdateSettingParams(null);
		}
		isChanged = true;
		NotificationSettingItem settingItem = (NotificationSettingItem) view.getTag();
		if(settingItem!=null){
			// Stores "n" for the toggled type, mirroring toggleToOn.
			updateSettingParams.put(settingItem.type, "n");
		}
	}
}
