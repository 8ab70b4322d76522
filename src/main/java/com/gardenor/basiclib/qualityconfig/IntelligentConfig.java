/*
 * A process-wide singleton requests a quality configuration from the server and keeps the result
 * in two forms: flat string settings in a synchronized map, and three nested sections parsed into
 * config objects. fetchConfig sends a form request only while logged in, and its success callback
 * passes the body to parseConfig, which writes values only when the response code is 1. Getters
 * read the map and fall back to defaults. refreshAgoraUsable stores the Agora flag and empties the
 * cached type bytes, so the next getTypeBytes call rebuilds them from that flag. putStrategyValue
 * lets other code overwrite any entry.
 */
package com.gardenor.basiclib.qualityconfig;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.classroom.AppState;
import app.classroom.DebugOpenConfig;

import com.gardenor.basiclib.network.callback.BizCallback3;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <PRE>
 * 智能配置
 * </PRE>
 */

public class IntelligentConfig {
    private static final String TAG = "GKQE";

    /**
     * Key under which parseConfig stores the app_intelligent object as JSON text.
     * SenseStrategyLoader reads it back through getStrategyValue.
     */
    static final String APP_INTELLIGENT_KEY = "app_intelligent";

    //  是否支持h5上课
    public static final String DEVICE_SUPPORT_H5_KEY = "isDeviceSupportH5Class";

    // 替身相关
    public static final String SUBSTITUTE_SWITCH_KEY = "substitute_switch";
    public static final String SUBSTITUTE_TIMEOUT_KEY = "substitute_timeout";
    public static final String SUBSTITUTE_ALLOW_DEFAULT_KEY = "substitute_allow_default";

    private static final String CONFIG_PATH = "/User/getGKConfig";

    private static final String SHOW_STU_VIDEO_KEY = "is_show_stu_video";
    private static final String HANDS_UP_TIMEOUT_KEY = "hands_up_timeout";

    // agora配置
    private static final String AGORA_CONFIG_KEY = "AGORA_CONFIG";
    private static final String CAN_USE_AGORA_KEY = "CAN_USE_AGORA";

    /**
     * Cache filled lazily by getTypeBytes and emptied by refreshAgoraUsable.
     */
    private final List<Byte> typeBytes = new ArrayList();
    /**
     * Holds every flat setting as a string. The synchronizedMap wrapper makes each single get and
     * put synchronized on the map.
     */
    private final Map<String, String> configValues = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Stays null until a parse succeeds with code 1 and a config object. After that it is never
     * null, because fromJson returns defaults for a missing section.
     */
    private VoiceScoreConfig voiceScoreConfig;
    private WeakNetPromptConfig weakNetPrompt;
    private KeyFilterConfig keyFilter;

    /*** 单例设计 */
    private static class InstanceHolder {
        private static final IntelligentConfig instance = new IntelligentConfig();
    }

    public static IntelligentConfig getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 解析质量配置响应
     *
     * @param resp
     */
    private void parseConfig(String resp) {
        try {
            JSONObject jsonObject = new JSONObject(resp);
            // A missing code becomes -1. Only code 1 goes further, so any other code leaves every
            // cached value unchanged.
            int code = jsonObject.optInt("code", -1);

            if (code == 1) {
                JSONObject res = jsonObject.optJSONObject("res");

                if (null != res) {
                    JSONObject config = res.optJSONObject("config");
                    if (null != config) {
                        JSONObject appIntelligent = config.optJSONObject(APP_INTELLIGENT_KEY);

                        if (null != appIntelligent) {
                            String appIntelligentStr = appIntelligent.toString();
                            configValues.put(APP_INTELLIGENT_KEY, appIntelligentStr);
                        }

                        // 是否支持h5上课
                        String isDeviceSupportH5Class = config.optString(DEVICE_SUPPORT_H5_KEY, "0");
                        // The optString default covers a missing key, and this check covers a key
                        // that is present but empty. For example, "" is stored as "0".
                        if (TextUtils.isEmpty(isDeviceSupportH5Class)) {
                            isDeviceSupportH5Class = "0";
                        }
                        configValues.put(DEVICE_SUPPORT_H5_KEY, isDeviceSupportH5Class);

                        // If the substitute object is absent, earlier substitute values stay. If
                        // it is present, each missing key gets its default: switch "1", timeout
                        // "60", allowDefault "0".
                        JSONObject substituteConfig = config.optJSONObject("substitute");
                        if (null != substituteConfig) {
                            configValues.put(SUBSTITUTE_SWITCH_KEY, substituteConfig.optString("switch", "1"));
                            configValues.put(SUBSTITUTE_TIMEOUT_KEY, substituteConfig.optString("timeout", "60"));
                            configValues.put(SUBSTITUTE_ALLOW_DEFAULT_KEY, substituteConfig.optString("allowDefault", "0"));
                        }

                        // optString returns "" when the key is missing, so an absent AgoraConfig
                        // keeps any earlier value.
                        String agoraConfig = config.optString("AgoraConfig");
                        if (!TextUtils.isEmpty(agoraConfig)) {
                            configValues.put(AGORA_CONFIG_KEY, agoraConfig);
                        }

                        JSONObject largeClassConfig = config.optJSONObject("LargerClass");
                        if (null != largeClassConfig) {
                            // A missing is_show_stu_video is stored as "", which isShowStuVideo
                            // reads as false.
                            configValues.put(SHOW_STU_VIDEO_KEY, largeClassConfig.optString(SHOW_STU_VIDEO_KEY));
                            // 举手超时时间
                            configValues.put(HANDS_UP_TIMEOUT_KEY, largeClassConfig.optString(HANDS_UP_TIMEOUT_KEY, "10"));
                        }

                        // 音频评分配置
                        voiceScoreConfig = VoiceScoreConfig.fromJson(config.optJSONObject("app_voicescore_config_android"));
                        // 弱网配置
                        weakNetPrompt = WeakNetPromptConfig.fromJson(config.optJSONObject("WeakNetPrompt"));
                        // 键盘事件过滤配置
                        keyFilter = KeyFilterConfig.fromJson(config.optJSONObject("KeyFilter_For_Common"));
                    }
                }
            }
        } catch (Exception e) {
            // Invalid JSON makes the JSONObject constructor throw before any value is written. The
            // error is only logged.
            LogUtils.error(TAG, "response json error " + e.getMessage());
        }
    }

