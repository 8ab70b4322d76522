/*
 * Turns the response into the type argument that the concrete subclass declares. That type is
 * found by reflection over the class chain. A non-2xx status becomes an HttpException. String,
 * Object or an undeclared type gives the raw body text. A BizResponse of a class that parses
 * itself goes to BizResponse.parse, and anything else goes through JsonUtils. onError then sorts
 * failures into an HTTP status, ERROR_PARSE or ERROR_NETWORK, and stays silent for cancelled
 * calls.
 */
package com.gardenor.basiclib.network.callback;

import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.network.utils.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 业务回调：响应体按子类声明的泛型类型解析（String 或未声明时给原始文本）。
 * 服务器返回的业务失败（code 不为 1）同样走 onSuccessBiz，由调用方判断 isSuccess()；
 * 网络错误、HTTP 错误和解析失败走 onErrorBiz。
 */
public abstract class BizCallback<T> extends ResponseCallback<T> {

    /** 网络不通或无响应 */
    public static final int ERROR_NETWORK = -1;
    /** 响应无法解析 */
    public static final int ERROR_PARSE = -2;

    public abstract void onSuccessBiz(T t);

    public abstract void onErrorBiz(int errorCode, String errMsg);

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Exception {
        // Error statuses are thrown before the body is read, so onError later reports the HTTP
        // status code.
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        String body = response.body() == null ? "" : response.body().string();
        Type type = resultType();
        // For example, BizCallback3 and StringCallback resolve to String and get the body
        // unchanged.
        if (type == null || type == String.class || type == Object.class) {
            return (T) body;
        }
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BizResponse.class) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            // 自己读取字段的实体（BizResult.parseRes）由 BizResponse.parse 解析
            if (arg instanceof Class && BizResponse.parsesItself((Class<?>) arg)) {
                return (T) BizResponse.parse(body, (Class<?>) arg);
            }
        }
        // A null parse result becomes an exception. With a response present, onError maps it to
        // ERROR_PARSE.
        T t = JsonUtils.fromJson(body, type);
        if (t == null) {
            throw new com.google.gson.JsonParseException("empty response");
        }
        return t;
    }

    /**
     * 子类（含匿名类）在 BizCallback 上声明的类型参数
     */
    protected Type resultType() {
        // Walks up from the runtime class and stops before Object. The first generic superclass
        // whose raw type is a ResponseCallback gives the answer. For new BizCallback2<Foo>(){} it
        // is Foo. For an anonymous BizCallback3 it steps up to BizCallback<String>.
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != null) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                Type raw = p.getRawType();
                if (raw instanceof Class && ResponseCallback.class.isAssignableFrom((Class<?>) raw)) {
                    Type arg = p.getActualTypeArguments()[0];
                    // A type variable, as in a subclass that leaves T open, gives null, and the
                    // raw text is returned.
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        onSuccessBiz(t);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Cancelled calls report nothing, so pages that cancel by tag get no error callback.
        if (call != null && call.isCanceled()) {
            return;
        }
        // An HttpException keeps its status, so a 404 gives 404. A response that was received but
        // failed conversion gives ERROR_PARSE. No response at all gives ERROR_NETWORK.
        int code = e instanceof HttpException ? ((HttpException) e).code
                : (response != null ? ERROR_PARSE : ERROR_NETWORK);
        onErrorBiz(code, e == null ? "" : String.valueOf(e.getMessage()));
    }
}
