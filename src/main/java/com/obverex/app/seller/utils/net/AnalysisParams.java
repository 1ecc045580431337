/*
 * Wraps an OkGo Call in an RxJava Observable of responses, choosing an enqueue-based or an
 * execute-based observable by the adapter parameter's async flag.
 */
package com.obverex.app.seller.utils.net;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

public class AnalysisParams {


    static <T> Observable<Response<T>> analysis(Call<T> mCall, AdapterParam param) {


        // A null param becomes a default AdapterParam, so callers may pass null and still get an
        // observable.
        if (param == null) {

            param = new AdapterParam();
        }


        Observable<Response<T>> mObservable;
        if (param.isAsync) {

            mObservable = new CallEnqueueObservable<T>(mCall);

        } else {

            mObservable = new CallExecuteObservable<T>(mCall);

        }


        return mObservable;


    }


}
