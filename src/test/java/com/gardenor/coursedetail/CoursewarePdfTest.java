package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.coursedetail.ui.detail.MupdfUploadActivity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.biz.account.login.CapImgActivity;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import server.ChildSongApi;
import server.CoursewareApi;

/** The homework sheet (PDF) the course detail opens: downloaded from the backend, the lesson is flagged as viewed. */
@RunWith(RobolectricTestRunner.class)
public class CoursewarePdfTest {
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    private CoursewareApi api;
    private Application app;

    @Before
    public void setUp() {
        api = CoursewareApi.of(LocalBackend.get());
        app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        RealDownloader.getInstance().bindUser(app, "pdfreader");
    }

    @After
    public void signOut() {
        SignIn.signOut();
    }

    @Test
    public void homeworkSheetIsDownloadedAndTheLessonFlagged() {
        Course1v1DetailBean data = new Course1v1DetailBean();
        data.courseId = "c9";
        data.appointId = "ap9";
        data.startTime = "2026-12-15";
        data.homeWorkPdf = api.addFile("sheet9.pdf", PDF.getBytes(StandardCharsets.US_ASCII));
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openHomeworkUpload(detail, data);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        Robolectric.buildActivity(MupdfUploadActivity.class, intent).setup().get();

        for (int i = 0; i < 300 && !api.appointFlags.containsKey("ap9"); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singleton("4"), api.appointFlags.get("ap9"));
        File local = PdfFileUtils.getPdfFile(data.homeWorkPdf);
        assertTrue(PdfFileUtils.isPdfFormat(local));
    }

    @Test
    public void homeworkPhotoIsUploadedUnderTheLessonsPath() throws IOException {
        LocalBackend.get().store.addUser("13800004343", Md5Utils.md5("secret4"), "Ivy");
        SignIn.withPassword("13800004343", "secret4");
        Course1v1DetailBean data = new Course1v1DetailBean();
        data.courseId = "c7";
        data.appointId = "ap7";
        data.startTime = "2026-12-14";
        data.isCanUpHomeWork = 1;
        data.homeWorkPdf = api.addFile("sheet7.pdf", PDF.getBytes(StandardCharsets.US_ASCII));
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openHomeworkUpload(detail, data);
        MupdfUploadActivity sheet = Robolectric.buildActivity(MupdfUploadActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        withText(sheet.getWindow().getDecorView(), "上传作业").performClick();

        // the camera app writes its photo where it is asked to
        ShadowActivity.IntentForResult camera = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(sheet.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(sheet).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult preview = shadowOf(sheet).getNextStartedActivityForResult();
        CapImgActivity page = Robolectric.buildActivity(CapImgActivity.class, preview.intent).setup().get();
        page.findViewById(com.gardenor.kid.R.id.upload).performClick();
        AppStartTest.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertNotNull(ChildSongApi.of(LocalBackend.get()).uploaded(DateUtils2.buildHomeworkImagePath("2026-12-14", "ap7")));

        // back on the sheet, the lesson is flagged as homework handed in
        shadowOf(sheet).receiveResult(preview.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppStartTest.waitFor(() -> api.appointFlags.getOrDefault("ap7", Collections.emptySet()).contains("1"));
    }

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
