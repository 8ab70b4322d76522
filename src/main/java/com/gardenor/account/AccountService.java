/*
 * Serves account data to other modules. English names come from AccountDao for the current
 * AppState user, and the user agreement config is parsed from a JSON string read via SpUtils under
 * "userAgreementConfig".
 */
package com.gardenor.account;

import android.content.Context;
import android.text.TextUtils;

import app.account.AccountDao;
import app.classroom.AppState;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.EngLishNameBean;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SpUtils;

import org.json.JSONException;

@Route(path = "/account/AccountService")
public class AccountService implements IAccountService {

    private static final String TAG = "AccountService";
    @Override
    public void init(Context context) {
    }

    @Override
    public EngLishNameBean getEnglishNames(int type) {
        EngLishNameBean englishNameBean = null;
        // A JSONException is printed and swallowed, so callers receive null and must handle it.
        try {
            englishNameBean = AccountDao.getEnglishNames(AppInfoUtils.getAppContext(), type, AppState.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return englishNameBean;
    }

    @Override
    public UserAgreementConfigBean getUserAgreementConfigBean() {
        String json = SpUtils.getString("userAgreementConfig");
        // Returns null when nothing is stored or when fastjson cannot parse the string; parse
        // failures are logged under TAG.
        if (!TextUtils.isEmpty(json)) {
            try {
                return JSON.parseObject(json, UserAgreementConfigBean.class);
            } catch (Exception e) {
                LogUtil.error(TAG, e);
            }
        }
        return null;
    }
}
