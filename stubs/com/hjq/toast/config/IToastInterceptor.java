// Stand-in for Toaster (com.hjq.toast): returning true drops the toast.
package com.hjq.toast.config;

import com.hjq.toast.ToastParams;

public interface IToastInterceptor {
    boolean intercept(ToastParams params);
}
