/*
 * Sends each OkHttp logging line to LogUtil under the tag HttpLogInfo, so the lines appear only
 * after LogUtil.init(true).
 */
package com.obverex.app.seller.utils.logutil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtil.d("HttpLogInfo", message);
    }
}
