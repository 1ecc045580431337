/*
 * Data-free callback with one method for success and one for cancel.
 */
package com.obverex.app.seller.utils.net;

public interface SelectInterface {
    void onSuccess();
    void onCancel();
}
