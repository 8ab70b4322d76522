/*
 * Exercises the downloader against a real HTTP server on a free loopback port. One test serves a
 * known body and checks that the listener reports success and full progress, and that the saved
 * file matches the body byte for byte. The other serves a 404 and checks that failure is reported
 * and no file is left under the target name. A latch in the listener is released by either
 * outcome, so each test can wait on it for the download's result.
 */
package ai.selnetix.kid.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Records the listener callbacks. The latch is counted down on both success and failure, so
     * awaiting it returns on either outcome. Awaiting it also makes the fields written in the
     * callbacks visible to the test thread.
     */
    private static class Result implements DownloadUtil.DownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Only the last reported progress is kept, so a finished download should leave 100 here.
         */
        int progress;
        File file;
        Exception error;

        @Override public void onDownloading(String url, int p) { progress = p; }
        @Override public void onDownloadSuccess(String url, File f) { file = f; done.countDown(); }
        @Override public void onDownloadFailed(String url, Exception e) { error = e; done.countDown(); }
    }

    @Test
    public void courseFileIsDownloadedFromTheServer() throws Exception {
        // Casting to byte wraps every 256, giving a repeating but varied pattern that shows
        // truncated, shifted or reordered bytes.
        byte[] lesson = new byte[5000];
        for (int i = 0; i < lesson.length; i++) lesson[i] = (byte) i;
        // Port 0 lets the system pick a free port, which is read back to build the URL; backlog 0
        // takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/lesson/12345", ex -> {
            // A fixed length of 5000 is sent as the Content-Length, so the downloader can report
            // progress up to 100.
            ex.sendResponseHeaders(200, lesson.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(lesson); }
        });
        server.start();
        try {
            Result r = new Result();
            String dir = tmp.getRoot() + "/lesson";
            new DownloadUtil().download("http://127.0.0.1:" + server.getAddress().getPort() + "/lesson/12345", dir, "12345", r);
            assertTrue(r.done.await(10, TimeUnit.SECONDS));
            assertNotNull(r.file);
            assertEquals(100, r.progress);
            assertArrayEquals(lesson, Files.readAllBytes(new File(dir, "12345").toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aMissingFileIsReportedAsFailed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/audio/missing.mp3", ex -> {
            byte[] page = "not found".getBytes();
            ex.sendResponseHeaders(404, page.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(page); }
        });
        server.start();
        try {
            Result r = new Result();
            String dir = tmp.getRoot() + "/audioCache";
            new DownloadUtil().download("http://127.0.0.1:" + server.getAddress().getPort() + "/audio/missing.mp3", dir, "a.mp3.temp", r);
            assertTrue(r.done.await(10, TimeUnit.SECONDS));
            assertNull(r.file);
            assertNotNull(r.error);
            // After the 404 the target name must not exist in the cache folder, so a failed
            // download leaves nothing behind.
            assertFalse(new File(dir, "a.mp3.temp").exists());
        } finally {
            server.stop(0);
        }
    }
}
