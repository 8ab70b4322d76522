package account;

import android.text.TextUtils;
import android.util.Pair;

import com.gardenor.basiclib.common.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;

/**
 * 本机登录的账号：账号名与用户类型。
 */
public class AccountManager {

    /** The signed-in account (name, user type), or none when nobody is signed in. */
    public static List<Pair<String, Integer>> getAccounts() {
        List<Pair<String, Integer>> accounts = new ArrayList<>();
        if (!TextUtils.isEmpty(AppState.userName)) {
            accounts.add(new Pair<>(AppState.userName, ParseUtils.parseIntOr(AppState.userIsBuy, 0)));
        }
        return accounts;
    }
}
