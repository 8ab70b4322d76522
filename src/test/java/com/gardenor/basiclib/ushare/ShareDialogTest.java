/*
 * Opens the share panel for a piece of content and taps the WeChat entry. In the Robolectric
 * environment no such app is installed, so the listener is expected to get exactly one onError
 * naming WEIXIN, and the panel closes.
 */
package com.gardenor.basiclib.ushare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.LinearLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The share panel: a platform whose app is not on the phone is reported to the listener as an error. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void shareToMissingAppReportsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ShareHelper is initialised with the activity before the dialog is created, as the dialog
        // relies on it.
        ShareHelper.init(activity);
        final List<SHARE_MEDIA> errors = new ArrayList<>();
        ShareDialog dialog = new ShareDialog(activity, 0.3f);
        dialog.setShareListener(new ShareHelper.ShareListener() {
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                errors.add(platform);
            }
        });
        ShareContent content = new ShareContent();
        content.title = "Lesson";
        content.url = "http://127.0.0.1/post/1";
        dialog.setShareContent(content);
        dialog.show();
        // Runs the work posted while showing, so the layout is ready before the share entry is
        // looked up and clicked.
        ShadowLooper.idleMainLooper();

        LinearLayout wechat = dialog.findViewById(h5.R.id.share_wechat_layout);
        wechat.performClick();

        // A single error shows the tap reported once, and the platform given is the one tapped.
        assertEquals(1, errors.size());
        assertEquals(SHARE_MEDIA.WEIXIN, errors.get(0));
        assertFalse(dialog.isShowing());
    }
}
