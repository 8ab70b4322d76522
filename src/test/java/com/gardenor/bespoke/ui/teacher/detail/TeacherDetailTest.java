/*
 * Exercises the teacher detail screen and the screens it opens, against LocalBackend. The helper
 * login creates a user and writes its sign-in to preferences and UserInfoHelper. The helper open
 * builds an activity with a teacher id extra, and waitForText polls a TextView until it shows an
 * expected value. Each test seeds the backend first, with a teacher, an evaluation posted over
 * HTTP or uploaded certificate files, and only then opens the screen. It checks displayed text,
 * the intents that taps start, and that a collect survives reopening. Loaded text is always read
 * through waitForText because teacher data arrives asynchronously.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.kid.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.http.HttpClientUtil;

import res.R;
import server.Backend;
import server.BespokeApi;
import server.CoursewareApi;
import server.Store;
import server.TeacherApi;

/** The teacher detail (opened from home and the booking tab), against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailTest {

    /**
     * Creates a user whose login name and nickname are both name, then writes isLogin, user_id and
     * a new session token. Only after these writes does it call UserInfoHelper.initUserInfo.
     * ApiConfig.init runs first because later requests build on ApiConfig.
     */
    private static Store.User login(Backend backend, String name) {
        Context context = RuntimeEnvironment.getApplication();
        ApiConfig.init(context);
        Store.User kid = backend.store.addUser(name, "md5", name);
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(context);
        return kid;
    }

    /**
     * The key is the extra name the screen reads, "coll_tea_id" in every call here. setup() runs
     * the full create-start-resume sequence before the activity is returned.
     */
    private static <T extends Activity> T open(Class<T> type, String key, String teacherId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, teacherId);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Polls up to 150 × 20 ms, idling the main looper each time, then returns whatever text it
     * finally sees. A timeout therefore shows up as an assertEquals mismatch with the actual text
     * rather than a hang.
     */
    private static String waitForText(Activity activity, int id, String expected) throws InterruptedException {
        TextView view = activity.findViewById(id);
        for (int i = 0; i < 150 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void showsTheTeacherAndCollectsIt() throws Exception {
        Backend backend = LocalBackend.get();
        login(backend, "detail-kid");
        // The slot is tomorrow: now plus 86,400,000 ms (24 hours), formatted yyyy-MM-dd, with
        // 19:00 appended, so it lies in the future whenever the test runs.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        BespokeApi.of(backend).addTeacher("401", "Rose", "ph", "4.5", day + " 19:00");

        TeacherDetailActivity activity = open(TeacherDetailActivity.class, "coll_tea_id", "401");
        assertEquals("Rose", waitForText(activity, R.id.tv_teadetail_name, "Rose"));
        assertEquals("0", waitForText(activity, R.id.tv_collect_num, "0"));
        // Read without its own wait, after the name and the collect count have already loaded.
        assertEquals("还未获得评价", ((TextView) activity.findViewById(R.id.tv_teadetail_commentNum)).getText().toString());

        activity.findViewById(R.id.iv_tea_collect).performClick();
        // The tap must raise the shown count from 0 to 1.
        assertEquals("1", waitForText(activity, R.id.tv_collect_num, "1"));

        // the backend keeps it: the screen opened again shows the teacher collected
        TeacherDetailActivity again = open(TeacherDetailActivity.class, "coll_tea_id", "401");
        assertEquals("1", waitForText(again, R.id.tv_collect_num, "1"));
    }

    @Test
    public void theTesolHelpTappedWhenTheTeacherDidNotLoadKeepsTheScreen() throws Exception {
        login(LocalBackend.get(), "tesol-kid");

        // An id the backend doesn't know leaves the screen without teacher data. Tapping the TESOL
        // help in that state must not finish the activity.
        TeacherDetailActivity activity = open(TeacherDetailActivity.class, "coll_tea_id", "no-such-teacher");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_tesol_description).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void itsEvaluationCountOpensTheListOfWhatStudentsWrote() throws Exception {
        Backend backend = LocalBackend.get();
        Store.User kid = login(backend, "comment-kid");
        BespokeApi.of(backend).addTeacher("402", "Lily", "ph", "4.8");
        Map<String, String> evaluation = new HashMap<>();
        evaluation.put("userId", kid.userId);
        evaluation.put("teacherId", "402");
        evaluation.put("appointId", "ap-402");
        evaluation.put("isContinue", "1");
        evaluation.put("comment", "讲得很清楚");
        // The evaluation is posted straight to the backend's HTTP endpoint before the screen
        // opens, so the detail's first load already counts it.
        new HttpClientUtil().post2(ApiConfig.BASE_URL + "/Evaluation/addEvaluation", evaluation);

        TeacherDetailActivity detail = open(TeacherDetailActivity.class, "coll_tea_id", "402");
        // "共1条" is the count label once a single evaluation exists. Tapping that label opens the
        // evaluation list.
        assertEquals("共1条", waitForText(detail, R.id.tv_teadetail_commentNum, "共1条"));
        detail.findViewById(R.id.tv_teadetail_commentNum).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        TeacherEvaluateListActivity list = Robolectric.buildActivity(TeacherEvaluateListActivity.class, started).setup().get();
        assertEquals("好评(1)", waitForText(list, R.id.tv_teafrade_pinjiaGood_new, "好评(1)"));
        ListView comments = list.findViewById(R.id.plv_teaGrade_pinjianote_new);
        // The ListView wraps its adapter in a HeaderViewListAdapter, so the rows adapter is
        // unwrapped before counting rows.
        ListAdapter rows = ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter();
        // Rows arrive from the backend after the list screen starts, so the loop polls until there
        // is at least one row.
        for (int i = 0; i < 150 && rows.getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Builds the first row with no recycled view and reads its comment text.
        TextView content = rows.getView(0, null, comments).findViewById(R.id.tv_itemteagrade_des);
        assertEquals("讲得很清楚", content.getText().toString());
    }

    @Test
    public void theCertificatesOpenTheirPictures() throws Exception {
        Backend backend = LocalBackend.get();
        login(backend, "cert-kid");
        BespokeApi.of(backend).addTeacher("403", "Anna", "ea", "4.9");
        String diploma = CoursewareApi.of(backend).addFile("diploma-403.png", new byte[] {1});
        String tesol = CoursewareApi.of(backend).addFile("tesol-403.png", new byte[] {2});
        // Attaches a school with its diploma file and a TESOL certificate with its file. The ids
        // that addFile returned are what the certificate screen later receives as image URLs.
        TeacherApi.of(backend).addCertificates("403", "University of Leeds", diploma, "TESOL", tesol);

        TeacherDetailActivity detail = open(TeacherDetailActivity.class, "coll_tea_id", "403");
        assertEquals("University of Leeds", waitForText(detail, R.id.teacher_info_detail_archive_school, "University of Leeds"));
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.iv_tesol_certificate).getVisibility());

        detail.findViewById(R.id.teacher_info_detail_show_diploma).performClick();
        Intent shown = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeacherInfoDetailCertificateActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(diploma, shown.getStringExtra(TeacherInfoDetailCertificateActivity.EXTRA_IMAGE_URL));
        TeacherInfoDetailCertificateActivity page = Robolectric.buildActivity(TeacherInfoDetailCertificateActivity.class, shown).setup().get();
        // TabHost.waitForText polls the page's texts until the title appears.
        assertTrue(com.gardenor.kid.TabHost.waitForText(page, "学历证书").contains("学历证书"));

        detail.findViewById(R.id.iv_tesol_certificate).performClick();
        shown = shadowOf(detail).getNextStartedActivity();
        assertEquals(tesol, shown.getStringExtra(TeacherInfoDetailCertificateActivity.EXTRA_IMAGE_URL));
        // The TESOL tap passes its own file and the title "TESOL证书" to the same certificate
        // screen.
        assertEquals("TESOL证书", shown.getStringExtra(TeacherInfoDetailCertificateActivity.EXTRA_TITLE));
    }
}
