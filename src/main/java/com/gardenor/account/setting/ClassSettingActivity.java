/*
 * Settings page, reached through its route path, with two switches: one for the camera
 * auto-rotation flag and one for H5 audio. loadData first sets each switch from the value stored
 * in AppConfig. It then attaches listeners that move the switch and write every change straight
 * back to AppConfig. The title and labels are looked up by resource name through ResourceUtils,
 * not by id.
 */
package com.gardenor.account.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtils;

@Route(path = "/account/ClassSettingActivity")
public class ClassSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_setting;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // 上课设置
        DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_CLASS_SETTING_ACTIVITY");
    }

    @Override
    public void initView(@Nullable View rootView) {
        // The string resource names must exist, because they are resolved at runtime instead of
        // through R.string ids.
        initTitle(ResourceUtils.getResString("tab_account_class_setting"));
        ResourceUtils.setResText(findViewById(R.id.tv_camera_switch), "tab_account_class_setting_camera_switch");
        ResourceUtils.setResText(findViewById(R.id.tv_h5_audio_switch), "tab_account_class_setting_h5_audio_switch");
    }

    @Override
    public void loadData() {
        SwitchView ScreenSwitch = (SwitchView) findViewById(R.id.sw_camera_switch);
        SwitchView h5AudioSwitchView = (SwitchView) findViewById(R.id.sw_h5_audio_switch);

        // Both initial states are applied before any listener is attached.
        ScreenSwitch.setOpened(AppConfig.getAutoRotationCameraSwitch());
        h5AudioSwitchView.setOpened(AppConfig.getH5AudioSwitch());

        ScreenSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView v) {
                // The callback moves the switch itself with toggleSwitch and only then saves the
                // new value.
                v.toggleSwitch(true);
                AppConfig.setAutoRotationCameraSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView v) {
                v.toggleSwitch(false);
                AppConfig.setAutoRotationCameraSwitch(false);
            }
        });
        h5AudioSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView v) {
                v.toggleSwitch(true);
                AppConfig.setH5AudioSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView v) {
                v.toggleSwitch(false);
                AppConfig.setH5AudioSwitch(false);
            }
        });
    }
}
