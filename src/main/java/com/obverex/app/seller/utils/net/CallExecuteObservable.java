/*
 * Adapts an OkGo Call into an Observable that runs blocking on the subscribing thread. It emits
 * the single response and then completes. Each subscription clones the call, and disposing cancels
 * that clone.
 */
package com.obverex.app.seller.utils.net;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Runs the call blocking on the subscribing thread; disposing cancels it.
 */
class CallExecuteObservable<T> extends Observable<Response<T>> {
    private final Call<T> originalCall;

    CallExecuteObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        Call<T> call = originalCall.clone();
        Disposable disposable = Disposables.fromAction(call::cancel);
        observer.onSubscribe(disposable);
        // Marks that onComplete has been reached, so an exception thrown from inside onComplete is
        // not then delivered as onError.
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!disposable.isDisposed()) observer.onNext(response);
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            // Fatal errors are rethrown instead of being handed to the observer.
            Exceptions.throwIfFatal(t);
            if (terminated) {
                // The observer has already terminated, so the error goes to RxJava's global
                // handler.
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                observer.onError(t);
            }
        }
    }
}
