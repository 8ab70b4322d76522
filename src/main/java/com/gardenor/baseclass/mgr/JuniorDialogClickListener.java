/*
 * Handles the confirm button of the dialog SocketEventHandler shows for an unsupported voice
 * channel: unless the activity is already finishing, it dismisses that dialog and finishes the
 * activity.
 */
package com.gardenor.baseclass.mgr;

import android.app.Activity;
import android.view.View;

class JuniorDialogClickListener implements View.OnClickListener {
    final Activity activity;
    final SocketEventHandler eventHandler;

    JuniorDialogClickListener(SocketEventHandler handler, Activity activity) {
        this.eventHandler = handler;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        eventHandler.juniorDialog.dismiss();
        activity.finish();
    }
}
