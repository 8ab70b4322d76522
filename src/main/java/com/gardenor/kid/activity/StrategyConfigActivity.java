/*
 * Lets the user view and edit the stored sense strategy. init loads each value with
 * SenseStrategyBean.get(key, default). It shows the two on/off values as switches, checked only
 * when the stored value is 1, and the rest as numbers in text fields. saveSenseStrategy reads the
 * widgets back, parsing each field with CommonUtil.parseInt. It fills a new SenseStrategyBean,
 * saves it and closes the screen. Each setting's default appears twice, once in init and once in
 * saveSenseStrategy, and the two copies match, so changing a default means changing both.
 */
package com.gardenor.kid.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gardenor.ac.bean.SenseStrategyBean;
import com.gardenor.kid.R;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.view.MySwitchButton;

/**
 * 策略配置界面
 */

public class StrategyConfigActivity extends AbsBaseActivity {

    /**
     * Shows the enable setting; only a stored value of exactly 1 appears as checked.
     */
    private MySwitchButton mSwitchButton;
    /**
     * Each EditText below mirrors one numeric setting, loaded in init and read back in
     * saveSenseStrategy.
     */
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
    /**
     * Second switch, for sdk_enable, read and written the same way as mSwitchButton.
     */
    private MySwitchButton mSdkSwitchButton;
    private EditText mMicUpLoss;
    private EditText mSpeakerDownLoss;
    private EditText mSpeakerAudioDelay;
    private Button mBtnStrategy;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_config_strategy));
    }

    @Override
    public void init() {
        super.init();

        // 标题
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "智能感知配置选项");

        // 感知开关
        mSwitchButton = (MySwitchButton) findViewById(R.id.sb_item);
        // Any stored value other than 1, including the default 0 when nothing is stored, leaves
        // the switch off.
        int enable = SenseStrategyBean.get("enable", 0);
        mSwitchButton.setChecked(enable == 1);

        mGetDerviceCount = (EditText) findViewById(R.id.getDerviceCount);
        int getDerviceCount = SenseStrategyBean.get("getdervicecount", 6);
        // Concatenating with an empty string turns the int into its decimal text, for example 6
        // becomes "6"; every field below is filled the same way.
        mGetDerviceCount.setText(getDerviceCount + "");

        mGetDerviceTime = (EditText) findViewById(R.id.getDerviceTime);
        // Default written as 5 * 1000, so the field shows 5000 when nothing is stored.
        int getDerviceTime = SenseStrategyBean.get("getdervicetime", 5 * 1000);
        mGetDerviceTime.setText(getDerviceTime + "");

        // 上行丢包率预警值
        mUploadPacketLossWarninGrate = (EditText) findViewById(R.id.uploadPacketLossWarninGrate);
        // The upload and download groups below use the same default pairs: 30 and 4 for the loss
        // values, and 80 and 2 for the no-connect values.
        int uploadPacketLossWarninGrate = SenseStrategyBean.get("uploadpacketlosswarningrate", 30);
        mUploadPacketLossWarninGrate.setText(uploadPacketLossWarninGrate + "");

        // 上行丢包预警次数
        mUploadPacketLossWarningTimes = (EditText) findViewById(R.id.uploadPacketLossWarningTimes);
        int uploadPacketLossWarningTimes = SenseStrategyBean.get("uploadpacketlosswarningtimes", 4);
        mUploadPacketLossWarningTimes.setText(uploadPacketLossWarningTimes + "");

        // 上行无连接值
        mUploadPacketNoconnectValue = (EditText) findViewById(R.id.uploadPacketNoconnectValue);
        int uploadPacketNoconnectValue = SenseStrategyBean.get("uploadpacketnoconnectvalue", 80);
        mUploadPacketNoconnectValue.setText(uploadPacketNoconnectValue + "");

        // 上行无连接次数
        mUuploadPacketNoconnectTimes = (EditText) findViewById(R.id.uploadPacketNoconnectTimes);
        int uploadPacketNoconnectTimes = SenseStrategyBean.get("uploadpacketnoconnecttimes", 2);
        mUuploadPacketNoconnectTimes.setText(uploadPacketNoconnectTimes + "");

        // 下行丢包率预警值
        mDownloadPacketLossWarninGrate = (EditText) findViewById(R.id.downloadPacketLossWarninGrate);
        int downloadPacketLossWarninGrate = SenseStrategyBean.get("downloadpacketlosswarningrate", 30);
        mDownloadPacketLossWarninGrate.setText(downloadPacketLossWarninGrate + "");

        // 下行丢包预警次数
        mDownloadPacketLossWarningTimes = (EditText) findViewById(R.id.downloadPacketLossWarningTimes);
        int downloadPacketLossWarningTimes = SenseStrategyBean.get("downloadpacketlosswarningtimes", 4);
        mDownloadPacketLossWarningTimes.setText(downloadPacketLossWarningTimes + "");

        // 下行无连接值
        mDownloadPacketNoconnectValue = (EditText) findViewById(R.id.downloadPacketNoconnectValue);
        int downloadPacketNoconnectValue = SenseStrategyBean.get("downloadpacketnoconnectvalue", 80);
        mDownloadPacketNoconnectValue.setText(downloadPacketNoconnectValue + "");

        // 下行无连接次数
        mDownloadPacketNoconnectTimes = (EditText) findViewById(R.id.downloadPacketNoconnectTimes);
        int downloadPacketNoconnectTimes = SenseStrategyBean.get("downloadpacketnoconnecttimes", 2);
        mDownloadPacketNoconnectTimes.setText(downloadPacketNoconnectTimes + "");

        // p2s延迟
        mP2sDelay = (EditText) findViewById(R.id.p2sDelay);
        // Default 800, with 3 as the default for the warning count below it.
        int p2sDelay = SenseStrategyBean.get("p2sdelay", 800);
        mP2sDelay.setText(p2sDelay + "");

        // p2s延迟预警次数
        mP2sDelayWarningTimes = (EditText) findViewById(R.id.p2sDelayWarningTimes);
        int p2sDelayWarningTimes = SenseStrategyBean.get("p2sdelaywarningtimes", 3);
        mP2sDelayWarningTimes.setText(p2sDelayWarningTimes + "");

        // SDK开关
        mSdkSwitchButton = (MySwitchButton) findViewById(R.id.sb_sdk_item);
        int sdkEnable = SenseStrategyBean.get("sdk_enable", 0);
        mSdkSwitchButton.setChecked(sdkEnable == 1);

        // mic_up_loss
        mMicUpLoss = (EditText) findViewById(R.id.mic_up_loss);
        // The last three settings default to 0, so a store without them shows 0 in each field.
        int micUpLoss = SenseStrategyBean.get("mic_up_loss", 0);
        mMicUpLoss.setText(micUpLoss + "");

        // speaker_down_loss
        mSpeakerDownLoss = (EditText) findViewById(R.id.speaker_down_loss);
        int speakerDownLoss = SenseStrategyBean.get("speaker_down_loss", 0);
        mSpeakerDownLoss.setText(speakerDownLoss + "");

        // speaker_audio_delay
        mSpeakerAudioDelay = (EditText) findViewById(R.id.speaker_audio_delay);
        int speakerAudioDelay = SenseStrategyBean.get("speaker_audio_delay", 0);
        mSpeakerAudioDelay.setText(speakerAudioDelay + "");

        // 保存
        mBtnStrategy = (Button) findViewById(R.id.save_strategy);

    }

    /**
     * Builds a fresh SenseStrategyBean rather than editing the loaded one, so every value must be
     * set here before save. Takes a View so it fits the shape of a click handler.
     */
    public void saveSenseStrategy(View v) {
        SenseStrategyBean senseStrategy = new SenseStrategyBean();

        // Switches map back to 1 when checked and 0 otherwise, which is the reverse of the check
        // in init.
        senseStrategy.enable = mSwitchButton.isChecked() ? 1 : 0;
        // The second argument repeats init's default for the same setting, 6 here; keep the two in
        // step when changing either.
        senseStrategy.getDerviceCount = CommonUtil.parseInt(mGetDerviceCount.getText().toString(), 6);
        // Same 5 * 1000 expression as init uses for this setting.
        senseStrategy.getDerviceTime = CommonUtil.parseInt(mGetDerviceTime.getText().toString(), 5 * 1000);
        senseStrategy.uploadPacketLossWarninGrate = CommonUtil.parseInt(mUploadPacketLossWarninGrate.getText().toString(), 30);
        senseStrategy.uploadPacketLossWarningTimes = CommonUtil.parseInt(mUploadPacketLossWarningTimes.getText().toString(), 4);
        senseStrategy.uploadPacketNoconnectValue = CommonUtil.parseInt(mUploadPacketNoconnectValue.getText().toString(), 80);
        senseStrategy.uploadPacketNoconnectTimes = CommonUtil.parseInt(mUuploadPacketNoconnectTimes.getText().toString(), 2);
        senseStrategy.downloadPacketLossWarninGrate = CommonUtil.parseInt(mDownloadPacketLossWarninGrate.getText().toString(), 30);
        senseStrategy.downloadPacketLossWarningTimes = CommonUtil.parseInt(mDownloadPacketLossWarningTimes.getText().toString(), 4);
        senseStrategy.downloadPacketNoconnectValue = CommonUtil.parseInt(mDownloadPacketNoconnectValue.getText().toString(), 80);
        senseStrategy.downloadPacketNoconnectTimes = CommonUtil.parseInt(mDownloadPacketNoconnectTimes.getText().toString(), 2);
        senseStrategy.p2sDelay = CommonUtil.parseInt(mP2sDelay.getText().toString(), 800);
        senseStrategy.p2sDelayWarningTimes = CommonUtil.parseInt(mP2sDelayWarningTimes.getText().toString(), 3);
        // SDK switch is stored as 1 or 0, just like enable.
        senseStrategy.sdkEnable = mSdkSwitchButton.isChecked() ? 1 : 0;
        // Zero defaults match init for the three audio settings.
        senseStrategy.micUpLoss = CommonUtil.parseInt(mMicUpLoss.getText().toString(), 0);
        senseStrategy.speakerDownLoss = CommonUtil.parseInt(mSpeakerDownLoss.getText().toString(), 0);
        senseStrategy.speakerAudioDelay = CommonUtil.parseInt(mSpeakerAudioDelay.getText().toString(), 0);

        // 保存
        senseStrategy.save();

        // 销毁
        finish();
    }

}
