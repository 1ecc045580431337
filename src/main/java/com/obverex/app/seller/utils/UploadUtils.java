/*
 * Uploads local images and voice files to a Tencent COS bucket and reports their access URLs
 * through an UploadSuccess callback. An image batch clears the shared list and index map, then
 * starts one async put per file. Each success stores its URL under the file's position; once the
 * map holds as many URLs as there are files, they are copied into the list and success is called
 * once. Voice uploads are single and report through voiceSuccess. Any failed put calls error and
 * shows a toast.
 */
package com.obverex.app.seller.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.utils.tencentoss.QServiceCfg;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

public class UploadUtils {
    /**
     * strings is the list handed to success, and stringsMap keys each finished URL by its index in
     * the batch. Both are reused and cleared when a new batch starts, so one instance should run
     * one image batch at a time.
     */
    private ArrayList<String> strings;
    HashMap<Integer, String> stringsMap;

    /**
     * success gets the image URLs of a whole batch and voiceSuccess the URL of one voice file.
     * error is called once per failed upload, from the upload listener.
     */
    public interface UploadSuccess{
        public void success(ArrayList<String>list);
        public void voiceSuccess(String url);
        public void error();
    }

    UploadSuccess uploadSuccess;
    Context context;
    private QServiceCfg mQServiceCfg;
    public UploadUtils(UploadSuccess uploadSuccess, Context context){
        this.uploadSuccess = uploadSuccess;
        this.context = context;
        // Every put runs through the service that this QServiceCfg instance returns from
        // getCosXmlService.
        mQServiceCfg = QServiceCfg.instance(context);
        strings = new ArrayList<>();
        stringsMap = new HashMap<>();
    }

    /**
     * Each file is uploaded with its list index as x. An empty list starts no upload, so success
     * is never called for it.
     */
    public void uploadImage(ArrayList<LocalMedia> medias){
        strings.clear();
        stringsMap.clear();
        for(int x=0;x<medias.size();x++){
            //判断是否是AndroidQ
            upLoadImages(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ?medias.get(x).getSandboxPath():medias.get(x).getRealPath(),medias,x);
        }
    }

    /**
     * Flattens the map's values in keySet iteration order. The index x used afterwards is the
     * position in that flattened list, not the map key.
     */
    public void uploadImage(HashMap<Integer, LocalMedia> medias){
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        Iterator iterator = medias.keySet().iterator();
        while (iterator.hasNext()){
            Integer key = (Integer) iterator.next();
            localMedia.add(medias.get(key));
        }
        strings.clear();
        stringsMap.clear();
        for(int x=0;x<localMedia.size();x++){
            //判断是否是AndroidQ
            upLoadImages(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ?localMedia.get(x).getSandboxPath():localMedia.get(x).getRealPath(),localMedia,x);
        }
    }

    public void upLoadImages(String path,ArrayList<LocalMedia> imageItems,int x){
        // The object key puts the file name under a folder of its own, so two files with the
        // same name do not overwrite each other.
        String upLoadPath =  "/image/"+UUID.randomUUID()+"/"+new File(path).getName();
        // Takes a fixed bucket literal, the generated object key and the local file path.
        PutObjectRequest putObjectRequest = new PutObjectRequest("YOUR_BUCKET_NAME",
                upLoadPath, path);
        // Signs the request with a lifetime of 600 seconds.
        putObjectRequest.setSign(600,null, null);

        // The listener body is empty, so upload progress is ignored.
        putObjectRequest.setProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {

            }
        });

        mQServiceCfg.getCosXmlService()
                .putObjectAsync(putObjectRequest, new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        String successUrl = result.accessUrl;
                        if(successUrl.contains("http")||successUrl.contains("https")){
                        }else {
                            successUrl = "https://"+successUrl;
                        }
                        Log.i("上传图片11111___",successUrl);
                        // Results arrive on the SDK's worker threads, so the map and list are
                        // updated under one lock.
                        synchronized (stringsMap) {
                            stringsMap.put(x,successUrl);
                            // Completion is detected by count. With three files whose results
                            // arrive as x=2, 0, 1, the third arrival brings the size to 3 and
                            // fires success once. A failed file never adds its index, so its batch
                            // never reaches success.
                            if(stringsMap.size()==imageItems.size()){
                                Iterator iterator = stringsMap.keySet().iterator();
                                while (iterator.hasNext()){
                                    Integer key = (Integer) iterator.next();
                                    // URLs are appended in the map's key iteration order.
                                    strings.add(stringsMap.get(key));
                                }
                                uploadSuccess.success(strings);
                            }
                        }
                    }
                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception,
                                       CosXmlServiceException serviceException) {
                        // Failure reports error without saying which file failed, and other puts
                        // in the batch keep running.
                        uploadSuccess.error();
                        ToastUtils.show("上传失败");
                    }
                });
    }

    /**
     * Touches neither strings nor stringsMap, so it does not disturb an image batch in progress.
     */
    public void upLoadVocie(String path){
        // Voice files go under /voice/ in a folder of their own, and a single success is reported
        // through voiceSuccess.
        String upLoadPath =  "/voice/"+UUID.randomUUID()+"/"+new File(path).getName();
        PutObjectRequest putObjectRequest = new PutObjectRequest("YOUR_BUCKET_NAME",
                upLoadPath, path);
        putObjectRequest.setSign(600,null, null);

        putObjectRequest.setProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {

            }
        });

        mQServiceCfg.getCosXmlService()
                .putObjectAsync(putObjectRequest, new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        String successUrl = result.accessUrl;
                        if(successUrl.contains("http")||successUrl.contains("https")){
                        }else {
                            successUrl = "https://"+successUrl;
                        }
                        uploadSuccess.voiceSuccess(successUrl);
                    }
                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception,
                                       CosXmlServiceException serviceException) {
                        uploadSuccess.error();
                        ToastUtils.show("上传失败");
                    }
                });
    }
}
