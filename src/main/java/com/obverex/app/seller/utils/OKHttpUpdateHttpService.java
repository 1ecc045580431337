/*
 * Implements XUpdate's network contract with okhttputils. The version check, by GET or POST, sends
 * the params and passes the raw response body as a string to XUpdate's callback. The apk download
 * goes through FileCallBack into the given path and file name, and reports start, progress, errors
 * and the finished File.
 */
package com.obverex.app.seller.utils;

import com.obverex.app.seller.utils.xupdate.FileCallBack;
import com.squareup.okhttp.Response;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Map;

/**
 * XUpdate's network access through okhttputils: the version check (get/post) and the apk download.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        OkHttpUtils.get().url(url).params(params).build().execute(stringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        OkHttpUtils.post().url(url).params(params).build().execute(stringCallback(callBack));
    }

    /**
     * One adapter serves both GET and POST: errors go to onError and the body text goes to
     * onSuccess.
     */
    private com.zhy.http.okhttp.callback.Callback<String> stringCallback(Callback callBack) {
        return new com.zhy.http.okhttp.callback.Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response) throws Exception {
                // Reads the whole body as text. XUpdate parses it afterwards.
                return response.body().string();
            }

            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(String response) {
                callBack.onSuccess(response);
            }
        };
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        // onStart fires before the request is built, so it is reported even if the download fails
        // at once.
        callback.onStart();
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path, fileName) {
            @Override
            public void inProgress(float progress, long total) {
                // Forwards progress together with the total byte count unchanged.
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(File response) {
                callback.onSuccess(response);
            }
        });
    }
}
