/*
 * Static helpers for app-wide actions: closing the screens that MyApplication holds, classifying
 * the current network as none, mobile or Wi-Fi, and opening a full-screen picture preview from web
 * addresses through PictureSelector with Glide.
 */
package com.obverex.app.seller.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * Return codes of getNetWorkState; any connected network type other than Wi-Fi counts as
     * mobile.
     */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    /**
     * Closes every open screen of the app.
     */
    public static void AppExit(Context context) {
        MyApplication.finishAllActivity();
    }

    /**
     * Closes every open screen except those of the given class.
     */
    public static void finishAllActivityExclude(Class<?> cls) {
        // Walks a copy of the list, so changes to MyApplication's list while activities finish
        // cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(MyApplication.getmActivity())) {
            // isInstance also keeps subclasses of cls open.
            if (!cls.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Having no active network and having one that is not yet connected both give
        // NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * Shows the pictures full screen, starting at the given one.
     */
    public static void previewPhotos(Context context, int position, List<String> urls) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            // Each address is wrapped as a media entry; position indexes this list, so 2 opens the
            // preview on the third address.
            medias.add(LocalMedia.generateHttpAsLocalMedia(url));
        }
        PictureSelector.create(context).openPreview().setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, medias);
    }
}
