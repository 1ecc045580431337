/*
 * Base for fragments: subclasses return their whole view from setInitView and load data in
 * lazyLoad. onResume calls lazyLoad once for each created view, not on every resume. The class
 * also offers a toast, an activity launch and one reusable progress dialog.
 */
package com.obverex.app.seller.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;

/**
 * Fragments build their view in setInitView; lazyLoad runs once, when the fragment is first shown.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset here so that a fragment whose view is rebuilt, for example on return from the back
        // stack, loads again on its next resume.
        loaded = false;
        return setInitView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract View setInitView();

    protected abstract void lazyLoad();

    public void showToastShort(String msg) {
        ToastUtils.show(msg);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * The dialog is built with the first context passed in and reused after that; later calls only
     * change whether it can be cancelled.
     */
    public void showProgressDialog(Context context, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
