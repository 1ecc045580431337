/*
 * Adapts an OkGo Call into an Observable that runs on OkGo's callback path. Each subscription
 * clones the call, so the same Observable can be subscribed again, and disposing cancels that
 * clone. A cached response is emitted without completing, which keeps the stream open for the
 * network response; that one is emitted and then completes the stream.
 */
package com.obverex.app.seller.utils.net;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Runs the call on OkGo's worker threads; a cached body comes first, the network body completes.
 */
class CallEnqueueObservable<T> extends Observable<Response<T>> {
    private final Call<T> originalCall;

    CallEnqueueObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // The clone leaves originalCall unused, so each subscriber gets a fresh request.
        Call<T> call = originalCall.clone();
        Disposable disposable = Disposables.fromAction(call::cancel);
        observer.onSubscribe(disposable);
        call.execute(new Callback<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                // Responses that arrive after disposal are dropped.
                if (disposable.isDisposed()) return;
                observer.onNext(response);
                // Cache-then-network gives onNext(cached), then onNext(network), then onComplete.
                if (!response.isFromCache()) observer.onComplete();
            }

            @Override
            public void onError(Response<T> response) {
                // Errors after disposal are dropped, and the observer receives the response's
                // exception.
                if (!disposable.isDisposed()) observer.onError(response.getException());
            }
        });
    }
}
