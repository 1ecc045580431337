// Stand-in for okhttputils' Callback (com.zhy.http.okhttp.callback): parses off the main thread, reports on it.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Exception e);

    public abstract void onResponse(T response);
}
