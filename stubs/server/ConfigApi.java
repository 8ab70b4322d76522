package server;

import com.alibaba.fastjson.JSONObject;

/** App configuration: global config with the agreements, dynamic domains, version report, A/B test, welcome, country codes. */
final class ConfigApi {

    static void register(Backend b) {
        Store store = b.store;
        b.route("/Conf/globalConfig", r -> {
            JSONObject config = JSONObject.parseObject(store.agreementConfig.toJSONString());
            // an agreement update the school published (agreementPopup) is still to be agreed by a student who has not
            Store.User user = store.userOf(r);
            JSONObject agreement = config.getJSONObject("userAgreement");
            if (user != null && agreement.containsKey("agreementPopup")
                    && !Integer.valueOf(1).equals(TabCourseApi.of(b).agreementChoices.get(user.userId))) {
                agreement.put("agreeUserAgreement", 0);
            }
            // the home's repository reads the config from "res", the settings' from "data"
            JSONObject o = Api.ok(config);
            o.put("res", config);
            return o;
        });
        // the app keeps whatever domain it is told: this server's own address
        b.route("/Conf/flushDomain", r -> {
            JSONObject domain = new JSONObject();
            domain.put("kidApi", b.url());
            domain.put("iGateway", b.url());
            JSONObject data = new JSONObject();
            data.put("serverDomain", domain);
            return Api.ok(data);
        });
        b.route("/platform_gateway/userprofile/v1/student/front/app/upload_version", r -> {
            store.uploadedVersions.put(r.get("stu_id"), r.get("timestamp"));
            return Api.gateway(new JSONObject());
        });
        // .../assignments/appi_app_oauth_login/users/{deviceId}: a device keeps the group it was first given
        b.route("/platform_gateway/abtest/api/v1/assignments/", r -> {
            String device = r.path.substring(r.path.lastIndexOf('/') + 1);
            String group = store.assignments.computeIfAbsent(device, d -> (d.hashCode() & 1) == 0 ? "A" : "B");
            JSONObject res = new JSONObject();
            res.put("assignment", group);
            return Api.gateway(res);
        });
        b.route("/Conf/countryCodes", r -> {
            JSONObject data = new JSONObject();
            data.put("countryCodes", store.countryCodes);
            return Api.ok(data);
        });
        b.route("/WelService/welcome", r -> {
            store.welcomedDevices.add(r.get("cdid"));
            // the home's update check reads res.update_config and res.config: the release published, when it is newer
            // than the version the app names in its "version" header
            Store.Release release = store.release;
            JSONObject update = new JSONObject();
            update.put("isUpAndr", release != null && newer(release.versionName, r.headers.get("version")) ? "1" : "0");
            if (release != null) {
                update.put("version", release.versionName);
                update.put("updateInfo", release.updateInfo);
                update.put("forcedUpdate", release.forced ? "y" : "n");
                update.put("apkDownLoadUrl", b.url() + "/release/kid-" + release.versionName + ".apk");
            }
            JSONObject res = new JSONObject();
            res.put("update_config", update);
            res.put("config", new JSONObject());
            JSONObject o = Api.ok(res);
            o.put("res", res);
            return o;
        });
        b.route("/release/", r -> {
            Store.Release release = store.release;
            return release != null && r.path.equals("/release/kid-" + release.versionName + ".apk")
                    ? release.apk : Api.fail(0, "no such release");
        });
    }

    /** whether version a ("2.1.0") comes after b ("1.0"; none: every version does) */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b == null || b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }
}
