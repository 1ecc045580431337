/*
 * Callback that receives an app account's numeric id and name.
 */
package com.obverex.app.seller.utils.net;

public interface AppAccountCallBack {
    public void success(int appAccountId, String appAccountName);
}
