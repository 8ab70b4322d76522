/*
 * Exercises HttpClient's request builders against a loopback HTTP server whose contexts cover a
 * form echo, a 500 error, a typed JSON envelope, a non-JSON body, and a counted file. Callbacks
 * store their outcome in a one-element box that waitFor polls while idling the main looper, since
 * results are delivered on the main thread. The tests show a form post parsed into ApiBookResult
 * with a nested typed object, HTTP and invalid-URL failures reported through onErrorBiz with their
 * codes, an entity filling itself through parseRes, invalid JSON reported as ERROR_PARSE, and a
 * file fetched once and then served from cache.
 */
package com.gardenor.basiclib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.basiclib.network.cache.CacheConfig;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.FileCallback;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.network.resp.BizResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Response;

/** The HTTP layer against a loopback server: form post parsed into typed results, errors, file download with cache. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The test asserts that the echoed "res" object is mapped onto these public fields.
     */
    public static class User { public String name; public int age; }

    /** An entity that reads its own fields, as the list beans of the screens do. */
    public static class Page implements BizResult {
        public String title;
        public int total;
        /**
         * parseRes receives the "res" object; total counts the "list" array, so [1,2,3] gives 3.
         */
        @Override public void parseRes(org.json.JSONObject res) { title = res.optString("title"); total = res.optJSONArray("list").length(); }
    }

    private HttpServer server;
    private String base;
    /**
     * Atomic because the handler runs on a server thread while the count is read on the test
     * thread.
     */
    private final AtomicInteger fileHits = new AtomicInteger();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // echoes the posted form back inside the usual {code,message,data} envelope
        server.createContext("/User/echo", ex -> {
            // The \A delimiter makes next() return the whole request body; the regexes then take
            // each value, so "name=amy&age=7" gives "amy" and "7".
            String form = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            String name = form.replaceAll(".*name=([^&]*).*", "$1");
            String age = form.replaceAll(".*age=([^&]*).*", "$1");
            send(ex, 200, "{\"code\":1,\"message\":\"ok\",\"res\":{\"name\":\"" + name + "\",\"age\":" + age + "}}");
        });
        server.createContext("/broken", ex -> send(ex, 500, "oops"));
        server.createContext("/Event/list", ex -> send(ex, 200, "{\"code\":1,\"message\":\"ok\",\"res\":{\"title\":\"news\",\"list\":[1,2,3]}}"));
        server.createContext("/garbled", ex -> send(ex, 200, "<html>not json"));
        server.createContext("/file.txt", ex -> { fileHits.incrementAndGet(); send(ex, 200, "hello file"); });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Sends the body as UTF-8 with its exact byte length, so the client reads a complete,
     * fixed-length response.
     */
    private static void send(com.sun.net.httpserver.HttpExchange ex, int code, String body) throws java.io.IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    @After
    public void stop() { server.stop(0); }

    /**
     * Polls up to 500 times at 10 ms until the box is filled, idling the main looper so the
     * callback can run; it returns silently on timeout, leaving the assertions to fail.
     */
    private static void waitFor(Object[] box) throws InterruptedException {
        for (int i = 0; i < 500 && box[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postFormIsParsedIntoTheCallbacksType() throws Exception {
        // The box holds either the typed result or the error code, so the assertions can tell
        // which callback fired.
        final Object[] box = new Object[1];
        HttpClient.post(base + "/User/echo").addParam("name", "amy").addIntParam("age", 7)
                .enqueue(new BizCallback<ApiBookResult<User>>() {
                    @Override public void onSuccessBiz(ApiBookResult<User> r) { box[0] = r; }
                    @Override public void onErrorBiz(int code, String msg) { box[0] = code; }
                });
        waitFor(box);
        ApiBookResult<User> r = (ApiBookResult<User>) box[0];
        assertTrue(r.isSuccess());
        assertEquals("amy", r.data.name);
        assertEquals(7, r.data.age);
    }

    @Test
    public void httpErrorAndBadUrlReachOnErrorBiz() throws Exception {
        final Object[] box = new Object[1];
        HttpClient.get(base + "/broken").enqueue(new BizCallback<ApiBookResult<User>>() {
            @Override public void onSuccessBiz(ApiBookResult<User> r) { box[0] = "success"; }
            @Override public void onErrorBiz(int code, String msg) { box[0] = code; }
        });
        waitFor(box);
        // The server's 500 status reaches onErrorBiz as the code itself, not as a parse failure of
        // the "oops" body.
        assertEquals(500, box[0]);

        // a harmless mistake: a url without a scheme never reaches the network
        box[0] = null;
        HttpClient.post("no-scheme/path").enqueue(new BizCallback<String>() {
            @Override public void onSuccessBiz(String s) { box[0] = "success"; }
            @Override public void onErrorBiz(int code, String msg) { box[0] = code; }
        });
        waitFor(box);
        // With no scheme the request fails before any connection, and the code given is
        // ERROR_NETWORK.
        assertEquals(BizCallback.ERROR_NETWORK, box[0]);
    }

    @Test
    public void wrapperIsReadByTheEntityAndBadJsonIsAParseError() throws Exception {
        final Object[] box = new Object[1];
        BizCallback2<BizResponse<Page>> callback = new BizCallback2<BizResponse<Page>>() {
            @Override public void onSuccessBiz(BizResponse<Page> r) { box[0] = r; }
            @Override public void onErrorBiz(int code, String msg) { box[0] = code; }
        };
        // One callback instance is reused for both requests; box[0] is cleared in between so the
        // second wait does not return at once.
        HttpClient.get(base + "/Event/list").execute(callback);
        waitFor(box);
        BizResponse<Page> r = (BizResponse<Page>) box[0];
        assertTrue(r.isSuccess());
        assertEquals("news", r.data.title);
        assertEquals(3, r.data.total);

        box[0] = null;
        HttpClient.get(base + "/garbled").execute(callback);
        waitFor(box);
        // The 200 response with an HTML body cannot be read as the envelope, so it arrives as
        // ERROR_PARSE, not as success.
        assertEquals(BizCallback.ERROR_PARSE, box[0]);
    }

    @Test
    public void fileDownloadIsWrittenAndThenServedFromCache() throws Exception {
        final File dir = tmp.newFolder("dl");
        for (int round = 0; round < 2; round++) {
            final Object[] box = new Object[1];
            // Both rounds build an identical request with CacheConfig(2) and the same target file;
            // each round gets a new box so the wait sees only its own result.
            HttpClient.get(base + "/file.txt").setCache(new CacheConfig(2)).execute(new FileCallback(dir.getPath(), "a.txt") {
                @Override public void onSuccess(File file, Call call, Response response) { box[0] = file; }
                @Override public void onError(Call call, Response response, Exception e) { box[0] = e; }
            });
            waitFor(box);
            assertNotNull(box[0]);
            assertEquals("hello file", new String(java.nio.file.Files.readAllBytes(((File) box[0]).toPath()), StandardCharsets.UTF_8));
        }
        // Only one request reached the handler across two rounds, so the second file was served
        // from cache while still holding "hello file".
        assertEquals(1, fileHits.get());
    }
}
