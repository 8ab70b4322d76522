/*
 * Tests the preview class room, both opened from a lesson card and from a hand-built intent, and
 * its H5 courseware retry handler. The room tests add a class, its students and its replay script
 * to the shared local backend, then launch PreViewClassActivity. They poll until the H5 fragment
 * holds a WebView, then compare the URL it loaded and the texts it shows. A class the backend
 * lacks must produce the init-error dialog instead of courseware. The retry test drives
 * H5ControllerRetryHandler directly with page-error messages to check that it steps through the
 * CDN list before passing the error on.
 */
package com.gardenor.previewclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.ui.h5.H5ControllerRetryHandler;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.H5Cdn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;
import server.Backend;
import server.CommunityApi;
import server.PreviewClassApi;
import server.Store;

import app.webview.WebViewManager;

/** The preview class (lesson type 29, opened like ClassLauncher opens it): replays the lesson the backend holds on its H5 courseware. */
@RunWith(RobolectricTestRunner.class)
public class PreViewClassTest {
    private Backend backend;

    /**
     * The card and the room are kept in fields so tearDown can destroy the room and close the card
     * even when an assertion fails.
     */
    private LessonCard card;
    private ActivityController<PreViewClassActivity> room;

    @Before
    public void pointAtBackend() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (room != null) {
            room.pause().stop().destroy();
        }
        if (card != null) {
            card.close();
        }
    }

    /** A preview lesson from its card: the room replays it on the lesson's H5 courseware. */
    @Test
    public void aPreviewLessonFromItsCardReplaysOnItsCourseware() throws Exception {
        // Signs a kid in by phone number; the booking below is made under that kid's userId.
        Store.User kid = LessonCard.signIn("13900003421");
        PreviewClassApi api = PreviewClassApi.of(backend);
        // Times here are in milliseconds: the class starts now and runs 1_800_000 ms, which is 30
        // minutes.
        api.addClass("880321", "Hello Shapes", System.currentTimeMillis(), System.currentTimeMillis() + 1_800_000L);
        api.addScript("880321", "17\n0,1,courseAll,3\n{}\n");
        String page = CommunityApi.of(backend).addPage(backend, "courseware/shapes/index.html", "<html></html>");
        // The booking's controller is the page URL the backend serves, which the courseware
        // WebView is later expected to load unchanged.
        LessonCard.book(kid.userId, "880321", "Hello Shapes", 29).fluentPut("lessonId", "lesson-321")
                .fluentPut("bookId", "b2").fluentPut("controller", page).fluentPut("courseH5Source", "shapes")
                .fluentPut("h5PageCount", 8);
        card = LessonCard.open("880321", "Hello Shapes");
        // The card's enter intent for the rl_enterclass view is what launches the room, in the way
        // the card itself would.
        room = Robolectric.buildActivity(PreViewClassActivity.class, card.enter(R.id.rl_enterclass)).setup();
        PreViewClassActivity activity = room.get();
        waitFor(() -> courseware(activity) != null);

        assertEquals(page, shadowOf(courseware(activity)).getLastLoadedUrl());
        assertTrue(texts(activity.findViewById(R.id.youth_class_title_bar)).contains("Hello Shapes"));
    }

    /**
     * Builds the launch intent by hand: a Course1v1DetailBean serialized as JSON into
     * ClassInfoItem.classAllInfo, and the item itself as JSON under "data" with lesson type 29.
     * AppState.userId is set to 502 before launch, so the room joins as that user.
     */
    private static PreViewClassActivity open(String appointId, String controller) {
        AppState.userId = "502";
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = appointId;
        detail.roomId = "9001";
        detail.bookId = "b1";
        detail.courseName = "Hello Colours";
        detail.lessonType = 29;
        detail.controller = controller;
        detail.courseH5Source = "colours";
        detail.h5PageCount = 12;
        ClassInfoItem item = new ClassInfoItem();
        item.lessonType = 29;
        item.classAllInfo = JsonUtils.toJson(detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreViewClassActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        return Robolectric.buildActivity(PreViewClassActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about 3 s, idling the main looper after each sleep.
     * It returns quietly on timeout, so the assertions that follow report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns null until the fragment tagged "h5-fragment" exists; once it exists, returns the
     * first WebView in its view tree.
     */
    private static WebView courseware(PreViewClassActivity activity) {
        H5Fragment fragment = (H5Fragment) activity.getSupportFragmentManager().findFragmentByTag("h5-fragment");
        return fragment == null ? null : find(fragment.getView(), WebView.class);
    }

    /**
     * Pre-order depth-first search that returns the first view of the type, including the starting
     * view itself, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensTheLessonAndLoadsItsCourseware() throws Exception {
        PreviewClassApi api = PreviewClassApi.of(backend);
        api.addClass("p7", "Hello Colours", System.currentTimeMillis(), System.currentTimeMillis() + 1_800_000L);
        // The asserted "2人正在上课" counts this added student 501 together with user 502, whom open()
        // sets.
        api.addStudent("p7", "501", "Mia", 3);
        api.addScript("p7", "17\n0,1,courseAll,3\n{}\n");
        String page = CommunityApi.of(backend).addPage(backend, "courseware/p7/index.html",
                "<html><body>Hello Colours, page 1</body></html>");

        PreViewClassActivity activity = open("p7", page);
        waitFor(() -> courseware(activity) != null);

        assertTrue(texts(activity.findViewById(R.id.youth_class_title_bar)).contains("Hello Colours"));
        assertEquals("2人正在上课", ((TextView) activity.findViewById(R.id.tv_student_num)).getText().toString());
        WebView web = courseware(activity);
        assertNotNull(web);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Reads the page straight from the backend to confirm the loaded URL serves the body added
        // above.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Hello Colours, page 1"));
        }
    }

    @Test
    public void aLessonTheBackendDoesNotHoldShowsTheInitError() throws Exception {
        // No class "missing" was added to the backend, so the room's init must fail.
        PreViewClassActivity activity = open("missing", backend.url() + "/h5/courseware/missing/index.html");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("教室初始化失败,请退出教室重试"));
        // On init failure, no H5 fragment with a WebView may exist.
        assertEquals(null, courseware(activity));
    }

    @Test
    public void aCoursewareThatFailsToLoadMovesToTheNextCdnThenReportsTheFailure() {
        // A WebViewManager needs init and a container before the retry handler can load pages into
        // its WebView.
        WebViewManager page = new WebViewManager();
        page.init(RuntimeEnvironment.getApplication());
        page.attachToContainer(new FrameLayout(RuntimeEnvironment.getApplication()));
        List<Integer> passedOn = new ArrayList<>();
        // Messages the handler passes on are recorded by their what values, so the test can check
        // when an error leaves the handler.
        H5ControllerRetryHandler retry = new H5ControllerRetryHandler(page, msg -> passedOn.add(msg.what));
        CourseBean course = new CourseBean();
        // Two CDNs, a and b, each with its own controller URL and courseH5Source.
        course.controller = backend.url() + "/h5/courseware/a/index.html";
        course.mH5Cdn = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            H5Cdn cdn = new H5Cdn();
            cdn.controller = backend.url() + "/h5/courseware/" + name + "/index.html";
            cdn.courseH5Source = "source-" + name;
            course.mH5Cdn.add(cdn);
        }
        retry.loadCourse(course);
        // The first load uses CDN a's controller.
        assertEquals(course.mH5Cdn.get(0).controller, shadowOf(page.getWebView()).getLastLoadedUrl());

        // The first page error is handled inside the handler: it loads CDN b, sets h5Source to
        // "source-b" and passes nothing on.
        retry.handleMessage(Message.obtain(null, WebViewManager.MSG_PAGE_ERROR));
        assertEquals(course.mH5Cdn.get(1).controller, shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals("source-b", course.h5Source);
        assertTrue(passedOn.isEmpty());

        // With no CDN left after b, the second page error is passed on exactly once.
        retry.handleMessage(Message.obtain(null, WebViewManager.MSG_PAGE_ERROR));
        assertEquals(List.of(WebViewManager.MSG_PAGE_ERROR), passedOn);
    }

    /**
     * Depth-first collection of every TextView's text, each followed by a newline, for contains()
     * checks.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
