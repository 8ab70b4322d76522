package com.telnevia.kid.net;

import android.text.TextUtils;

import com.gardenor.basiclib.network.utils.JsonUtils;

import java.util.ArrayList;

/**
 * A request's answer: the request's id and the body, read by a path of keys.
 */
public class HttpResponse {
    public int id;
    public String body;
    private final JsonUtils json;

    HttpResponse(int id, String body) {
        this.id = id;
        this.body = body;
        json = new JsonUtils().parse(body);
    }

    /** The object at the path, as cls; null when there is none. */
    public <T> T parse(Class<T> cls, String[] path) {
        String text = json.getString(path);
        return TextUtils.isEmpty(text) ? null : JsonUtils.parseObject(text, cls);
    }

    /** The list at the path, as cls; empty when there is none. */
    public <T> ArrayList<T> parseList(Class<T> cls, String... path) {
        return json.getList(cls, path);
    }
}
