/*
 * Tests the AI talk screen against the shared local backend, where setUp registers a scene under
 * course "c-77". openFromCourseDetail resolves the ARouter route by hand, builds the activity from
 * it, waits for the topic, presses start and waits until it is the learner's turn. The tests then
 * run a full turn, a refused microphone, a route with no lesson, and the real path from the course
 * tab's card through the course detail. Every wait advances the main looper, since the backend
 * replies come back on other threads. The controllers are kept in fields so close can shut down
 * whatever each test opened.
 */
package com.gardenor.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.AiTalkApi;
import server.CourseApi;
import server.Store;

/** The AI talk screen, opened by its route, talking with the chat service of the local backend. */
@RunWith(RobolectricTestRunner.class)
public class AiConversationTest {
    private ActivityController<AiConversationActivity> controller;
    private ActivityController<CourseDetailActivity> detail;

    @Before
    public void pointAtBackend() {
        // Called only for its side effect, making sure the shared backend exists before
        // ApiConfig.init; the returned backend is not used here.
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The scene has one core sentence and the core words "lion" and "monkey"; the expected
        // replies below are built from these.
        AiTalkApi.addScene("c-77", JSON.parseObject("{\"conversation_id\":77,\"topic\":\"At the zoo\","
                + "\"description\":\"Talk about the animals.\",\"core_sentences\":[{\"text\":\"I can see a lion.\"}],"
                + "\"core_words\":[\"lion\",\"monkey\"],\"rounds\":2,\"start_command\":\"start\","
                + "\"closing_remark\":\"See you!\",\"evaluation_command\":\"evaluate\",\"app_key\":\"app-zoo\","
                + "\"ai_info\":{\"name\":\"Mia\",\"avatar\":\"\",\"background_image\":\"\",\"prompt_language\":\"en\"}}"));
    }

