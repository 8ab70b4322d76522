/*
 * A mutable holder of network-quality thresholds. saveToStore writes every field into the
 * preferences store named by SP_NAME, using SenseStrategyLoader's key names plus this class's SDK
 * keys. readInt reads them back, and loadStrategy relies on it in debuggable builds, so a saved
 * bean with enable 1 is reloaded field by field.
 */
package com.gardenor.basiclib.qualityconfig;

import com.gardenor.basiclib.common.utils.PrefsHelper;

public class SenseStrategyBean {

    public int enable;
    public int deviceCount;
    public int deviceTime;

    public int uploadLossRate;
    public int uploadLossTimes;
    public int uploadNoConnectValue;
    public int uploadNoConnectTimes;

    public int downloadLossRate;
    public int downloadLossTimes;
    public int downloadNoConnectValue;
    public int downloadNoConnectTimes;

    // P2S延时
    public int p2sDelay;
    public int p2sDelayWarningTimes;

    /**
     * These four fields are set only by loadStrategy in a debuggable build when the stored
     * sdk_enable is 1. Otherwise they stay 0.
     */
    public int sdkEnable;
    public int micUpLoss;
    public int speakerDownLoss;
    public int speakerAudioDelay;

    /**
     * The SDK keys are defined here rather than in SenseStrategyLoader, and both classes use them
     * to read and write the same store.
     */
    public static final String SDK_ENABLE_KEY = "sdk_enable";
    public static final String MIC_UP_LOSS_KEY = "mic_up_loss";
    public static final String SPEAKER_DOWN_LOSS_KEY = "speaker_down_loss";
    public static final String SPEAKER_AUDIO_DELAY_KEY = "speaker_audio_delay";


    private static final String SP_NAME = "SenseStrategyBean";

    /**
     * Returns defValue when the name has never been saved to this store.
     */
    public static int readInt(String name, int defValue) {
        return PrefsHelper.getInt(SP_NAME, name, defValue);
    }

    public void saveToStore() {
        // Saving enable as 1 is what makes the loader's debug branch use these stored values. A
        // saved 0 sends it back to the server configuration.
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.ENABLE_KEY, enable);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.GET_DEVICE_COUNT_KEY, deviceCount);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.GET_DEVICE_TIME_KEY, deviceTime);

        // 上行策略
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.UPLOAD_LOSS_RATE_KEY, uploadLossRate);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.UPLOAD_LOSS_TIMES_KEY, uploadLossTimes);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.UPLOAD_NO_CONNECT_VALUE_KEY, uploadNoConnectValue);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.UPLOAD_NO_CONNECT_TIMES_KEY, uploadNoConnectTimes);

        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.DOWNLOAD_LOSS_RATE_KEY, downloadLossRate);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.DOWNLOAD_LOSS_TIMES_KEY, downloadLossTimes);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.DOWNLOAD_NO_CONNECT_VALUE_KEY, downloadNoConnectValue);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.DOWNLOAD_NO_CONNECT_TIMES_KEY, downloadNoConnectTimes);

        // P2S延时
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.P2S_DELAY_KEY, p2sDelay);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.P2S_DELAY_WARNING_TIMES_KEY, p2sDelayWarningTimes);

        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.P2S_DELAY_KEY, p2sDelay);
        PrefsHelper.putInt(SP_NAME, SenseStrategyLoader.P2S_DELAY_WARNING_TIMES_KEY, p2sDelayWarningTimes);


        // The SDK fields are saved whatever their values, but loadStrategy reads them only when
        // the saved sdkEnable is 1.
        PrefsHelper.putInt(SP_NAME, SDK_ENABLE_KEY, sdkEnable);
        PrefsHelper.putInt(SP_NAME, MIC_UP_LOSS_KEY, micUpLoss);
        PrefsHelper.putInt(SP_NAME, SPEAKER_DOWN_LOSS_KEY, speakerDownLoss);
        PrefsHelper.putInt(SP_NAME, SPEAKER_AUDIO_DELAY_KEY, speakerAudioDelay);

    }

    @Override
    public String toString() {
        // The text lists the base thresholds but not the four SDK fields.
        return "SenseStrategyBean [" + "enable=" + enable + ", getDerviceCount=" + deviceCount
                + ", getDerviceTime=" + deviceTime + ", uploadPacketLossWarninGrate=" + uploadLossRate + ", uploadPacketLossWarningTimes="
                + uploadLossTimes + ", uploadPacketNoconnectValue=" + uploadNoConnectValue + ", uploadPacketNoconnectTimes=" + uploadNoConnectTimes
                + ", downloadPacketLossWarninGrate=" + downloadLossRate + ", downloadPacketLossWarningTimes=" + downloadLossTimes
                + ", downloadPacketNoconnectValue=" + downloadNoConnectValue + ", downloadPacketNoconnectTimes=" + downloadNoConnectTimes
                + ", p2sDelay=" + p2sDelay + ", p2sDelayWarningTimes=" + p2sDelayWarningTimes + "]";
    }
}
