/*
 * Debug settings screen that edits the server and service addresses, an open-class id, an SDK
 * list, a load-balance address, two H5 test pages and several feature switches. setLayout binds
 * the views and wires each switch so that a change writes its AppConfig flag and its
 * "debugOpenClass" preference at once. initData then builds the two preset lists and loads the
 * current values into the fields. Text fields are stored only when the save button gets true back
 * from saveConfig, which also closes the screen. The reset button refills the fields and clears
 * the debugOpenClass preferences, and H5Config shares the stored H5 page pair with course code.
 */
package com.gardenor.kid.core.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.H5Params;
import com.gardenor.basiclib.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.SpUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.socket.login.LoadBalanceConfig;
import com.gardenor.kid.view.MySwitchButton;
import com.gardenor.kid.view.floatpopview.FloatViewManager;

public class ConfigDebugActivity extends AbsBaseActivity {

	/**
	 * Preset server base addresses. initData turns each one into a row in llServerUrl whose tag
	 * holds the string, and tapping the row copies that string into etServerUrl.
	 */
	private static String[] SERVER_URLS = new String[] {
			"http://app.kids.example",
			"http://pre.kids.example/Kid",
			"http://test4.kids.example/Kid",
			"http://test37.kids.example/Kid",
			"http://172.16.0.90/Kid",
			"http://172.16.0.44/Kid",
	};

	/**
	 * Preset service hosts, shown as rows in llSvcUrl. Tapping a row copies its tag into etAcUrl.
	 */
	private static String[] SVC_URLS = new String[] {
			"172.16.0.115",
			"172.16.16.41",
			"service.kids.example"
	};
	
    private EditText etServerUrl, etAcUrl;
	private Button btnSaveConfig, btnResetConfig;

	private LinearLayout llServerUrl, llSvcUrl;
	private EditText etOpenClassId;

	private MySwitchButton mSwitchLog;
	private MySwitchButton mSwitchDebug;
	private MySwitchButton mSwitchEnterClass;
	
	private EditText mEtSdk;

	private EditText mEtLoadBalance;

	private EditText mEtH5Controller;
	private EditText mEtH5Source;

	private EditText mEtOpenTest;
	private Button mBtnOpenTest;

	private MySwitchButton mBlitzTestBtn;

	/**
	 * Shared click handler for the save and reset buttons and for every preset row. Rows are told
	 * apart by their parent layout, and any other view falls through to the base class.
	 */
	@Override
	public void onClick(View v) {
		if (v == btnSaveConfig) {
			// saveConfig returns false when the server address is empty, so the screen stays open.
			if (saveConfig()) {
				finish();
			}
		} else if (v == btnResetConfig) {
			// Reset only refills the text fields. The server and service addresses are not stored
			// until save is pressed.
			etServerUrl.setText("https://app.kids.example");
			etServerUrl.setSelection("https://app.kids.example".length() - 1);
			
			etAcUrl.setText("service.kids.example");
			etAcUrl.setSelection("service.kids.example".length() - 1);
			
			etOpenClassId.setText("");
			// The id is cleared in memory here. The clear on "debugOpenClass" below removes every
			// key in that file, including the stored id, the SDK list and the switch states.
			AppConfig.openClassId = "";
			mSwitchLog.setChecked(false);
			mSwitchDebug.setChecked(false);
			mSwitchEnterClass.setChecked(false);
			mBlitzTestBtn.setChecked(false);
			mEtSdk.setText("8,12");
			SpUtil.clear("debugOpenClass");
		} else if (v.getParent() == llServerUrl) {
			// The tag is the preset string that initData set on the row.
			String str = (String) v.getTag();
	        etServerUrl.setText(str);
	        etServerUrl.setSelection(str.length() - 1);
		} else if (v.getParent() == llSvcUrl) {
			String str = (String) v.getTag();
			etAcUrl.setText(str);
			etAcUrl.setSelection(str.length() - 1);
		} else {
			super.onClick(v);
		}
	}

