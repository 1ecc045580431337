// Stand-in for OkGo's Response: the converted body, whether it came from the cache, or the failure.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final boolean fromCache;
    private final Throwable exception;

    public Response(T body, boolean fromCache, Throwable exception) {
        this.body = body;
        this.fromCache = fromCache;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public Throwable getException() {
        return exception;
    }
}
