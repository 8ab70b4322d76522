/*
 * Opens screens through the routes and clicks the app itself uses, under Robolectric, and checks
 * the views, dialogs and popups they show. Each test runs against a stub backend whose store it
 * fills with the data the screens fetch. signIn starts the backend, adds a user, and sets the
 * static sign-in state and token; signOut resets that state and stops the backend. A click or
 * route records a started intent, and next turns a recorded start into a running activity. The
 * polling helpers sleep and idle the main looper so responses posted back to the main thread are
 * delivered.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.AccountFragment;
import com.gardenor.account.setting.ChooseCourseListActivity;
import com.gardenor.account.setting.ClassSettingActivity;
import com.gardenor.account.setting.OpinionTypeActivity;
import com.gardenor.account.setting.PermissionDetailActivity;
import com.gardenor.account.user.AskLeaverActivity;
import com.gardenor.account.user.MyAssetsActivity;
import com.gardenor.account.user.MyDailyTaskActivity;
import com.gardenor.account.user.OrderUseExplainActivity;
import com.gardenor.account.user.QrcodeActivity;
import com.gardenor.account.user.TaskDetailActivity;
import com.gardenor.account.user.WordsBookActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.bespoke.frag.BespokeFragment;
import com.gardenor.bespoke.frag.StudyPlanFragment;
import com.gardenor.bespoke.frag.TabBespokeFragment;
import com.gardenor.bespoke.ui.AppointLeaveMsgActivity;
import com.gardenor.bespoke.ui.AppointSuccessActivity;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;
import com.gardenor.bespoke.ui.PlanBookManagerActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.ui.textbook.SelJCTypeActivity;
import com.gardenor.bespoke.ui.textbook.SelOneJCActivity;
import com.gardenor.bespoke.ui.textbook.SelSecCActivity;
import com.gardenor.bespoke.ui.textbook.SelThirJCActivity;
import com.gardenor.bespoke.ui.teacher.CollectTeacherActivity;
import com.gardenor.bespoke.ui.teacher.recommend.TeacherRecFragment;
import com.gardenor.bespoke.ui.teacher.recommend.TeacherRecListActivity;
import com.gardenor.course.achievement.MyAchievementActivity;
import com.gardenor.course.magic.activity.MagicTaskActivity;
import com.gardenor.course.schedule.ui.CourseHistoryV2Activity;
import com.gardenor.course.schedule.ui.CourseListV2Activity;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.testcourse.ui.ExpCourseFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.prepare.PrepareDialogFragment;
import com.gardenor.coursedetail.ui.prepare.PrepareSentenceFragment;
import com.gardenor.coursedetail.ui.prepare.YuXiActivity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.biz.course.bespoke.BespokeFilterActivity;
import com.gardenor.kid.R;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.bespoke.ui.testcourse.TestAppointSuccessActivity;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.course.diligentaward.ui.DiligentStudyAwardListActivity;
import com.gardenor.course.diligentaward.view.HomeItemDiligentAwardView;
import com.gardenor.course.schedule.view.CourseMinimumChargeView;
import com.gardenor.kid.biz.course.evaluate.EvaluateResultActivity;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.openclass.school.OpenClassAppointedActivity;
import com.gardenor.openclass.school.TabSchoolFragment;
import com.gardenor.purchase.ui.PurchaseWholeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;
import server.BespokeApi;
import server.CourseApi;
import server.CoursewareApi;
import server.OpenClassApi;
import server.Store;
import server.StudiousAwardApi;
import server.TeacherApi;
import server.TextbookApi;

/**
 * The screens that bind the layouts of app/binding* open the way the program opens them (the entry a user
 * clicks, the route a caller navigates to) and show their layout: the content view holds a view the screen
 * binds. BindingLayoutsTest inflates each binding alone; this goes through the screens that use them.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingScreensTest {

    /**
     * The stub backend for the current test; tests add users, lessons, teachers and other data to
     * its store.
     */
    private Backend backend;
    /**
     * The user created in signIn; tests pass its id when they add data for the screens to show.
     */
    private Store.User kid;

    @Before
    public void signIn() {
        // a backend of its own: the feedback categories and lessons added here stay out of other tests
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        kid = backend.store.addUser("13800007777", "md5", "Lily");
        // AppState is static and read by the screens, so it is pointed at the new user before any
        // screen is built.
        AppState.userId = kid.userId;
        AppState.isLogin = true;
        // The token saved here is a session that the store itself issued for this user.
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
    }

    @After
    public void signOut() {
        // Resets every AppState field these tests change, since static fields outlive a single
        // test; the backend is stopped last.
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
        AppState.isTrail = false;
        AppState.currentTab = 0;
        backend.stop();
    }

    /** Starts the screen the last caller started, as the system would, and lets its first calls run. */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        // Takes one recorded start from the application's record. If the click or route started
        // nothing, this is null and the test fails naming the screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", intent);
        // The started intent must target exactly this class, not a screen of another type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // the system starts only what the manifest declares
        assertNotNull(type.getSimpleName() + " is not in the manifest",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // setup() runs the activity through create, start, resume and becoming visible with the
        // started intent, as the system would.
        T page = Robolectric.buildActivity(type, intent).setup().get();
        // Ten rounds of 20 ms sleep plus main-looper idling, about 200 ms, let the screen's first
        // responses be posted back and run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    /** The screen's own content (not the decor around it) holds each of the views it binds. */
    private static void shows(Activity page, int... ids) {
        // Searching from android.R.id.content ignores views that live only in the window decor
        // around the screen's layout.
        View content = page.findViewById(android.R.id.content);
        for (int id : ids) {
            // The resource entry name in the message tells which bound view is missing.
            assertNotNull(page.getClass().getSimpleName() + " lacks "
                    + page.getResources().getResourceEntryName(id), content.findViewById(id));
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms, about 6 s. The check after the loop fails the test if the
        // condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(View view, List<String> into) {
        // Walks the tree depth-first; EditText and Button extend TextView, so their text is
        // collected too.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        // Returns the list it was given, so a caller can pass a fresh list and use the result
        // directly.
        return into;
    }

    private static View clickable(View view, int id) {
        // Preorder search for the first view with this id that has a click listener; views that
        // share the id but have no listener are passed over.
        if (view.getId() == id && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theAccountTabsEntriesOpenTheirScreens() throws Exception {
        // Set before the tab is hosted so its first rendering already sees a buying trial user.
        AppState.userIsBuy = "buy";
        AppState.isTrail = true;
        FragmentActivity tab = TabHost.host(new AccountFragment());
        // The tab shows the user's name once the account data has loaded, so the entries below can
        // be clicked.
        TabHost.waitForText(tab, "Lily");

        // Each click below is followed by next, which takes the start that click made and opens
        // that screen.
        tab.findViewById(R.id.iv_qrcode).performClick();
        shows(next(QrcodeActivity.class), R.id.code, R.id.avatar, R.id.name, R.id.save, R.id.share);

        tab.findViewById(R.id.rl_month).performClick();
        shows(next(AskLeaverActivity.class), R.id.tv_askfolea_time, R.id.cb_leave_one, R.id.bt_askforlea_submit,
                R.id.rl_askfolea_time);

        tab.findViewById(R.id.rl_wordbook).performClick();
        shows(next(WordsBookActivity.class), R.id.ptr_rv_layout, R.id.lv_items);


        tab.findViewById(R.id.rl_myaccount_MyCollect).performClick();
        shows(next(CollectTeacherActivity.class), R.id.ptr_rv_layout, R.id.rv_course_list);

        // an achievement tapped tells what it takes
        CourseApi.of(backend).earnAchievement(kid.userId, 2);
        tab.findViewById(R.id.rl_mygoal).performClick();
        MyAchievementActivity achievements = next(MyAchievementActivity.class);
        // Waiting for the count text shows the grid is filled; nothing has scrolled, so child
        // index 1 is the item at position 1.
        TabHost.waitForText(achievements, "1次");
        GridView grid = achievements.findViewById(R.id.my_achievement_grid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The achievement detail appears as a dialog, and its decor view is searched for the
        // detail's parts.
        View detail = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int id : new int[]{R.id.detail_dismiss, R.id.detail_condition, R.id.detail_title, R.id.detail_thumbnail}) {
            assertNotNull(detail.findViewById(id));
        }
    }

    @Test
    public void theAccountsOtherPagesOpenFromTheirCallers() throws Exception {
        // A bare Activity serves as the caller, since the routes need an activity to start from.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        PageRouterUtil.openClassSettingActivity(caller);
        shows(next(ClassSettingActivity.class), R.id.sw_camera_switch, R.id.sw_h5_audio_switch);

        PageRouterUtil.openPermissionDetailActivity(caller, 1);
        shows(next(PermissionDetailActivity.class), R.id.ll_whole);

        PageRouterUtil.openOrderExplain(caller, "asset-1");
        shows(next(OrderUseExplainActivity.class), R.id.lv_use_detail, R.id.tv_class_times);

        // the assets page's title button explains the assets
        AccountApi.of(backend).addPointCard(kid.userId, 12, "2027-06-30");
        PageRouterUtil.openMyAssetsActivity(caller);
        MyAssetsActivity assets = next(MyAssetsActivity.class);
        // Waits for the point card added above to be listed before using the title button.
        TabHost.waitForText(assets, "次卡");
        assets.findViewById(R.id.tv_right).performClick();
        // The explanation is a popup window, so it is read from the application's latest popup
        // rather than from a dialog.
        View explain = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int id : new int[]{R.id.iv_top, R.id.ll_container, R.id.btn_konw}) {
            assertNotNull(explain.findViewById(id));
        }

        AccountApi.of(backend).addDailyTask(kid.userId, 3, "分享", 2, 0, 3);
        // The daily task page is built directly, not through a route. Its last row is clicked and
        // must start the task detail.
        MyDailyTaskActivity tasks = Robolectric.buildActivity(MyDailyTaskActivity.class).setup().get();
        TabHost.waitForText(tasks, "分享");
        ListView rows = tasks.findViewById(R.id.listview);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        shows(next(TaskDetailActivity.class), R.id.listview, R.id.empty_txt);

        // feedback about a lesson asks which lesson
        AccountApi.of(backend).addFeedbackType("上课问题", true);
        // A day before now; with 1,500,000 ms, or 25 minutes, of length, the lesson has long
        // ended.
        long past = System.currentTimeMillis() - 86_400_000L;
        CourseApi.of(backend).addLesson(kid.userId, "ap-fb-1", "Animals Around Us", "Ms. Amy", past, past + 1_500_000);
        OpinionTypeActivity types = Robolectric.buildActivity(OpinionTypeActivity.class,
                new Intent().putExtra("pageType", OpinionTypeActivity.DEFAULT_COMPLAINT_TYPE)).setup().get();
        ListView typeList = types.findViewById(R.id.listView_tousu_type);
        // The adapter is set only once the feedback types arrive, so it is polled for up to 100
        // rounds of 20 ms.
        for (int i = 0; i < 100 && typeList.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Clicks the last position, taken to be the type added above; performItemClick accepts a
        // null view.
        typeList.performItemClick(null, typeList.getAdapter().getCount() - 1, 0);
        ChooseCourseListActivity lessons = next(ChooseCourseListActivity.class);
        shows(lessons, R.id.ptr_rv_layout, R.id.lv_course_history);
        // waitForText returns the texts on screen, which must include the past lesson's title.
        assertTrue(TabHost.waitForText(lessons, "Animals Around Us").contains("Animals Around Us"));
    }

    @Test
    public void theCourseListsAndTheProductListOpenByTheirRoutes() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openCourseListV2(caller);
        CourseListV2Activity list = next(CourseListV2Activity.class);
        shows(list, R.id.mRlHead, R.id.rv_course_list);
        // The history route is called with the list page as its caller, so one screen opens from
        // the other.
        PageRouterUtil.openCourseHistoryV2(list);
        shows(next(CourseHistoryV2Activity.class), R.id.lv_course_history);

        // This route takes no caller, and its start is still read by next.
        PageRouterUtil.openPurchaseWholeList();
        shows(next(PurchaseWholeListActivity.class), R.id.listview);
    }

    @Test
    public void theStudyPlansButtonsOpenTheManagerAndThePlanBooking() throws Exception {
        // The login flags and user id are saved, and initUserInfo then loads them, so the tab sees
        // a signed-in user from its first load.
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        BespokeApi.of(backend).startPlan(kid.userId, 8, 2);
        TabBespokeFragment bespoke = new TabBespokeFragment();
        FragmentActivity tab = TabHost.host(bespoke);
        // Polls up to 500 rounds of 20 ms, about 10 s, until the tab picks its child page. The
        // failure message prints whatever it picked.
        for (int i = 0; i < 500 && bespoke.getCurrentFragment() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(bespoke.getCurrentFragment()), bespoke.getCurrentFragment() instanceof StudyPlanFragment);
        // Advances the main looper's clock by 1.1 s so that posts delayed by up to that long are
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Waits for the plan's heading before clicking, so the plan data has reached the tab.
        TabHost.waitForText(tab, "规划目标");

        tab.findViewById(R.id.iv_settings).performClick();
        PlanBookManagerActivity manager = next(PlanBookManagerActivity.class);
        shows(manager, R.id.bespoke_set, R.id.plan_instruction, R.id.stop_plan, R.id.switch_warn);
        // ending the plan asks first
        manager.findViewById(R.id.stop_plan).performClick();
        View ask = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int id : new int[]{R.id.title, R.id.content, R.id.confirm, R.id.cancel}) {
            assertNotNull(ask.findViewById(id));
        }
        // the instructions are the notice the page config holds; its button closes it
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        manager.findViewById(R.id.plan_instruction).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != asked);
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("使用须知", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertEquals("我知道了", ((TextView) notice.findViewById(R.id.confirm)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.content)).getText().length() > 0);
        notice.findViewById(R.id.confirm).performClick();
        // The notice's confirm button must dismiss it.
        assertFalse(notice.isShowing());

        // The booking button sits on the tab, not on the manager page opened before.
        tab.findViewById(R.id.btn_appoint_course).performClick();
        // the plan booking page hosts the booking list in its content frame
        shows(next(PlanBookBespokeActivity.class), R.id.ptr_rv_layout, R.id.bespoke_empty_view);
    }

    @Test
    public void aTextbookWithLevelsUnderItOpensTheNextLevel() throws Exception {
        // The type and three textbooks form a chain by parent id: root "0" to 77, 77 to 771, 771
        // to 7711. Each page lists the children of the item picked on the page before.
        TextbookApi.of(backend).addType("xx", "Phonics", "35", "sounds first");
        TextbookApi.of(backend).addTextbook("xx", "0", "77", "Phonics Book 1");
        TextbookApi.of(backend).addTextbook("xx", "77", "771", "Phonics Book 1 Part A");
        TextbookApi.of(backend).addTextbook("xx", "771", "7711", "Part A Unit 1");
        Activity confirm = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openSelJCTypeActivity(confirm, 0, 0, "402", 0, false);
        SelJCTypeActivity types = next(SelJCTypeActivity.class);
        TabHost.waitForText(types, "Phonics");
        ListView typeList = types.findViewById(R.id.listview);
        // The first item of each level is clicked and must start the page for the next level.
        typeList.performItemClick(typeList.getChildAt(0), 0, 0);
        SelOneJCActivity books = next(SelOneJCActivity.class);
        TabHost.waitForText(books, "Phonics Book 1");
        // The lists on these two pages are reached through the activities' own fields.
        books.lv_jc_one.performItemClick(books.lv_jc_one.getChildAt(0), 0, 0);
        SelSecCActivity parts = next(SelSecCActivity.class);
        TabHost.waitForText(parts, "Phonics Book 1 Part A");

        parts.mLvJcSec.performItemClick(parts.mLvJcSec.getChildAt(0), 0, 0);
        SelThirJCActivity units = next(SelThirJCActivity.class);
        shows(units, R.id.lv_jc_thir);
        // its list holds the textbook under the part chosen
        ListView unitList = units.findViewById(R.id.lv_jc_thir);
        // Up to 150 rounds of 20 ms, about 3 s, until the list has loaded. It must then hold
        // exactly one entry, textbook 7711.
        for (int i = 0; i < 150 && (unitList.getAdapter() == null || unitList.getAdapter().getCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, unitList.getAdapter().getCount());
    }

    @Test
    public void theSchoolTabsBookedClassesEntryOpensItsPage() throws Exception {
        FragmentActivity tab = TabHost.host(new TabSchoolFragment());
        // Waits for the booked-classes entry text before looking for the clickable header.
        TabHost.waitForText(tab, "已预约");
        // the header pinned on top once the list scrolls (the list's own header has the same ids)
        clickable(tab.getWindow().getDecorView(), R.id.tv_appointed).performClick();
        shows(next(OpenClassAppointedActivity.class), R.id.ptr_rv_layout, R.id.rv_openclass);
    }

    @Test
    public void theCourseDetailHostsEachLessonKindsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds the lesson type passed to the route and two views that only that type's
        // page binds.
        int[][] kinds = {
                {7, R.id.iv_tea_pic_ur, R.id.cell_enter_class},                 // UrCourseDetailFragment
                {8, R.id.iv_tea_pic_course_detail, R.id.cell_course_record},    // MultiCourseDetailFragment
                {5, R.id.cell_chat_history, R.id.cell_enter_class},             // FeaturedClassFragment
                {2, R.id.ll_detail, R.id.cell_enter_class},                     // SmallCourseFragment
        };
        for (int[] kind : kinds) {
            // The application context starts each detail page; next consumes that start, so the
            // loop opens one page per kind.
            PageRouterUtil.openCourseDetail(app, "ap-kind-" + kind[0], kind[0]);
            shows(next(CourseDetailActivity.class), kind[1], kind[2]);
        }
    }

    @Test
    public void theBookingListsFilterOpensItsLabelsAndTheTeacherSearch() throws Exception {
        // Tomorrow's date, so the teacher's 19:00 slot lies in the future.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        BespokeApi.of(backend).addTeacher("601", "Ann", "ph", "5", day + " 19:00");
        // The list is given the same "ph" value the teacher was added under.
        BespokeFragment list = new BespokeFragment().setHint("ph", "");
        FragmentActivity home = TabHost.host(list);
        // Waits for the teacher to be listed before opening the filter.
        TabHost.waitForText(home, "Ann");
        ViewGroup check = list.getView().findViewById(R.id.bespoke_check_view);
        // The check view's second child is the one that opens the filter.
        check.getChildAt(1).performClick();
        BespokeFilterActivity filter = next(BespokeFilterActivity.class);
        shows(filter, R.id.bespoke_filter_title, R.id.bespoke_filter_content, R.id.v_bespoke_filter_label,
                R.id.v_bespoke_filter_btn);

        // a name searched for shows the teacher list in place of the labels
        EditText search = (EditText) ((ViewGroup) filter.findViewById(R.id.bespoke_filter_title)).getChildAt(1);
        search.setText("Ann");
        // Simulates the keyboard's search action; idling then lets the teacher results replace the
        // labels.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        shows(filter, R.id.layout_find_teacher_history, R.id.rv_course_list);
    }

    @Test
    public void theRecommendedTeachersPageShowsAPagePerTeacher() throws Exception {
        BespokeApi.of(backend).addTeacher("611", "Zoe", "ph", "4.9");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openTeacherRecList(home);
        TeacherRecListActivity page = next(TeacherRecListActivity.class);
        // Waits for the teacher's name so the teacher's page exists before its views are checked.
        TabHost.waitForText(page, "Zoe");
        shows(page, R.id.iv_teacher_photo, R.id.tv_teadetail_name, R.id.tv_bespoke, R.id.iv_tea_collect);

        // the question mark explains what the likes mean
        page.findViewById(R.id.iv_question_mark).performClick();
        // Idling lets the click's fragment transaction commit before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        TeacherRecFragment teacher = null;
        // The teacher pages are fragments of the activity; the last TeacherRecFragment the loop
        // sees is the one checked.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherRecFragment) {
                teacher = (TeacherRecFragment) f;
            }
        }
        assertNotNull(teacher);
        // The explanation dialog is shown through the teacher fragment's child manager, not the
        // activity's manager.
        DialogFragment explain = (DialogFragment) teacher.getChildFragmentManager().findFragmentByTag("explain_dialog");
        View dialog = explain.getDialog().getWindow().getDecorView();
        for (int id : new int[]{R.id.dialog_like_explain_title, R.id.dialog_like_explain_content, R.id.btn_i_know}) {
            assertNotNull(dialog.findViewById(id));
        }
    }

    @Test
    public void aTrialStudentsCourseTabHostsTheTrialPage() throws Exception {
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        TabCourseFragment tab = new TabCourseFragment();
        FragmentActivity home = TabHost.host(tab);
        // Polls up to 300 rounds of 20 ms until the tab adds a child page under the tag
        // "courseF_preAdd"; for this user it must be the trial page.
        for (int i = 0; i < 300 && tab.getChildFragmentManager().findFragmentByTag("courseF_preAdd") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("courseF_preAdd");
        assertTrue(String.valueOf(page), page instanceof ExpCourseFragment);
        // One more idle lets the page create its views before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View shown = page.getView();
        for (int id : new int[]{R.id.ptr_rv_layout, R.id.scroller, R.id.exp_top_layout, R.id.exp_content_layout,
                R.id.exp_bottom_layout}) {
            assertNotNull(home.getResources().getResourceEntryName(id), shown.findViewById(id));
        }
    }

    @Test
    public void theBookingSuccessPageOpensTheLeaveMessagePage() throws Exception {
        // Two days ahead at 18:00, so the slot is still open when the booking page loads.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(System.currentTimeMillis() + 2 * 86_400_000L));
        BespokeApi.of(backend).addTeacher("621", "Kate", "ph", "5", day + " 18:00");
        // The booking page is opened with the teacher's id and the same time as the slot added
        // above.
        PreviewAppointActivtiy confirm = Robolectric.buildActivity(PreviewAppointActivtiy.class, new Intent()
                .putExtra("key_teacher_id", "621").putExtra("key_time_list", day + " 18:00")).setup().get();
        ListView rows = confirm.findViewById(R.id.listview);
        // Waits up to about 3 s for at least two rows before booking.
        for (int i = 0; i < 150 && rows.getAdapter().getCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // no way chosen yet: the picker opens, and its choice books the lesson
        com.gardenor.bespoke.BookLessonTest.book(confirm);
        // The booking page finishes once booking succeeds, and the success page is started after
        // that.
        for (int i = 0; i < 150 && !confirm.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppointSuccessActivity success = next(AppointSuccessActivity.class);
        shows(success, R.id.avatar, R.id.nickname, R.id.listview, R.id.sl_tag_tea, R.id.scrollView, R.id.tv_leave_msg,
                R.id.gv_cont_time, R.id.continue_btn, R.id.ll_course_layout, R.id.llytRegularClasses);

        // The success page's leave-message entry must start the message page.
        success.findViewById(R.id.tv_leave_msg).performClick();
        shows(next(AppointLeaveMsgActivity.class), R.id.btn_leavemsg_ok, R.id.edit_leavemsg_content,
                R.id.tv_number_surplus);
    }

    @Test
    public void theLessonPreviewShowsItsSentencesAndDialogPages() throws Exception {
        // The preview stored for course c31 holds one sentence and one dialog line.
        CoursewareApi.of(backend).addPreview("c31", com.alibaba.fastjson.JSON.parseObject(
                "{\"sentences\":[{\"eSentence\":\"I like apples.\",\"cSentence\":\"我喜欢苹果。\"}],"
                        + "\"conversations\":[{\"name\":\"Tom\",\"text\":\"Hello, Amy!\"}]}"));
        Course1v1DetailBean lesson = new Course1v1DetailBean();
        // courseId must match the preview's key so the page loads the content added above.
        lesson.courseId = "c31";
        lesson.appointId = "ap31";
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openYuXi(detail, lesson);
        YuXiActivity preview = next(YuXiActivity.class);
        View sentences = null;
        View dialog = null;
        // the pages come once the preview's content has loaded
        for (int i = 0; i < 300 && (dialog == null || dialog.findViewById(R.id.tv_name) == null); i++) {
            // Each round sleeps, advances the main looper's clock by 20 ms, and rescans the
            // fragments, because the pages are added only once the content has loaded. The loop
            // ends when the dialog page shows a speaker name, or after 300 rounds.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
                if (f instanceof PrepareSentenceFragment) {
                    sentences = f.getView();
                } else if (f instanceof PrepareDialogFragment) {
                    dialog = f.getView();
                }
            }
        }
        assertNotNull(sentences);
        for (int id : new int[]{R.id.scroll_view, R.id.ll_sentence_container, R.id.play_whole_layout,
                R.id.play_whole_img, R.id.iv_loop, R.id.tv_chinese, R.id.v_read}) {
            assertNotNull(preview.getResources().getResourceEntryName(id), sentences.findViewById(id));
        }
        // (each row's English line takes an id of its own once filled)
        List<String> texts = TabHost.waitForText(preview, "I like apples.");
        // Both the sentence and the dialog line must be on screen.
        assertTrue(texts.toString(), texts.contains("I like apples.") && texts.contains("Hello, Amy!"));
        assertNotNull(dialog);
        for (int id : new int[]{R.id.scroll_view, R.id.ll_container, R.id.play_whole_layout, R.id.play_whole_img,
                R.id.iv_loop, R.id.tv_name, R.id.v_read}) {
            assertNotNull(preview.getResources().getResourceEntryName(id), dialog.findViewById(id));
        }
    }

    @Test
    public void theMagicTaskPagesQuestionMarkExplainsTheTasks() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openMagicTaskActivity(caller);
        MagicTaskActivity tasks = next(MagicTaskActivity.class);
        tasks.findViewById(R.id.iv_ans).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the explanation dialog is tagged in the activity's own fragment manager.
        DialogFragment explain = (DialogFragment) tasks.getSupportFragmentManager().findFragmentByTag("explain_dialog");
        View dialog = explain.getDialog().getWindow().getDecorView();
        for (int id : new int[]{R.id.btn_i_know, R.id.tv_content}) {
            assertNotNull(dialog.findViewById(id));
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Preorder search that returns the first view of the type, or null when there is none.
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

    /** Drops what was started so far, so that the next start is the one a later click makes. */
    private static void forgetStarted() {
        // Each call removes one recorded start and returns null once none remain, so any start
        // read afterwards was made after this point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    @Test
    public void thePayHomesAwardAndLessonUseCardsShowTheProgressAndOpenTheirPages() throws Exception {
        // Sets the buyer flag on the store's user, which the home loads when it starts.
        kid.isBuy = "buy";
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // two lessons taken this month, at least four a month asked for, an award of two stages (2 and 5 lessons)
        CourseApi.of(backend).addLesson(kid.userId, "pay-1", "Unit 1", "Ms. Gale", now - 3_000_000, now - 2_000);
        CourseApi.of(backend).addLesson(kid.userId, "pay-2", "Unit 2", "Ms. Gale", now - 1_500_000, now - 1_000);
        // With 2 lessons taken and a minimum of 4, the lesson-use card reads 2.0 of 4.0.
        CourseApi.of(backend).setMonthlyMinimum(kid.userId, 4);
        // The award runs from a day ago to a day ahead, with stages at 2 and 5 lessons; 2 lessons
        // taken shows 2 of 5 done.
        StudiousAwardApi.of(backend).addAward("pay-a1", "本月勤学奖", "本月上满5节课", now - 86_400_000L,
                now + 86_400_000L, 2, 5);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for the lesson-use text shows that both the lessons and the minimum have loaded.
        List<String> texts = TabHost.waitForText(home, "当月课耗：2.0/4.0");
        assertTrue(texts.toString(), texts.contains("勤学奖") && texts.contains("本月上满5节课")
                && texts.contains("已完成 2/5") && texts.contains("进行中") && texts.contains("课耗进度"));
        View decor = home.getWindow().getDecorView();
        // under the minimum: the bar with the mark of what is still missing, no leave asked for
        assertEquals(View.VISIBLE, decor.findViewById(R.id.view_square).getVisibility());
        assertEquals(View.GONE, decor.findViewById(R.id.tv_leave).getVisibility());

        // the award's question mark tells its rules
        clickable(decor, R.id.view_dialog).performClick();
        android.app.Dialog rules = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String told = ((TextView) rules.findViewById(R.id.tv_dialog_msg)).getText().toString();
        // The rules dialog spells out the second stage, 5 lessons.
        assertTrue(told, told.contains("第2阶段：上满5节课"));
        rules.findViewById(R.id.btn_dialog_ok).performClick();
        assertFalse(rules.isShowing());

        // the award card opens the awards
        forgetStarted();
        // Finds the award card by its view class, then the clickable "more" view inside it. The
        // earlier draining means the start read next can only come from this click.
        clickable(find(decor, HomeItemDiligentAwardView.class), R.id.tv_module_more).performClick();
        Intent awards = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DiligentStudyAwardListActivity.class.getName(), awards.getComponent().getClassName());

        // the lesson use card takes the student to the booking tab
        clickable(find(decor, CourseMinimumChargeView.class), R.id.cl_root).performClick();
        // Idling lets the tab switch run before currentTab is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppState.currentTab);
    }

    @Test
    public void theSchoolTabsFilterShowsItsOptionsAndNarrowsTheClasses() throws Exception {
        // Class times here are in seconds, unlike the millisecond times elsewhere: the class
        // starts a day from now and lasts 1800 s, 30 minutes.
        long start = System.currentTimeMillis() / 1000 + 86_400;
        // Two classes in different categories, so filtering by one leaves the other out.
        OpenClassApi.of(backend).addClass("flt-1", "Phonics Party", "71", "自然拼读", start, start + 1800);
        OpenClassApi.of(backend).addClass("flt-2", "Story Time", "72", "绘本", start, start + 1800);
        FragmentActivity tab = TabHost.host(new TabSchoolFragment());
        // Waits until both classes are listed before opening the filter.
        TabHost.waitForText(tab, "Story Time");

        // the header pinned on top once the list scrolls (the list's own header has the same ids)
        clickable(tab.getWindow().getDecorView(), R.id.btn_filter_openclass).performClick();
        // The panel is the parent of the content view, and its options are searched within it.
        View panel = (View) tab.findViewById(R.id.content_view).getParent();
        // The options load after the panel opens; this waits until the first category is a
        // clickable text.
        waitFor(() -> clickableText(panel, "自然拼读") != null);
        assertNotNull(clickableText(panel, "绘本"));
        assertEquals("确定", ((TextView) panel.findViewById(R.id.tv_ok)).getText().toString());
        for (int id : new int[]{R.id.btn_close_filter, R.id.dateView, R.id.tv_ok, R.id.tv_reset}) {
            assertNotNull(tab.getResources().getResourceEntryName(id), panel.findViewById(id));
        }
        // a category chosen and confirmed: the panel closes, only that category's classes are listed
        clickableText(panel, "自然拼读").performClick();
        panel.findViewById(R.id.tv_ok).performClick();
        // Confirming removes the panel from the window.
        assertFalse(panel.isAttachedToWindow());
        // Waits until the other category's class is gone; the chosen category's class must still
        // be listed.
        waitFor(() -> !texts(tab.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("Story Time"));
        assertTrue(texts(tab.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("Phonics Party"));
    }

    private static View clickableText(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text also matches; only
        // texts with a click listener count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anInAppPushShowsOnTheHomeAndOpensItsPage() throws Exception {
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        // The page URL is built on the configured base URL and must come back in the started
        // intent's H5Params.
        String page = ApiConfig.baseUrl + "/h5/summer-camp";
        // The push arrives as a JSON string in the "notiInfo" extra of the home's launch intent.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("notiInfo",
                "{\"type\":\"popup\",\"title\":\"暑期营开营啦\",\"jumpUrl\":\"" + page + "\","
                        + "\"noticeAdBean\":{\"snsTitle\":\"今晚七点一起上课\"}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        // Idling lets the home show the push before the popup's views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = home.getWindow().getDecorView();
        TextView title = decor.findViewById(R.id.tv_title);
        assertNotNull(title);
        assertEquals("暑期营开营啦", title.getText().toString());
        assertEquals("今晚七点一起上课", ((TextView) decor.findViewById(R.id.tv_content)).getText().toString());

        // tapped: it closes and opens the push's page
        forgetStarted();
        View popup = decor.findViewById(R.id.mRlLayout);
        // Climbs from a view inside the popup to its ancestor directly under the decor, the
        // popup's outer view, which is then clicked.
        while (popup.getParent() != decor) {
            popup = (View) popup.getParent();
        }
        popup.performClick();
        // After the click the popup is removed, so its inner view is no longer found.
        assertEquals(null, decor.findViewById(R.id.mRlLayout));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page, ((H5Params) opened.getSerializableExtra("key_params")).url);
    }

    @Test
    public void theTestCourseBookingsLearnMoreExplainsTheAiLesson() throws Exception {
        // the booked lesson's textbook comes with an AI course: the page tells of it
        TextbookApi.of(backend).addGkidCourse("tb-ai-1", "gk-1");
        // The success page gets the title and course id as extras; "tb-ai-1" is the textbook
        // linked to the AI course above.
        TestAppointSuccessActivity booked = Robolectric.buildActivity(TestAppointSuccessActivity.class, new Intent()
                .putExtra(TestAppointSuccessActivity.TEST_COURSE_TITLE, "已为你预约 电脑上课")
                .putExtra(TestAppointSuccessActivity.COURSE_ID, "tb-ai-1")).setup().get();
        View tips = booked.findViewById(R.id.cl_ai_tips);
        // The AI tips appear only once the course lookup has returned.
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        booked.findViewById(R.id.rl_learn_more).performClick();
        android.app.Dialog cover = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(cover.isShowing());
        for (int id : new int[]{R.id.sv_content, R.id.tv_title_how, R.id.tv_content_how, R.id.tv_title_meaning,
                R.id.tv_title_purpose, R.id.tv_title_support, R.id.iv_close_cover}) {
            assertNotNull(booked.getResources().getResourceEntryName(id), cover.findViewById(id));
        }
        cover.findViewById(R.id.iv_close_cover).performClick();
        // The close button must dismiss the cover dialog.
        assertFalse(cover.isShowing());
    }

    @Test
    public void aCommentWrittenInTheEvaluationsInputIsKept() throws Exception {
        BespokeApi.of(backend).addTeacher("tea-in", "Anna", "1", "4.9");
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        // The route starts the evaluation page from a plain activity; the intent is read from that
        // activity's shadow and used to build the page.
        BespokeUtils.openEvaluateResult(lesson, "tea-in", "1", "ap-in-1", new java.util.HashMap<>(), "isContinue",
                "c-in", "y", "n", "comment");
        EvaluateResultActivity page = Robolectric.buildActivity(EvaluateResultActivity.class,
                shadowOf(lesson).getNextStartedActivity()).setup().get();
        TextView title = page.findViewById(R.id.result_evaluate_title);
        // Waits for the title to include the teacher's name, which shows the teacher has loaded.
        waitFor(() -> "评价Anna".contentEquals(title.getText()));

        // tapping the comment field opens the input; what is written there is submitted
        page.findViewById(R.id.et_content).performClick();
        // The comment field opens a dialog with its own et_content, separate from the page's
        // field.
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(input.findViewById(R.id.iv_top_blue_bg));
        ((EditText) input.findViewById(R.id.et_content)).setText("老师很耐心，讲得很清楚");
        input.findViewById(R.id.btn_submit).performClick();
        // Submitting closes the dialog first, and the page then finishes.
        assertFalse(input.isShowing());
        waitFor(page::isFinishing);
        // The latest evaluation in the store must carry this appointment id and the text written
        // in the dialog.
        List<com.alibaba.fastjson.JSONObject> kept = TeacherApi.of(backend).evaluations();
        assertEquals("ap-in-1", kept.get(kept.size() - 1).getString("appointId"));
        assertEquals("老师很耐心，讲得很清楚", kept.get(kept.size() - 1).getString("content"));
    }
}
