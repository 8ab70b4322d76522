/*
 * Opens a lesson's course detail from its card on the course tab, against a backend started per
 * test with one signed-in buyer. Most tests book a lesson 20 minutes ahead with a given lessonType
 * and flags, click the detail's enter entry, and check which room the started Intent names and
 * what it carries. Others check the hour-ahead lock, the ten-minute ban after being put out,
 * preview and time, cancelling, the textbook choice and the evaluation page. The detail controller
 * is one field reused by every opening, and tearDown resets each static AppState field these flows
 * write.
 */
package com.gardenor.course.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.util.ClassStringUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.bespoke.ui.textbook.SelJCTypeActivity;
import com.gardenor.bespoke.ui.textbook.SelOneJCActivity;
import com.gardenor.bespoke.ui.textbook.SelSecCActivity;
import com.gardenor.bespoke.ui.textbook.SelThirJCActivity;
import com.gardenor.course.schedule.ui.CourseListActivity;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.R;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.lanlavik.LanlaVikActivity;
import com.gardenor.multiclass.MultiClassActivity;
import com.gardenor.previewclass.PreViewClassActivity;
import com.gardenor.urclass.ui.UrClassActivity;
import com.gardenor.youthclass.ui.TorriRaActivity;
import com.gardenor.youthclass.ui.YouthClassActivity;
import com.gardenor.youthclass.ui.YouthClassV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.classroom.AppState;
import server.Backend;
import server.CourseApi;
import server.CoursewareApi;
import server.TextbookApi;
import server.Store;

