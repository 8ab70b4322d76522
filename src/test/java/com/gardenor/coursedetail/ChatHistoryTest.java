/*
 * Fills a detail bean with a chat URL and one recording, lets CourseNavigator.openChatHistory
 * start the page from a bare activity, then launches the captured intent. The test checks the URL
 * the WebView last loaded and whether the play entry is visible.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The lesson's recordings and chat history page the course detail opens: the chat page loads, the recordings get a play entry. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {

    @Test
    public void chatHistoryLoadsTheLessonsChatPageWithItsRecordings() {
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Course1v1DetailBean data = new Course1v1DetailBean();
        data.chatHistoryUrl = "http://127.0.0.1/chat/ap12";
        data.voiceUrl = new ArrayList<>();
        data.voiceUrl.add("http://127.0.0.1/voice/ap12-1.mp3");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openChatHistory(detail, data);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ChatHistoryRecordActvity chat = Robolectric.buildActivity(ChatHistoryRecordActvity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = chat.findViewById(R.id.web_ac_guide);
        // Only the prefix is fixed; the page appends a query after the "?" to the bean's chat URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1/chat/ap12?"));
        // The play entry is visible because voiceUrl holds one recording.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.play).getVisibility());
    }
}
