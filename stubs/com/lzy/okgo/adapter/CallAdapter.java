// Stand-in for OkGo's CallAdapter: turns a Call into what Request.adapt returns.
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call, AdapterParam param);
}
