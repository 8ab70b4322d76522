package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.account.setting.PermissionsActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.kid.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.PurchaseApi;

/** System permission settings (/account/Permissions): the screen lists the permissions the backend describes, each with whether it is allowed. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    @Test
    public void theScreenListsThePermissions() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        PurchaseApi.of(backend).addPermission("上课需要", PermissionUtils.TYPE_CAMERA, "相机", "上课时让老师看到孩子");
        PurchaseApi.of(backend).addPermission("上课需要", PermissionUtils.TYPE_MICROPHONE, "麦克风", "上课时和老师说话");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);

        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        LinearLayout page = activity.findViewById(R.id.ll_whole);
        for (int i = 0; i < 100 && page.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, page.getChildCount());
        assertEquals("上课需要", ((TextView) page.findViewById(R.id.tv_group_title)).getText().toString());
        LinearLayout rows = page.findViewById(R.id.ll_item_whole);
        // a divider before each row
        assertEquals(4, rows.getChildCount());
        assertEquals("相机", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已允许", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_permission_status)).getText().toString());
        assertEquals("麦克风", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("权限设置", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_permission_status)).getText().toString());
    }
}
