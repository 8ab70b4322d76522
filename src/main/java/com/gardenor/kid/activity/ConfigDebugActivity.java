/*
 * Debug settings screen where a tester picks the API server and socket address, a course id, an
 * A/B class type, which SDK types to use and whether a floating log panel is shown. setLayout
 * binds the views and restores the A/B and SDK check states. initData then fills the two pick
 * lists from the static URL arrays and loads the current values into the fields. Tapping a list
 * row copies its tag into the matching field. Save checks the input and writes it through
 * ApiConfig, CommonUtil and the "debugOpenClass" preferences, then closes the screen, while Reset
 * clears those preferences and puts default values back into the fields. DebugConfig exposes the
 * saved choices as static state for other code.
 */
package com.gardenor.kid.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.socket.SocketUrlConfig;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.MySwitchButton;
import com.gardenor.kid.view.floatpopview.FloatPopManager;

import java.util.ArrayList;
import java.util.List;

public class ConfigDebugActivity extends AbsBaseActivity {
    private Button btnSaveConfig;
    private Button btnResetConfig;
    private EditText etServerUrl;
    private LinearLayout llServerUrl;
    private EditText etAcUrl;
    private LinearLayout llSvcUrl;

    private EditText etOpenClassId;

    private CheckBox mRbSdkBlitz;
    private CheckBox mRbSdkYY;
    private RadioButton mRbA;
    private RadioButton mRbB;
    private EditText mEtLoadBalance;
    private RadioGroup mRgAbTest;
    private MySwitchButton mSwitchLog;

    /**
     * Static holder read outside this screen; openClassId and logFloatOpen are refreshed by
     * initData, saveConfig, Reset and the log switch.
     */
    public static class DebugConfig {
        // 调试状态 是否有指定可用的课程id
        public static String openClassId;

        public static boolean logFloatOpen = false;

        /**
         * Scratch list that each getSdkTypeBytes call clears and refills before converting it.
         */
        private static final List<Byte> sdkTypes = new ArrayList<Byte>();

        /**
         * 获得要使用的sdk
         */
        public static byte[] getSdkTypeBytes() {
            // Builds the list from the stored values written by saveConfig: Blitz saved as 8 and
            // YY as 2 gives {8, 2}, Blitz alone gives {8}, and with Blitz unset the YY value is
            // ignored and the result is {2}.
            int sdkTypeYY = SharedPreferenceUtil.getIntValueFromSP("debugOpenClass", "sdkTypeYY", 0);
            int sdkTypeBlitz = SharedPreferenceUtil.getIntValueFromSP("debugOpenClass", "sdkTypeBlitz", 0);
            sdkTypes.clear();

            // blitz 放在首位
            if (sdkTypeBlitz > 0) {
                sdkTypes.add((byte) sdkTypeBlitz);
            }

            // 已选 blitz 时才追加 yy
            if (sdkTypes.size() > 0) {
                if (sdkTypeYY > 0) {
                    sdkTypes.add((byte) sdkTypeYY);
                }
            } else {
                // 未勾选 blitz 则默认使用类型 2
                sdkTypes.add((byte) 2);
            }

            return CommonUtil.toByteArray(sdkTypes);
        }
    }

    /**
     * Preset choices shown as tappable rows by initData; each row's tag holds its entry, which
     * onClick copies into the matching field.
     */
    private static String[] SERVER_URLS = {"http://app.edu.example", "http://preapp.edu.example/Kid",
            "http://t4.edu.example/Kid",
            "http://172.16.0.90:8082/Api", "http://172.16.0.44:8082/Api", "http://172.16.0.44:8086/Api"
    };
    private static String[] SVC_URLS = {"172.16.0.115", "172.16.16.41", "svc.edu.example"};

