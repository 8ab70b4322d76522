/*
 * Finishes a startRecord call after the RECORD_AUDIO request, using the handler, callback and data
 * held by PermissionRequestCallback. When granted, it replies code 0 and starts recording with the
 * original data. When denied, it replies code 1, logs, and opens the settings dialog.
 */
package com.gardenor.hybird.bridge;

import app.permission.PermissionCallback;

class PermissionResultCallback implements PermissionCallback {
    final PermissionRequestCallback requestCallback;

    PermissionResultCallback(PermissionRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onResult(String[] permissions, boolean[] granted) {
        // Only the first entry is read, because the request names RECORD_AUDIO alone.
        if (granted[0]) {
            requestCallback.callback.onCallBack(requestCallback.handler.bridge.buildMessage(0, "RECORD_AUDIO_PERMISSION_GRANTED"));
            requestCallback.handler.bridge.startRecording(requestCallback.data);
        } else {
            requestCallback.callback.onCallBack(requestCallback.handler.bridge.buildMessage(1, "RECORD_AUDIO_PERMISSION_DENIED"));
            UnitReviewBridge.log("UnitReViewBridge", "RECORD_AUDIO_PERMISSION_DENIED");
            requestCallback.handler.bridge.showMicPermissionDialog();
        }
    }
}
