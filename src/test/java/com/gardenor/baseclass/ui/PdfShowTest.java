/*
 * Robolectric tests for PDFShowActvity, the textbook viewer, with the textbook served by
 * LocalBackend through CoursewareApi. The first test follows the real route:
 * CourseNavigator.openChatHistory starts the chat history screen, and its play button starts the
 * viewer. The test then idles the main looper until PdfFileUtils finds a valid PDF in the file
 * kept for that URL. The second test starts the viewer directly on an HTML body and waits for the
 * failure text on its loading label. Both call ApiConfig.init and bind RealDownloader to a user
 * before anything downloads, and both destroy their activities at the end.
 */
package com.gardenor.baseclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardenor.baseclass.ui.pdf.PDFShowActvity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.basiclib.pdfcore.PdfFileUtils;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import server.CoursewareApi;

/** The lesson's textbook view (route /baseclass/PDFShow) the chat history's play entry opens and downloads the lesson's textbook. */
@RunWith(RobolectricTestRunner.class)
public class PdfShowTest {
    /**
     * A one-page PDF with a catalog, a page tree and a 200 by 200 page. It is all ASCII, which is
     * why US_ASCII encodes it.
     */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    @Test
    public void theChatHistoryOpensTheTextbookAndDownloadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        RealDownloader.getInstance().bindUser(app, "pdfshow");
        // addFile serves the bytes and returns their URL. That URL becomes courseUrl and is also
        // what PdfFileUtils.getPdfFile maps to the local file.
        String pdf = CoursewareApi.of(LocalBackend.get()).addFile("show-ap31.pdf", PDF.getBytes(StandardCharsets.US_ASCII));
        Course1v1DetailBean data = new Course1v1DetailBean();
        data.chatHistoryUrl = "http://127.0.0.1/chat/ap31";
        data.voiceUrl = new ArrayList<>();
        data.voiceUrl.add("http://127.0.0.1:9/voice/ap31-1.mp3");
        data.courseUrl = pdf;
        // A bare Activity is the starting screen. Robolectric records the intent openChatHistory
        // starts from it, and the chat history is built from that intent.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseNavigator.openChatHistory(detail, data);
        ActivityController<ChatHistoryRecordActvity> chat = Robolectric.buildActivity(ChatHistoryRecordActvity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        chat.get().findViewById(res.R.id.play).performClick();
        Intent show = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(PDFShowActvity.class.getName(), show.getComponent().getClassName());

        ActivityController<PDFShowActvity> controller = Robolectric.buildActivity(PDFShowActvity.class, show).setup();
        // At most 300 rounds of a 20 ms sleep plus a main-looper idle, about 6 s. The download
        // completes on its own time, while main-thread work only runs when the looper is idled.
        for (int i = 0; i < 300 && !PdfFileUtils.isPdfFormat(PdfFileUtils.getPdfFile(pdf)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(PdfFileUtils.isPdfFormat(PdfFileUtils.getPdfFile(pdf)));
        controller.pause().stop().destroy();
        chat.pause().stop().destroy();
    }

    /** The lesson's textbook comes down as no PDF: the view offers its retry (not a blank screen) and drops the file. */
    @Test
    public void aTextbookThatIsNoPdfOffersTheRetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        RealDownloader.getInstance().bindUser(app, "pdfshow");
        // The body is HTML though the name ends in .pdf, so it downloads, but isPdfFormat is
        // expected to reject it.
        String url = CoursewareApi.of(LocalBackend.get()).addFile("show-ap32.pdf", "<html>busy</html>".getBytes(StandardCharsets.US_ASCII));
        ArrayList<String> voices = new ArrayList<>();
        voices.add("http://127.0.0.1:9/voice/ap32-1.mp3");
        // The viewer is started directly with the two extras it reads, downUrl and radio_list.
        Intent show = new Intent(app, PDFShowActvity.class).putExtra("downUrl", url).putStringArrayListExtra("radio_list", voices);
        ActivityController<PDFShowActvity> controller = Robolectric.buildActivity(PDFShowActvity.class, show).setup();
        TextView loading = controller.get().findViewById(res.R.id.tv_loading_txt);
        // Waits, the same way as above, for the loading label to show the failure word that the
        // following assertion also expects.
        for (int i = 0; i < 300 && !loading.getText().toString().contains("失败"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("教材加载失败，点击重试", loading.getText().toString());
        // Besides the text, the download views stay visible to offer the retry, and no file is
        // left for that URL.
        assertEquals(View.VISIBLE, controller.get().findViewById(res.R.id.download_views).getVisibility());
        assertFalse(PdfFileUtils.getPdfFile(url).exists());
        controller.pause().stop().destroy();
    }
}