    public boolean isShowStuVideo() {
        return TextUtils.equals(configValues.get(SHOW_STU_VIDEO_KEY), "1");
    }

    private IntelligentConfig() {
    }

    public byte[] getTypeBytes() {
        // In a debuggable build, a non-empty debug list is returned directly and the cache is
        // neither read nor filled.
        if (AppInfoUtils.isDebuggable(AppInfoUtils.getAppContext())) {
            List<Byte> sdkTypes = DebugOpenConfig.getSdkTypes();
            if (null != sdkTypes && sdkTypes.size() > 0) {
                return ListUtils.toByteArray(sdkTypes);
            }
        }

        // The list is built once, with 12 only if canUseAgora is true, and then 8. That gives [12,
        // 8] or [8]. The result stays cached until refreshAgoraUsable clears it.
        if (typeBytes.size() <= 0) {
            if (canUseAgora()) {
                typeBytes.add((byte) 12);
            }

            typeBytes.add((byte) 8);
        }

        return ListUtils.toByteArray(typeBytes);
    }

    /**
     * 是否可以使用声网
     */
    public boolean canUseAgora() {
        // Returns false until refreshAgoraUsable has stored "1", since an absent value never
        // equals "1".
        return TextUtils.equals(configValues.get(CAN_USE_AGORA_KEY), "1");
    }

    public KeyFilterConfig getKeyFilterConfig() {
        return keyFilter;
    }

    /**
     * 得到策略值
     *
     * @param key 策略key
     * @return 策略值
     */
    @Nullable
    public String getStrategyValue(@NonNull String key) {
        // A null or empty key returns "", while a key that was never stored returns null.
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        String value = configValues.get(key);

        return value;
    }

    /**
     * 得到音频评分相关配置
     */
    public VoiceScoreConfig getVoiceScoreConfig() {
        return voiceScoreConfig;
    }

    /**
     * 得到网络异常提示相关配置
     */
    public WeakNetPromptConfig getWeakNetPromptConfig() {
        return weakNetPrompt;
    }

    public int getHandsUpTimeout() {
        String strValue = configValues.get(HANDS_UP_TIMEOUT_KEY);
        int value = 10;
        // A missing or empty value gives 10, and "15" gives 15. A non-numeric string makes
        // Integer.parseInt throw NumberFormatException out of this method.
        if (null != strValue && !strValue.isEmpty()) {
            value = Integer.parseInt(strValue);
        }

        return value;
    }

    /**
     * 请求质量配置
     */
    public void fetchConfig() {
        // No request is sent while AppState.isLogin is false, and cached values stay as they are.
        if (!AppState.isLogin) return;
        // The config_keys and strategyKeys parameters name the sections that parseConfig reads.
        // AppState.userId is sent as both userId and relId.
        HttpClient.form(ApiConfig.BASE_URL + IntelligentConfig.CONFIG_PATH)
                .addParam("config_keys", "AgoraConfig,LargerClass,WeakNetPrompt")
                .addParam("userId", AppState.userId)
                .addParam("strategyKeys", "app_voicescore_config_android,KeyFilter_For_Common")
                .addParam("relId", AppState.userId)
                .addParam("is_buy", UserInfoHelper.isBuyUser() ? "1" : "0")
                .addParam("user_occup", "2")
                .addParam("buildver", AppInfoUtils.appVersionName)
                .addParam("type", "stu")
                .addParam("os", "Android")
                .addParam("region", "CN")
                .addParam("lang", "cN")
                .enqueue(new BizCallback3() {

                    @Override
                    public void onSuccessBiz(String resp) {
                        // parseConfig catches its own exceptions, so a bad body never reaches the
                        // callback.
                        parseConfig(resp);
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        // A failed request is only logged, and every previously parsed value stays
                        // in place.
                        LogUtils.error(TAG, "GKQE 错误 resp:\n " + msg);
                    }
                });

    }

    /**
     * 判断声网是否可使用
     */
    public void refreshAgoraUsable(int classTypeId) {
        // The stored AgoraConfig text is null if no response has supplied one yet.
        boolean ret = AgoraChecker.isUsable(classTypeId, configValues.get(AGORA_CONFIG_KEY));
        // 更新SdkType值
        typeBytes.clear();

        // 更新是否可使用声网的结果
        if (ret) {
            configValues.put(CAN_USE_AGORA_KEY, "1");
        } else {
            configValues.put(CAN_USE_AGORA_KEY, "0");
        }
    }

    /**
     * 更新策略值
     * @param key 策略的KEY
     * @param value 策略的VALUE
     */
    public void putStrategyValue(@NonNull String key, String value) {
        // Writes straight into the shared map. The next successful parseConfig overwrites any key
        // that it writes itself.
        configValues.put(key, value);
    }
}
