/*
 * Exercises LogOffRepo's getOffStatus, sendCode and applyOff against the local backend. Each call
 * reports through Answer, a DataCallBack that records the data or error and sets done, and await
 * pumps the main looper until done. The tests read the status, send a code, and then apply with
 * either the code the backend issued or a wrong one. Status should change from 0 to 1 only in the
 * first case.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.account.setting.repo.LogOffRepo;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;

/** Log off (settings, "注销账号"): check code, application, status, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class LogOffTest {

    /**
     * Each call gets its own instance. Either callback sets done, so await stops on success and
     * failure alike.
     */
    static class Answer<T> implements DataCallBack<T> {
        T data;
        String error;
        boolean done;

        public void onSuc(T t) { data = t; done = true; }
        public void onError(String msg) { error = msg; done = true; }
    }

    private Backend backend;
    private final LogOffRepo repo = new LogOffRepo();

    @Before
    public void pointAtBackend() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls up to 500 × 10 ms (about five seconds) and returns the answer even if nothing arrived.
     * A timeout then shows up in the caller as null data, or as a NullPointerException where the
     * caller dereferences data.
     */
    private static <T> Answer<T> await(Answer<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && !answer.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void applyingWithTheSentCodeMarksTheAccountApplied() throws Exception {
        AppState.userId = "leaving-user";
        assertEquals(0, await(status()).data.status);
        await(sendCode());
        Answer<com.gardenor.account.bean.OnlyMsgResp> applied = new Answer<>();
        // logOffCode reads the code the backend issued for this user, so the awaited sendCode
        // above must complete first.
        repo.applyOff(AccountApi.of(backend).logOffCode("leaving-user"), applied);
        assertNotNull(await(applied).data);
        assertEquals(1, await(status()).data.status);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        AppState.userId = "careless-user";
        await(sendCode());
        Answer<com.gardenor.account.bean.OnlyMsgResp> applied = new Answer<>();
        // The backend did not issue this code, and the server's refusal message comes back as the
        // error string.
        repo.applyOff("0000", applied);
        assertEquals("验证码错误", await(applied).error);
        // The status stays 0 after the refused application.
        assertEquals(0, await(status()).data.status);
    }

    private Answer<com.gardenor.account.bean.LogOffResp> status() {
        Answer<com.gardenor.account.bean.LogOffResp> answer = new Answer<>();
        repo.getOffStatus(answer);
        return answer;
    }

    private Answer<com.gardenor.account.bean.OnlyMsgResp> sendCode() {
        Answer<com.gardenor.account.bean.OnlyMsgResp> answer = new Answer<>();
        repo.sendCode(answer);
        return answer;
    }
}
