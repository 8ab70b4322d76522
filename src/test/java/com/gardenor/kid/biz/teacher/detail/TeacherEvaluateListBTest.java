/*
 * Checks the evaluation list page that opens when the comment count on the teacher detail page is
 * tapped. login writes the session straight into preferences and adds the user to TeacherApi's
 * commentPageB. evaluate posts other students' evaluations to the add-evaluation endpoint.
 * openList waits for the count text, taps it and builds TeacherEvaluateListBAct from the captured
 * intent. goodRows reads the first list's rows through its adapter, and badTab turns the pager to
 * its second page and gathers the text under a given view. The tests cover written comments with
 * tag percentages, the fallback when there is nothing written and no unsatisfied evaluation, and a
 * load error recovered after signing in again.
 */
package com.gardenor.kid.biz.teacher.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.http.HttpClientUtil;
import server.Backend;
import server.BespokeApi;
import server.Store;
import server.TeacherApi;

/** The teacher detail's evaluation count opens the satisfied/unsatisfied page (the school's B page). */
@RunWith(RobolectricTestRunner.class)
public class TeacherEvaluateListBTest {

    /**
     * Signs in through preferences and UserInfoHelper rather than AppState. The given name is used
     * as both the user name and the display name.
     */
    private static Store.User login(Backend backend, String name) {
        Context context = RuntimeEnvironment.getApplication();
        ApiConfig.init(context);
        Store.User kid = backend.store.addUser(name, "md5", name);
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(context);
        // The user is put in the backend's commentPageB set before any page opens. openList then
        // asserts that the tap opened TeacherEvaluateListBAct.
        TeacherApi.of(backend).commentPageB.add(kid.userId);
        return kid;
    }

    /** Another student's evaluation as the evaluation form sends it: go on or not, the tags' values, a comment. */
    private static void evaluate(Backend backend, String teaId, String student, String goOn, String tags, String comment)
            throws Exception {
        Map<String, String> form = new HashMap<>();
        // Each student is added as a new store user. The appointment id is built from the name, so
        // "listb-1" gives "ap-listb-1".
        form.put("userId", backend.store.addUser(student, "md5", student).userId);
        form.put("teacherId", teaId);
        form.put("appointId", "ap-" + student);
        form.put("isContinue", goOn);
        // Tags are a comma-separated list with a trailing comma, such as "1,3,".
        form.put("tags", tags);
        form.put("comment", comment);
        // The response is not read; the evaluation only has to exist before the detail page loads.
        new HttpClientUtil().post2(ApiConfig.BASE_URL + "/Evaluation/addEvaluation", form);
    }

