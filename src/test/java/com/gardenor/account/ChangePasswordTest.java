/*
 * Runs the change-password screen against the local backend. The first test has the backend send a
 * code with a plain HTTP POST and reads that code back. It passes the code to ChangePsdActivity,
 * types the same new password twice and waits for the screen to finish. The second test types two
 * different passwords and expects a toast and no change. Passwords are compared as the MD5 hex
 * that the store holds.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.gardenor.account.user.ChangePsdActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.classroom.AppState;
import server.Backend;
import server.SettingApi;
import server.Store;

/** Change password: with the code the server sent, the new password typed twice replaces the old one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @After
    public void forget() {
        // AppState.userId is static and set by open, so it is cleared after each test.
        AppState.userId = "";
    }

    @Test
    public void theNewPasswordReplacesTheOld() throws Exception {
        Backend backend = LocalBackend.get();
        Store.User user = backend.store.addUser("13900000001", md5("old-secret"), "Lily");
        // Asks the backend to send a code to the phone; sentCode then reads back what was sent, so
        // the screen gets the real code.
        post(backend.url() + "/Login/sendCode", "mobile=13900000001");
        String code = SettingApi.of(backend).sentCode("13900000001");
        ChangePsdActivity activity = open(user.userId, code);
        type(activity, "new-secret", "new-secret");
        // Up to 100 rounds of 20 ms (about two seconds), idling the main looper each time so the
        // server's answer is handled there and the screen can finish.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // Checks that the stored hash changed to the new password's, not only that the screen
        // closed.
        assertEquals(md5("new-secret"), user.passwordMd5);
    }

    @Test
    public void twoDifferentEntriesAreNotSent() throws Exception {
        Backend backend = LocalBackend.get();
        Store.User user = backend.store.addUser("13900000002", md5("old-secret"), "Sam");
        // No code was sent for this user; the mismatch is reported at once by toast and the stored
        // hash stays the old one.
        ChangePsdActivity activity = open(user.userId, "123456");
        type(activity, "new-secret", "new-secreT");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(md5("old-secret"), user.passwordMd5);
    }

    private static ChangePsdActivity open(String userId, String code) {
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = userId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePsdActivity.class).putExtra("code", code);
        return Robolectric.buildActivity(ChangePsdActivity.class, intent).setup().get();
    }

    private static void type(ChangePsdActivity activity, String password, String again) {
        ((EditText) activity.findViewById(R.id.et_changeps_newps)).setText(password);
        ((EditText) activity.findViewById(R.id.et_changeps_newps2)).setText(again);
        activity.findViewById(R.id.bt_changeps_sure).performClick();
    }

    private static void post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // The request goes out when the response is read, so reading it here completes the send
        // before sentCode is asked.
        c.getInputStream().readAllBytes();
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes the digest an unsigned number, and %032x pads to 32 hex digits. A digest
        // starting with byte 0x0a therefore gives 0a… rather than dropping the leading zero.
        return String.format("%032x", new BigInteger(1, d));
    }
}
