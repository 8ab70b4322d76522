/*
 * Converts between the debug-login accounts kept in the SpUtils "account_session" store and single
 * strings that join the account and password with a fixed delimiter. load walks every stored key
 * and value pair, and save splits each string again before writing it back.
 */
package com.gardenor.kid.util;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 调试模式下登录过的账号：与 login.DebugLoginActivity 同一份存储（账号为键、密码为值），
 * 每项为 "账号&c@34~密码"。
 */
public class AccountHistoryStore {

    private static final String ACCOUNT_SESSION = "account_session";
    private static final String DELIMITOR = "&c@34~";

    public static List<String> load(Context context) {
        List<String> accounts = new ArrayList<>();
        // When the store returns null, the result is an empty list rather than null.
        Map<String, ?> data = SpUtils.getAll(ACCOUNT_SESSION);
        if (data != null) {
            for (Map.Entry<String, ?> row : data.entrySet()) {
                accounts.add(row.getKey() + DELIMITOR + row.getValue());
            }
        }
        return accounts;
    }

    public static void save(Context context, List<String> accounts) {
        for (String account : accounts) {
            // indexOf finds the first delimiter, so a password may contain the delimiter but an
            // account may not.
            int pos = account.indexOf(DELIMITOR);
            // Skips entries that have no delimiter (-1) or an empty account (0).
            if (pos <= 0) continue;
            String password = account.substring(pos + DELIMITOR.length());
            // Entries with an empty password are skipped, so they never overwrite a stored
            // password.
            if (TextUtils.isEmpty(password)) continue;
            // Writes key by key and removes nothing, so accounts missing from the list stay in the
            // store.
            SpUtils.putString(ACCOUNT_SESSION, account.substring(0, pos), password);
        }
    }
}
