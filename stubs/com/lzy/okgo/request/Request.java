// Stand-in for OkGo's GetRequest/PostRequest: collects url, tag, client, headers, form params and converter, builds the OkHttp3 call.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CacheCall;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class Request<T> {
    private final String method;
    private final String url;
    private Object tag;
    private OkHttpClient client;
    private final HttpHeaders headers = new HttpHeaders();
    private final HttpParams params = new HttpParams();
    private Converter<T> converter;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
        // The default cache key is the bare url, so requests that differ only in params share one
        // cache entry; the library's default key appends the params to the url.
        cacheKey = url;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> client(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public Request<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Request<T> params(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) params.put(e.getKey(), e.getValue());
        return this;
    }

    public Request<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public Request<T> cacheKey(String key) {
        cacheKey = key;
        return this;
    }

    public Request<T> cacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new CacheCall<>(this), null);
    }

    public okhttp3.Call getRawCall() {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.headersMap.entrySet()) b.header(h.getKey(), h.getValue());
        if ("GET".equals(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
            b.url(u.build()).get();
        } else {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) f.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
            b.url(url).post(f.build());
        }
        return (client != null ? client : OkGo.getInstance().getOkHttpClient()).newCall(b.build());
    }
}
