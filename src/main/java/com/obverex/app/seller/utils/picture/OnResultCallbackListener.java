/*
 * Generic callback delivering a list of results, or reporting that the operation was cancelled.
 */
package com.obverex.app.seller.utils.picture;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);
    void onCancel();

}
