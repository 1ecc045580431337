/*
 * Base failure callback carrying an error message and numeric result code.
 */
package com.obverex.app.seller.utils.net;

public interface RequestBase {

    void requestError(String exception, int resultCode);


}
