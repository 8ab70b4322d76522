/*
 * Posts a form request straight to the message-notice endpoint with a valid session for a student
 * who has one online_service message at a fixed timestamp. The answer arrives through a
 * BizCallback2 and is stored in an AtomicReference. The test thread polls that reference while
 * idling the main looper. It then checks that MessageRemindBean's list carries that message's type
 * and timestamp.
 */
package com.gardenor.main.app;

import static org.junit.Assert.assertEquals;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.kid.LocalBackend;
import com.gardenor.main.bean.UserAccount.MessageRemindBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.Backend;
import server.HomeApi;
import server.Store;

/** The home screen's message query: the notice bean reads the backend's "list" with its own parseRes. */
@RunWith(RobolectricTestRunner.class)
public class MessageNoticeTest {

    @Test
    public void theLatestServiceMessageTimeComesBackInTheNoticeBean() throws Exception {
        Backend backend = LocalBackend.get();
        // Must run before ApiConfig.apiHost is read to build the request URL.
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("13800000003", "md5", "Ann");
        HomeApi.of(backend).addMessage(kid.userId, "online_service", 1700000000L);
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", backend.store.newSession(kid));
        // A holder the anonymous callback can write to and the test thread can read after the
        // callback has run.
        AtomicReference<BizResponse<MessageRemindBean>> got = new AtomicReference<>();
        ((FormRequest) HttpClient.post(ApiConfig.apiHost + "/FeedBack/getMessageNotice").params(params))
                .execute(new BizCallback2<BizResponse<MessageRemindBean>>() {
                    @Override
                    public void onSuccessBiz(BizResponse<MessageRemindBean> result) {
                        got.set(result);
                    }

                    // An error leaves got null, so the poll runs all its rounds and the first
                    // assertion then fails.
                    @Override
                    public void onErrorBiz(int code, String msg) {
                    }
                });
        // Up to 100 rounds of 20 ms, about 2 s, idling the main looper each time so a callback
        // posted there gets to run.
        for (int i = 0; i < 100 && got.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, got.get().data.mList.size());
        assertEquals("online_service", got.get().data.mList.get(0).type);
        // The timestamp comes back exactly as added, in seconds.
        assertEquals(1700000000L, got.get().data.mList.get(0).timeStamp);
    }
}
