/*
 * Builds a SenseStrategyBean from one of two sources: the app_intelligent JSON cached by
 * IntelligentConfig, or, in debuggable builds, the values saved locally through SenseStrategyBean.
 * The constants are the JSON keys and also the preference names, so both paths and saveToStore
 * share one naming scheme.
 */
package com.gardenor.basiclib.qualityconfig;

import com.gardenor.basiclib.common.utils.AppInfoUtils;

import org.json.JSONObject;

/**
 * 音视频策略配置加载工具类
 */
public class SenseStrategyLoader {

    public static final String ENABLE_KEY = "enable";
    public static final String GET_DEVICE_COUNT_KEY = "getdervicecount";
    public static final String GET_DEVICE_TIME_KEY = "getdervicetime";
    public static final String SPEAK_WARNING_KEY = "speakwarning";
    public static final String MIC_WARNING_KEY = "micwarning";

    public static final String UPLOAD_LOSS_RATE_KEY = "uploadpacketlosswarningrate";
    public static final String UPLOAD_LOSS_TIMES_KEY = "uploadpacketlosswarningtimes";
    public static final String UPLOAD_NO_CONNECT_VALUE_KEY = "uploadpacketnoconnectvalue";
    public static final String UPLOAD_NO_CONNECT_TIMES_KEY = "uploadpacketnoconnecttimes";

    public static final String DOWNLOAD_LOSS_RATE_KEY = "downloadpacketlosswarningrate";
    public static final String DOWNLOAD_LOSS_TIMES_KEY = "downloadpacketlosswarningtimes";
    public static final String DOWNLOAD_NO_CONNECT_VALUE_KEY = "downloadpacketnoconnectvalue";
    public static final String DOWNLOAD_NO_CONNECT_TIMES_KEY = "downloadpacketnoconnecttimes";

    public static final String P2S_DELAY_KEY = "p2sdelay";
    public static final String P2S_DELAY_WARNING_TIMES_KEY = "p2sdelaywarningtimes";

    /**
     * <PRE>
     * 从智能配置中解析策略
     * </PRE>
     */
    public static SenseStrategyBean parseIntelligentConfig() {
        SenseStrategyBean bean = new SenseStrategyBean();

        try {
            String appIntelligentStr = IntelligentConfig.getInstance()
                    .getStrategyValue(IntelligentConfig.APP_INTELLIGENT_KEY);

            // If the stored text is null or not valid JSON, construction throws, the empty catch
            // swallows the error, and every field of the returned bean stays 0. optInt does not
            // throw, so the bean is never left partly filled.
            JSONObject object = new JSONObject(appIntelligentStr);

            // Each missing key reads as 0.
            bean.enable = object.optInt(ENABLE_KEY);

            bean.deviceCount = object.optInt(GET_DEVICE_COUNT_KEY);
            bean.deviceTime = object.optInt(GET_DEVICE_TIME_KEY);
            // Values under 1000 are multiplied by 1000: 5 becomes 5000, 5000 stays 5000, 0 stays
            // 0, and -3 becomes -3000.
            if (bean.deviceTime < 1000) bean.deviceTime *= 1000;

            // 上行
            bean.uploadLossRate = object.optInt(UPLOAD_LOSS_RATE_KEY);
            bean.uploadLossTimes = object.optInt(UPLOAD_LOSS_TIMES_KEY);
            bean.uploadNoConnectValue = object.optInt(UPLOAD_NO_CONNECT_VALUE_KEY);
            bean.uploadNoConnectTimes = object.optInt(UPLOAD_NO_CONNECT_TIMES_KEY);

            // 下行
            bean.downloadLossRate = object.optInt(DOWNLOAD_LOSS_RATE_KEY);
            bean.downloadLossTimes = object.optInt(DOWNLOAD_LOSS_TIMES_KEY);
            bean.downloadNoConnectValue = object.optInt(DOWNLOAD_NO_CONNECT_VALUE_KEY);
            bean.downloadNoConnectTimes = object.optInt(DOWNLOAD_NO_CONNECT_TIMES_KEY);

            // P2S延时
            bean.p2sDelay = object.optInt(P2S_DELAY_KEY);
            bean.p2sDelayWarningTimes = object.optInt(P2S_DELAY_WARNING_TIMES_KEY);
        } catch (Exception e) {
        }

        return bean;
    }

