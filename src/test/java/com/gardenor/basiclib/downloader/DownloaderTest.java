/*
 * Runs the shared DownloadManager against an in-process HTTP server on the loopback address. The
 * server's /video.mp4 handler answers Range requests and records each request's Range and X-App
 * headers in seen, so tests can check what the downloader actually sent. freshManager installs a
 * new config with an interceptor on the singleton manager, and each test then queues work through
 * addTask, enqueue, or AudioDownloadTask. waitUntil polls while idling the main looper, because
 * listeners are called back on the main thread. The tests cover resuming a part file, a 404 ending
 * in error, a refused non-http URL, found-on-disk detection, cancellation, and audio targets.
 */
package com.gardenor.basiclib.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.downloader.real.db.DownloadTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shared downloader against a loopback server: resume with Range, interceptors, errors, records. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /**
     * Holds 50000 bytes of known content, so a download compared byte for byte shows any missing,
     * repeated or misplaced range.
     */
    private final byte[] data = new byte[50000];
    /**
     * Shared between server threads and the test thread, so adds are synchronized on the list
     * itself.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Each byte is i*31 truncated to a byte, so neighbouring positions differ and a shifted
        // resume fails the array comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31);
        // Port 0 lets the system pick a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/video.mp4", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            synchronized (seen) { seen.add(range + "|" + ex.getRequestHeaders().getFirst("X-App")); }
            // A header "bytes=1000-" is reduced by the regex to "1000", so from is 1000; with no
            // header from is 0 and the whole body is sent.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
            // For from=1000 this adds "bytes 1000-49999/50000", with status 206 and a body of
            // 49000 bytes; from=0 gives a plain 200 with all 50000.
            if (from > 0) ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            ex.sendResponseHeaders(from > 0 ? 206 : 200, data.length - from);
            try (OutputStream os = ex.getResponseBody()) { os.write(data, from, data.length - from); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() { server.stop(0); }

    /**
     * DownloadManager is a singleton, so each call replaces the config on the same instance: two
     * threads, the given save folder, name "u1", and an interceptor that rewrites every request to
     * carry X-App: kid.
     */
    private DownloadManager freshManager(File dir) {
        DownloadConfig config = new DownloadConfig.Builder().setThreadCount(2).setSavePath(dir.getPath()).setName("u1")
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("X-App", "kid").build()))
                .build();
        DownloadManager m = DownloadManager.getInstance();
        m.setConfig(config);
        return m;
    }

    /**
     * Tries up to 500 times with 10 ms sleeps, roughly five seconds, idling the main looper each
     * round so posted callbacks run; the final idle flushes callbacks posted after the condition
     * became true.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> c) throws Exception {
        for (int i = 0; i < 500 && !c.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void partialFileIsResumedWithRangeThroughTheInterceptors() throws Exception {
        File dir = tmp.newFolder("dl");
        // The first 1000 bytes are written to "lesson.mp4.part" beforehand, so the downloader
        // should find them and ask only for the rest.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "lesson.mp4.part"))) {
            out.write(data, 0, 1000);
        }
        DownloadManager m = freshManager(dir);
        final File[] done = new File[1];
        m.addListener(new DownloadTask.DownloadTaskListener() {
            @Override public void onDownloadSuccess(DownloadTask task, File file) { done[0] = file; }
        });
        DownloadTask task = m.addTask(base + "/video.mp4", "lesson.mp4", "video", "{}");
        waitUntil(() -> done[0] != null);

        // The first recorded request, "bytes=1000-|kid", shows that the resume started at the part
        // file's length and that the interceptor's header reached the server.
        assertEquals("bytes=1000-|kid", seen.get(0));
        assertArrayEquals(data, Files.readAllBytes(done[0].toPath()));
        assertEquals(DownloadTask.STATUS_COMPLETED, task.status);
        // the record survives a restart of the downloader
        DownloadManager again = freshManager(dir);
        // A second freshManager call reconfigures the same singleton, and the task is still found
        // by URL with the completed file's path.
        assertEquals(done[0].getPath(), again.findTaskByUrl(base + "/video.mp4").filePath);
    }

    @Test
    public void missingFileEndsInErrorAndBadUrlIsRefused() throws Exception {
        DownloadManager m = freshManager(tmp.newFolder("dl2"));
        final DownloadTask[] failed = new DownloadTask[1];
        m.addListener(new DownloadTask.SimpleListener() {
            @Override public void onError(DownloadTask task) { failed[0] = task; }
        });
        // The server has no context for /nothing.mp4, so its request gets a 404 and the task
        // should end in STATUS_ERROR through onError.
        m.addTask(base + "/nothing.mp4", "x.mp4", "video", "");
        waitUntil(() -> failed[0] != null);
        assertEquals(DownloadTask.STATUS_ERROR, failed[0].status);

        // a harmless mistake: a non-http address is refused up front
        assertFalse(m.enqueue("ftp://127.0.0.1/file", "f", ""));
    }

    @Test
    public void homeAdPictureIsFetchedIntoItsFolderOnceThenFoundThere() throws Exception {
        DownloadManager m = freshManager(tmp.newFolder("dl3"));
        String folder = tmp.newFolder("ads").getPath();
        final List<String> events = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            @Override public void onDownloadStart(DownloadTask task) { }
            @Override public void onDownloadUpdated(DownloadTask task, long size, long done, long speed) { }
            @Override public void onDownloadSuccessed(DownloadTask task) { events.add("done"); }
            @Override public void onDownloadFailed(DownloadTask task) { events.add("failed"); }
            @Override public void onDownloadExist(DownloadTask task) { events.add("exist"); }
            @Override public void onDownloadCanceled(DownloadTask task) { events.add("canceled"); }
        };
        // This overload passes a listener and a target folder instead of a file name; the file
        // inside the folder comes from AdExtendBean.getTargetFile.
        m.enqueue(base + "/video.mp4", listener, folder);
        waitUntil(() -> !events.isEmpty());
        File picture = AdExtendBean.getTargetFile(base + "/video.mp4", folder);
        assertArrayEquals(data, Files.readAllBytes(picture.toPath()));

        // The file from the first run is already in the folder, so the second enqueue reports
        // "exist" instead of downloading again, giving the event order done, exist.
        m.enqueue(base + "/video.mp4", listener, folder);
        waitUntil(() -> events.size() == 2);
        assertEquals(Arrays.asList("done", "exist"), events);
    }

    @Test
    public void removingADownloadTellsItsListenerItWasCanceled() throws Exception {
        final java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        // This handler blocks on the latch, so the download is still in flight when remove runs
        // and no server answer can produce an event first.
        server.createContext("/slow.mp4", ex -> {
            try { hold.await(); } catch (InterruptedException ignored) { }
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        DownloadManager m = freshManager(tmp.newFolder("dl5"));
        final List<String> events = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            @Override public void onDownloadStart(DownloadTask task) { }
            @Override public void onDownloadUpdated(DownloadTask task, long size, long done, long speed) { }
            @Override public void onDownloadSuccessed(DownloadTask task) { events.add("done"); }
            @Override public void onDownloadFailed(DownloadTask task) { events.add("failed"); }
            @Override public void onDownloadExist(DownloadTask task) { events.add("exist"); }
            @Override public void onDownloadCanceled(DownloadTask task) { events.add("canceled"); }
        };
        try {
            m.enqueue(base + "/slow.mp4", listener, tmp.newFolder("ads5").getPath());
            // remove is called straight after enqueue, so the only event collected before
            // waitUntil returns should be "canceled".
            m.remove(base + "/slow.mp4");
            waitUntil(() -> !events.isEmpty());
            assertEquals(Arrays.asList("canceled"), events);
        } finally {
            // Releasing the latch in finally frees the blocked handler thread even when an
            // assertion fails, so server.stop in the teardown is not left waiting on it.
            hold.countDown();
        }
    }

    @Test
    public void lessonAudioIsSavedToItsTargetAndTheScreenToldOfTheAudioTask() throws Exception {
        freshManager(tmp.newFolder("dl4"));
        final List<DownloadTask> done = new ArrayList<>();
        DownloadListener screen = new DownloadListener() {
            @Override public void onDownloadStart(DownloadTask task) { }
            @Override public void onDownloadUpdated(DownloadTask task, long size, long got, long speed) { }
            @Override public void onDownloadSuccessed(DownloadTask task) { done.add(task); }
            @Override public void onDownloadFailed(DownloadTask task) { }
            @Override public void onDownloadExist(DownloadTask task) { }
            @Override public void onDownloadCanceled(DownloadTask task) { }
        };
        // as the lesson audio screen queues it: the part file beside the .mp3, the screen held weakly
        File target = new File(AudioDownloadTask.getLessonHistoryFile(base + "/video.mp4").getPath().replace(".mp3", ".laji"));
        AudioDownloadTask job = new AudioDownloadTask();
        // The job keeps the listener only weakly, and the local screen variable keeps it reachable
        // until the test finishes.
        job.listenerRef = new WeakReference<>(screen);
        job.url = base + "/video.mp4";
        job.setTargetFile(target);
        AudioDownloadTask.startDownload(job);
        waitUntil(() -> !done.isEmpty());

        // The task handed to the screen carries type 1, and the full 50000 bytes end up at the
        // target that was set, not at the .mp3 path.
        assertEquals(1, done.get(0).taskType);
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
    }
}
