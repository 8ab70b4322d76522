/*
 * Holds the thresholds of a network and device monitoring strategy. save writes each field as an
 * int through PrefUtil under the group name "SenseStrategyBean", and get reads one value back by
 * key with a default, so stored values outlive the object.
 */
package com.gardenor.ac.bean;

import com.gardenor.common.utils.PrefUtil;

public class SenseStrategyBean {
	public int enable; // 是否使用该策略(1:是; 其他:否)
	public int getDerviceCount; // 获取设备信息的次数
	public int getDerviceTime; // 获取设备信息的间隔
	public int uploadPacketLossWarninGrate; // 上行丢包告警阈值
	public int uploadPacketLossWarningTimes; // 上行丢包告警次数
	public int uploadPacketNoconnectValue; // 持续上传无包连接次数
	public int uploadPacketNoconnectTimes; // 持续上传无包告警次数
	public int downloadPacketLossWarninGrate; // 下行丢包告警阈值
	public int downloadPacketLossWarningTimes; // 下行丢包告警次数
	public int downloadPacketNoconnectValue; // 持续下传无包连接次数
	public int downloadPacketNoconnectTimes; // 持续下传无包告警次数
	public int p2sDelay; // p2s延时阈值
	public int p2sDelayWarningTimes; // p2s延时告警次数
	public int sdkEnable; // sdk策略是否启用
	public int micUpLoss; //麦克风上行丢包启用
	public int speakerDownLoss; //扬声器下行警报
	public int speakerAudioDelay; //扬声器音频时延

	/**
	 * Lists the network fields only. sdkEnable, micUpLoss, speakerDownLoss and speakerAudioDelay
	 * are not printed.
	 */
	@Override public String toString() {
		return "SenseStrategyBean [enable=" + enable + ", getDerviceCount=" + getDerviceCount + ", getDerviceTime="
				+ getDerviceTime + ", uploadPacketLossWarninGrate=" + uploadPacketLossWarninGrate
				+ ", uploadPacketLossWarningTimes=" + uploadPacketLossWarningTimes + ", uploadPacketNoconnectValue="
				+ uploadPacketNoconnectValue + ", uploadPacketNoconnectTimes=" + uploadPacketNoconnectTimes
				+ ", downloadPacketLossWarninGrate=" + downloadPacketLossWarninGrate
				+ ", downloadPacketLossWarningTimes=" + downloadPacketLossWarningTimes
				+ ", downloadPacketNoconnectValue=" + downloadPacketNoconnectValue + ", downloadPacketNoconnectTimes="
				+ downloadPacketNoconnectTimes + ", p2sDelay=" + p2sDelay + ", p2sDelayWarningTimes="
				+ p2sDelayWarningTimes + "]";
	}

	/**
	 * Group name shared by save and get. Changing it would make get miss values stored earlier.
	 */
	private static final String SENSESTRATEGYBEAN = "SenseStrategyBean";
	/**
	 * Keys are lowercase forms of the field names and are private. Code outside this class that
	 * reads these values through get must pass the same literal strings.
	 */
	private static final String ENABLE = "enable";
	private static final String GETDERVICECOUNT = "getdervicecount";
	private static final String GETDERVICETIME = "getdervicetime";
	private static final String UPLOADPACKETLOSSWARNINGRATE = "uploadpacketlosswarningrate";
	private static final String UPLOADPACKETLOSSWARNINGTIMES = "uploadpacketlosswarningtimes";
	private static final String UPLOADPACKETNOCONNECTVALUE = "uploadpacketnoconnectvalue";
	private static final String UPLOADPACKETNOCONNECTTIMES = "uploadpacketnoconnecttimes";
	private static final String DOWNLOADPACKETLOSSWARNINGRATE = "downloadpacketlosswarningrate";
	private static final String DOWNLOADPACKETLOSSWARNINGTIMES = "downloadpacketlosswarningtimes";
	private static final String DOWNLOADPACKETNOCONNECTVALUE = "downloadpacketnoconnectvalue";
	private static final String DOWNLOADPACKETNOCONNECTTIMES = "downloadpacketnoconnecttimes";
	private static final String P2SDELAY = "p2sdelay";
	private static final String P2SDELAYWARNINGTIMES = "p2sdelaywarningtimes";
	/**
	 * These four keys are public, so callers can pass them to get directly.
	 */
	public static final String SDK_ENABLE = "sdk_enable";
	public static final String MIC_UP_LOSS = "mic_up_loss";
	public static final String SPEAKER_DOWN_LOSS = "speaker_down_loss";
	public static final String SPEAKER_AUDIO_DELAY = "speaker_audio_delay";

