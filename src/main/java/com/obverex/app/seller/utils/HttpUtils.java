/*
 * Sends POST and GET requests through OkGo and wraps each one in an RxJava stream that runs on an
 * IO thread. The parsed result is delivered on the main thread to a RequestCallBack. JsonUtils
 * turns each body into the caller's class; a null result is reported as an error, and every
 * failure path uses code -1. Both POST variants add client-type fields and the token to the
 * caller's map first. Only the uncached POST scans the raw body for the token-expiry marker. When
 * it finds it, the user is logged out and sent to LoginActivity, and the listener is not called.
 */
package com.obverex.app.seller.utils;

import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.login.activity.LoginActivity;
import com.obverex.app.seller.utils.logutil.HttpLogger;
import com.obverex.app.seller.utils.net.JsonUtils;
import com.obverex.app.seller.utils.net.ObservableResponse;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/*
 * 联网
 * **/
public class HttpUtils {

    /**
     * This is matched as a plain substring of the response body. The body must contain exactly
     * this text: a comma, the quoted key, a colon with no space, then -400.
     */
    public static String token_expire = ",\"code\":-400";

    /**
     * A new client is built on every call to the uncached POST. It logs full request and response
     * bodies through HttpLogger and sets a 60-second connect timeout; the other timeouts keep
     * OkHttp's defaults.
     */
    private static OkHttpClient okhttpclient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor);
        return builder.build();
    }

    /**
     * @描述 token 失效的情况
     * @包 com.obverex.app.seller.utils
     */
    public static void enterLogin(String responseStr) {
        // Parsing, the toast and the RongIM logout all share one try, and its exceptions are
        // swallowed. A body that fails to parse therefore skips the toast but still reaches the
        // local logout and the login screen below.
        try {
            Basebean basemode = JsonUtils.jsonToBean(responseStr, Basebean.class);
            ToastUtils.show(basemode.getMsg());
            RongIM.getInstance().logout();
        } catch (Exception e) {
        }
        UserManager.logout();
        // NEW_TASK is needed because the application context starts this activity, not an
        // Activity. CLEAR_TOP removes the activities above an existing LoginActivity in the task.
        Intent intent = new Intent(MyApplication.context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MyApplication.context.startActivity(intent);
    }


    /**
     * The caller's map is changed in place, so a map reused across calls keeps the added fields.
     * An unmodifiable map throws UnsupportedOperationException here.
     */
    public static <T> void postHttpMessage(final String url, Map<String, String> map, final Class<T> tClass, final RequestCallBack<T> listener) {

        map.put("application_client_type", "app");
        map.put("application", "app");
        LogUtils.e("联网请求__postmap____________", url + "~~~~~" + map.toString());
        // The token is added after the log call, so that log line shows the parameters without it.
        map.put("token", UserManager.getToken());

        // Tagging with the URL lets every pending call to one endpoint be cancelled by that tag.
        // StringConvert yields the raw body, and ObservableResponse turns the call into an
        // Observable of the response.
        Observable<Response<String>> as = OkGo.<String>post(url).tag(url).client(okhttpclient()).headers("Content-Type", "application/json").params(map).converter(new StringConvert()).adapt(new ObservableResponse<String>());

        // Network work runs on the IO scheduler, and observeOn moves the callbacks to the main
        // thread, so listener methods and toasts may touch the UI.
        as.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求开始
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> o) {
                        LogUtils.e("联网请求__返回成功", url + "~~~~~" + o.body());

                        String responseStr = o.body();
                        // The expiry check runs before the listener null-check. A call made
                        // without a listener still triggers the logout.
                        if (responseStr.contains(token_expire)){
                            //token 失效的情况
                            enterLogin(responseStr);
                            return;
                        }
                        try {
                            // A null listener skips parsing entirely, so a malformed body produces
                            // no error for such calls.
                            if (listener != null) {
                                T bean = JsonUtils.jsonToBean(o.body(), tClass);
                                if (bean != null) {
                                    listener.requestSuccess(bean);
                                } else {
                                    listener.requestError("请求失败,无数据", -1);
                                }
                            }
                        } catch (Exception e) {

                            // With a null listener nothing in the try can throw, so this catch can
                            // assume a listener exists. An exception thrown from requestSuccess
                            // also ends up here and is then passed to requestError.
                            LogUtils.e("联网请求__返回失败_异常了", url + "~~~~~" + e.toString());

                            listener.requestError(e.toString(), -1);
                            // Both host prefixes are stripped so the toast shows just the route.
                            // For example, ".../shop.php/?s=user/ShopSave" shows
                            // "user/ShopSave___" followed by the exception text.
                            ToastUtils.show("服务器异常,稍后再试!" + url.replace("https://shop.market.example/shop.php/?s=", "").replace("https://shop.market.example/api.php?s=", "") + "___" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {


                        LogUtils.e("联网请求__返回失败", url + "~~~~~" + e.toString());

                        if (listener != null) {
                            listener.requestError(e.toString(), -1);
                        }
                        // This handler receives transport or adapter failures, not parse failures.
                        // Only the shop.php prefix is stripped here, so api.php URLs appear in
                        // full in this toast.
                        ToastUtils.show("连接服务器失败!" + url.replace("https://shop.market.example/shop.php/?s=", "") + "___" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Delegates with a JSON Content-Type header. GETs add no token or client-type fields, so any
     * parameters have to be part of url.
     */
    public static <T> void getHttpMessage(final String url, final Class<T> tClass, final RequestCallBack<T> listener) {

        getHttpMessage(url, "application/json", tClass, listener);

    }

    public static <N> void getHttpMessage(final String url, String header, final Class<N> tClass, final RequestCallBack<N> listener) {
        LogUtils.e("联网请求__get-------", url + "");

        // Unlike the uncached POST, this request does not pass okhttpclient(). OkGo's own client
        // handles it, so its timeouts and logging are whatever OkGo was set up with.
        Observable<Response<String>> as = OkGo.<String>get(url).tag(url).converter(new StringConvert()).headers("Content-Type", header).adapt(new ObservableResponse<String>());

        as.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求开始
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> o) {

                        LogUtils.e("联网请求__返回成功参数", url + ":" + o.body());

                        // There is no token-expiry check here. An expiry body is parsed and passed
                        // to requestSuccess like any other response.
                        try {
                            if (listener != null) {
                                N bean = JsonUtils.jsonToBean(o.body(), tClass);
                                if (bean != null) {
                                    listener.requestSuccess(bean);
                                } else {
                                    listener.requestError("请求失败,无数据", -1);
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures reach only the listener, with no toast, unlike the
                            // POST paths.
                            listener.requestError(e.toString(), -1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("联网请求__返回失败参数", e.toString());
                        if (listener != null) {
                            listener.requestError(e.toString(), -1);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    //缓存
    public static <T> void postHttpMessage(String cacheKey, CacheMode cacheMode, final String url, Map<String, String> map, final Class<T> tClass, final RequestCallBack<T> listener) {
        // cacheKey and cacheMode let OkGo serve a stored body, and isFromCache on the response
        // shows which source a body came from. The map is mutated here just as in the uncached
        // POST.
        map.put("application_client_type", "app");
        map.put("application", "app");
        LogUtils.e("联网请求__postmap____________缓存", url + "~~~~~" + map.toString());
        map.put("token", UserManager.getToken());

        // This builder omits .client(okhttpclient()), so OkGo's default client carries the
        // request.
        Observable<Response<String>> as = OkGo.<String>post(url).tag(url).params(map).cacheKey(cacheKey).cacheMode(cacheMode).headers("Content-Type", "application/json").converter(new StringConvert()).adapt(new ObservableResponse<String>());

        as.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求开始
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> o) {
                        LogUtils.e("联网请求__返回成功", url + "~~~~~" + o.body());

                        // This path has no token-expiry check, so an expiry response, including
                        // one served from cache, reaches the listener as a normal bean.
                        String responseStr = o.body();

                        LogUtils.e("联网请求__返回成功_是否使用了缓存", url + "~~" + o.isFromCache() + "111111");
                        try {
                            if (listener != null) {
                                T bean = JsonUtils.jsonToBean(responseStr, tClass);
                                if (bean != null) {
                                    listener.requestSuccess(bean);
                                } else {
                                    listener.requestError("请求失败,无数据", -1);
                                }
                            }
                        } catch (Exception e) {

                            LogUtils.e("联网请求__返回失败_异常了", url + "~~~~~" + e.toString());

                            listener.requestError(e.toString(), -1);
                            ToastUtils.show("服务器异常,稍后再试!" + url.replace("https://shop.market.example/shop.php/?s=", "") + "___" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("联网请求__返回失败", url + "~~~~~" + e.toString());

                        if (listener != null) {
                            listener.requestError(e.toString(), -1);
                        }
                        // Unlike the uncached POST, this toast shows a fixed message with no URL
                        // or exception text.
                        ToastUtils.show("服务器内部错误!");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

}
