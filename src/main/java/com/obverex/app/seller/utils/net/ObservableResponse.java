package com.obverex.app.seller.utils.net;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

/**
 * OkGo adapter: the request as an Observable of its Response.
 */
public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    /**
     * OkGo binds the request through this adapter type; the Observable itself is built by
     * AnalysisParams.analysis.
     */
    @Override
    public Observable<Response<T>> adapt(Call<T> call, AdapterParam param) {
        return AnalysisParams.analysis(call, param);
    }
}
