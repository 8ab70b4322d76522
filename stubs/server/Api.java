package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Request parameters in, JSON out, shared by the handler files. */
final class Api {

    interface Handler {
        /** Returns the whole JSON reply. */
        Object handle(Request request);
    }

    static final class Request {
        final String path;
        /** the request body as sent (JSON for the endpoints that post JSON) */
        String body = "";
        /** the body's bytes and its Content-Type, for the endpoints that take files (multipart) */
        byte[] raw = new byte[0];
        String contentType = "";
        final Map<String, String> params = new HashMap<>();
        /** the request's headers (first value each), by lower-case name */
        final Map<String, String> headers = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    /** {"code":1,"message":"ok","data":data}: the envelope most endpoints use. */
    static JSONObject ok(Object data) {
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("message", "ok");
        o.put("data", data);
        return o;
    }

    static JSONObject fail(int code, String message) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        JSONObject data = new JSONObject();
        data.put("remindMsg", message);
        o.put("data", data);
        return o;
    }

    /** The school's times are China time, as the app shows and sends them (GMT+08:00). */
    static final java.util.TimeZone CHINA = java.util.TimeZone.getTimeZone("GMT+08:00");

    /** A date format that reads and writes China time. */
    static java.text.SimpleDateFormat chinaTime(String pattern) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern);
        f.setTimeZone(CHINA);
        return f;
    }

    /** {"code":10000,"message":"ok","res":res}: the gateway endpoints' envelope. */
    static JSONObject gateway(Object res) {
        JSONObject o = new JSONObject();
        o.put("code", 10000);
        o.put("message", "ok");
        o.put("res", res);
        return o;
    }

    static void serve(HttpExchange exchange, Handler handler) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        exchange.getRequestHeaders().forEach((name, values) ->
                request.headers.put(name.toLowerCase(java.util.Locale.ROOT), values.get(0)));
        byte[] body = exchange.getRequestBody().readAllBytes();
        request.raw = body;
        request.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        request.body = new String(body, StandardCharsets.UTF_8);
        if (!request.contentType.startsWith("multipart/")) {
            // a multipart body is read by the endpoint that takes it (ProfileApi.parts)
            parse(request.body, request.params);
        }
        byte[] reply;
        int status = 200;
        try {
            Object answer = handler.handle(request);
            // a handler that serves a file answers its bytes as they are
            reply = answer instanceof byte[] ? (byte[]) answer : JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", request.path.startsWith("/h5/")
                ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
