/*
 * Drives the AI talk screen through its permission prompts. Each test first denies a permission on
 * the shadow application, then opens the screen by its route and triggers an action that shows an
 * explanation dialog. Agreeing to that dialog must leave a fragment tagged "request_fragment" and
 * a recorded platform request for exactly that one permission. The test then feeds a granted or
 * denied result back through onRequestPermissionsResult and checks the state, dialogs and toasts
 * that follow. Setup registers the "c-78" scene and the user in AppState, which open() depends on,
 * and teardown destroys whatever activity the test opened.
 */
package com.gardenor.chatgpt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResourceUtils;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.AiTalkApi;

/**
 * The AI talk's microphone permission: the screen asks for RECORD_AUDIO through the app's PermissionRequest (its
 * PermissionFragment), and the answer the platform delivers starts the recording or leads to the settings prompt.
 * Before Android 13 the talk's start asks for WRITE_EXTERNAL_STORAGE the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class AiTalkPermissionTest {
    /**
     * The activity opened by open(), which answer() delivers results to and close() tears down; it
     * stays null if a test fails before opening the screen.
     */
    private ActivityController<AiConversationActivity> controller;

    @Before
    public void pointAtBackend() {
        // The local backend is obtained before ApiConfig is initialised; the scene added below is
        // stored under "c-78", the course id open() passes, so open() can wait for its topic.
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "5602";
        AppState.userName = "Ann";
        AiTalkApi.addScene("c-78", JSON.parseObject("{\"conversation_id\":78,\"topic\":\"My pets\","
                + "\"description\":\"Talk about your pets.\",\"core_sentences\":[{\"text\":\"I have a cat.\"}],"
                + "\"core_words\":[\"cat\",\"dog\"],\"rounds\":2,\"start_command\":\"start\","
                + "\"closing_remark\":\"Bye!\",\"evaluation_command\":\"evaluate\",\"app_key\":\"app-pets\","
                + "\"ai_info\":{\"name\":\"Leo\",\"avatar\":\"\",\"background_image\":\"\",\"prompt_language\":\"en\"}}"));
    }

    @After
    public void close() {
        // Skips teardown when the test never reached open(), so a setup failure is not hidden by a
        // NullPointerException here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper each
     * round so posted callbacks run; a condition already true returns at once, and the final
     * assert fails the test when time runs out.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the screen by its route, starts the talk without the microphone permission, clicks record and agrees to
     * the explanation: the app's PermissionRequest asks the platform for RECORD_AUDIO.
     */
    private ShadowActivity.PermissionsRequest openAndAskForMicrophone() throws InterruptedException {
        // With the microphone denied, clicking record must go through the explanation and request
        // path instead of recording at once.
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        AiConversationActivity page = open();
        page.findViewById(R.id.startButton).performClick();
        // On the test's sdk 35 the start asks for no permission, so the talk reaches Recording
        // before the microphone is ever checked.
        waitFor(() -> page.currentState() == AiConversationState.Recording);

        page.findViewById(R.id.imgRecord).performClick();
        return agreeToExplanation(page, Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the screen the way the course detail does, by its route with the lesson's appointment and course. */
    private AiConversationActivity open() throws InterruptedException {
        // The route and extras are the ones the course detail uses, with "c-78" selecting the
        // scene registered in setup.
        Postcard route = ARouter.getInstance().build("/chatgpt/AiConversationActivity")
                .withString("key_appoint_id", "a-2").withString("key_course_id", "c-78");
        // Resolves the route to its destination class, which the intent below needs as its
        // component.
        LogisticsCenter.completion(route);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), route.getDestination()).putExtras(route.getExtras());
        // setup() takes the activity through creation to resumed and visible; the controller is
        // kept for answer() and teardown.
        controller = Robolectric.buildActivity(AiConversationActivity.class, intent).setup();
        AiConversationActivity page = controller.get();
        // The topic name appears only once the scene has been loaded from the backend.
        waitFor(() -> "My pets".contentEquals(((TextView) page.findViewById(R.id.themeName)).getText()));
        return page;
    }

    /** The learner agrees to the screen's explanation: the app's PermissionRequest asks the platform. */
    private static ShadowActivity.PermissionsRequest agreeToExplanation(AiConversationActivity page, String permission) {
        // Runs the posted work so the explanation dialog is showing before it is read as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertNotNull(explain);
        // The agree button is found by its visible text, resolved from the same string resource
        // name.
        button(explain, ResourceUtils.getString("tab_account_setting_system_permission_good")).performClick();
        // Idles so the fragment transaction and the platform request made by the click have
        // completed before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The tagged fragment being present shows the request went through the app's
        // PermissionRequest, not straight from the activity.
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("request_fragment"));
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertNotNull(asked);
        // Exactly one permission, the one named by the caller, must have been requested.
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        return asked;
    }

    /** The platform's answer, delivered to the activity under the code it asked with. */
    private void answer(ShadowActivity.PermissionsRequest asked, int grant) {
        // The recorded request code is sent back so the activity matches the answer to its pending
        // request; one result value matches the single requested permission.
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{grant});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedMicrophoneStartsRecordingAndTheTurnReachesTheTutor() throws Exception {
        ShadowActivity.PermissionsRequest asked = openAndAskForMicrophone();
        AiConversationActivity page = controller.get();

        // The shadow application is granted too, so any later permission check agrees with the
        // granted answer delivered next.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answer(asked, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> page.currentState() == AiConversationState.Speaking);
        // Once answered, the request fragment has been removed.
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("request_fragment"));

        // stop: nothing is recognised without the speech service; the suggested sentence goes to the tutor
        page.findViewById(R.id.imgRecord).performClick();
        // Stopping the recording leads to the Suggestion state, where the core sentence is offered
        // for sending.
        waitFor(() -> page.currentState() == AiConversationState.Suggestion);
        page.findViewById(R.id.imgSend).performClick();
        waitFor(() -> page.currentState() == AiConversationState.Recording);
        assertEquals("You said \"I have a cat.\". Can you say something about My pets with \"dog\"?",
                ((TextView) page.findViewById(R.id.txtMessage)).getText().toString());
    }

    @Test
    public void deniedMicrophoneRecordsNothingAndOffersSettings() throws Exception {
        ShadowActivity.PermissionsRequest asked = openAndAskForMicrophone();
        AiConversationActivity page = controller.get();
        // The explanation dialog is kept so the settings prompt can be recognised as a different,
        // newer dialog.
        Dialog before = ShadowDialog.getLatestDialog();

        answer(asked, PackageManager.PERMISSION_DENIED);
        // A denial leaves the talk in Recording without starting to record.
        assertEquals(AiConversationState.Recording, page.currentState());
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings != before && settings.isShowing());
        assertTrue(textsOf(settings.getWindow().getDecorView())
                .contains(page.getString(R.string.setting_permission_dialog_content)));

        // ignoring the settings prompt: the talk could not start, the screen stays open
        button(settings, ResourceUtils.getString("common_btn_ignore")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ignoring the prompt shows the start-failure toast but does not finish the activity.
        assertEquals("启动失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void beforeAndroid13TheTalkStartsOnceStorageIsGranted() throws Exception {
        // a phone before Android 13 (the tests run on sdk 35 only)
        int sdk = Build.VERSION.SDK_INT;
        // S_V2 is API level 32, the last level before Android 13, so the storage request path is
        // taken; finally restores the real value for later tests in the same JVM.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            startsOnceStorageIsGranted();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private void startsOnceStorageIsGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is denied so the start button asks for it before the talk can begin.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AiConversationActivity page = open();
        page.findViewById(R.id.startButton).performClick();
        ShadowActivity.PermissionsRequest asked = agreeToExplanation(page, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // While the storage request is unanswered the talk has not started and stays Idle.
        assertEquals(AiConversationState.Idle, page.currentState());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer(asked, PackageManager.PERMISSION_GRANTED);
        // After the grant the talk starts and greets with AppState.userName "Ann" and the scene
        // topic "My pets".
        waitFor(() -> page.currentState() == AiConversationState.Recording);
        assertEquals("Hi Ann! Today let's talk about My pets.",
                ((TextView) page.findViewById(R.id.txtMessage)).getText().toString());
    }

    /**
     * Searches the dialog's whole decor view; the assert message names the button text when no
     * match exists.
     */
    private static Button button(Dialog dialog, String text) {
        Button found = find((ViewGroup) dialog.getWindow().getDecorView(), text);
        assertNotNull(text, found);
        return found;
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals the given
     * string; contentEquals compares any CharSequence, styled text included, and null comes back
     * when nothing matches.
     */
    private static Button find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView in tree order, each followed by a newline, so callers
     * can test with contains; views that are neither TextViews nor ViewGroups add nothing.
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
