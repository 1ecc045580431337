// Stand-in for OkGo's Callback: success (from cache or network) or error of an asynchronous call.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
