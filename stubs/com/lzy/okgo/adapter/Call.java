// Stand-in for OkGo's Call: one request that runs blocking (execute) or on a worker thread (execute(callback)).
package com.lzy.okgo.adapter;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

public interface Call<T> {
    Response<T> execute() throws Exception;

    void execute(Callback<T> callback);

    void cancel();

    Call<T> clone();
}