    @Override
    public void setLayout() {
        super.setLayout();
        // initData uses the layouts and fields bound here, so this binding has to happen before
        // it.
        View view = initLayout(R.layout.activity_debug_config);
        setContentView(view);
        btnSaveConfig = (Button) view.findViewById(R.id.btn_save);
        btnResetConfig = (Button) view.findViewById(R.id.btn_reset);
        etServerUrl = (EditText) view.findViewById(R.id.et_server_url);
        llServerUrl = (LinearLayout) view.findViewById(R.id.server_layout);
        etAcUrl = (EditText) view.findViewById(R.id.et_ac_url);
        llSvcUrl = (LinearLayout) view.findViewById(R.id.svc_layout);
        btnSaveConfig.setOnClickListener(this);
        btnResetConfig.setOnClickListener(this);

        etOpenClassId = (EditText) view.findViewById(R.id.et_openclass_id);

        // socket负载均衡地址
        mEtLoadBalance = (EditText) view.findViewById(R.id.et_ac_loadbalance_url);
        // Shows the current load-balance address; saveConfig falls back to this same value when
        // the field is left empty.
        mEtLoadBalance.setText(SocketUrlConfig.getLoadBalanceUrl());
        // abtest
        mRgAbTest = (RadioGroup) view.findViewById(R.id.ab_radio_group);
        mRbA = (RadioButton) mRgAbTest.findViewById(R.id.radioButton_a);
        mRbB = (RadioButton) mRgAbTest.findViewById(R.id.radioButton_b);
        // Restores the A/B radio buttons from the class type stored in CommonUtil.
        setUseClassType();

        // sdk type
        mRbSdkYY = (CheckBox) findViewById(R.id.radioButton_sdk_yy);
        mRbSdkBlitz = (CheckBox) findViewById(R.id.radioButton_sdk_blitz);
        // Check boxes are restored from the preferences, not from getSdkTypeBytes, so Blitz and YY
        // can both appear checked.
        checkUseSdk();

        // log float
        mSwitchLog = (MySwitchButton) findViewById(R.id.sb_item);
        // Toggling takes effect at once, without Save: the static flag, the stored preference and
        // the float manager are updated together.
        mSwitchLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugConfig.logFloatOpen = isChecked;
                SharedPreferenceUtil.setBooleanDataIntoSP("debugOpenClass", "isLogFloatOpen", isChecked);
                FloatPopManager.getInstance().setEnabled(isChecked);
            }
        });
    }

    /**
     * check使用sdk
     */
    private void checkUseSdk() {
        int sdkTypeYY = SharedPreferenceUtil.getIntValueFromSP("debugOpenClass", "sdkTypeYY", 0);
        // Any positive stored value checks the box, matching the > 0 tests in getSdkTypeBytes.
        mRbSdkYY.setChecked(sdkTypeYY > 0);

        int sdkTypeBlitz = SharedPreferenceUtil.getIntValueFromSP("debugOpenClass", "sdkTypeBlitz", 0);
        mRbSdkBlitz.setChecked(sdkTypeBlitz > 0);
    }

    /**
     * 保存使用sdk
     */
    private void saveUseSdk(int yy, int blitz) {
        SharedPreferenceUtil.setIntDataIntoSP("debugOpenClass", "sdkTypeYY", yy);
        SharedPreferenceUtil.setIntDataIntoSP("debugOpenClass", "sdkTypeBlitz", blitz);
        // Re-reads the preferences so the check boxes show what was just stored.
        checkUseSdk();
    }

    private void setUseClassType() {
        boolean useTypeA = CommonUtil.isClassTypeA();
        mRbA.setChecked(useTypeA);
        mRbB.setChecked(!useTypeA);
    }

    @Override
    public void onClick(View v) {
        // Save and Reset are matched by identity; URL rows are matched by their parent layout;
        // anything else goes to the base class.
        if (v == btnSaveConfig) {
            if (saveConfig()) {
                // The screen closes only after a successful save; an empty server URL keeps it
                // open.
                finish();
            }
        } else if (v == btnResetConfig) {
            // Reset only puts default text into the server and socket fields; those addresses are
            // not stored until Save.
            etServerUrl.setText("http://172.16.0.90/Api");
            etServerUrl.setSelection("http://172.16.0.90/Api".length() - 1);
            etAcUrl.setText("svc.edu.example");
            etAcUrl.setSelection("svc.edu.example".length() - 1);
            etOpenClassId.setText("");

            DebugConfig.openClassId = "";

            // Removes every key in the debugOpenClass preferences, including the course id, both
            // SDK types and the log switch flag.
            SharedPreferenceUtil.deleteAllInSP("debugOpenClass");
            // Stores class type 0, the value saveConfig writes for option B, then refreshes the
            // radio buttons from it.
            CommonUtil.setClassType(0);
            setUseClassType();

            // Storing 0 for both unchecks both boxes and makes getSdkTypeBytes fall back to {2}.
            saveUseSdk(0, 0);
        } else if (v.getParent() == llServerUrl) {
            // The tag is the URL string that initData set on the row.
            String url = (String) v.getTag();
            etServerUrl.setText(url);
            etServerUrl.setSelection(url.length() - 1);
        } else if (v.getParent() == llSvcUrl) {
            String url = (String) v.getTag();
            etAcUrl.setText(url);
            etAcUrl.setSelection(url.length() - 1);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "调试配置");
        // The adapter only creates the row views, which go straight into the layout, each with
        // this activity as click listener and its URL as tag.
        UrlAdapter adapter = new UrlAdapter();
        adapter.urls = SERVER_URLS;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, llServerUrl);
            view.setOnClickListener(this);
            view.setTag(SERVER_URLS[i]);
            llServerUrl.addView(view);
        }
        etServerUrl.setText(ApiConfig.serverUrl);
        etServerUrl.setSelection(ApiConfig.serverUrl.length() - 1);

        // A fresh adapter is used for the socket list so its urls array is SVC_URLS.
        adapter = new UrlAdapter();
        adapter.urls = SVC_URLS;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, llSvcUrl);
            view.setOnClickListener(this);
            view.setTag(SVC_URLS[i]);
            llSvcUrl.addView(view);
        }
        etAcUrl.setText(ApiConfig.getAcUrl(this));

        // Restores the course id saved by saveConfig.
        DebugConfig.openClassId = SharedPreferenceUtil.getStringValueFromSP("debugOpenClass", "debugOpenClassId");
        etOpenClassId.setText(DebugConfig.openClassId);

        DebugConfig.logFloatOpen = SharedPreferenceUtil.getBooleanValueFromSP("debugOpenClass", "isLogFloatOpen");
        mSwitchLog.setChecked(DebugConfig.logFloatOpen);
    }

    /**
     * Returns false and stores nothing when the trimmed server URL is empty; otherwise it stores
     * every field and returns true.
     */
    private boolean saveConfig() {
        boolean saved = false;
        String serverUrl = etServerUrl.getText().toString().trim();
        if (TextUtils.isEmpty(serverUrl)) {
            ToastUtil.showToast(this, "服务器地址不能为空");
        } else {
            ApiConfig.setServerUrl(this, serverUrl);
            ApiConfig.setAcUrl(this, etAcUrl.getText().toString().trim());

            DebugConfig.openClassId = etOpenClassId.getText().toString().trim();
            // 调试状态 是否有指定可用的课程id
            SharedPreferenceUtil.setStringDataIntoSP("debugOpenClass", "debugOpenClassId", DebugConfig.openClassId);

            // Option A maps to 1 and option B to 0; if neither is checked the default of 1 is
            // kept.
            int abType = 1;
            switch (mRgAbTest.getCheckedRadioButtonId()) {
                case R.id.radioButton_a:
                    abType = 1;
                    break;

                case R.id.radioButton_b:
                    abType = 0;
                    break;
            }
            CommonUtil.setClassType(abType);

            // 确定使用sdk
            int sdkTypeYY = mRbSdkYY.isChecked() ? 2 : 0;
            int sdkTypeBlitz = mRbSdkBlitz.isChecked() ? 8 : 0;
            saveUseSdk(sdkTypeYY, sdkTypeBlitz);

            String acLoadbalanceUrl = mEtLoadBalance.getText().toString().trim();
            // An empty field keeps the current SocketUrlConfig address instead of storing an empty
            // one.
            ApiConfig.setLoadBalanceUrl(this, TextUtils.isEmpty(acLoadbalanceUrl) ? SocketUrlConfig.getLoadBalanceUrl() : acLoadbalanceUrl);
            saved = true;
        }
        return saved;
    }

    /**
     * 跳转到感应策略配置
     */
    public void senseStrategy(View v) {
        startActivity(new Intent(this, StrategyConfigActivity.class));
    }

    /**
     * Minimal adapter over a String array that must be assigned to urls before getCount or getView
     * is called.
     */
    private class UrlAdapter extends BaseAdapter {
        String[] urls;

        @Override
        public Object getItem(int position) {
            return getUrl(position);
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        public String getUrl(int index) {
            return urls[index];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            // When no view is passed in, a new 16sp TextView is built, 40dp high with 15dp left
            // padding; initData always passes null, so every row is new.
            Context ctx = parent.getContext();
            if (convertView == null) {
                convertView = tv = new TextView(ctx);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(CommonUtil.dpToPx(15), 0, 0, 0);
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(40)));
            } else {
                tv = (TextView) convertView;
            }
            tv.setText(getUrl(position));
            return convertView;
        }

    }

}
