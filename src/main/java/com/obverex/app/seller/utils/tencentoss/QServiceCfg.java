/*
 * Holds one process-wide Tencent Cloud COS client built from the Api constants, and prepares
 * upload requests for local image files. instance() creates the object on first use; the
 * constructor sets HTTPS, app id, region and debug logging, and attaches a local credential
 * provider built from the secret id and key. upLoadImage only builds a PutObjectRequest with a
 * random key and a 600-second signature; nothing here sends it, so the caller must do so.
 */
package com.obverex.app.seller.utils.tencentoss;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.util.UUID;

public class QServiceCfg {

    private static volatile QServiceCfg mInstance;

    /**
     * Once an instance exists, later calls return it and their Context is not used.
     */
    public static QServiceCfg instance(Context context) {
        if (mInstance == null) {
            synchronized (QServiceCfg.class) {
                mInstance = new QServiceCfg(context);
            }

        }
        return mInstance;
    }



    private CosXmlService mCosXmlService;

    private QServiceCfg(Context context) {


        //创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .isHttps(true)//使用https或者http
                .setAppidAndRegion(Api.TENCENT_CLOUD_APP_ID,Api.TENCENT_CLOUD_REGION)
                .setDebuggable(true)
                .builder();


        LocalCredentialProvider localCredentialProvider = new LocalCredentialProvider(Api.TENCENT_CLOUD_SECRET_ID, Api.TENCENT_CLOUD_SECRET_KEY,600L);//失效的时间

        mCosXmlService = new CosXmlService(context,serviceConfig, localCredentialProvider);

    }

    public CosXmlService getCosXmlService() {
        return mCosXmlService;
    }


    public PutObjectRequest upLoadImage(String path) {


        // Object key puts the file name under a folder of its own, e.g. /sdcard/a/b.jpg becomes
        // /image/<random id>/b.jpg, so same-named files do not share a key.
        String url = "/image/" + UUID.randomUUID() + "/" + new File(path).getName();

        // The request names the bucket from Api, the generated key as the remote path, and the
        // local file path as the upload source.
        PutObjectRequest putObjectRequest = new PutObjectRequest(Api.TENCENT_CLOUD_BUCKET,url,path);

        long signDuration = 600; //每次请求签名有效时长，单位为秒
        putObjectRequest.setSign(signDuration,null,null);

        putObjectRequest.setProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        });
        return putObjectRequest;



    }
}
