// Stand-in for OkGo's HttpLoggingInterceptor: logs requests and responses to java.util.logging under a tag.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BODY }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        Buffer buffer = new Buffer();
        if (request.body() != null) request.body().writeTo(buffer);
        logger.log(colorLevel, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + buffer.readUtf8());
        okhttp3.Response response = chain.proceed(request);
        // Any response body up to 1 MiB is printed as text here; the library prints only
        // plain-text bodies and omits binary ones.
        logger.log(colorLevel, "<-- " + response.code() + " " + request.url() + "\n" + response.peekBody(1 << 20).string());
        return response;
    }
}
