/*
 * Serves the page's startRecord call through the bridge. Without microphone permission it shows a
 * rationale dialog and defers the reply to PermissionRequestCallback, which carries this handler,
 * the reply callback and the raw data. With permission it replies code 0 at once and starts
 * recording.
 */
package com.gardenor.hybird.bridge;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.util.PermissionUtil;

import java.lang.ref.WeakReference;

class StartRecordHandler implements BridgeHandler {
    final UnitReviewBridge bridge;

    StartRecordHandler(UnitReviewBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        UnitReviewBridge.log("UnitReViewBridge", "startRecord data = " + data);
        if (!PermissionUtils.hasRecordAudioPermission(AppInfoUtils.getAppContext())) {
            String content = "LearnApp需要访问您的麦克风权限，以便您能正常录音";
            PermissionUtil.showPermissionDialog(new WeakReference<>((FragmentActivity) bridge.context), "权限申请", content, false, new PermissionRequestCallback(this, callback, data));
        } else {
            // The grant reply is sent before startRecording, the same order
            // PermissionResultCallback uses after a granted request.
            callback.onCallBack(bridge.buildMessage(0, "RECORD_AUDIO_PERMISSION_GRANTED"));
            bridge.startRecording(data);
        }
    }
}
