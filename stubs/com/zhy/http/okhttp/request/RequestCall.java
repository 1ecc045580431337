// Stand-in for okhttputils' request builder and RequestCall (com.zhy.http.okhttp): GET with query or POST with form params.
package com.zhy.http.okhttp.request;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

public class RequestCall {
    private final boolean post;
    private String url;
    private Map<String, ?> params;

    public RequestCall(boolean post) {
        this.post = post;
    }

    public RequestCall url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall params(Map<String, ?> params) {
        this.params = params;
        return this;
    }

    /**
     * Returns this same object, while in okhttputils build() creates a separate RequestCall from
     * the builder's settings.
     */
    public RequestCall build() {
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        Request.Builder builder = new Request.Builder();
        if (post) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            if (params != null) for (Map.Entry<String, ?> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            builder.url(url).post(form.build());
        } else {
            HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
            if (params != null) for (Map.Entry<String, ?> e : params.entrySet()) httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            builder.url(httpUrl.build());
        }
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(builder.build()).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                utils.getDelivery().post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // A status outside 2xx reaches onError as an IOException, as in okhttputils,
                    // though the message text differs.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final T result = callback.parseNetworkResponse(response);
                    utils.getDelivery().post(() -> callback.onResponse(result));
                } catch (final Exception e) {
                    utils.getDelivery().post(() -> callback.onError(e));
                }
            }
        });
    }
}
