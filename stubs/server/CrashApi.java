package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Crash reporting (the served Bugly crashreport, its server address set by "crash.report.url"): each upload it posts
 * to /rqd/async (its own packed format) is kept as sent.
 */
public final class CrashApi {

    /** Every upload received, oldest first. */
    public static final List<byte[]> uploads = new CopyOnWriteArrayList<>();

    static void register(Backend b) {
        b.routeRaw("/rqd/async", CrashApi::keep);
    }

    private static void keep(HttpExchange exchange) throws IOException {
        uploads.add(exchange.getRequestBody().readAllBytes());
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
