package server;

import com.alibaba.fastjson.JSONObject;

/** Login: username (or mobile) with password, and mobile with a code the server sent. */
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
        b.route("/Login/register", r -> {
            String mobile = r.get("mobile");
            String code = store.sentCodes.get(mobile);
            if (code == null || !code.equals(r.get("code"))) {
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
