/*
 * Debug settings screen. setLayout binds the views and wires three switches that write straight
 * into DebugOpenConfig's static flags and the "debugOpenClass" preference group as soon as they
 * are toggled. initData relies on the fields set in setLayout: it fills the preset rows and loads
 * saved values into the fields. onClick dispatches the save and reset buttons and taps on preset
 * rows. The text fields are persisted only by saveConfig, through ApiConfig and SpUtils, and a
 * successful save closes the screen.
 */
package com.gardenor.baseclass.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.view.MySwitchButton;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.SpUtils;

import app.classroom.DebugOpenConfig;

import baseconfig.R2;

import server.LoadBalanceConfig;

@Route(path = "/baseclass/ConfigDebug")
public class ConfigDebugActivity extends AbsBaseActivity {

    private EditText etServerUrl;
    /**
     * Preset server addresses. Each becomes a tappable row in llServerUrl whose tag holds the
     * string, and tapping it copies the string into etServerUrl.
     */
    private static String[] SERVER_URLS = {
            "https://app.server.example",
    };
    /**
     * Preset addresses for the AC field. A tapped row is copied into etAcUrl.
     */
    private static String[] SVC_URLS = {
            "172.16.0.115",
            "172.16.16.41",
            "svc.server.example",
    };
    /**
     * Preset H5 controller pages. The first entry is what reset puts back into the controller
     * field.
     */
    private static String[] H5_CONTROLLER_URLS = {
            "https://course.example/text/ccs/controllers/ctrl/3.0.8/h5course.html",
            "https://course.example/text/ccs/ctrl_test-3.0.9/h5course.html",
            "https://h5course.example/ctrl/h5course.html",
    };
    private EditText etAcUrl;
    private EditText etOpenClassId;
    private Button btnSaveConfig;
    private Button btnResetConfig;
    private LinearLayout llServerUrl;
    private LinearLayout llSvcUrl;
    private MySwitchButton mSwitchDebug;//是否开启调试课程
    private MySwitchButton mSwitchEnterClass;//是否开启一小时强上课
    private MySwitchButton mBlitzTestBtn;
    private EditText mEtLoadBalance;//调试LoadBalance服务器地址
    private EditText mEtSdk;//选择SDK
    private LinearLayout llH5ContorllerUrl;

    private EditText mEtH5Controller;
    private EditText mEtH5Source;


