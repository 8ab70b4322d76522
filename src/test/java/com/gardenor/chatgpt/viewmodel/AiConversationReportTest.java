/*
 * Loads AI talk reports through the report view model from the local backend. A test stores a
 * conversation for user "5501" with AiTalkApi, calls loadConversation, waits until loadState gets
 * a value and then reads the report LiveData. An empty id must leave loadState unset, and an
 * unknown id must end in ERROR_STATE with no report.
 */
package com.gardenor.chatgpt.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.classroom.AppState;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.chatgpt.data.AiConversationRootBean;
import com.gardenor.kid.LocalBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AiTalkApi;

/** The report of a finished AI talk, which the report view model loads from the local backend. */
@RunWith(RobolectricTestRunner.class)
public class AiConversationReportTest {

    /**
     * JUnit makes a new instance of the test class for each test, so every test starts with a
     * fresh view model and unset LiveData.
     */
    private final AiConversationReportViewModel viewModel = new AiConversationReportViewModel();

    @Before
    public void pointAtBackend() {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The user id must match the one the conversation is stored under in the first test.
        AppState.userId = "5501";
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, until loadState holds any
     * value; it does not fail on timeout, leaving that to the assertions.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && viewModel.loadState.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs whatever is still queued on the main looper after the state arrived.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theReportShowsTheTalkAsItWasKept() throws Exception {
        AiTalkApi.addConversation("5501", "31", JSON.parseObject("{\"topic\":{\"conversation_id\":\"31\","
                + "\"topic\":\"At the zoo\",\"core_sentences\":[{\"text\":\"I can see a lion.\"}]},"
                + "\"sentences\":[{\"role\":\"AI\",\"text\":\"What can you see?\"},"
                + "{\"role\":\"USER\",\"text\":\"I can see a lion.\",\"right\":true,\"judgement\":\"Great!\"}],"
                + "\"speakers\":[{\"role\":\"AI\",\"nickname\":\"Mia\"}]}"));

        viewModel.loadConversation("31");
        await();

        assertEquals(PageState.SUCCESS_STATE, viewModel.loadState.getValue());
        AiConversationRootBean report = viewModel.getAiConversationReportData().getValue();
        assertEquals("At the zoo", report.getTopic().getTopic());
        assertEquals("I can see a lion.", report.getTopic().getCoreSentencesList().get(0).getText());
        assertEquals(2, report.getSentencesList().size());
        assertEquals("Great!", report.getSentencesList().get(1).getJudgement());
        assertEquals(true, report.getSentencesList().get(1).getRight());
        assertEquals("Mia", report.getSpeakersList().get(0).getNickname());
    }

    @Test
    public void aTalkNeverKeptLeavesNoReport() throws Exception {
        // no id: nothing is asked for
        viewModel.loadConversation("");
        // Idling first gives any posted state the chance to arrive, so the null check below proves
        // nothing was requested.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.loadState.getValue());

        viewModel.loadConversation("no-such-talk");
        await();

        assertEquals(PageState.ERROR_STATE, viewModel.loadState.getValue());
        assertNull(viewModel.getAiConversationReportData().getValue());
    }
}