	/**
	 * Inflates the screen, binds every view field and attaches the listeners. initData reads and
	 * fills these same fields.
	 */
	@Override
	public void setLayout() {
		super.setLayout();
		View view = initLayout(R.layout.activity_debug_config);
		setContentView(view);

		mEtSdk = (EditText) findViewById(R.id.et_sdk);
		// The SDK list falls back to "8,12", the same value that reset writes.
		String sdks = SpUtil.getString("debugOpenClass", "sdks", "8,12");
		mEtSdk.setText(sdks);

		btnSaveConfig = (Button) view.findViewById(R.id.btn_save);
		btnResetConfig = (Button) view.findViewById(R.id.btn_reset);
        etServerUrl = (EditText) view.findViewById(R.id.et_server_url);
        llServerUrl = (LinearLayout) view.findViewById(R.id.server_layout);
        etAcUrl = (EditText) view.findViewById(R.id.et_ac_url);
        llSvcUrl = (LinearLayout) view.findViewById(R.id.svc_layout);
		btnSaveConfig.setOnClickListener(this);
		btnResetConfig.setOnClickListener(this);

		etOpenClassId = (EditText) view.findViewById(R.id.et_openclass_id);

		mEtLoadBalance = (EditText) view.findViewById(R.id.et_ac_loadbalance_url);
		// saveConfig falls back to this same LoadBalanceConfig value when the field is left empty.
		mEtLoadBalance.setText(LoadBalanceConfig.getLoadBalanceIp());

		mSwitchLog = (MySwitchButton) findViewById(R.id.sb_item);
		// Switch changes take effect without save: they set the in-memory flag, store the
		// preference and ask FloatViewManager to show or hide the float view.
		mSwitchLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean open) {
				AppConfig.logFloatOpen = open;
				SpUtil.put("debugOpenClass", "isLogFloatOpen", Boolean.valueOf(open));

				FloatViewManager.getInstance().showFloatView(open);
			}
		});

		mSwitchDebug = (MySwitchButton) findViewById(R.id.mSwitchDebug);
		// This switch also calls showFloatView with its own state, so whichever of the log and
		// debug switches changed last decides the request.
		mSwitchDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean open) {
				AppConfig.debugOpen = open;
				SpUtil.put("debugOpenClass", "isDebugOpen", Boolean.valueOf(open));

				FloatViewManager.getInstance().showFloatView(open);
			}
		});

		mSwitchEnterClass = (MySwitchButton) findViewById(R.id.mSwitchEnterclass);
		mSwitchEnterClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean open) {
				AppConfig.oneHourOpen = open;
				SpUtil.put("debugOpenClass", "isOneHourOpen", Boolean.valueOf(open));
			}
		});
		final EditText h5UrlEt = (EditText) findViewById(R.id.et_h5_url);
		Button h5UrlBtn = (Button) findViewById(R.id.btn_open_url);
		h5UrlBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String h5Url = h5UrlEt.getText().toString().trim();
				// Blank input only shows a toast, and no page is opened.
				if (TextUtils.isEmpty(h5Url)) {
					PromptManager.showToast("url 不能为空");
					return;
				}
				H5Params h5Params = new H5Params();
				h5Params.url = h5Url;
				h5Params.title = "";
				h5Params.addShareParamOnEntry = true;
				PageRouterUtil.openWebPage(ConfigDebugActivity.this, h5Params);
			}
		});

		mEtH5Controller = (EditText) findViewById(R.id.et_h5_controller);
		mEtH5Source = (EditText) findViewById(R.id.et_h5_source);

		mEtOpenTest = (EditText) findViewById(R.id.et_open_test);
		mBtnOpenTest = (Button) findViewById(R.id.btn_open_test);

		mBtnOpenTest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String link = mEtOpenTest.getText().toString().trim();
					Intent intent = new Intent();
					intent.setData(Uri.parse("kidsapp://" + link));
					ConfigDebugActivity.this.startActivity(intent);
				} catch (Exception ex) {
					PromptManager.showToast("未找到该页面");
				}
			}
		});

		mBlitzTestBtn = (MySwitchButton) findViewById(R.id.blitz_mSwitchDebug);
		mBlitzTestBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean open) {
				AppConfig.blitzTest = open;
				SpUtil.put("debugOpenClass", "isblitztest", Boolean.valueOf(open));
			}
		});
	}

	/**
	 * Stores both H5 addresses in H5Config's preference file, where getH5Config reads them.
	 */
	private void saveH5Material() {
		H5Config.saveH5InfoFromSp(H5Config.H5_SP_CONTROLLER, mEtH5Controller.getText().toString().trim());
		H5Config.saveH5InfoFromSp(H5Config.H5_SP_SOURCE, mEtH5Source.getText().toString().trim());
	}

	/**
	 * Builds the preset rows and then loads the current configuration into the fields. It relies
	 * on setLayout having bound llServerUrl, llSvcUrl and the other views.
	 */
	@Override
	public void initData() {
		super.initData();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "调试配置");

        ConfigAdapter adapterSrv = new ConfigAdapter();
        adapterSrv.datas = SERVER_URLS;
		for (int i = 0, n = adapterSrv.getCount(); i < n; i++) {
			// getView is called directly with a null convertView, so each preset gets a new
			// TextView. The adapter is never attached to a list view.
			View view = adapterSrv.getView(i, null, llServerUrl);
			view.setOnClickListener(this);
			view.setTag(SERVER_URLS[i]);
			llServerUrl.addView(view);
		}
		etServerUrl.setText(ApiConfig.serverUrl);
		etServerUrl.setSelection(ApiConfig.serverUrl.length() - 1);
		
        ConfigAdapter adapterSvc = new ConfigAdapter();
        adapterSvc.datas = SVC_URLS;
		for (int i = 0, n = adapterSvc.getCount(); i < n; i++) {
			View view = adapterSvc.getView(i, null, llSvcUrl);
			view.setOnClickListener(this);
			view.setTag(SVC_URLS[i]);
			llSvcUrl.addView(view);
		}
		etAcUrl.setText(ApiConfig.getAcUrl(this));

		// loadConfig runs before the open-class id and the switch flags are read, so the fields
		// show the stored state.
		AppConfig.loadConfig();
		
		etOpenClassId.setText(AppConfig.openClassId);
		mSwitchLog.setChecked(AppConfig.logFloatOpen);
		
		// debugOpen is read again straight from the preferences, through getBoolean with no
		// default argument.
		AppConfig.debugOpen = SpUtil.getBoolean("debugOpenClass"
				, "isDebugOpen");

		mSwitchDebug.setChecked(AppConfig.debugOpen);
		mSwitchEnterClass.setChecked(AppConfig.oneHourOpen);

		String h5Controller = H5Config.getH5InfoFromSp(H5Config.H5_SP_CONTROLLER);
		String h5Source = H5Config.getH5InfoFromSp(H5Config.H5_SP_SOURCE);

		// When nothing is stored, the fields show sample addresses. These are written to the
		// preferences only when save is pressed.
		if (TextUtils.isEmpty(h5Controller)) {
			h5Controller = "http://cdn.kids.example/mobile_1v1_test/h5course.html?t=333";
		}
		if (TextUtils.isEmpty(h5Source)) {
			h5Source = "http://cdn.kids.example/text/ccs/840011/01/index.html?v=-1&v=-1";
		}

		mEtH5Controller.setText(h5Controller);
		mEtH5Source.setText(h5Source);


		mBlitzTestBtn.setChecked(AppConfig.blitzTest);
	}

	/**
	 * Stores every text field. It returns false only when the trimmed server address is empty, and
	 * in that case nothing is written.
	 */
	private boolean saveConfig() {
		String serverUrl = etServerUrl.getText().toString().trim();
		if (TextUtils.isEmpty(serverUrl)) {
			PromptManager.showToast(this, "服务器地址不能为空");
			return false;
		}
		ApiConfig.setServerUrl(this, serverUrl);
		ApiConfig.setAcUrl(this, etAcUrl.getText().toString().trim());
		AppConfig.openClassId = etOpenClassId.getText().toString().trim();
		SpUtil.put("debugOpenClass", "debugOpenClassId", AppConfig.openClassId);

		String url = mEtLoadBalance.getText().toString().trim();
		// An empty load-balance field keeps the current address instead of storing an empty one.
		setServerAcLoadBalanceIp(this, TextUtils.isEmpty(url) ? LoadBalanceConfig.getLoadBalanceIp() : url);

		saveH5Material();
		SpUtil.put("debugOpenClass", "sdks", mEtSdk.getText().toString().trim());
		return true;
	}

	private void setServerAcLoadBalanceIp(Context context, String ipStr) {
		String newIp = TextUtils.isEmpty(ipStr) ? LoadBalanceConfig.getLoadBalanceIp() : ipStr;
		SpUtil.put("server_loadbalance_ip", "server_loadbalance_ip", newIp);
	}

	/**
	 * Static helpers over the "debug_h5_key" preference file. getH5Config lets course code read
	 * the pair stored by this screen.
	 */
	public static class H5Config {

		public static final String H5_SP_NAME = "debug_h5_key";
		public static final String H5_SP_CONTROLLER = "h5DebugController";
		public static final String H5_SP_SOURCE = "h5DebugSource";

		public static String getH5InfoFromSp(String key) {
			return SpUtil.getString(H5_SP_NAME, key);
		}

		public static void saveH5InfoFromSp(String key, String value) {
			SpUtil.put(H5_SP_NAME, key, value);
		}

		/**
		 * Overrides a course's H5 source and controller only when both stored values are
		 * non-empty, and then sets H5Cdn to null. For example, a stored controller with an empty
		 * source leaves the course unchanged.
		 */
		public static void getH5Config(Course1v1DetailBean course) {
			String angle = H5Config.getH5InfoFromSp(ConfigDebugActivity.H5Config.H5_SP_SOURCE);
			String controller = H5Config.getH5InfoFromSp(ConfigDebugActivity.H5Config.H5_SP_CONTROLLER);
			if (!TextUtils.isEmpty(angle) && !TextUtils.isEmpty(controller)) {
				course.courseH5Source = angle;
				course.controller = controller;
				course.H5Cdn = null;
			}
		}
	}

	/**
	 * Builds 40dp-tall text rows from a string array. datas must be set before getCount or getView
	 * is called.
	 */
	private class ConfigAdapter extends BaseAdapter {
		String[] datas;

		@Override
		public int getCount() {
			return datas.length;
		}

		@Override
		public String getItem(int position) {
			return datas[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context mContext = parent.getContext();
			TextView tv;
			View view = convertView;
			// A recycled view is reused as a TextView. A new one gets 16sp text, 15dp of left
			// padding and LinearLayout params that match the parent width, because the rows are
			// added to LinearLayouts.
			if (convertView == null) {
				tv = new TextView(mContext);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setPadding(DensityUtil.dp2px(15), 0, 0, 0);
				tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(40)));
				view = tv;
			} else {
				tv = (TextView) convertView;
			}
			String str = getItem(position);
			tv.setText(str);
			return view;
		}

	}

	/**
	 * Opens StrategyConfigActivity. It takes a View so that it matches a click-handler signature.
	 */
	public void senseStrategy(View view) {
		Intent intent = new Intent(this, StrategyConfigActivity.class);
		startActivity(intent);
	}
}
