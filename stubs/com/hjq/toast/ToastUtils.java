// Stand-in for Toaster (com.hjq.toast): shows a real android Toast on the main thread, after the interceptor.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.config.IToastInterceptor;

public class ToastUtils {
    private static Application application;
    private static IToastInterceptor interceptor;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    public static void setInterceptor(IToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        // Before init this stub drops the toast silently, where the library throws an
        // IllegalStateException.
        if (application == null || (interceptor != null && interceptor.intercept(params))) {
            return;
        }
        Runnable toast = () -> Toast.makeText(application, params.text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            HANDLER.post(toast);
        }
    }
}
