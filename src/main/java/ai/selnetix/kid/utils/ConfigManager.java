/*
 * Builds a fallback Config and an RxJava stream that fetches the server's Config once the device
 * has a network. defaultConfig starts as the hard-coded fallback and is overwritten with the
 * server's Config when it arrives, so code reading the static field gets whichever one is newest.
 * configSignal waits for the first network state other than NO_NET, reads the app's version name
 * and the logged-in user's number, and asks NetworkApi for the Config.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.Config;
import ai.selnetix.kid.data.LoginRsp;

import com.google.gson.Gson;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;

import io.reactivex.Observable;

public class ConfigManager {
    private static String TAG = "ConfigManager";

    /**
     * Fills every evaluation setting by hand, with the thresholds falling from 0.3 through 0.15 to
     * 0.00001, and uses an empty link with no upgrade flags set.
     */
    static Config getDefaultConfig() {
        Config rep = new Config();
        Config.EvalConfigBean config = new Config.EvalConfigBean();
        rep.eval_config = config;
        rep.merge_your_talk = false;
        rep.need_to_upgrade = false;
        config.norm_factor = 0.6;
        config.threshold_3 = 0.3;
        config.threshold_2 = 0.15;
        config.threshold_1 = 0.00001;
        config.use_norm = false;
        config.use_tune = false;
        config.vad_mode = 3;
        rep.suggest_upgrade = false;
        rep.link = "";
        LogUtil.log(TAG, "default config:" + new Gson().toJson(rep));
        return rep;
    }

    /**
     * Static fields initialise in source order, so TAG is already set when getDefaultConfig logs,
     * and the fallback exists before configSignal is built.
     */
    public static transient Config defaultConfig = getDefaultConfig();

    /**
     * Nothing runs until something subscribes; states equal to NO_NET are dropped, so no request
     * is made while offline.
     */
    public static transient Observable<Config> configSignal = NetworkChangeReceiver.networkSignal.filter(state -> {
        LogUtil.log(TAG, "1");
        return state != NetworkChangeReceiver.NO_NET;
    }).flatMap(state -> {
        // 获取当前的版本号
        String versionName = AppInfoUtils.getAppContext().getPackageManager().getPackageInfo(
                AppInfoUtils.getAppContext().getPackageName(), 0
        ).versionName;
        LogUtil.log(TAG, "2," + versionName);
        LogUtil.log(TAG, new Gson().toJson(state));

        LoginRsp loginRsp = NetworkApi.getInstance().getLoginRsp();

        // With no login response the user number sent is 0.
        return NetworkApi.getInstance().getConfig(versionName, loginRsp == null? 0: loginRsp.getUser().getGkidno(), BuildConfigHelper.FLAVOR);
    }).take(1).map(config -> {
        ConfigManager.defaultConfig = config; // 获取到更新，暂时存一份静态变量用一用。
        LogUtil.log(TAG, "server config:" + new Gson().toJson(config));
        return config;
    }).share();
}
