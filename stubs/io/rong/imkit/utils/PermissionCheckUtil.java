// Stand-in for RongCloud IMKit (io.rong.imkit): asks for missing permissions, letting the app explain first.
package io.rong.imkit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {
    public interface IPermissionEventCallback {
        void confirmed();

        void cancelled();
    }

    public interface IRequestPermissionListListener {
        void onRequestPermissionList(Context activity, List<String> permissionsNotGranted, IPermissionEventCallback callback);
    }

    private static IRequestPermissionListListener listener;

    public static void setRequestPermissionListListener(IRequestPermissionListListener requestListener) {
        listener = requestListener;
    }

    /** true when all are granted; else asks for the missing ones and returns false. */
    public static boolean requestPermissions(Fragment fragment, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        IPermissionEventCallback callback = new IPermissionEventCallback() {
            @Override
            public void confirmed() {
                fragment.requestPermissions(missing.toArray(new String[0]), 100);
            }

            @Override
            public void cancelled() {
            }
        };
        if (listener != null) {
            listener.onRequestPermissionList(fragment.requireActivity(), missing, callback);
        } else {
            callback.confirmed();
        }
        return false;
    }
}
