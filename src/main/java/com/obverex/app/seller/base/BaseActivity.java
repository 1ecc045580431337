package com.obverex.app.seller.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.ConstantsFiled;

import de.greenrobot.event.EventBus;

/**
 * Screens give their layout and fill initView, initData and initListener, called in that order
 * after the layout is set; initSavedins comes first, with the saved state.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the init steps run, so they can look up its views.
        setContentView(initContentView());
        initSavedins(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    protected abstract int initContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Does nothing by default. Override it to restore from the saved state, which is null on a
     * fresh start.
     */
    protected void initSavedins(Bundle savedInstanceState) {
    }

    /**
     * Screens that register with EventBus override this.
     */
    public void onEvent(MyEvent event) {
    }

    /**
     * Tells of a new order on top of this screen; "查看" takes the seller to the unfinished orders.
     */
    public void showOrderDialog(Context context) {
        // The dialog builds on this screen, whatever context is passed in.
        new AlertDialog.Builder(this).setMessage("您有新的订单")
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tap only posts the event. The move to the orders is left to whoever
                        // listens.
                        EventBus.getDefault().post(new MyEvent(ConstantsFiled.HAS_NEW_ORDER));
                    }
                })
                .setNegativeButton("关闭", null).show();
    }

    public void showToastShort(String msg) {
        ToastUtils.show(msg);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showProgressDialog(boolean cancelable) {
        // One dialog per screen, reused on every call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void stopProgressDialog() {
        // Safe to call when nothing is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the screen goes, so its window is not left attached.
        stopProgressDialog();
        super.onDestroy();
    }
}
