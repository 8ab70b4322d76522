/*
 * Editor for the sense-strategy settings. init shows each value from SenseStrategy.getInt, with a
 * default for each key. saveSenseStrategy parses every field back into a new SenseStrategy, saves
 * it and closes the screen. Each key's read default is passed again as the parse fallback for its
 * field, so the two paths agree, and the two switches map to 1 and 0.
 */
package com.gardenor.kid.core.config;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.sense.SenseStrategy;
import com.gardenor.kid.R;
import com.gardenor.kid.view.MySwitchButton;

public class StrategyConfigActivity extends AbsBaseActivity {
	private MySwitchButton mSwitchButton;

	private EditText mGetDerviceCount;
	private EditText mGetDerviceTime;
	private EditText mUploadPacketLossWarninGrate;
	private EditText mUploadPacketLossWarningTimes;
	private EditText mUploadPacketNoconnectValue;
	private EditText mUuploadPacketNoconnectTimes;
	private EditText mDownloadPacketLossWarninGrate;
	private EditText mDownloadPacketLossWarningTimes;
	private EditText mDownloadPacketNoconnectValue;
	private EditText mDownloadPacketNoconnectTimes;
	private EditText mP2sDelay;
	private EditText mP2sDelayWarningTimes;

	private MySwitchButton mSdkSwitchButton;

	private EditText mMicUpLoss;

	private EditText mSpeakerDownLoss;

	private EditText mSpeakerAudioDelay;
	
	private Button mBtnStrategy;

	/**
	 * Only inflates the layout; the views are looked up in init.
	 */
	@Override
	public void setLayout() {
		super.setLayout();
		View view = initLayout(R.layout.activity_config_strategy);
		setContentView(view);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "智能感知配置选项");

		mSwitchButton = (MySwitchButton) findViewById(R.id.sb_item);
		// The flag is stored as an int, and only exactly 1 counts as on.
		mSwitchButton.setChecked(SenseStrategy.getInt("enable", 0) == 1);

		mGetDerviceCount = (EditText) findViewById(R.id.getDerviceCount);
		// Numbers are shown as decimal text. For example, an unset "getdervicetime" shows "5000".
		mGetDerviceCount.setText(SenseStrategy.getInt("getdervicecount", 6)+"");

		mGetDerviceTime = (EditText) findViewById(R.id.getDerviceTime);
		mGetDerviceTime.setText(SenseStrategy.getInt("getdervicetime", 5000)+"");

		mUploadPacketLossWarninGrate = (EditText) findViewById(R.id.uploadPacketLossWarninGrate);
		mUploadPacketLossWarninGrate.setText(SenseStrategy.getInt("uploadpacketlosswarningrate", 30)+"");

		mUploadPacketLossWarningTimes = (EditText) findViewById(R.id.uploadPacketLossWarningTimes);
		mUploadPacketLossWarningTimes.setText(SenseStrategy.getInt("uploadpacketlosswarningtimes", 4)+"");


		mUploadPacketNoconnectValue = (EditText) findViewById(R.id.uploadPacketNoconnectValue);
		mUploadPacketNoconnectValue.setText(SenseStrategy.getInt("uploadpacketnoconnectvalue", 80)+"");

		mUuploadPacketNoconnectTimes = (EditText) findViewById(R.id.uploadPacketNoconnectTimes);
		mUuploadPacketNoconnectTimes.setText(SenseStrategy.getInt("uploadpacketnoconnecttimes", 2)+"");

		mDownloadPacketLossWarninGrate = (EditText) findViewById(R.id.downloadPacketLossWarninGrate);
		mDownloadPacketLossWarninGrate.setText(SenseStrategy.getInt("downloadpacketlosswarningrate", 30)+"");

		mDownloadPacketLossWarningTimes = (EditText) findViewById(R.id.downloadPacketLossWarningTimes);
		mDownloadPacketLossWarningTimes.setText(SenseStrategy.getInt("downloadpacketlosswarningtimes", 4)+"");

		mDownloadPacketNoconnectValue = (EditText) findViewById(R.id.downloadPacketNoconnectValue);
		mDownloadPacketNoconnectValue.setText(SenseStrategy.getInt("downloadpacketnoconnectvalue", 80)+"");

		mDownloadPacketNoconnectTimes = (EditText) findViewById(R.id.downloadPacketNoconnectTimes);
		mDownloadPacketNoconnectTimes.setText(SenseStrategy.getInt("downloadpacketnoconnecttimes", 2)+"");