    /**
     * Polls up to 200 times at 20 ms, running the main looper each round, and then asserts the
     * condition.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Gathers the text of every TextView under the view, depth-first.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static TeacherEvaluateListBAct openList(String teaId, String count) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class);
        intent.putExtra("coll_tea_id", teaId);
        TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        TextView comments = detail.findViewById(R.id.tv_teadetail_commentNum);
        // The count label, such as "共3条", is set only after the detail has loaded.
        waitFor(() -> count.contentEquals(comments.getText()));
        comments.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        // Fails early if the tap opened some other page.
        assertEquals(TeacherEvaluateListBAct.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TeacherEvaluateListBAct.class, started).setup().get();
    }

    private static List<String> goodRows(TeacherEvaluateListBAct list) throws InterruptedException {
        ListView good = list.findViewById(R.id.lv_good_list);
        // The cast expects the list to have a header or footer, since only then does ListView wrap
        // its adapter in a HeaderViewListAdapter. The rows are counted on the wrapped adapter.
        waitFor(() -> good.getAdapter() != null
                && ((HeaderViewListAdapter) good.getAdapter()).getWrappedAdapter().getCount() > 0);
        ListAdapter rows = ((HeaderViewListAdapter) good.getAdapter()).getWrappedAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row view for each position, which
            // is then read.
            texts(rows.getView(i, null, good), shown);
        }
        return shown;
    }

    private static List<String> badTab(TeacherEvaluateListBAct list, int id) throws InterruptedException {
        ((ViewPager) list.findViewById(R.id.vp_pager)).setCurrentItem(1);
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            // The view is looked up on every poll so that one added after the page switch is still
            // found; a null result is skipped.
            View v = list.findViewById(id);
            shown.clear();
            if (v != null) {
                texts(v, shown);
            }
            // The poll is done once any non-empty text shows under the view.
            return shown.stream().anyMatch(s -> !s.isEmpty());
        });
        return shown;
    }

    @Test
    public void showsTheSatisfiedCommentsAndWhatTheUnsatisfiedFoundWrong() throws Exception {
        Backend backend = LocalBackend.get();
        login(backend, "listb-kid");
        BespokeApi.of(backend).addTeacher("411", "Emma", "ph", "4.7");
        // Two of the three evaluations are unsatisfied ("0"). Tag 1 is in both of them, giving
        // 100%, and tag 2 is in one of the two, giving 50%. The satisfied one's tags are not
        // counted there.
        evaluate(backend, "411", "listb-1", "1", "1,3,", "Emma讲得很生动");
        evaluate(backend, "411", "listb-2", "0", "1,", "");
        evaluate(backend, "411", "listb-3", "0", "1,2,", "");

        // The count covers all three evaluations, satisfied or not.
        TeacherEvaluateListBAct list = openList("411", "共3条");
        List<String> good = goodRows(list);
        assertTrue(good.toString(), good.contains("Emma讲得很生动"));
        // A row shows the evaluating student's display name next to the comment.
        assertTrue(good.toString(), good.contains("listb-1"));

        List<String> bad = badTab(list, R.id.ll_tags_container);
        // The percentage lines come first, in falling order, as the two get() calls check.
        assertEquals(bad.toString(), "100%的学员认为", bad.get(0));
        assertEquals(bad.toString(), "50%的学员认为", bad.get(1));
        assertTrue(bad.toString(), bad.containsAll(List.of("网络不稳定", "发音不清楚")));
    }

    @Test
    public void withoutWrittenOrUnsatisfiedEvaluationsTheOtherCommentsAndATipShow() throws Exception {
        Backend backend = LocalBackend.get();
        login(backend, "listb-kid2");
        BespokeApi.of(backend).addTeacher("412", "Nora", "ph", "4.6");
        // A single evaluation, satisfied and with no written comment.
        evaluate(backend, "412", "listb-4", "1", "2,", "");

        TeacherEvaluateListBAct list = openList("412", "共1条");
        // no written comments: the tags picked are shown instead
        assertTrue(goodRows(list).contains("发音标准"));

        List<String> bad = badTab(list, R.id.tv_no_bad_comment);
        assertEquals("还没有学员给出不满意评价", bad.get(0));
        // With no unsatisfied evaluations, the tab's title is hidden and only the tip shows.
        assertEquals(View.GONE, list.findViewById(R.id.tv_bad_title).getVisibility());
    }

    @Test
    public void aSessionEndedOnTheWayShowsTheLoadErrorOnTheUnsatisfiedTab() throws Exception {
        Backend backend = LocalBackend.get();
        Store.User kid = login(backend, "listb-kid3");
        BespokeApi.of(backend).addTeacher("413", "Iris", "ph", "4.5");
        evaluate(backend, "413", "listb-5", "0", "1,", "");

        // This repeats openList by hand because the session must expire between the tap and the
        // building of the list page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class);
        intent.putExtra("coll_tea_id", "413");
        TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        TextView comments = detail.findViewById(R.id.tv_teadetail_commentNum);
        waitFor(() -> "共1条".contentEquals(comments.getText()));
        comments.performClick();
        // the student's session expires before the evaluation page loads
        backend.store.expireSessions(kid);
        TeacherEvaluateListBAct list = Robolectric.buildActivity(TeacherEvaluateListBAct.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // The list page loads with the expired session and shows the error hint on the unsatisfied
        // tab.
        List<String> bad = badTab(list, R.id.error_hint);
        assertEquals("获取数据失败，请重试", bad.get(0));

        // signed in again, a tap on the error loads the unsatisfied tab
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // The tap on the error link reloads using the new token, and the tag percentages then
        // appear.
        list.findViewById(R.id.link_error).performClick();
        assertEquals("100%的学员认为", badTab(list, R.id.ll_tags_container).get(0));
    }
}
