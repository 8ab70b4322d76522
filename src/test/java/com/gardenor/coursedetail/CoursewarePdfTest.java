package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.coursedetail.ui.detail.MupdfUploadActivity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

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
}
