// Stand-in for Tencent COS (com.tencent.cos.xml): PUTs the file to cos.<region>.myqcloud.com/<bucket><key>
// (on this machine the backend replacement keeps and serves it) and reports its access URL.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CosXmlService {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final CosXmlServiceConfig config;

    /**
     * Context and credential provider are ignored, so uploads go unsigned, unlike the SDK, which
     * signs each request.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider provider) {
        this.config = config;
    }

    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        EXECUTOR.execute(() -> {
            String url = config.scheme + "://cos." + config.region + ".myqcloud.com/" + request.bucket + request.cosPath;
            if (request.srcPath == null || !new File(request.srcPath).isFile()) {
                listener.onFail(request, new CosXmlClientException("no file: " + request.srcPath), null);
                return;
            }
            File file = new File(request.srcPath);
            Request put = new Request.Builder().url(url).put(RequestBody.create(file, MediaType.parse("application/octet-stream"))).build();
            try (Response response = CLIENT.newCall(put).execute()) {
                if (!response.isSuccessful()) {
                    listener.onFail(request, null, new CosXmlServiceException("HTTP " + response.code()));
                    return;
                }
                // Progress is reported once, as complete, after success; the SDK reports it while
                // bytes are sent.
                if (request.progressListener != null) {
                    request.progressListener.onProgress(file.length(), file.length());
                }
                CosXmlResult result = new CosXmlResult();
                result.accessUrl = url;
                listener.onSuccess(request, result);
            } catch (Exception e) {
                listener.onFail(request, new CosXmlClientException(e.toString()), null);
            }
        });
    }
}
