// Stand-in for OkGo's CacheCall: runs a Request through OkHttp3 with OkGo's retry count and in-memory cache.
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheCall<T> implements Call<T> {
    private static final Map<String, CacheEntity> CACHE = new ConcurrentHashMap<>();
    private final Request<T> request;
    private volatile okhttp3.Call rawCall;
    private volatile boolean canceled;

    public CacheCall(Request<T> request) {
        this.request = request;
    }

    @Override
    public Response<T> execute() throws Exception {
        for (int i = 0; ; i++) {
            rawCall = request.getRawCall();
            if (canceled) rawCall.cancel();
            try (okhttp3.Response raw = rawCall.execute()) {
                if (!raw.isSuccessful()) throw new IllegalStateException("HTTP " + raw.code() + " " + raw.message());
                T body = request.getConverter().convertResponse(raw);
                if (request.getCacheMode() != CacheMode.NO_CACHE) CACHE.put(request.getCacheKey(), new CacheEntity(body));
                return new Response<>(body, false, null);
            } catch (IOException e) {
                if (canceled || i >= OkGo.getInstance().getRetryCount()) throw e;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void execute(Callback<T> callback) {
        CacheEntity cached = request.getCacheMode() == CacheMode.FIRST_CACHE_THEN_REQUEST ? CACHE.get(request.getCacheKey()) : null;
        if (cached != null && !cached.isExpire(OkGo.getInstance().getCacheTime())) {
            callback.onSuccess(new Response<>((T) cached.data, true, null));
        }
        // Here the network result reaches the callback on OkHttp's dispatcher pool and the cached
        // one on the calling thread, whereas OkGo posts every callback to the main thread.
        OkGo.getInstance().getOkHttpClient().dispatcher().executorService().execute(() -> {
            Response<T> response;
            try {
                response = execute();
            } catch (Throwable e) {
                callback.onError(new Response<>(null, false, e));
                return;
            }
            callback.onSuccess(response);
        });
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) call.cancel();
    }

    @Override
    public Call<T> clone() {
        return new CacheCall<>(request);
    }
}
