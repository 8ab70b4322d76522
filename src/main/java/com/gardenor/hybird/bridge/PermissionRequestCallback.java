/*
 * Handles the two buttons of the microphone dialog that StartRecordHandler shows. The first button
 * asks the system for RECORD_AUDIO and hands the outcome to PermissionResultCallback. The second
 * button is treated like a denied permission.
 */
package com.gardenor.hybird.bridge;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.util.PermissionUtil;

import app.permission.PermissionHelper;

class PermissionRequestCallback implements PermissionUtil.TwoButtonCallback {
    final StartRecordHandler handler;
    final CallBackFunction callback;
    final String data;

    PermissionRequestCallback(StartRecordHandler handler, CallBackFunction callback, String data) {
        this.handler = handler;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void btn1Onclick() {
        // The bridge context is cast to FragmentActivity, so the bridge must hold one. The saved
        // handler, reply callback and raw data travel on to the result callback.
        PermissionHelper.request((FragmentActivity) handler.bridge.context, new PermissionResultCallback(this), Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void btn2Onclick() {
        // Replies with code 1 before the settings dialog opens, the same order as the denied
        // branch in PermissionResultCallback.
        callback.onCallBack(handler.bridge.buildMessage(1, "RECORD_AUDIO_PERMISSION_DENIED"));
        UnitReviewBridge.log("UnitReViewBridge", "RECORD_AUDIO_PERMISSION_DENIED");
        handler.bridge.showMicPermissionDialog();
    }
}
