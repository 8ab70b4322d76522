/*
 * Registers login routes that share one Store. Each send-code route derives a six-digit code from
 * the mobile number's hash and keeps it in sentCodes. Bind, register, code check and password
 * reset compare the request against that kept code. Bind and register create a user for a mobile
 * they don't know. Only the reset removes the code afterwards, and it stores the new password's
 * md5. Each login route that succeeds answers through loginBean, which opens a new session for the
 * user.
 */
package server;

import com.alibaba.fastjson.JSONObject;

/**
 * Login: username (or mobile) with password, and mobile with a code the server sent; binding a mobile (after a
 * WeChat login the server could not match) with such a code; a forgotten password set anew once a code is checked.
 */
final class LoginApi {

    static void register(Backend b) {
        Store store = b.store;
        b.route("/Login/usernameLogin", r -> {
            Store.User user = store.usersByName.get(r.get("username"));
            if (user == null || !user.passwordMd5.equalsIgnoreCase(r.get("password"))) {
                return Api.fail(0, "用户名或密码错误");
            }
            return Api.ok(loginBean(store, user, false));
        });
        // a code is "sent" by keeping it; the app logs in with it through /Login/register
        b.route("/Login/sendCode", r -> {
            String code = String.format("%06d", Math.abs(r.get("mobile").hashCode()) % 1000000);
            store.sentCodes.put(r.get("mobile"), code);
            return Api.ok(new JSONObject());
        });
        b.route("/UserCenter/sendVerificationCode", r -> {
            String code = String.format("%06d", Math.abs(r.get("mobile").hashCode()) % 1000000);
            store.sentCodes.put(r.get("mobile"), code);
            return Api.ok(new JSONObject());
        });
        b.route("/Login/bind", r -> {
            String mobile = r.get("mobile");
            String code = store.sentCodes.get(mobile);
            if (code == null || !code.equals(r.get("checkCode"))) {
                return Api.fail(0, "验证码错误");
            }
            Store.User user = store.usersByName.get(mobile);
            boolean isNew = user == null;
            if (isNew) {
                user = store.addUser(mobile, "", mobile);
            }
            return Api.ok(loginBean(store, user, isNew));
        });
        b.route("/UserCenter/checkVerificationCode", r -> {
            String mobile = r.get("mobile");
            String code = store.sentCodes.get(mobile);
            Store.User user = store.usersByName.get(mobile);
            if (user == null) {
                return Api.fail(0, "该手机号未注册");
            }
            if (code == null || !code.equals(r.get("code"))) {
                return Api.fail(0, "验证码错误");
            }
            JSONObject data = new JSONObject();
            data.put("code", 1);
            data.put("userId", user.userId);
            return Api.ok(data);
        });
        // the code checked before comes again with the new password (as typed); the server keeps its md5
        b.route("/UserCenter/setNewPassword", r -> {
            String mobile = r.get("mobile");
            String code = store.sentCodes.get(mobile);
            Store.User user = store.usersByName.get(mobile);
            if (user == null || !user.userId.equals(r.get("userId")) || code == null || !code.equals(r.get("code"))) {
                return Api.fail(0, "验证码已失效");
            }
            store.sentCodes.remove(mobile);
            user.passwordMd5 = SettingApi.md5(r.get("password"));
            JSONObject data = new JSONObject();
            data.put("code", 1);
            data.put("message", "密码设置成功");
            return Api.ok(data);
        });
        b.route("/Login/register", r -> {
            String mobile = r.get("mobile");
            String code = store.sentCodes.get(mobile);
            if (code == null || !code.equals(r.get("checkCode"))) {
                return Api.fail(0, "验证码错误");
            }
            Store.User user = store.usersByName.get(mobile);
            boolean isNew = user == null;
            if (isNew) {
                user = store.addUser(mobile, "", mobile);
            }
            return Api.ok(loginBean(store, user, isNew));
        });
    }

    private static JSONObject loginBean(Store store, Store.User user, boolean isRegister) {
        JSONObject bean = new JSONObject();
        bean.put("code", 1);
        bean.put("userId", user.userId);
        bean.put("isBuy", user.isBuy);
        bean.put("isCheck", "y");
        bean.put("isRegister", isRegister);
        bean.put("talkToken", store.newSession(user));
        return bean;
    }
}
