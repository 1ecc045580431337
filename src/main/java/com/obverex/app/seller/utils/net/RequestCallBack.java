/*
 * Typed request callback adding a success method for the parsed bean.
 */
package com.obverex.app.seller.utils.net;

public interface RequestCallBack<T> extends RequestBase {

    void requestSuccess(T bean);

}
