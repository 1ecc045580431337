/*
 * Constants QServiceCfg reads for Tencent Cloud storage: app id and region for the service config,
 * secret id and key for credentials, and the bucket for uploads.
 */
package com.obverex.app.seller.utils.tencentoss;

public interface Api {
    String TENCENT_CLOUD_APP_ID = "YOUR_APP_ID";
    String TENCENT_CLOUD_SECRET_KEY ="YOUR_SECRET_KEY";
    String TENCENT_CLOUD_SECRET_ID = "YOUR_SECRET_ID";
    String TENCENT_CLOUD_REGION = "ap-nanjing";//所属地域查看
    String TENCENT_CLOUD_BUCKET = "YOUR_BUCKET";
}
