/*
 * Callback for an image request: a Drawable on success, otherwise error or loading signals.
 */
package com.obverex.app.seller.utils.net;

import android.graphics.drawable.Drawable;

public interface ImgRequestCallBack {

    void requestSuccess(Drawable drawable);

    void requestError();

    void requestLoading();

}