/**
 * A lesson booked on the backend, entered from the home course tab: its schedule card opens the course detail (the
 * page for its lesson type), whose enter button hands the lesson to the class service (ClassLauncher), which starts
 * the lesson's room.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleRoomEntryTest {
    private Backend backend;
    private Store.User kid;
    /**
     * Replaced by openDetailFromSchedule, which destroys the previous detail first. One test also
     * replaces it by hand.
     */
    private ActivityController<CourseDetailActivity> detail;

    @Before
    public void setUp() {
        // a backend of its own: the textbooks the school offers here stay out of other tests' booking
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // Stored with the MD5 of the password and signed in with the plain text.
        kid = backend.store.addUser("13800002404", Md5Utils.md5("room24"), "Lily");
        kid.isBuy = "buy";
        SignIn.withPassword("13800002404", "room24");
        // the home the login opened
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // Null only when a test never opened a detail.
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        // AppState fields are static, so each one these flows may set is cleared for the next
        // test.
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
        // what the textbook choice kept
        AppState.entrance = "";
        AppState.appointId = "";
        AppState.materialType = "";
        AppState.materialTopId = "";
        AppState.materialSubId = "";
        AppState.materialCourseId = "";
        // Stopping this test's own backend drops the lessons and textbooks it added.
        backend.stop();
    }

    @Test
    public void a1v1LessonEntersTheTalkRoom() throws Exception {
        // Type 1 with no classroom flags, which the next two tests add to change the room.
        book("101", 1);

        // The enter entry's id depends on the detail's layout. It is cell_enter_class for types 1,
        // 2, 10 and 11 here, and rl_enterclass for types 23, 26 and 29.
        Intent room = enterFromSchedule("101", R.id.cell_enter_class);

        assertEquals(TorriRaActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1, room.getIntExtra("key_lesson_type", 0));
        // The room receives the lesson as a JSON string in the "data" extra; the appointId is read
        // back from it.
        assertEquals("101", JSONObject.parseObject(room.getStringExtra("data")).getString("appointId"));
        // the class the room's socket joins is the lesson's
        assertEquals(101L, AppState.getUserIdentityKey());
    }

    @Test
    public void a1v1LessonInTheNewClassroomEntersTheYouthRoom() throws Exception {
        book("r2", 1).put("newClassRoom", 1);

        Intent room = enterFromSchedule("r2", R.id.cell_enter_class);

        assertEquals(YouthClassActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void a1v1LessonInTheH5ClassroomEntersTheYouthV2Room() throws Exception {
        // fluentPut returns the same JSONObject, so the three flags chain onto the booked lesson.
        book("r3", 1).fluentPut("newClassRoom", 1).fluentPut("isNewClassRoom", 1).fluentPut("material", 1);

        Intent room = enterFromSchedule("r3", R.id.cell_enter_class);

        assertEquals(YouthClassV2Activity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void aBoutiqueLessonEntersTheMultiRoom() throws Exception {
        // 精品课 (10): its class type is the lesson's courseStyle
        book("r10", 10).put("courseStyle", 16);

        Intent room = enterFromSchedule("r10", R.id.cell_enter_class);

        assertEquals(MultiClassActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(10, room.getIntExtra("key_lesson_type", 0));
        // classTypeId takes the courseStyle, 16, not the lessonType, 10.
        assertEquals(16, AppState.classTypeId);
    }

    @Test
    public void aSmallClassLessonEntersTheUrRoom() throws Exception {
        book("r4", 2).put("roomId", "room-4");

        Intent room = enterFromSchedule("r4", R.id.cell_enter_class);

        assertEquals(UrClassActivity.class.getName(), room.getComponent().getClassName());
        // The lesson's roomId reaches the room unchanged inside the data JSON.
        assertEquals("room-4", JSONObject.parseObject(room.getStringExtra("data")).getString("roomId"));
    }

    @Test
    public void aBigClassLessonEntersTheBigRoom() throws Exception {
        book("r26", 26);

        Intent room = enterFromSchedule("r26", R.id.rl_enterclass);

        assertEquals(BigClassActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(26, room.getIntExtra("key_lesson_type", 0));
    }

    @Test
    public void aVideoGroupClassLessonEntersTheVideoRoom() throws Exception {
        book("r23", 23).fluentPut("courseType", 23).fluentPut("isVideoClass", 1);

        Intent room = enterFromSchedule("r23", R.id.rl_enterclass);

        assertEquals(LanlaVikActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void aPreviewClassLessonEntersThePreviewRoom() throws Exception {
        // The preview room's roomId comes from the lesson's lessonId.
        book("r29", 29).put("lessonId", "lesson-29");

        Intent room = enterFromSchedule("r29", R.id.rl_enterclass);

        assertEquals(PreViewClassActivity.class.getName(), room.getComponent().getClassName());
        // The data JSON's roomId equals the lessonId set at booking.
        assertEquals("lesson-29", JSONObject.parseObject(room.getStringExtra("data")).getString("roomId"));
    }

    @Test
    public void aLessonMoreThanAnHourAwayCannotBeEnteredYet() throws Exception {
        // The start is 90 × 60,000 ms = 90 minutes ahead, beyond the hour within which book()
        // makes a lesson enterable. The countdown reads 1 hour.
        long start = System.currentTimeMillis() + 90 * 60_000L;
        // lessonType 26 puts the enter entry at rl_enterclass, which is the view checked below.
        CourseApi.of(backend).addLesson(kid.userId, "r27", "Lesson r27", "Ms. Rosalind", start, start + 25 * 60_000L)
                .put("lessonType", 26);
        openDetailFromSchedule("r27");

        List<String> texts = TabHost.waitForText(detail.get(), "小时后开课");
        assertTrue(texts.toString(), texts.contains("1小时后开课"));
        View enter = detail.get().findViewById(R.id.rl_enterclass);
        // The enter view's tag is 0 for this lesson that cannot be entered yet.
        assertEquals(0, enter.getTag());
        // A second of looper time lets any delayed setup finish, so the null below comes from the
        // lock and not from timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(click(detail.get(), enter));
    }

    @Test
    public void aStudentPutOutOfAClassComesBackOnlyAfterTenMinutes() throws Exception {
        book("r11", 10);
        // what the classroom keeps when the teacher puts the student out
        ClassStringUtil.saveForceExitTime("r11");

        openDetailFromSchedule("r11");
        // waitForEnter gives the entry once the detail has loaded.
        View enter = LessonCard.waitForEnter(detail.get(), R.id.cell_enter_class);

        // The saved exit time is recent, so the click starts nothing and a toast gives the
        // 10-minute wait.
        assertNull(click(detail.get(), enter));
        assertEquals("您已被请出教室，10分钟后再进入", ShadowToast.getTextOfLatestToast());

        // put out eleven minutes ago
        SpUtils.putString("force_classes", "r11", new JSONObject().fluentPut("uid", kid.userId)
                .fluentPut("exit_time", System.currentTimeMillis() - 11 * 60_000L).toJSONString());
        // The saved entry under "force_classes" for this lesson now says the exit was 11 minutes
        // ago, past the 10-minute wait. The same click starts the type 10 room.
        Intent room = click(detail.get(), enter);
        assertEquals(MultiClassActivity.class.getName(), room.getComponent().getClassName());
    }

    /**
     * A lesson booked for tomorrow: its card's 马上预习 opens its detail, which offers the course's preview, says how
     * the lesson is taken and what it costs, and gives its time as my schedule (我的课表) lists it.
     */
    @Test
    public void aBookedLessonsDetailShowsItsPreviewItsWayAndItsTime() throws Exception {
        // Tomorrow: 86,400,000 ms is 24 hours ahead.
        long start = System.currentTimeMillis() + 86_400_000L;
        CourseApi.of(backend).addLesson(kid.userId, "d24", "Lesson d24", "Ms. Rosalind", start, start + 25 * 60_000L)
                .fluentPut("courseId", "c-d24").fluentPut("teachType", "Skype");
        // A preview for the lesson's courseId is what lets cell_preview be shown on the detail.
        CoursewareApi.of(backend).addPreview("c-d24", new JSONObject());
        openDetailFromSchedule("d24");

        List<String> texts = TabHost.waitForText(detail.get(), "上课方式");
        // The way line joins the teachType set at booking with "·1课时".
        assertTrue(texts.toString(), texts.contains("上课方式:Skype·1课时"));
        assertTrue(detail.get().findViewById(R.id.cell_preview).isShown());
        String time = ((android.widget.TextView) detail.get().findViewById(R.id.tv_date_course_detail)).getText().toString();
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, "Lesson d24");
        // tv_module_more on the course tab starts the full schedule list, which is built from that
        // Intent.
        Intent schedule = click(home, home.findViewById(R.id.tv_module_more));
        FragmentActivity list = Robolectric.buildActivity(CourseListActivity.class, schedule).setup().get();
        texts = TabHost.waitForText(list, "Lesson d24");
        // the same start ("2026年12月17日 11:42~12:07" there, "12-17 11:42" here)
        String listed = time.substring(5, 7) + "-" + time.substring(8, 10) + " " + time.substring(12, 17);
        assertTrue(texts.toString(), texts.contains(listed));
    }

    /** A lesson booked for tomorrow, cancelled from its detail (取消课程, 确定): the course tab lists it no more. */
    @Test
    public void aLessonCancelledFromItsDetailLeavesTheSchedule() throws Exception {
        long start = System.currentTimeMillis() + 86_400_000L;
        CourseApi.of(backend).addLesson(kid.userId, "x24", "Lesson x24", "Ms. Rosalind", start, start + 25 * 60_000L);
        openDetailFromSchedule("x24");
        // waitForEnter also serves here, to wait for the cancel button once the detail has loaded.
        View cancel = LessonCard.waitForEnter(detail.get(), R.id.btn_cancel);

        // the button says what it does
        assertEquals(cancel, withText(detail.get().getWindow().getDecorView(), "取消课程"));
        cancel.performClick();
        // The confirmation is the latest dialog shown; its "确定" is found by its text.
        View yes = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        yes.performClick();
        // The cancel reply is asynchronous. The loop polls up to 250 rounds of 20 ms, about 5 s,
        // until the detail finishes.
        for (int i = 0; i < 250 && !detail.get().isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("课程取消成功", ShadowToast.getTextOfLatestToast());
        // A newly hosted course tab reads the schedule again, so the cancelled lesson's absence
        // reflects the backend.
        List<String> texts = TabHost.waitForText(TabHost.host(new TabCourseFragment()), "我的课表");
        assertFalse(texts.toString(), texts.contains("Lesson x24"));
    }

    /**
     * A booked lesson's textbook changed from its detail: the textbook types, a textbook, then its levels, the
     * lesson's own level ticked, each named; a level's lessons, named; the one picked is kept for the lesson, also when
     * another lesson's is changed after it, and its course tab card and its detail show the level, unit and lesson chosen.
     */
    @Test
    public void aBookedLessonsTextbookLevelsShowWithItsOwnTicked() throws Exception {
        TextbookApi textbooks = TextbookApi.of(backend);
        // The textbook tree is built by parent id. Textbook 2410 sits under root "0", levels 2411
        // and 2412 sit under it, and units 24121 and 24122 sit under 2412.
        textbooks.addType("se", "少儿英语", "25", "");
        textbooks.addTextbook("se", "0", "2410", "Kid English");
        textbooks.addTextbook("se", "2410", "2411", "Level 1", "一级");
        textbooks.addTextbook("se", "2410", "2412", "Level 2", "二级");
        textbooks.addTextbook("se", "2412", "24121", "Level 2 Unit 1", "二级 第一单元");
        textbooks.addTextbook("se", "2412", "24122", "Level 2 Unit 2", "二级 第二单元");
        long start = System.currentTimeMillis() + 86_400_000L;
        // Both lessons start on the first unit of Level 2, 24121, so each has Level 2 as its own
        // level.
        for (String appointId : new String[]{"m24", "n24"}) {
            CourseApi.of(backend).addLesson(kid.userId, appointId, "Lesson " + appointId, "Ms. Rosalind", start,
                    start + 25 * 60_000L).put("courseId", "24121");
        }
        SelSecCActivity levels = textbookLevels("m24");

        List<String> texts = TabHost.waitForText(levels, "Level 2");
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("一级", "Level 1", "二级", "Level 2")));
        // Only the two levels under textbook 2410 are listed.
        assertEquals(2, levels.mLvJcSec.getAdapter().getCount());
        assertFalse(levels.mLvJcSec.getChildAt(0).findViewById(R.id.cb_selsecjc_Item).isSelected());
        // Row 1, Level 2, is ticked because the lesson's courseId 24121 sits under it.
        assertTrue(levels.mLvJcSec.getChildAt(1).findViewById(R.id.cb_selsecjc_Item).isSelected());

        SelThirJCActivity lessons = levelsLessons(levels);
        texts = TabHost.waitForText(lessons, "Level 2 Unit 2");
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("二级 第一单元", "二级 第二单元")));
        // Row 1 is unit 24122, which the backend then records as the lesson's choice.
        pick(lessons, 1);
        assertEquals("24122", textbooks.chosen("m24").getString("courseId"));

        // The second lesson takes row 0, 24121. The first keeps its 24122, as the card texts below
        // show.
        pick(levelsLessons(textbookLevels("n24")), 0);
        // back on the course tab, the lesson's card names the level, unit and lesson chosen; its button opens the detail
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        texts = TabHost.waitForText(home, "Level 2 Unit 2");
        // One card shows Unit 2 and the other Unit 1. Neither falls back to its lesson name.
        assertTrue(texts.toString(), texts.contains("Level 2 Unit 1") && !texts.contains("Lesson m24"));
        // The card is the parent of the view holding the unit's name.
        View card = (View) withText(home.getWindow().getDecorView(), "Level 2 Unit 2").getParent();
        // The unit line joins the textbook and the level with ">".
        assertEquals("Kid English>Level 2", ((TextView) card.findViewById(R.id.tv_course_unit)).getText().toString());
        // The detail left by textbookLevels is destroyed before a new one takes the field.
        detail.pause().stop().destroy();
        detail = Robolectric.buildActivity(CourseDetailActivity.class, click(home, card.findViewById(R.id.btn_enter_class))).setup();
        texts = TabHost.waitForText(detail.get(), "Level 2 Unit 2");
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Kid English", "Level 2", "Level 2 Unit 2")));
    }

    /** The lesson's detail, its 更换教材, the first type and the first textbook: that textbook's levels. */
    private SelSecCActivity textbookLevels(String appointId) throws Exception {
        openDetailFromSchedule(appointId);
        // cell_update_material starts the textbook type list for this lesson.
        Intent started = click(detail.get(), LessonCard.waitForEnter(detail.get(), R.id.cell_update_material));
        SelJCTypeActivity types = Robolectric.buildActivity(SelJCTypeActivity.class, started).setup().get();
        TabHost.waitForText(types, "少儿英语");
        ListView typeList = types.findViewById(R.id.listview);
        // Row 0 is the one type added, and row 0 of the next list is its one textbook.
        typeList.performItemClick(typeList.getChildAt(0), 0, 0);
        started = shadowOf(types).getNextStartedActivity();
        SelOneJCActivity books = Robolectric.buildActivity(SelOneJCActivity.class, started).setup().get();
        TabHost.waitForText(books, "Kid English");
        books.lv_jc_one.performItemClick(books.lv_jc_one.getChildAt(0), 0, 0);
        started = shadowOf(books).getNextStartedActivity();
        return Robolectric.buildActivity(SelSecCActivity.class, started).setup().get();
    }

    /**
     * A lesson in the H5 classroom whose textbook is changed to one without H5 asks first (课程修改确认); 我再想想 leaves
     * the lesson's own textbook: nothing is sent and, when the level's lessons open again, its own is the one ticked.
     */
    @Test
    public void aTextbookChangeThoughtOverKeepsTheLessonsOwn() throws Exception {
        TextbookApi textbooks = TextbookApi.of(backend);
        textbooks.addType("se", "少儿英语", "25", "");
        textbooks.addTextbook("se", "0", "2410", "Kid English");
        textbooks.addTextbook("se", "2410", "2412", "Level 2", "二级");
        textbooks.addTextbook("se", "2412", "24121", "Level 2 Unit 1", "二级 第一单元");
        textbooks.addTextbook("se", "2412", "24122", "Level 2 Unit 2", "二级 第二单元");
        long start = System.currentTimeMillis() + 86_400_000L;
        // material 1 marks this lesson as taught in the H5 classroom, which is what makes a change
        // of textbook ask first.
        CourseApi.of(backend).addLesson(kid.userId, "h24", "Lesson h24", "Ms. Rosalind", start, start + 25 * 60_000L)
                .fluentPut("courseId", "24121").put("material", 1);
        SelSecCActivity levels = textbookLevels("h24");
        TabHost.waitForText(levels, "Level 2");
        // Here the tree has a single level, so row 0 is Level 2.
        levels.mLvJcSec.performItemClick(levels.mLvJcSec.getChildAt(0), 0, 0);
        SelThirJCActivity lessons = Robolectric.buildActivity(SelThirJCActivity.class, shadowOf(levels).getNextStartedActivity())
                .setup().get();
        TabHost.waitForText(lessons, "Level 2 Unit 2");
        // Row 0 is unit 24121, the lesson's own, and is ticked.
        assertTrue(lessons.lv_jc_thir.getChildAt(0).findViewById(R.id.cb_selsecjc_Item).isSelected());

        // Picking row 1, unit 24122, raises the confirmation dialog instead of sending the choice.
        lessons.lv_jc_thir.performItemClick(lessons.lv_jc_thir.getChildAt(1), 1, 0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(dialog, "课程修改确认"));
        withText(dialog, "我再想想").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No choice was recorded for the lesson.
        assertNull(textbooks.chosen("h24"));

        // The level is opened again, and the lesson list is rebuilt from the new Intent.
        levels.mLvJcSec.performItemClick(levels.mLvJcSec.getChildAt(0), 0, 0);
        lessons = Robolectric.buildActivity(SelThirJCActivity.class, shadowOf(levels).getNextStartedActivity()).setup().get();
        TabHost.waitForText(lessons, "Level 2 Unit 2");
        assertTrue(lessons.lv_jc_thir.getChildAt(0).findViewById(R.id.cb_selsecjc_Item).isSelected());
        assertFalse(lessons.lv_jc_thir.getChildAt(1).findViewById(R.id.cb_selsecjc_Item).isSelected());
    }

    /** The levels' second (Level 2): its lessons, listed. */
    private static SelThirJCActivity levelsLessons(SelSecCActivity levels) throws Exception {
        TabHost.waitForText(levels, "Level 2");
        // Row 1 is Level 2 only in the two-level tree of aBookedLessonsTextbookLevels, the one
        // test that calls this.
        levels.mLvJcSec.performItemClick(levels.mLvJcSec.getChildAt(1), 1, 0);
        SelThirJCActivity lessons = Robolectric.buildActivity(SelThirJCActivity.class, shadowOf(levels).getNextStartedActivity())
                .setup().get();
        TabHost.waitForText(lessons, "Level 2 Unit 2");
        return lessons;
    }

    /** The lesson at this row picked: the choice sent and the page closed. */
    private static void pick(SelThirJCActivity lessons, int row) throws Exception {
        lessons.lv_jc_thir.performItemClick(lessons.lv_jc_thir.getChildAt(row), row, 0);
        // The choice's reply is asynchronous. The loop polls up to 250 rounds of 20 ms, about 5 s,
        // until the page finishes.
        for (int i = 0; i < 250 && !lessons.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A buyer's lesson taken: its after-class card opens its detail, whose 查看评价 opens the lesson's evaluation page over it. */
    @Test
    public void aTakenLessonsEvaluationOpensItsEvaluationPage() throws Exception {
        // Started two hours ago and ended 25 minutes later, so the lesson lies in the taken part
        // of the tab.
        long start = System.currentTimeMillis() - 2 * 3_600_000L;
        CourseApi.of(backend).addLesson(kid.userId, "e24", "Lesson e24", "Ms. Rosalind", start, start + 25 * 60_000L)
                .put("teaId", "t-rosalind");
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, "Lesson e24");
        // review_tv belongs to the taken lesson's card and starts its detail.
        detail = Robolectric.buildActivity(CourseDetailActivity.class, click(home, home.findViewById(R.id.review_tv))).setup();

        LessonCard.waitForEnter(detail.get(), R.id.cell_look_evaluate).performClick();
        // The evaluation opens inside the detail's window, so the shown WebView is searched for
        // there.
        android.webkit.WebView page = webView(detail.get().getWindow().getDecorView());
        assertNotNull("no evaluation page", page);
        // The URL is the backend's base with the user id, the lesson's appointId and the teacherId
        // given by the teaId set at booking.
        assertEquals(backend.url() + "/h5/evaluate?userId=" + kid.userId + "&appointId=e24&teacherId=t-rosalind",
                shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Depth-first search that returns the first WebView that is shown, skipping hidden ones, or
     * null.
     */
    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView && view.isShown()) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly.
     * contentEquals compares it with the CharSequence. Returns null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Books a lesson of this type starting in 20 minutes (it may be entered: within the hour before it). */
    private JSONObject book(String appointId, int lessonType) {
        // 20 × 60,000 ms = 20 minutes ahead, inside the hour before the start when the lesson may
        // be entered.
        long start = System.currentTimeMillis() + 20 * 60_000L;
        JSONObject lesson = CourseApi.of(backend).addLesson(kid.userId, appointId, "Lesson " + appointId,
                "Ms. Rosalind", start, start + 25 * 60_000L);
        lesson.put("lessonType", lessonType);
        lesson.put("teaId", "t-rosalind");
        // The courseId is derived from the appointId, so "r4" gives "c-r4".
        lesson.put("courseId", "c-" + appointId);
        // The stored lesson is returned so tests can add their own fields to it.
        return lesson;
    }

    /** The lesson's card on the course tab: its button, then the course detail's enter entry; the room started. */
    private Intent enterFromSchedule(String appointId, int enterId) throws Exception {
        openDetailFromSchedule(appointId);
        // LessonCard.enter clicks the entry and returns the Intent of the room it started.
        return LessonCard.enter(detail.get(), enterId);
    }

    /** The course tab; the button of the lesson's card opens its course detail. */
    private void openDetailFromSchedule(String appointId) throws Exception {
        // Only one detail lives at a time, so the previous one is destroyed before the field is
        // replaced.
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        detail = LessonCard.openDetail(appointId, "Lesson " + appointId);
    }

    /** Clicks, lets the click's follow-ups run (a bound listener is enabled again), and gives what it started. */
    private static Intent click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing, which the locked-lesson and banned-student tests
        // check.
        return shadowOf(activity).getNextStartedActivity();
    }
}
