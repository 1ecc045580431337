package com.obverex.app.seller.utils.tencentoss;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

/**
 * Fixed secret id and key for the cloud storage service, valid for keyDuration seconds; the
 * storage replacement on this machine does not check signatures.
 */
public class LocalCredentialProvider implements QCloudCredentialProvider {

    public LocalCredentialProvider(String secretId, String secretKey, long keyDuration) {
    }
}