    public static SenseStrategyBean loadStrategy() {
        SenseStrategyBean bean;

        // 调试环境从本地加载策略参数
        if (AppInfoUtils.isDebuggable(AppInfoUtils.getAppContext())) {
            bean = new SenseStrategyBean();
            // The default 0 means that only an explicitly stored 1 chooses local values.
            int enable = SenseStrategyBean.readInt(ENABLE_KEY, 0);

            // 检测本地是否存储了enable
            if (enable == 1) {
                // Reads enable again, which gives 1 here, so the local bean starts out enabled.
                bean.enable = SenseStrategyBean.readInt(ENABLE_KEY, 0);
                bean.deviceCount = SenseStrategyBean.readInt(GET_DEVICE_COUNT_KEY, 6);
                bean.deviceTime = SenseStrategyBean.readInt(GET_DEVICE_TIME_KEY, 5000);
                // A stored deviceTime of 0 or less disables the strategy. For example, 0 sets
                // enable to 0, and deviceTime stays 0 after the scaling below.
                if (bean.deviceTime <= 0) {
                    bean.enable = 0;
                }
                // The scaling matches parseIntelligentConfig: a stored 3 becomes 3000, while the
                // default 5000 is unchanged.
                if (bean.deviceTime < 1000) bean.deviceTime *= 1000;

                // 上行策略
                bean.uploadLossRate = SenseStrategyBean.readInt(UPLOAD_LOSS_RATE_KEY, 30);
                bean.uploadLossTimes = SenseStrategyBean.readInt(UPLOAD_LOSS_TIMES_KEY, 4);
                bean.uploadNoConnectValue = SenseStrategyBean.readInt(UPLOAD_NO_CONNECT_VALUE_KEY, 80);
                bean.uploadNoConnectTimes = SenseStrategyBean.readInt(UPLOAD_NO_CONNECT_TIMES_KEY, 2);

                // 下行策略
                bean.downloadLossRate = SenseStrategyBean.readInt(DOWNLOAD_LOSS_RATE_KEY, 30);
                bean.downloadLossTimes = SenseStrategyBean.readInt(DOWNLOAD_LOSS_TIMES_KEY, 4);
                bean.downloadNoConnectValue = SenseStrategyBean.readInt(DOWNLOAD_NO_CONNECT_VALUE_KEY, 80);
                bean.downloadNoConnectTimes = SenseStrategyBean.readInt(DOWNLOAD_NO_CONNECT_TIMES_KEY, 2);

                // P2S延迟检测
                bean.p2sDelay = SenseStrategyBean.readInt(P2S_DELAY_KEY, 800);
                bean.p2sDelayWarningTimes = SenseStrategyBean.readInt(P2S_DELAY_WARNING_TIMES_KEY, 3);
            } else {
                bean = parseIntelligentConfig();
            }

            // 检查是否有SDK的特殊指标配置
            int sdkEnable = SenseStrategyBean.readInt(SenseStrategyBean.SDK_ENABLE_KEY, 0);
            if (sdkEnable == 1) {
                bean.sdkEnable = SenseStrategyBean.readInt(SenseStrategyBean.SDK_ENABLE_KEY, 0);
                bean.micUpLoss = SenseStrategyBean.readInt(SenseStrategyBean.MIC_UP_LOSS_KEY, 0);
                bean.speakerDownLoss = SenseStrategyBean.readInt(SenseStrategyBean.SPEAKER_DOWN_LOSS_KEY, 0);
                bean.speakerAudioDelay = SenseStrategyBean.readInt(SenseStrategyBean.SPEAKER_AUDIO_DELAY_KEY, 0);
            }
        } else {
            bean = parseIntelligentConfig();
        }

        return bean;
    }

}
