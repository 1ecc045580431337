// Stand-in for Tencent COS (com.tencent.qcloud.core.auth): the credential source handed to CosXmlService.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
