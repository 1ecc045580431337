/*
 * Stand-in for the WeChat Open SDK's IWXAPI (billing): the SDK served by Maven Central fails the
 * JVM's bytecode verifier, so it cannot load under Robolectric. No WeChat app is on this machine.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands a payment to the WeChat app; false when it cannot (it is not installed here). */
    boolean sendReq(PayReq req);
}
