/*
 * Lists the account and password pairs kept in the account_session preference store as tappable
 * rows, and returns the tapped pair to the caller through setResult. saveAccount writes pairs into
 * that store, but only when the app is debuggable and both values are non-empty. openDebugLogin
 * starts the screen with REQUEST_CODE, so the caller's onActivityResult can read the pair from the
 * ACCOUNT and PASSWORD extras. Each row's tag joins account and password with DELIMITOR, and
 * onClick splits the tag back into the two parts.
 */
package com.gardenor.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.widget.ColumnLayout;

import java.util.Map;

public class DebugLoginActivity extends BaseActivity {
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final int REQUEST_CODE = 10001;
    private static final String ACCOUNT_SESSION = "account_session";
    /**
     * Contains no regex metacharacters, so String.split in onClick matches this separator
     * literally.
     */
    private static final String DELIMITOR = "&c@34~";

    private ColumnLayout mAccounts;

    public static void openDebugLogin(Activity mActivity) {
        Intent mIntent = new Intent(mActivity, DebugLoginActivity.class);
        mActivity.startActivityForResult(mIntent, REQUEST_CODE);
    }

    // 获取已经登录的账号
    private Map<String, ?> queryAccounts() {
        // Keys are accounts and values are passwords, exactly as saveAccount stored them.
        return SpUtils.getAll(ACCOUNT_SESSION);
    }

    private TextView buildItem(String string) {
        TextView textView = new TextView(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        int padding = DensityUtils2.dp2px(5.0F);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextColor(0xff1e1e1e);
        textView.setTextSize(16);
        textView.setText(string);
        // Every row shares this id, so onClick recognises any row by its id and learns which row
        // was tapped from the tag.
        textView.setId(R.id.login_tag_first);
        textView.setOnClickListener(this);
        textView.setBackgroundColor(0xffffffff);
        textView.setTag(string);
        return textView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_debug;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
    }

    @Override
    public void initView(@Nullable View view) {
        initTitle("已有账号");
        // The layout's root view is cast directly, so that root must be a ColumnLayout.
        mAccounts = (ColumnLayout) view;
        mAccounts.setSpacing(0, DensityUtils2.dp2px(1.0F));
        Map<String, ?> data = queryAccounts();
        // A null map counts as empty and shows the empty page instead of rows.
        if ((data == null ? 0 : data.size()) <= 0) {
            showPageEmptyDefault();
        } else {
            for (Map.Entry<String, ?> row : data.entrySet()) {
                // For example, key "a" with value "b" gives the tag "a&c@34~b", which onClick
                // splits back into "a" and "b".
                String key = row.getKey() + DELIMITOR + row.getValue();
                if (TextUtils.isEmpty(key)) continue;
                mAccounts.addView(buildItem(key));
            }
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_tag_first) {
            String tag = (String) v.getTag();
            if (TextUtils.isEmpty(tag)) return;
            String[] split = tag.split(DELIMITOR);
            // A tag without the separator splits into one element, and the tap is then ignored.
            if (split == null || split.length < 2) return;
            Intent intent = new Intent();
            intent.putExtra(ACCOUNT, split[0]);
            intent.putExtra(PASSWORD, split[1]);
            // RESULT_OK together with the two extras hands the chosen pair back to whoever called
            // openDebugLogin, and then this screen closes.
            setResult(RESULT_OK, intent);
            finish();
        } else super.onClick(v);
    }

    /**
     * 保存登录账号
     *
     * @param account  账号
     * @param password 密码
     */
    public static void saveAccount(String account, String password) {
        // 仅在debug下缓存
        if (!AppInfoUtils.isDebuggable(AppInfoUtils.getAppContext()))
            return;
        // Refusing empty values matters because split drops trailing empty strings. An empty
        // password would leave a tag that splits into one part, and onClick would then reject it.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) return;
        SpUtils.putString(ACCOUNT_SESSION, account, password);
    }
}
