package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend, which can't be had: a small working server on loopback for the tests and the
 * start command. It keeps what the app stores (in memory, {@link Store}) and answers from it. Each area registers
 * its endpoints from its own handler file (ConfigApi, LoginApi, ...); add an area beside them.
 * Start it, then point the app at it: the app reads its API address from the system property "kid.api.url".
 */
public class Backend {
    public static final String URL_PROPERTY = "kid.api.url";
    /** where the crash reporting uploads (CrashApi) */
    public static final String CRASH_URL_PROPERTY = "crash.report.url";

    public final Store store = new Store();
    private final HttpServer http;
    private final String url;

    private Backend() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        ConfigApi.register(this);
        LoginApi.register(this);
        CourseApi.register(this);
        UnityApi.register(this);
        EventApi.register(this);
        AccountApi.register(this);
        ProfileApi.register(this);
        SettingApi.register(this);
        OpenClassApi.register(this);
        HomeApi.register(this);
        CourseDetailApi.register(this);
        TabCourseApi.register(this);
        BespokeApi.register(this);
        LessonMethodApi.register(this);
        PreviewClassApi.register(this);
        CommunityApi.register(this);
        TeacherApi.register(this);
        EvaluateApi.register(this);
        CoursewareApi.register(this);
        ClassRoomApi.register(this);
        BigClassApi.register(this);
        TestCourseApi.register(this);
        AiTalkApi.register(this);
        PurchaseApi.register(this);
        TextbookApi.register(this);
        TaskApi.register(this);
        AttendApi.register(this);
        StudiousAwardApi.register(this);
        ExerciseApi.register(this);
        CrashApi.register(this);
        TeacherBindApi.register(this);
        ReportQuestionApi.register(this);
        SubstituteApi.register(this);
        ChildSongApi.register(this);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts a server on a free loopback port and points the app at it. */
    public static Backend start() {
        try {
            Backend backend = new Backend();
            System.setProperty(URL_PROPERTY, backend.url);
            System.setProperty(CRASH_URL_PROPERTY, backend.url + "/rqd/async");
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** an endpoint that reads the request itself (not a form or JSON) */
    void routeRaw(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    public String url() {
        return url;
    }

    void route(String path, Api.Handler handler) {
        // a request on a session that ended (expired, or the student logged in elsewhere) is answered so
        http.createContext(path, exchange -> Api.serve(exchange, r -> {
            Object ended = store.endedSession(r);
            return ended != null ? ended : handler.handle(r);
        }));
    }

    public void stop() {
        http.stop(0);
    }
}
