/*
 * Immutable pair of a parsed body and the OkHttp Response it came from. The constructor is private
 * and success is the only factory, so every instance wraps a non-null response that reported a 2xx
 * code.
 */
package app.net.response;

import okhttp3.Headers;
import okhttp3.Response;

public final class ApiResponse<T> {

    private final Response rawResponse;
    private final T        body;

    private ApiResponse(Response rawResponse, T body) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    /**
     * Only the raw response is checked, and the body may be null. A 404 response, for example,
     * fails isSuccessful and throws IllegalArgumentException.
     */
    public static <T> ApiResponse<T> success(T body, Response rawResponse) {
        if (rawResponse == null) {
            throw new NullPointerException("rawResponse == null");
        }
        if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new ApiResponse<>(rawResponse, body);
    }

    public T getBody() {
        return body;
    }

    public int getCode() {
        return rawResponse.code();
    }

    public Headers getHeaders() {
        return rawResponse.headers();
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    public String getMessage() {
        return rawResponse.message();
    }

    public Response getRawResponse() {
        return rawResponse;
    }
}
