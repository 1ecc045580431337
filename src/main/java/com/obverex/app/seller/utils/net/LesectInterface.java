package com.obverex.app.seller.utils.net;

/**
 * Reports one of two outcomes: success or cancellation.
 */
public interface LesectInterface {
    void onSuccess();
    void onCancel();
}