		mP2sDelay = (EditText) findViewById(R.id.p2sDelay);
		mP2sDelay.setText(SenseStrategy.getInt("p2sdelay", 800)+"");

		mP2sDelayWarningTimes = (EditText) findViewById(R.id.p2sDelayWarningTimes);
		mP2sDelayWarningTimes.setText(SenseStrategy.getInt("p2sdelaywarningtimes", 3)+"");

		mSdkSwitchButton = (MySwitchButton) findViewById(R.id.sb_sdk_item);
		// The SDK switch uses the same 1/0 rule as the enable switch.
		mSdkSwitchButton.setChecked(SenseStrategy.getInt("sdk_enable", 0) == 1);
		
		mMicUpLoss = (EditText) findViewById(R.id.mic_up_loss);
		// These three keys default to 0, unlike the network thresholds above.
		mMicUpLoss.setText(SenseStrategy.getInt("mic_up_loss", 0)+"");
		
		mSpeakerDownLoss = (EditText) findViewById(R.id.speaker_down_loss);
		mSpeakerDownLoss.setText(SenseStrategy.getInt("speaker_down_loss", 0)+"");
		
		mSpeakerAudioDelay = (EditText) findViewById(R.id.speaker_audio_delay);
		mSpeakerAudioDelay.setText(SenseStrategy.getInt("speaker_audio_delay", 0)+"");
		
		mBtnStrategy = (Button) findViewById(R.id.save_strategy);
	}

	/**
	 * Builds a fresh SenseStrategy from the text of every field, so untouched fields are saved
	 * with their current values too. Each parse gets that key's default as its fallback; for
	 * example, the p2s delay field passes 800.
	 */
	public void saveSenseStrategy(View view) {

		SenseStrategy senseStrategy = new SenseStrategy();

		senseStrategy.enable = mSwitchButton.isChecked() ? 1 : 0;
		senseStrategy.getDeviceCount = ParseUtil.parseInt(mGetDerviceCount.getText().toString(), 6);
		senseStrategy.getDeviceTime = ParseUtil.parseInt(mGetDerviceTime.getText().toString(), 5000);
		senseStrategy.uploadLossWarningRate = ParseUtil.parseInt(mUploadPacketLossWarninGrate.getText().toString(), 30);
		senseStrategy.uploadLossWarningTimes = ParseUtil.parseInt(mUploadPacketLossWarningTimes.getText().toString(), 4);
		senseStrategy.uploadNoConnectValue = ParseUtil.parseInt(mUploadPacketNoconnectValue.getText().toString(), 80);
		senseStrategy.uploadNoConnectTimes = ParseUtil.parseInt(mUuploadPacketNoconnectTimes.getText().toString(), 2);
		senseStrategy.downloadLossWarningRate = ParseUtil.parseInt(mDownloadPacketLossWarninGrate.getText().toString(), 30);
		senseStrategy.downloadLossWarningTimes = ParseUtil.parseInt(mDownloadPacketLossWarningTimes.getText().toString(), 4);
		senseStrategy.downloadNoConnectValue = ParseUtil.parseInt(mDownloadPacketNoconnectValue.getText().toString(), 80);
		senseStrategy.downloadNoConnectTimes = ParseUtil.parseInt(mDownloadPacketNoconnectTimes.getText().toString(), 2);
		senseStrategy.p2sDelay = ParseUtil.parseInt(mP2sDelay.getText().toString(), 800);
		senseStrategy.p2sDelayWarningTimes = ParseUtil.parseInt(mP2sDelayWarningTimes.getText().toString(), 3);
		// A checked switch becomes 1 and an unchecked one becomes 0, matching how init reads
		// "sdk_enable".
		senseStrategy.sdkEnable = mSdkSwitchButton.isChecked() ? 1 : 0;
		senseStrategy.micUpLoss = ParseUtil.parseInt(mMicUpLoss.getText().toString(), 0);
		senseStrategy.speakerDownLoss = ParseUtil.parseInt(mSpeakerDownLoss.getText().toString(), 0);
		senseStrategy.speakerAudioDelay = ParseUtil.parseInt(mSpeakerAudioDelay.getText().toString(), 0);
		// The strategy is saved before finish, so the screen closes only after the save call
		// returns.
		senseStrategy.save();
		finish();
	}
}
