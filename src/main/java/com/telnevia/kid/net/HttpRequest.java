package com.telnevia.kid.net;

import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.FileCallback;
import com.gardenor.basiclib.network.callback.StringCallback;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.network.utils.JsonUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The old app's request, sent with the app's HttpClient: a form POST whose answer (code 1) goes to
 * the listener's onResponse, anything else (a failed code, no network) to its onError; or a file
 * download with its progress.
 */
public class HttpRequest {

    public interface ResponseListener {
        /** The answer of request id (resp.id), with code 1. */
        boolean onResponse(String url, HttpResponse resp);

        /** Request id failed: code is the server's, or -1 without an answer. */
        void onError(int id, int code, String msg, Throwable e);
    }

    public interface ProgressListener {
        void onProgress(int id, long downloadSize, long totalSize);
    }

    private String url;
    private int id;
    private ResponseListener listener;
    private final Map<String, String> params = new LinkedHashMap<>();

    public HttpRequest setListener(ResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest setDownloadUrl(String url) {
        return setUrl(url);
    }

    public HttpRequest setId(int id) {
        this.id = id;
        return this;
    }

    public HttpRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** Posts the form; owner tags the call. */
    public void send(Object owner) {
        FormRequest req = HttpClient.post(url).tag(owner);
        for (Map.Entry<String, String> e : params.entrySet()) {
            req.addParam(e.getKey(), e.getValue());
        }
        req.execute(new StringCallback() {
            @Override
            public void onSuccessBiz(String body) {
                if (listener == null) {
                    return;
                }
                JsonUtils json = new JsonUtils().parse(body);
                int code = json.getInt(-1, "code");
                if (code == 1) {
                    listener.onResponse(url, new HttpResponse(id, body));
                } else {
                    listener.onError(id, code, json.getString("message"), null);
                }
            }

            @Override
            public void onErrorBiz(int errorCode, String errMsg) {
                if (listener != null) {
                    listener.onError(id, -1, errMsg, null);
                }
            }
        });
    }

    /** Downloads url into file; a ProgressListener hears the progress on the main thread. */
    public void download(Object owner, File file) {
        HttpClient.get(url).tag(owner).execute(new FileCallback(file.getParent(), file.getName()) {
            @Override
            public void downloadProgress(final long current, final long total) {
                if (listener instanceof ProgressListener) {
                    HttpClient.getInstance().getMainHandler().post(new Runnable() {
                        public void run() {
                            ((ProgressListener) listener).onProgress(id, current, total);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(File f, Call call, Response response) {
                if (listener != null) {
                    listener.onResponse(url, new HttpResponse(id, ""));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (listener != null) {
                    listener.onError(id, -1, e == null ? "" : e.getMessage(), e);
                }
            }
        });
    }
}