    private EditText mEtOpenTest;
    private Button mBtnOpenTest;

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R2.layout.activity_debug_config);
        setContentView(view);

        //获取所有的EditText
        mEtSdk = findViewById(R2.id.et_sdk);//sdk
        // Shows the saved sdk list, or "8,12" when none is stored. saveConfig writes the field
        // back under the same group and key.
        String sdks = SpUtils.getString("debugOpenClass", "sdks", "8,12");
        mEtSdk.setText(sdks);
        btnSaveConfig = (Button) view.findViewById(R2.id.btn_save);
        btnResetConfig = (Button) view.findViewById(R2.id.btn_reset);
        etServerUrl = (EditText) view.findViewById(R2.id.et_server_url);
        llServerUrl = (LinearLayout) view.findViewById(R2.id.server_layout);
        llH5ContorllerUrl = (LinearLayout) view.findViewById(R2.id.h5_controller_layout);
        etAcUrl = (EditText) view.findViewById(R2.id.et_ac_url);
        llSvcUrl = (LinearLayout) view.findViewById(R2.id.svc_layout);
        btnSaveConfig.setOnClickListener(this);
        btnResetConfig.setOnClickListener(this);
        etOpenClassId = (EditText) view.findViewById(R2.id.et_openclass_id);
        mEtLoadBalance = (EditText) view.findViewById(R2.id.et_ac_loadbalance_url);
        // Starts from the default load-balance ip. saveConfig also falls back to it when the field
        // is blank.
        mEtLoadBalance.setText(LoadBalanceConfig.getDefaultIp());

        mSwitchDebug = findViewById(R2.id.mSwitchDebug);
        // Takes effect immediately rather than on save: both the static flag and the stored
        // boolean change, so leaving the screen without saving keeps the new state.
        mSwitchDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                DebugOpenConfig.isDebugOpen = checked;
                SpUtils.putBoolean("debugOpenClass", "isDebugOpen", checked);
            }
        });

        mSwitchEnterClass = findViewById(R2.id.mSwitchEnterclass);
        mSwitchEnterClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                DebugOpenConfig.isOneHourOpen = checked;
                SpUtils.putBoolean("debugOpenClass", "isOneHourOpen", checked);
            }
        });

        final EditText etUrl = findViewById(R2.id.et_h5_url);
        Button btnOpenUrl = findViewById(R2.id.btn_open_url);
        btnOpenUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = etUrl.getText().toString().trim();
                // A blank entry, after trimming, only shows a toast and opens nothing.
                if (TextUtils.isEmpty(url)) {
                    PromptManager.showToast("url 不能为空");
                    return;
                }
                H5Params params = new H5Params();
                params.url = url;
                params.title = "";
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(ConfigDebugActivity.this, params);
            }
        });
        mEtH5Controller = findViewById(R2.id.et_h5_controller);
        mEtH5Source = findViewById(R2.id.et_h5_source);


        mEtOpenTest = findViewById(R2.id.et_open_test);
        mBtnOpenTest = findViewById(R2.id.btn_open_test);
        mBtnOpenTest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The trimmed text is appended to a fixed scheme prefix to form the intent data.
                // If no activity handles that URI, startActivity throws, and the catch turns that
                // into a toast instead of a crash.
                try {
                    String url = mEtOpenTest.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("51talk://" + url));
                    ConfigDebugActivity.this.startActivity(intent);
                } catch (Exception e) {
                    PromptManager.showToast("未找到该页面");
                }
            }
        });

        mBlitzTestBtn = findViewById(R2.id.blitz_mSwitchDebug);
        // Same write-through pattern as the other switches, stored under the key "isblitztest".
        mBlitzTestBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                DebugOpenConfig.isBlitzTest = checked;
                SpUtils.putBoolean("debugOpenClass", "isblitztest", checked);
            }
        });
    }

    /**
     * Returns false, and writes nothing, only when the trimmed server URL is blank. Otherwise it
     * stores the server URL, the AC URL (even if blank), the open-class id (in both the static
     * field and preferences), the load-balance ip, the H5 fields and the sdk text, then returns
     * true.
     */
    private boolean saveConfig() {
        String serverUrl = etServerUrl.getText().toString().trim();
        if (TextUtils.isEmpty(serverUrl)) {
            PromptManager.showToast(this, "服务器地址不能为空");
            return false;
        }
        ApiConfig.setServerUrl(this, serverUrl);
        String acUrl = etAcUrl.getText().toString().trim();
        ApiConfig.setAcUrl(this, acUrl);
        String openclassId = etOpenClassId.getText().toString().trim();
        DebugOpenConfig.debugOpenClassId = openclassId;
        SpUtils.put("debugOpenClass", "debugOpenClassId", DebugOpenConfig.debugOpenClassId);
        String lbServerip = mEtLoadBalance.getText().toString().trim();
        // A blank load-balance field is replaced by the default ip, so the saved value is never
        // empty.
        if (TextUtils.isEmpty(lbServerip)) {
            lbServerip = LoadBalanceConfig.getDefaultIp();
        }
        setServerAcLoadBalanceIp(this, lbServerip);
        saveH5Material();
        //选择sdk
        String sdks = mEtSdk.getText().toString().trim();
        SpUtils.put("debugOpenClass", "sdks", sdks);
        return true;
    }

    /**
     * Stores the two H5 fields under their own "debug_h5_key" group, exactly as typed and possibly
     * blank. On load, initData replaces blank values with fallback URLs.
     */
    private void saveH5Material() {
        String h5Controller = mEtH5Controller.getText().toString().trim();
        SpUtils.put("debug_h5_key", "h5DebugController", h5Controller);


        String h5Source = mEtH5Source.getText().toString().trim();
        SpUtils.put("debug_h5_key", "h5DebugSource", h5Source);
    }

    /**
     * 保存负载均衡服务器地址
     */
    private void setServerAcLoadBalanceIp(Context ctx, String ip) {
        // TextUtils.isEmpty also treats null as empty, so a null or blank ip is stored as the
        // default ip.
        if (TextUtils.isEmpty(ip)) {
            ip = LoadBalanceConfig.getDefaultIp();
        }

        SpUtils.put("server_loadbalance_ip", "server_loadbalance_ip", ip);
    }

    @Override
    public void initData() {
        super.initData();
        Drawable lDrawable = getResources().getDrawable(R2.drawable.ic_back_black);
        initTitle(lDrawable, "调试配置");
        UrlListAdapter serverUrlAdapter = new UrlListAdapter();
        serverUrlAdapter.urls = SERVER_URLS;
        // Builds one row per preset, passing a null convertView so each row is a new TextView.
        // Rows are added to the layout directly, and their clicks reach this activity's onClick,
        // which tells the lists apart by each row's parent.
        for (int i = 0; i < serverUrlAdapter.getCount(); i++) {
            View view = serverUrlAdapter.getView(i, null, llServerUrl);
            view.setOnClickListener(this);
            view.setTag(SERVER_URLS[i]);
            llServerUrl.addView(view);
        }
        etServerUrl.setText(ApiConfig.serverUrl);
        // Puts the cursor just before the last character of the URL.
        etServerUrl.setSelection(ApiConfig.serverUrl.length() - 1);
        UrlListAdapter svcUrlAdapter = new UrlListAdapter();
        svcUrlAdapter.urls = SVC_URLS;
        for (int i = 0; i < svcUrlAdapter.getCount(); i++) {
            View view = svcUrlAdapter.getView(i, null, llSvcUrl);
            view.setOnClickListener(this);
            view.setTag(SVC_URLS[i]);
            llSvcUrl.addView(view);
        }
        etAcUrl.setText(ApiConfig.getAcUrl(this));


        //========h5 模拟=========

        UrlListAdapter h5UrlAdapter = new UrlListAdapter();
        h5UrlAdapter.urls = H5_CONTROLLER_URLS;
        for (int i = 0; i < h5UrlAdapter.getCount(); i++) {
            View view = h5UrlAdapter.getView(i, null, llH5ContorllerUrl);
            view.setOnClickListener(this);
            view.setTag(H5_CONTROLLER_URLS[i]);
            llH5ContorllerUrl.addView(view);
        }
        mEtH5Controller.setText(H5_CONTROLLER_URLS[0]);
        mEtH5Controller.setSelection(H5_CONTROLLER_URLS.length - 1);

        // Must run before the reads below that use DebugOpenConfig's static fields: the open-class
        // id, the one-hour flag and the blitz flag.
        DebugOpenConfig.loadConfig();

        etOpenClassId.setText(DebugOpenConfig.debugOpenClassId);

        //是否开启调试课程
        DebugOpenConfig.isDebugOpen = SpUtils.getBoolean("debugOpenClass", "isDebugOpen");
        mSwitchDebug.setChecked(DebugOpenConfig.isDebugOpen);

        //是否强上课程的配置模式
        mSwitchEnterClass.setChecked(DebugOpenConfig.isOneHourOpen);

        //H5加载地址
        String h5Cotroller = SpUtils.getString("debug_h5_key", "h5DebugController");
        String h5Source = SpUtils.getString("debug_h5_key", "h5DebugSource");
        // When nothing is saved, fixed fallback URLs are shown for the controller and source
        // fields.
        if (TextUtils.isEmpty(h5Cotroller)) {
            h5Cotroller = "https://course.example/mobile_1v1_test/h5course.html?t=333";
        }

        if (TextUtils.isEmpty(h5Source)) {
            h5Source = "https://course.example/text/ccs/851031/01/index.html";
        }
        mEtH5Controller.setText(h5Cotroller);
        mEtH5Source.setText(h5Source);

        mBlitzTestBtn.setChecked(DebugOpenConfig.isBlitzTest);
    }

    /**
     * Used only as a factory for row views. It is never attached to a list view. urls must be
     * assigned before getCount or getView is called.
     */
    private class UrlListAdapter extends BaseAdapter {

        String[] urls;

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public String getItem(int position) {
            return urls[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            // A new row is built only when there is no view to reuse: 16sp text, vertically
            // centered, 15dp left padding, full width and 40dp tall.
            if (convertView == null) {
                TextView view = new TextView(context);
                convertView = view;
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setPadding(DensityUtils2.dp2px(15.0F), 0, 0, 0);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(40.0F)));
            }
            TextView view = (TextView) convertView;
            view.setText(getItem(position));
            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        // Checks the save and reset buttons first, then the preset rows by their parent layout.
        // Anything else goes to the base class.
        if (v == btnSaveConfig) {
            // The screen closes only after a successful save, so a blank server URL leaves the
            // user here with the toast.
            if (saveConfig()) {
                finish();
            }
        } else if (v == btnResetConfig) {
            // The server, AC and H5 fields are only refilled here and are not persisted until the
            // next save. The open-class id, the switches and the sdk field change immediately.
            etServerUrl.setText(ApiConfig.DEFAULT_SERVER_URL);
            etServerUrl.setSelection(ApiConfig.DEFAULT_SERVER_URL.length() - 1);
            etAcUrl.setText(ApiConfig.DEFAULT_AC_URL);
            etAcUrl.setSelection(ApiConfig.DEFAULT_AC_URL.length() - 1);
            mEtH5Controller.setText(H5_CONTROLLER_URLS[0]);
            mEtH5Controller.setSelection(H5_CONTROLLER_URLS[0].length() - 1);

            etOpenClassId.setText("");
            DebugOpenConfig.debugOpenClassId = "";
            mSwitchDebug.setChecked(false);
            mSwitchEnterClass.setChecked(false);
            mBlitzTestBtn.setChecked(false);
            mEtSdk.setText(DebugOpenConfig.DEFAULT_SDKS);

            // Clears the whole "debugOpenClass" group, including the saved sdks and switch states.
            // The switches, their DebugOpenConfig flags and the sdk field go back to their defaults.
            SpUtils.clear("debugOpenClass");
        } else if (v.getParent() == llServerUrl) {
            // The tag was set in initData to the preset string, which is what makes this cast
            // valid. The selection puts the cursor before the last character.
            String url = (String) v.getTag();
            etServerUrl.setText(url);
            etServerUrl.setSelection(url.length() - 1);
        } else if (v.getParent() == llH5ContorllerUrl) {
            String url = (String) v.getTag();
            mEtH5Controller.setText(url);
            mEtH5Controller.setSelection(url.length() - 1);
        } else if (v.getParent() == llSvcUrl) {
            String url = (String) v.getTag();
            etAcUrl.setText(url);
            etAcUrl.setSelection(url.length() - 1);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Opens the strategy configuration page through PageRouterUtil, using this activity's context.
     */
    public void senseStrategy(View v) {
        PageRouterUtil.openStrategyConfig(getContext());
    }
}
