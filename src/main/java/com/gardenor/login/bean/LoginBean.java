/*
 * Stores a parsed login response into preferences and the shared AppState. Fields are filled from
 * the JSON keys named in the JSONField annotations. save() writes them in stages and stops early
 * when no talk token came back.
 */
package com.gardenor.login.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.bean.ServerDomainBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;

import app.classroom.AppState;

public class LoginBean {
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "isBuy")
    public String userIsBy;
    @JSONField(name = "isCheck")
    public String userIsCheck;
    @JSONField(name = "isTrail")
    public String isTrail;
    @JSONField(name = "isRegister")
    public boolean isRegister;

    @JSONField(name = "landingPage")
    public String landingPage;

    @JSONField(name = "remindMsg")
    public String remindMsg;
    //token
    @JSONField(name = "talkToken")
    public String talk_token;

    @JSONField(name = "serverDomain")
    public ServerDomainBean serverDomain;

    public void save() {
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        //缓存当前登录数据
        SpUtils.putString("login", "user_id", userId);
        //缓存用户状态 (是否购买/是否认证)
        SpUtils.putString("userstage", "userIsBuy", userIsBy);
        SpUtils.putString("userstage", "userIsCheck", userIsCheck);
        SpUtils.putString("userstage", "isTrail", isTrail);
        // 缓存talktoken （统一登录状态）
        if (TextUtils.isEmpty(talk_token)) {
            return;
        }
        SpUtils.putString("token", "talk_token", talk_token);
        // When serverDomain is null the stored domain URLs are left as they were and
        // ApiConfig.refresh is not called. Refresh runs only after both URLs have been stored.
        if(serverDomain != null){
            SpUtils.putString("dynamic_domain", "kidapi_url", serverDomain.kidApi);
            SpUtils.putString("dynamic_domain", "igateway_url", serverDomain.iGateway);
            ApiConfig.refresh();
        }

        // 缓存信息
        AppState.userId = userId;
        AppState.isLogin = true;
        AppState.userIsBuy = userIsBy;
        AppState.userIsCheck = userIsCheck;
        AppState.loginChanged = true;
    }
}
