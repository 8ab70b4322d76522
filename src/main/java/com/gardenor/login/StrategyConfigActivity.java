/*
 * Lets the user view and edit the integer settings stored through SenseStrategyBean. init reads
 * each value with readInt and a default, and shows it in its EditText or switch. saveSenseStrategy
 * builds a new bean from the current text, using the same numbers as fallbacks, saves it with
 * saveToStore and closes the screen. Nothing is written until saveSenseStrategy runs, so leaving
 * by back discards edits. findViewById in init finds these views only once setLayout has set
 * activity_config_strategy as the content.
 */
package com.gardenor.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.login.view.MySwitchButton;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.qualityconfig.SenseStrategyBean;

/**
 * Reached through ARouter by this path string, not by a direct class reference.
 */
@Route(path = "/login/StrategyConfig")
public class StrategyConfigActivity extends AbsBaseActivity {
    private MySwitchButton mSwitchButton;
    private Button mBtnStrategy;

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

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "智能感知配置选项");
        mSwitchButton = findViewById(R.id.sb_item);
        // Switches are stored as ints: only a stored 1 shows as checked, and any other value, or a
        // missing key, shows as off.
        boolean isEnabled = SenseStrategyBean.readInt("enable", 0) == 1;
        mSwitchButton.setChecked(isEnabled);
        mGetDerviceCount = findViewById(R.id.getDerviceCount);
        // Concatenating with "" turns the int into text for the field. Each default here matches
        // the fallback used for the same field in saveSenseStrategy; for example, device count 6
        // and device time 5000.
        mGetDerviceCount.setText("" + SenseStrategyBean.readInt("getdervicecount", 6));
        mGetDerviceTime = findViewById(R.id.getDerviceTime);
        mGetDerviceTime.setText("" + SenseStrategyBean.readInt("getdervicetime", 5000));
        mUploadPacketLossWarninGrate = findViewById(R.id.uploadPacketLossWarninGrate);
        mUploadPacketLossWarninGrate.setText("" + SenseStrategyBean.readInt("uploadpacketlosswarningrate", 30));
        mUploadPacketLossWarningTimes = findViewById(R.id.uploadPacketLossWarningTimes);
        mUploadPacketLossWarningTimes.setText("" + SenseStrategyBean.readInt("uploadpacketlosswarningtimes", 4));
        mUploadPacketNoconnectValue = findViewById(R.id.uploadPacketNoconnectValue);
        mUploadPacketNoconnectValue.setText("" + SenseStrategyBean.readInt("uploadpacketnoconnectvalue", 80));
        mUuploadPacketNoconnectTimes = findViewById(R.id.uploadPacketNoconnectTimes);
        mUuploadPacketNoconnectTimes.setText("" + SenseStrategyBean.readInt("uploadpacketnoconnecttimes", 2));
        mDownloadPacketLossWarninGrate = findViewById(R.id.downloadPacketLossWarninGrate);
        mDownloadPacketLossWarninGrate.setText("" + SenseStrategyBean.readInt("downloadpacketlosswarningrate", 30));
        mDownloadPacketLossWarningTimes = findViewById(R.id.downloadPacketLossWarningTimes);
        mDownloadPacketLossWarningTimes.setText("" + SenseStrategyBean.readInt("downloadpacketlosswarningtimes", 4));
        mDownloadPacketNoconnectValue = findViewById(R.id.downloadPacketNoconnectValue);
        mDownloadPacketNoconnectValue.setText("" + SenseStrategyBean.readInt("downloadpacketnoconnectvalue", 80));
        mDownloadPacketNoconnectTimes = findViewById(R.id.downloadPacketNoconnectTimes);
        mDownloadPacketNoconnectTimes.setText("" + SenseStrategyBean.readInt("downloadpacketnoconnecttimes", 2));
        mP2sDelay = findViewById(R.id.p2sDelay);
        mP2sDelay.setText("" + SenseStrategyBean.readInt("p2sdelay", 800));
        mP2sDelayWarningTimes = findViewById(R.id.p2sDelayWarningTimes);
        mP2sDelayWarningTimes.setText("" + SenseStrategyBean.readInt("p2sdelaywarningtimes", 3));
        mSdkSwitchButton = findViewById(R.id.sb_sdk_item);
        // Stored and read the same way as "enable": 1 means on, anything else means off.
        int sdkEnale = SenseStrategyBean.readInt("sdk_enable", 0);
        mSdkSwitchButton.setChecked(sdkEnale == 1);
        mMicUpLoss = findViewById(R.id.mic_up_loss);
        // The last three settings default to 0 when unset, both here and in saveSenseStrategy.
        mMicUpLoss.setText("" + SenseStrategyBean.readInt("mic_up_loss", 0));
        mSpeakerDownLoss = findViewById(R.id.speaker_down_loss);
        mSpeakerDownLoss.setText("" + SenseStrategyBean.readInt("speaker_down_loss", 0));
        mSpeakerAudioDelay = findViewById(R.id.speaker_audio_delay);
        mSpeakerAudioDelay.setText("" + SenseStrategyBean.readInt("speaker_audio_delay", 0));
        // Only the reference is kept; this class attaches no listener to the button.
        mBtnStrategy = findViewById(R.id.save_strategy);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_config_strategy));
    }

    /**
     * Has the View parameter that a click handler needs, and ignores the view. Every field is read
     * from its current text or switch state, so all settings are saved together, not only the
     * edited ones.
     */
    public void saveSenseStrategy(View view) {
        SenseStrategyBean strategy = new SenseStrategyBean();
        // The switch state becomes 1 or 0, matching the readInt(...) == 1 check in init.
        strategy.enable = mSwitchButton.isChecked() ? 1 : 0;
        // The second argument is the fallback given to parseIntOr for text that is not an int,
        // such as an empty field. An empty device-count field therefore saves 6, the same number
        // init shows when nothing is stored.
        strategy.deviceCount = ParseUtils.parseIntOr(mGetDerviceCount.getText().toString(), 6);
        strategy.deviceTime = ParseUtils.parseIntOr(mGetDerviceTime.getText().toString(), 5000);
        strategy.uploadLossRate = ParseUtils.parseIntOr(mUploadPacketLossWarninGrate.getText().toString(), 30);
        strategy.uploadLossTimes = ParseUtils.parseIntOr(mUploadPacketLossWarningTimes.getText().toString(), 4);
        strategy.uploadNoConnectValue = ParseUtils.parseIntOr(mUploadPacketNoconnectValue.getText().toString(), 80);
        strategy.uploadNoConnectTimes = ParseUtils.parseIntOr(mUuploadPacketNoconnectTimes.getText().toString(), 2);
        strategy.downloadLossRate = ParseUtils.parseIntOr(mDownloadPacketLossWarninGrate.getText().toString(), 30);
        strategy.downloadLossTimes = ParseUtils.parseIntOr(mDownloadPacketLossWarningTimes.getText().toString(), 4);
        strategy.downloadNoConnectValue = ParseUtils.parseIntOr(mDownloadPacketNoconnectValue.getText().toString(), 80);
        strategy.downloadNoConnectTimes = ParseUtils.parseIntOr(mDownloadPacketNoconnectTimes.getText().toString(), 2);
        strategy.p2sDelay = ParseUtils.parseIntOr(mP2sDelay.getText().toString(), 800);
        strategy.p2sDelayWarningTimes = ParseUtils.parseIntOr(mP2sDelayWarningTimes.getText().toString(), 3);
        strategy.sdkEnable = mSdkSwitchButton.isChecked() ? 1 : 0;
        strategy.micUpLoss = ParseUtils.parseIntOr(mMicUpLoss.getText().toString(), 0);
        strategy.speakerDownLoss = ParseUtils.parseIntOr(mSpeakerDownLoss.getText().toString(), 0);
        strategy.speakerAudioDelay = ParseUtils.parseIntOr(mSpeakerAudioDelay.getText().toString(), 0);
        // The bean keeps its values in fields; what keys saveToStore writes, and how readInt finds
        // them again, is decided inside SenseStrategyBean.
        strategy.saveToStore();
        // Closes the screen right after saving, with no confirmation shown.
        finish();
    }
}
