// Stand-in for XUpdate (com.xuexiang.xupdate): asks the update URL through the app's IUpdateHttpService
// (answer {"Code":0,"UpdateStatus":0|1,"VersionCode":n,"VersionName":"","ModifyContent":"","DownloadUrl":""}),
// offers a newer version in a dialog and downloads it.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

public class UpdateManager {

    public static class Builder {
        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public void update() {
            XUpdate xUpdate = XUpdate.get();
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        long current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                        if (json.getInt("Code") != 0) {
                            xUpdate.fail(2006, json.optString("Msg"));
                        } else if (json.optInt("UpdateStatus") == 0 || json.getLong("VersionCode") <= current) {
                            xUpdate.fail(2004, "已经是最新版本");
                        } else {
                            offer(json);
                        }
                    } catch (Exception e) {
                        xUpdate.fail(2006, e.toString());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    xUpdate.fail(2000, throwable.toString());
                }
            };
            if (xUpdate.isGet) {
                xUpdate.httpService.asyncGet(updateUrl, new HashMap<>(), callback);
            } else {
                xUpdate.httpService.asyncPost(updateUrl, new HashMap<>(), callback);
            }
        }

        /**
         * A plain AlertDialog stands in for XUpdate's own update prompt, and the empty onStart and
         * onProgress below mean no download progress is shown, whereas the library's prompt
         * displays a progress bar during the download.
         */
        private void offer(JSONObject json) {
            String url = json.optString("DownloadUrl");
            new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + json.optString("VersionName") + "版本？")
                    .setMessage(json.optString("ModifyContent"))
                    .setPositiveButton("升级", (d, w) -> XUpdate.get().httpService.download(url,
                            new File(context.getCacheDir(), "xupdate").getPath(), Uri.parse(url).getLastPathSegment(), new IUpdateHttpService.DownloadCallback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onProgress(float progress, long total) {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                    context.startActivity(install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    XUpdate.get().fail(4000, throwable.toString());
                                }
                            }))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
