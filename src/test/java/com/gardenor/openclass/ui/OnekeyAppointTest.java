/*
 * Each test runs on a Backend of its own, started in setUp and stopped in signOut, with a
 * signed-in student set in AppState and SpUtils. add seeds an open class in category "ok-cat" with
 * a level field. Tests reach OnekeyAppointActivity either from the school tab's booking button or
 * directly with cCateId2 and classId extras. They confirm in the dialog and read the result
 * dialog. The helpers poll by idling the main looper and sleeping 10 ms for up to 300 rounds, and
 * search the view tree for exact texts.
 */
package com.gardenor.openclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.TabHost;
import com.gardenor.openclass.school.TabSchoolFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.OpenClassApi;
import server.Store;

/**
 * One-key booking: booking an open class on the school tab opens the one-key page with the backend's upcoming classes
 * of the same level, chosen; booking them books each on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class OnekeyAppointTest {
    private OpenClassApi api;
    private Backend backend;
    private String user;
    /**
     * Activities started from the tab are caught through this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // a backend of its own: the classes added here stay off other tests' school tab pages
        backend = Backend.start();
        api = OpenClassApi.of(backend);
        ApiConfig.init(app);
        // signed in: the app's requests name the user (TokenInterceptor)
        Store.User kid = backend.store.addUser("13800005151", "md5", "Kai");
        user = kid.userId;
        // AppState and the saved token are set together, so both the app's login flag and its
        // requests match the seeded student.
        AppState.userId = user;
        AppState.isLogin = true;
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
    }

    @After
    public void signOut() {
        // Static state is reset, so later tests do not start signed in.
        AppState.userId = "";
        AppState.isLogin = false;
        backend.stop();
    }

    @Test
    public void bookingOnTheSchoolTabOffersTheLevelsNextClassesAndBooksThem() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Three classes share level ok-L1, at 2 hours, 1 day and 2 days ahead. ok-4 has level
        // ok-L2, so it must stay off the one-key page.
        add("ok-1", "Onekey Phonics", "ok-L1", now + 7200);
        add("ok-2", "Onekey Story", "ok-L1", now + 86400);
        add("ok-3", "Onekey Songs", "ok-L1", now + 2 * 86400);
        add("ok-4", "Onekey Other Level", "ok-L2", now + 86400);

        FragmentActivity tab = TabHost.host(new TabSchoolFragment());
        // the classes' category, as the user picks it on the tab
        TabHost.waitForText(tab, "一键预约");
        click(find(tab.getWindow().getDecorView(), "一键预约"));
        TabHost.waitForText(tab, "Onekey Phonics");
        // rowOf finds the list item holding this title, so the booking button clicked belongs to
        // this class and not to another row.
        View row = rowOf(tab.getWindow().getDecorView(), "Onekey Phonics");
        assertNotNull(row);
        row.findViewById(R.id.yuyue).performClick();
        Intent next = null;
        // Polls up to 300 rounds for the activity the booking starts.
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        // The tab's own button books ok-1 before the one-key page opens.
        assertTrue(api.booked("ok-1", user));
        assertEquals(OnekeyAppointActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the page gets the extras the tab put in it.
        OnekeyAppointActivity page = Robolectric.buildActivity(OnekeyAppointActivity.class, next).setup().get();
        // Waits for the latest class, 2 days ahead, so every one-key row has been loaded.
        awaitText(page.getWindow().getDecorView(), "Onekey Songs");
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Onekey Story") && !shown.contains("Onekey Other Level"));

        page.findViewById(R.id.btn_ok).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您确认预约已勾选的课程?"));
        click(find(confirm.getWindow().getDecorView(), "确定"));
        Dialog result = awaitDialog(confirm);

        // 2 counts ok-2 and ok-3: ok-1 was already booked by the tab and ok-4 is another level.
        assertTrue(texts(result.getWindow().getDecorView()).contains("您已成功预约2节课"));
        assertTrue(api.booked("ok-2", user) && api.booked("ok-3", user));
        assertFalse(api.booked("ok-4", user));
        result.findViewById(R.id.btn_dialog_ok).performClick();
        // Dismissing the success dialog finishes the page.
        assertTrue(page.isFinishing());
    }

    /** Classes booked meanwhile (elsewhere) are not booked again: nothing booked is told as a failure. */
    @Test
    public void classesBookedMeanwhileAreToldAsAFailedBooking() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        add("ok-5", "Onekey Colours", "ok-L3", now + 86400);
        Intent intent = new Intent(app, OnekeyAppointActivity.class);
        // The extras the tab would pass; ok-0 names no class added here.
        intent.putExtra("cCateId2", "ok-L3");
        intent.putExtra("classId", "ok-0");
        OnekeyAppointActivity page = Robolectric.buildActivity(OnekeyAppointActivity.class, intent).setup().get();
        awaitText(page.getWindow().getDecorView(), "Onekey Colours");

        // Booked after the page has listed the class, so the page still offers it when confirming.
        api.book("ok-5", user);
        page.findViewById(R.id.btn_ok).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(find(confirm.getWindow().getDecorView(), "确定"));
        Dialog result = awaitDialog(confirm);

        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一键预约失败") && shown.contains("很遗憾，未预约成功"));
    }

    /** Booking tapped twice opens two confirmations; confirming both books the class once, without a crash. */
    @Test
    public void confirmingBothOfTwoConfirmationsBooksOnce() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        add("ok-6", "Onekey Numbers", "ok-L4", now + 86400);
        Intent intent = new Intent(app, OnekeyAppointActivity.class);
        intent.putExtra("cCateId2", "ok-L4");
        intent.putExtra("classId", "ok-0");
        OnekeyAppointActivity page = Robolectric.buildActivity(OnekeyAppointActivity.class, intent).setup().get();
        awaitText(page.getWindow().getDecorView(), "Onekey Numbers");

        page.findViewById(R.id.btn_ok).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // A second tap while the first confirmation is open opens another one; the second is
        // confirmed first.
        page.findViewById(R.id.btn_ok).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        click(find(second.getWindow().getDecorView(), "确定"));
        click(find(first.getWindow().getDecorView(), "确定"));
        Dialog result = awaitDialog(first);

        // Two confirmations still book the single class only once.
        assertTrue(texts(result.getWindow().getDecorView()).contains("您已成功预约1节课"));
        assertTrue(api.booked("ok-6", user));
    }

    /** More upcoming classes than a page holds: scrolling to the end of the list brings the next page's. */
    @Test
    public void scrollingToTheEndShowsTheNextPageOfClasses() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Eleven classes one day apart; Page 11 appears only after the list has loaded more.
        for (int i = 1; i <= 11; i++) {
            add("ok-p" + i, "Onekey Page " + i, "ok-L5", now + i * 86400L);
        }
        Intent intent = new Intent(app, OnekeyAppointActivity.class);
        intent.putExtra("cCateId2", "ok-L5");
        intent.putExtra("classId", "ok-0");
        OnekeyAppointActivity page = Robolectric.buildActivity(OnekeyAppointActivity.class, intent).setup().get();
        awaitText(page.getWindow().getDecorView(), "Onekey Page 2");

        ((RecyclerView) page.findViewById(R.id.rv_onekey_list)).scrollBy(0, 100000);
        awaitText(page.getWindow().getDecorView(), "Onekey Page 11");
    }

    private void add(String id, String title, String level, long start) {
        // c_cate_id2 carries the level that the tests pass to the page as cCateId2.
        JSONObject item = api.addClass(id, title, "ok-cat", "一键预约", start, start + 1800);
        item.put("c_cate_id2", level);
    }

    /** The result dialog after previous (the booking's progress dialog shows until the backend answers). */
    private static Dialog awaitDialog(Dialog previous) throws InterruptedException {
        // Skips previous, a null or hidden dialog and any dialog without tv_dialog_msg. After 300
        // rounds it fails with the previous dialog's text.
        for (int i = 0; i < 300; i++) {
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != previous && d != null && d.isShowing() && d.findViewById(R.id.tv_dialog_msg) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog after " + texts(previous.getWindow().getDecorView()));
    }

    private static void awaitText(View root, String text) throws InterruptedException {
        for (int i = 0; i < 300 && !texts(root).contains(text); i++) {
            idle();
            // Lays the tree out at 360 by 2000 each round, so a list whose data has arrived binds
            // its rows and texts can read them.
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 360, 2000);
        }
        assertTrue(texts(root), texts(root).contains(text));
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep gives background request threads time between looper passes.
        Thread.sleep(10);
    }

    private static void click(View view) throws InterruptedException {
        // A text that was not found fails here instead of with a NullPointerException.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The list row (the one-row view holding the title) of the class titled title. */
    private static View rowOf(View view, String title) {
        // A row must hold the booking button and the shown title and be a direct child of a
        // RecyclerView. This excludes the list and screen above it, which also contain both.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.findViewById(R.id.yuyue) != null && find(group, title) != null
                    && group.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                return group;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowOf(group.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Only shown TextViews whose text equals the given text character for character match; the
        // first match in depth-first order wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Unlike the visibility-aware texts in the multi-class test, this one also reads hidden
        // views.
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
