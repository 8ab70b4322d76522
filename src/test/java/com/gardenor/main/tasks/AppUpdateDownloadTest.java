/*
 * Serves a fixed 30000-byte body from a JDK HttpServer on a loopback port and runs
 * ApkDownloadRunnable synchronously on the test thread. The runnable's ApkDownloadedEvent is
 * caught by this class's EventBus subscription, which is registered in start and removed in stop.
 * The downloaded file is compared byte for byte with the served body. The test then passes that
 * file to AppExitUtil.installApk and checks the installer intent it starts.
 */
package com.gardenor.main.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

/** App update: the new version's apk is downloaded, announced on the event bus and handed to the system installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDownloadTest {

    private HttpServer server;
    private final byte[] apk = new byte[30000];
    private ApkDownloadRunnable.ApkDownloadedEvent downloaded;

    @Before
    public void start() throws Exception {
        // Each byte is (i * 7) truncated to a byte; for example, i = 40 gives 280, which is stored
        // as 24. The contents therefore vary along the file, so a truncated or shifted copy fails
        // the comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 7);
        // Port 0 lets the system pick a free port, read back through getAddress when the URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            // Sends the exact length so the client receives a Content-Length matching the body.
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(apk); }
        });
        server.start();
        // Registered after the server is up and before the test runs, so the event from run() has
        // a subscriber.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // Unregistering keeps the default bus from holding this test instance after it ends.
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onDownloaded(ApkDownloadRunnable.ApkDownloadedEvent event) {
        downloaded = event;
    }

    @Test
    public void downloadedApkGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicBoolean downloading = new AtomicBoolean(true);
        // run() is called directly, so the download finishes on this thread; the flag starts true
        // and must be false afterwards.
        new ApkDownloadRunnable("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk", app, downloading).run();
        // Runs any work the runnable posted to the main thread before the event field is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(downloading.get());
        assertArrayEquals(apk, Files.readAllBytes(downloaded.apk.toPath()));

        AppExitUtil.installApk(app, downloaded.apk);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is offered through a content URI under the app's file provider authority, not as
        // a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.gardenor.kid.fileprovider", install.getData().getAuthority());
    }
}
