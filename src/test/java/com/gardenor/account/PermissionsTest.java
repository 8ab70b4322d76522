/*
 * Grants the camera permission to the Robolectric application, then opens the permissions screen
 * and checks the backend's default sections and rows. It checks the first group's title and its
 * row names. The granted camera should read 已允许 and the ungranted microphone should read 权限设置.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.account.setting.PermissionsActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** System permission settings (/account/Permissions): the screen lists the permissions the backend publishes, each with whether it is allowed. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    @Test
    public void theScreenListsThePermissions() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Only the camera is granted, so the camera row and the microphone row show the two
        // different status texts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);

        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        LinearLayout page = activity.findViewById(R.id.ll_whole);
        // The loop stops once the first section is added, and all three are asserted right after,
        // so they must all be in place by then. The wait lasts up to about two seconds.
        for (int i = 0; i < 100 && page.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the sections the backend holds from the start: lessons, materials, reminders
        assertEquals(3, page.getChildCount());
        // findViewById returns the first match in the tree, so this title and the rows below
        // belong to the first section.
        assertEquals("上课需要", ((TextView) page.findViewById(R.id.tv_group_title)).getText().toString());
        LinearLayout rows = page.findViewById(R.id.ll_item_whole);
        // a divider before each row: camera, microphone, bluetooth
        assertEquals(6, rows.getChildCount());
        // With a divider before each row, rows sit at odd positions: camera at 1, microphone at 3,
        // and the third row at 5.
        assertEquals("相机", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已允许", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_permission_status)).getText().toString());
        assertEquals("麦克风", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("权限设置", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_permission_status)).getText().toString());
    }
}
