/*
 * Robolectric test of the homework sheet flow for a signed-in student whose finished lesson has a
 * one-page PDF on the backend. It walks from the course tab through the detail's homework cell,
 * the PDF page, a faked camera capture and the upload preview, and back again. Pages don't return
 * results on their own here: each intent started for a result is taken from the shadow and its
 * result is fed back with receiveResult, so the steps must run in this order. appointFlags records
 * "4" once the sheet is viewed and "1" once the homework is handed in.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.detail.MupdfUploadActivity;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.account.login.CapImgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import server.ChildSongApi;
import server.CourseApi;
import server.CourseDetailApi;
import server.CoursewareApi;
import server.Store;

/** The homework sheet (PDF) the course detail opens: downloaded from the backend, handed in with a photo. */
@RunWith(RobolectricTestRunner.class)
public class CoursewarePdfTest {
    /**
     * A minimal single-page PDF with a 200×200 page, written in ASCII so getBytes gives it byte
     * for byte.
     */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    /**
     * Bound to the shared local backend in setUp; the test reads its appointFlags.
     */
    private CoursewareApi api;
    private Application app;

    @Before
    public void setUp() {
        api = CoursewareApi.of(LocalBackend.get());
        app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        // Binds the downloader to a user before the sheet is downloaded.
        RealDownloader.getInstance().bindUser(app, "pdfreader");
    }

    @After
    public void signOut() {
        SignIn.signOut();
    }

    /**
     * A lesson taken, given a homework sheet by the school: the detail's 课后作业 (not done) opens the sheet, which is
     * downloaded (the lesson flagged as viewed); 上传作业, the camera's photo and the preview's upload put the photo
     * under the lesson's path and flag the lesson; back on the detail, and when it is opened again, the cell is done.
     */
    @Test
    public void homeworkSheetFromTheDetailIsHandedInWithAPhoto() throws Exception {
        Store.User kid = LessonCard.signIn("13800004343");
        // The lesson started two hours ago and ran 25 minutes, so it has ended.
        long start = System.currentTimeMillis() - 2 * 3_600_000L;
        // The courseId "c7" goes on the lesson record that addLesson returns.
        CourseApi.of(LocalBackend.get()).addLesson(kid.userId, "ap7", "Lesson ap7", "Ms. Rosalind", start,
                start + 25 * 60_000L).put("courseId", "c7");
        // The id returned here both attaches the sheet to ap7 and locates the local copy in
        // getPdfFile below.
        String pdf = api.addFile("sheet7.pdf", PDF.getBytes(StandardCharsets.US_ASCII));
        CourseDetailApi.of(LocalBackend.get()).addHomeworkSheet("ap7", pdf);
        Activity detail = openDetail().get();
        // The homework cell must start in the 未完成 state.
        View cell = LessonCard.waitForEnter(detail, R.id.cell_homework);
        assertTrue(notFinished(cell));

        cell.performClick();
        // Kept so the sheet's result can be fed back to the detail at the end.
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        MupdfUploadActivity sheet = Robolectric.buildActivity(MupdfUploadActivity.class, opened.intent).setup().get();
        // Flag "4" shows the sheet was opened and downloaded.
        AppStartTest.waitFor(() -> api.appointFlags.getOrDefault("ap7", Collections.emptySet()).contains("4"));
        assertTrue(PdfFileUtils.isPdfFormat(PdfFileUtils.getPdfFile(pdf)));
        // The permission is granted before the tap; the next lines expect the capture intent to be
        // started straight away.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        withText(sheet.getWindow().getDecorView(), "上传作业").performClick();

        // the camera app writes its photo where it is asked to
        ShadowActivity.IntentForResult camera = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Builds the target file from the output Uri's last segment inside the app's external
        // Pictures directory, where the page asked for it.
        File photo = new File(sheet.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 60×80 bitmap saved as JPEG at quality 90 stands in for the photo.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent is passed, because with EXTRA_OUTPUT the photo is already in the file.
        shadowOf(sheet).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult preview = shadowOf(sheet).getNextStartedActivityForResult();
        CapImgActivity page = Robolectric.buildActivity(CapImgActivity.class, preview.intent).setup().get();
        // The upload runs in the background; the page finishing marks its end.
        page.findViewById(R.id.upload).performClick();
        AppStartTest.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The path's day is the lesson start formatted as yyyy-MM-dd in GMT+08:00, so it doesn't
        // depend on the test machine's time zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // DateUtils2 builds the path from that day and the appointment id; the upload must be
        // stored under exactly this path.
        assertNotNull(ChildSongApi.of(LocalBackend.get()).uploaded(
                DateUtils2.buildHomeworkImagePath(day.format(new Date(start)), "ap7")));

        // back on the sheet, the lesson is flagged as homework handed in
        shadowOf(sheet).receiveResult(preview.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Flag "1" is set once the sheet gets the preview's result.
        AppStartTest.waitFor(() -> api.appointFlags.get("ap7").contains("1"));
        // the sheet's back arrow, then the detail
        ((ViewGroup) withText(sheet.getWindow().getDecorView(), "课后复习").getParent()).getChildAt(0).performClick();
        assertTrue(sheet.isFinishing());
        // Hands the sheet's result back to the detail, as the activity framework would have done.
        shadowOf(detail).receiveResult(opened.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        // The same cell view must switch to done without the detail being reopened.
        assertFalse(notFinished(cell));
        // A freshly opened detail must also show the cell as done, so the state comes from the
        // backend.
        assertFalse(notFinished(LessonCard.waitForEnter(openDetail().get(), R.id.cell_homework)));
    }

    /** The course tab; the lesson's after-class card opens its course detail. */
    private static ActivityController<CourseDetailActivity> openDetail() throws InterruptedException {
        // Hosts the course tab fragment and waits for its lesson before clicking.
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, "Lesson ap7");
        // LessonCard.click returns the intent the card's after-class button starts, and the detail
        // is built from it.
        return Robolectric.buildActivity(CourseDetailActivity.class,
                LessonCard.click(home, home.findViewById(R.id.review_tv))).setup();
    }

    /** The cell's state says 未完成 (not done; a done one shows its tick instead). */
    private static boolean notFinished(View cell) {
        // Null when the label is absent; false too when it exists but is hidden.
        View state = withText(cell, "未完成");
        return state != null && state.isShown();
    }

    /**
     * Depth-first search for the first TextView with exactly this text, shown or hidden. The
     * loop's instanceof test makes plain views fall through to null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
