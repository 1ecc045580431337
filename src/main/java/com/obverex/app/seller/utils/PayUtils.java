/*
 * Starts app payments for one or more orders. Each entry point posts the order ids to the pay
 * endpoint. A reply with code 0 goes to a payment SDK, any other code shows the server message,
 * and a failed request shows a fixed toast. wx fills a WeChat PayReq from the nested reply data
 * and sends it through the shared MyApplication.wxapi. zfb hands the reply to aliPay, which runs
 * the Alipay task off the calling thread and reports the outcome back through a Handler as
 * EventBus events chosen by the type string.
 */
package com.obverex.app.seller.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.dialog.bean.ALiPayBean;
import com.obverex.app.seller.dialog.bean.WXPayBean;
import com.obverex.app.seller.pay.PayResult;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {
    /**
     * Marks a message as an Alipay result: the worker thread sets it as msg.what, and the handler
     * acts only on messages that carry it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Sends payment_id 1 with the ids string as given. The WeChat payment outcome is not reported
     * here, because sendReq only hands the request to the WeChat app.
     */
    public static void wx(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("ids",ids);
        params.put("payment_id",1+"");
        params.put("client","android");
        HttpUtils.postHttpMessage("https://api.example/api.php?s=/order/pay", params, WXPayBean.class, new RequestCallBack<WXPayBean>() {
            @Override
            public void requestSuccess(WXPayBean json) {
                // Only code 0 carries the signed prepay fields, and they sit two levels down in
                // the reply, under getData().getData().
                if (json.getCode() == 0) {
                    PayReq request = new PayReq();
                    request.appId = json.getData().getData().getAppid();
                    request.partnerId = json.getData().getData().getPartnerid();
                    request.prepayId = json.getData().getData().getPrepayid();
                    request.nonceStr = json.getData().getData().getNoncestr();
                    request.timeStamp = json.getData().getData().getTimestamp();
                    // A fixed package value used by WeChat app payments, not a field taken from
                    // the server reply.
                    request.packageValue = "Sign=WXPay";
                    request.sign = json.getData().getData().getSign();
                    MyApplication.wxapi.sendReq(request);
                } else {
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("链接服务器失败");
            }
        });
    }

    /**
     * Same request and reply handling as wx(String), except that type is also stored in the
     * request's extData, the one field not taken from the reply.
     */
    public static void wx(String ids,String type) {
        Map<String, String> params = new HashMap<>();
        params.put("ids",ids);
        params.put("payment_id",1+"");
        params.put("client","android");
        HttpUtils.postHttpMessage("https://api.example/api.php?s=/order/pay", params, WXPayBean.class, new RequestCallBack<WXPayBean>() {
            @Override
            public void requestSuccess(WXPayBean json) {
                if (json.getCode() == 0) {
                    PayReq request = new PayReq();
                    request.appId = json.getData().getData().getAppid();
                    request.partnerId = json.getData().getData().getPartnerid();
                    request.prepayId = json.getData().getData().getPrepayid();
                    request.nonceStr = json.getData().getData().getNoncestr();
                    request.timeStamp = json.getData().getData().getTimestamp();
                    request.packageValue = "Sign=WXPay";
                    request.sign = json.getData().getData().getSign();
                    request.extData=type;
                    MyApplication.wxapi.sendReq(request);
                } else {
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("链接服务器失败");
            }
        });
    }

    /**
     * Sends payment_id 2. type is not sent to the server; aliPay only uses it to pick which
     * success event to post. activity is needed to build the Alipay PayTask.
     */
    public static void zfb(String ids,String type, Activity activity) {
        Map<String, String> params = new HashMap<>();
        params.put("ids",ids);
        params.put("payment_id",2+"");
        params.put("client","android");
        HttpUtils.postHttpMessage("https://api.example/api.php?s=/order/pay", params, ALiPayBean.class, new RequestCallBack<ALiPayBean>() {
            @Override
            public void requestSuccess(ALiPayBean json) {
                if (json.getCode() == 0) {
                    // The reply's getData().getData() must hold the signed order string that payV2
                    // receives.
                    aliPay(json,type, activity);
                }else {
                    ToastUtils.show(json.getMsg());
                }
            }
            @Override
            public void requestError(String errorMsg, int errorType) {
                ToastUtils.show("链接服务器失败");
            }
        });
    }
    /**
     * Must be called on a thread with a Looper, usually the main thread. The no-argument Handler
     * binds to the current thread's Looper, and its handleMessage runs there.
     */
    public static void aliPay(ALiPayBean json,String type,Activity activity) {
        @SuppressLint("HandlerLeak") Handler mHandler=new Handler(){
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // The worker thread always puts payV2's result map in msg.obj, so this
                        // cast holds.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // Only status "9000" counts as success. For example, type "paotui_pay"
                        // with "9000" posts RUN_PAY_SUCUESS, while a type that matches none of the
                        // three strings posts nothing.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if("order_pay".equals(type)){
                                EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_PAY_SUCUESS));
                            }else if("baozhengjin_pay".equals(type)){
                                EventBus.getDefault().post(new MyEvent(ConstantsFiled.BAOZHENGJIN_PAY_SUCUESS));
                            }else if("paotui_pay".equals(type)){
                                EventBus.getDefault().post(new MyEvent(ConstantsFiled.RUN_PAY_SUCUESS));
                            }
                        } else {
                            // Every other status shows a toast and posts ORDER_ALI_PAY_ERROR,
                            // whatever the type was.
                            ToastUtils.show("支付失败,请重新下单");
                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_ALI_PAY_ERROR));
                        }
                        break;
                    }
                }
            }
        };
        Runnable payRunnable=new Runnable() {
            @Override
            public void run() {
                PayTask alipay=new PayTask(activity);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // true asks the SDK to show its loading view.
                Map<String, String> result=alipay.payV2(json.getData().getData(), true);
                Log.i("msp", result.toString());
                Message msg=new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj=result;
                // Queues the result onto the Looper the handler was created on, so handleMessage
                // runs back on the thread that called aliPay.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread=new Thread(payRunnable);
        payThread.start();

    }
}