	public void save() {
		// Each field is stored under its own key, so a later save overwrites earlier values key by
		// key.
		PrefUtil.putInt(SENSESTRATEGYBEAN, ENABLE, enable);
		PrefUtil.putInt(SENSESTRATEGYBEAN, GETDERVICECOUNT, getDerviceCount);
		PrefUtil.putInt(SENSESTRATEGYBEAN, GETDERVICETIME, getDerviceTime);
		PrefUtil.putInt(SENSESTRATEGYBEAN, UPLOADPACKETLOSSWARNINGRATE, uploadPacketLossWarninGrate);
		PrefUtil.putInt(SENSESTRATEGYBEAN, UPLOADPACKETLOSSWARNINGTIMES, uploadPacketLossWarningTimes);
		PrefUtil.putInt(SENSESTRATEGYBEAN, UPLOADPACKETNOCONNECTVALUE, uploadPacketNoconnectValue);
		PrefUtil.putInt(SENSESTRATEGYBEAN, UPLOADPACKETNOCONNECTTIMES, uploadPacketNoconnectTimes);
		PrefUtil.putInt(SENSESTRATEGYBEAN, DOWNLOADPACKETLOSSWARNINGRATE, downloadPacketLossWarninGrate);
		PrefUtil.putInt(SENSESTRATEGYBEAN, DOWNLOADPACKETLOSSWARNINGTIMES, downloadPacketLossWarningTimes);
		PrefUtil.putInt(SENSESTRATEGYBEAN, DOWNLOADPACKETNOCONNECTVALUE, downloadPacketNoconnectValue);
		PrefUtil.putInt(SENSESTRATEGYBEAN, DOWNLOADPACKETNOCONNECTTIMES, downloadPacketNoconnectTimes);
		PrefUtil.putInt(SENSESTRATEGYBEAN, P2SDELAY, p2sDelay);
		PrefUtil.putInt(SENSESTRATEGYBEAN, P2SDELAYWARNINGTIMES, p2sDelayWarningTimes);
		PrefUtil.putInt(SENSESTRATEGYBEAN, P2SDELAY, p2sDelay);
		PrefUtil.putInt(SENSESTRATEGYBEAN, P2SDELAYWARNINGTIMES, p2sDelayWarningTimes);

		// The SDK and audio settings are stored with the same group name as the network
		// thresholds.
		PrefUtil.putInt(SENSESTRATEGYBEAN, SDK_ENABLE, sdkEnable);
		PrefUtil.putInt(SENSESTRATEGYBEAN, MIC_UP_LOSS, micUpLoss);
		PrefUtil.putInt(SENSESTRATEGYBEAN, SPEAKER_DOWN_LOSS, speakerDownLoss);
		PrefUtil.putInt(SENSESTRATEGYBEAN, SPEAKER_AUDIO_DELAY, speakerAudioDelay);
	}

	/**
	 * Delegates to PrefUtil.getInt with the group name used by save, so it sees only values
	 * written under that group.
	 */
	public static int get(String key, int defaultValue) {
		return PrefUtil.getInt(SENSESTRATEGYBEAN, key, defaultValue);
	}


}