    @After
    public void close() {
        // Only some tests open each screen, hence the null checks.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (detail != null) {
            detail.pause().stop().destroy();
        }
    }

    /**
     * Up to 250 rounds of 20 ms, about five seconds; unlike a bare loop it fails the test if the
     * condition still doesn't hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the screen the way the course detail does: its route with the lesson's appointment and course. */
    private AiConversationActivity openFromCourseDetail() throws InterruptedException {
        // The greeting asserted later is built with this user name.
        AppState.userId = "5601";
        AppState.userName = "Tom";
        Postcard route = ARouter.getInstance().build("/chatgpt/AiConversationActivity")
                .withString("key_appoint_id", "a-1").withString("key_course_id", "c-77");
        // completion fills in the route's destination and extras, which are copied into an
        // ordinary intent because the activity is built by Robolectric and not by the router.
        LogisticsCenter.completion(route);
        assertEquals(AiConversationActivity.class, route.getDestination());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), route.getDestination()).putExtras(route.getExtras());
        controller = Robolectric.buildActivity(AiConversationActivity.class, intent).setup();
        AiConversationActivity page = controller.get();
        TextView theme = page.findViewById(R.id.themeName);
        waitFor(() -> "At the zoo".contentEquals(theme.getText()));
        // Start is pressed only once the topic has loaded, which shows the scene came back from
        // the backend.
        page.findViewById(R.id.startButton).performClick();
        // the opening: the reply shows (the speech service is away, so it isn't read aloud) and it's the learner's turn
        waitFor(() -> page.currentState() == AiConversationState.Recording);
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aTurnIsSentAndTheReplyShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AiConversationActivity page = openFromCourseDetail();
        // The greeting combines the user name and the scene's topic.
        assertEquals("Hi Tom! Today let's talk about At the zoo.", text(page, R.id.txtMessage));

        // record, stop: nothing is recognised without the speech service, so the suggested sentence is offered
        page.findViewById(R.id.imgRecord).performClick();
        // The first click starts recording and the state is expected to become Speaking; the
        // second click stops it.
        waitFor(() -> page.currentState() == AiConversationState.Speaking);
        page.findViewById(R.id.imgRecord).performClick();
        waitFor(() -> page.currentState() == AiConversationState.Suggestion);
        assertEquals(View.VISIBLE, page.findViewById(R.id.sendZone).getVisibility());

        // Sending the suggested sentence completes the turn, and the state returns to Recording
        // for the next one.
        page.findViewById(R.id.imgSend).performClick();
        waitFor(() -> page.currentState() == AiConversationState.Recording);
        // The reply quotes the core sentence and asks for another core word, "monkey".
        assertEquals("You said \"I can see a lion.\". Can you say something about At the zoo with \"monkey\"?",
                text(page, R.id.txtMessage));
        // The reply's verdict is only readable through the content description of its status
        // image.
        assertEquals("Good, you used \"I can see a lion.\".",
                page.findViewById(R.id.imgReplyState).getContentDescription().toString());
    }

    @Test
    public void refusedMicrophoneKeepsTheTurnAndPointsToSettings() throws Exception {
        // With the microphone denied, tapping record shows an explanation dialog before anything
        // is recorded.
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        AiConversationActivity page = openFromCourseDetail();

        page.findViewById(R.id.imgRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertNotNull(explain);
        // the learner declines the explanation: nothing is recorded, the settings prompt follows
        firstButton((ViewGroup) explain.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AiConversationState.Recording, page.currentState());
        Dialog settings = ShadowDialog.getLatestDialog();
        // The settings prompt must be a new dialog, not the explanation one still reported.
        assertTrue(settings != explain && settings.isShowing());
        assertTrue(textsOf(settings.getWindow().getDecorView())
                .contains(page.getString(R.string.setting_permission_dialog_content)));
    }

    @Test
    public void withoutALessonTheTalkDoesNotStart() throws Exception {
        // the router's entry names no lesson: the backend has no scene for it, the start button does nothing
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host activity only records the router's start request; the intent is then replayed
        // to build the screen.
        PageRouterUtil.openSituationalDialogueActivity(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AiConversationActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(AiConversationActivity.class, started).setup();
        AiConversationActivity page = controller.get();
        // Gives the scene request time to come back and fail before start is pressed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AiConversationState.Idle, page.currentState());
        // The introduction stays visible because the talk never started.
        assertEquals(View.VISIBLE, page.findViewById(R.id.situationalIntroduce).getVisibility());
    }

    /**
     * A student signs in; the course tab's card of a lesson taken (its after-class review) opens its course detail,
     * whose 情景练习 opens the talk on the scene of the lesson's course.
     */
    @Test
    public void theCourseDetailsSituationalExerciseOpensTheTalk() throws Exception {
        // Storage is granted besides the microphone.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Store.User kid = LocalBackend.get().store.addUser("13900002801", Md5Utils.md5("talk28"), "Tom");
        kid.isBuy = "buy";
        SignIn.withPassword("13900002801", "talk28");
        // The lesson started two hours ago, so the card shows a lesson already taken.
        long start = System.currentTimeMillis() - 2 * 3_600_000L;
        // courseId "c-77" ties the lesson to the scene registered in setUp.
        CourseApi.of(LocalBackend.get()).addLesson(kid.userId, "2801", "Zoo animals", "Ms. Gale", start, start + 1_500_000)
                .put("courseId", "c-77");

        // Hosts the course tab alone in a fragment activity, so the card list loads as it would on
        // the home screen.
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, "Zoo animals");
        View card = findText(home.getWindow().getDecorView(), "Zoo animals");
        // The text view itself isn't clickable; climbing to the first ancestor with a click
        // listener finds the card.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        detail = Robolectric.buildActivity(CourseDetailActivity.class, page).setup();
        // The exercise view may not exist until the course detail has loaded, so it is
        // null-checked before isShown.
        waitFor(() -> detail.get().findViewById(R.id.cl_situational_exercise) != null
                && detail.get().findViewById(R.id.cl_situational_exercise).isShown());
        detail.get().findViewById(R.id.cl_situational_exercise).performClick();
        Intent talk = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(AiConversationActivity.class.getName(), talk.getComponent().getClassName());

        controller = Robolectric.buildActivity(AiConversationActivity.class, talk).setup();
        TextView theme = controller.get().findViewById(R.id.themeName);
        waitFor(() -> "At the zoo".contentEquals(theme.getText()));
    }

    /**
     * Depth first, returns the first TextView whose text equals the given text exactly, or null if
     * none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth first over the whole tree, skipping hidden buttons, or null if no visible one exists.
     */
    private static Button firstButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && child.getVisibility() == View.VISIBLE) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = firstButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A Button is a TextView, so dialog buttons contribute their labels too; a TextView returns at
     * once without visiting children.
     */
    private static String textsOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
