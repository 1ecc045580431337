/*
 * Starts the crash-report, WeChat, map, push and RongCloud IM SDKs. In the code shown,
 * MyApplication calls init only when the privacy agreement has been accepted. It sends RongCloud's
 * conversation screens to the app's own activities and adds custom message providers and extension
 * modules. It also installs a receive listener that reacts to live messages from three target ids
 * by playing a sound through the shared MyApplication.mediaPlayer and posting two order-refresh
 * events on EventBus. Tapping a push notification opens MainActivity with the conversation data as
 * extras.
 */
package com.obverex.app.seller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.amap.api.maps.MapsInitializer;
import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.rongyun.MyExtensionConfig;
import com.obverex.app.seller.rongyun.MyNotificationInterceptor;
import com.obverex.app.seller.rongyun.activity.C2CConversationActivity;
import com.obverex.app.seller.rongyun.activity.MyConversationListActivity;
import com.obverex.app.seller.rongyun.provider.SendGoodsMessageRYProvider;
import com.obverex.app.seller.rongyun.provider.SendLinkMessageProvider;
import com.tencent.bugly.crashreport.CrashReport;

import de.greenrobot.event.EventBus;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.RongPushPlugin;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.sight.SightExtensionModule;

import java.util.ArrayList;
import java.util.List;

public class SDKInit {
    public static void init(MyApplication application) {
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
        //微信
        MyApplication.regToWx();
        // Tells the map SDK that its privacy notice was shown and accepted, which matches the
        // condition MyApplication checks before calling init.
        MapsInitializer.updatePrivacyShow(application, true, true);
        MapsInitializer.updatePrivacyAgree(application, true);
        // The push plugin and its event listener are set up before IMCenter.init, which enables
        // push through the option built below.
        RongPushPlugin.init(application);
        RongPushClient.setPushEventListener(new PushEventListener() {
            // SDK 收到通知之前
            @Override
            public boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

                // Returning false leaves notification display to the SDK.
                return false;
            }

            // SDK 收到通知之后
            @Override
            public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
            }

            // 收到通知后用户点击回调
            @Override
            public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
                // FLAG_ACTIVITY_NEW_TASK is set because the callback's context need not be an
                // Activity. The extras pass the target id, the conversation type name in lower
                // case, a type marker, and a flag asking MainActivity to log in to RongCloud.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("sendid1", pushNotificationMessage.getTargetId());
                intent.putExtra("conversationType", pushNotificationMessage.getConversationType().getName().toLowerCase());
                intent.putExtra("type", "lixiantuisong");
                intent.putExtra("need_rongyun_login", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return false;
            }

            // 当 push 通道收到新 token 上报到融云服务器后触发
            @Override
            public void onTokenReceived(PushType pushType, String s) {
            }

            // 当 push 通道的 token 上报到其他服务器时触发
            @Override
            public void onTokenReportResult(PushType pushType, int resultCode, PushType type, String token) {
            }

            // push 通道状态变化时触发
            @Override
            public void onThirdPartyPushState(PushType pushType, String s, long resultCode) {
            }
        });
        InitOption option = new InitOption.Builder()
                .enablePush(true)
                .build();
        IMCenter.init(MyApplication.application, MyApplication.rongYunAppKey, option);
        RongConfigCenter.conversationConfig().setNeedDeleteRemoteMessage(true);
        // When RongCloud opens its conversation list or a single conversation, it launches these
        // app classes instead of its defaults.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, MyConversationListActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, C2CConversationActivity.class);
        //自定义消息体的展示
        RongConfigCenter.conversationConfig().addMessageProvider(new SendLinkMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new SendGoodsMessageRYProvider());
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
        List<Class<? extends MessageContent>> arrayList = new ArrayList<>();
        //注册自定义消息体
        RongIMClient.registerMessageType(arrayList);
        RongExtensionManager.getInstance().registerExtensionModule(new SightExtensionModule());
        RongConfigCenter.notificationConfig().setInterceptor(new MyNotificationInterceptor());
        // Runs for each received message. The else branch is the only one with work, so offline
        // messages are ignored.
        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offLine) {
                Log.i("新消息_main", message.toString() + "__offline__" + offLine);

                //离线消息不处理
                if (offLine) {
                } else {
                    //订单消息
                    if (message.getConversationType() == Conversation.ConversationType.SYSTEM
                            && "s_dingdanxiaoxi".equals(message.getTargetId())) {
                        //删除会话不会删除历史记录，所以还要删除消息
                        IMCenter.getInstance().deleteMessages(Conversation.ConversationType.SYSTEM, "s_dingdanxiaoxi", null);
                        IMCenter.getInstance().removeConversation(Conversation.ConversationType.SYSTEM, "s_dingdanxiaoxi", null);
                        // The notice is shown after the local messages and conversation have been
                        // deleted, so this system conversation does not build up in the list.
                        ToastUtils.show("您有新的订单");
                        List<Activity> mlist = MyApplication.getmActivity();
                        // Treats the last entry of MyApplication's creation-ordered list as the
                        // newest activity. The order dialog is shown only if the list is not empty
                        // and that activity is a BaseActivity.
                        if (!mlist.isEmpty() && mlist.get(mlist.size() - 1) instanceof BaseActivity) {
                            BaseActivity lastActivity = (BaseActivity) mlist.get(mlist.size() - 1);
                            lastActivity.showOrderDialog(MyApplication.context);
                        }

                        // The previous player is stopped and released before being replaced, so
                        // only one sound plays and its resources are freed. The same pattern
                        // repeats in each branch below with a different sound.
                        if (MyApplication.mediaPlayer != null) {
                            //停止
                            MyApplication.mediaPlayer.stop();
                            MyApplication.mediaPlayer.release();
                            MyApplication.mediaPlayer = null;
                        }
                        MyApplication.mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.new_order);
                        if (MyApplication.mediaPlayer.isPlaying()) {
                            MyApplication.mediaPlayer.stop();
                            MyApplication.mediaPlayer.start();
                        } else {
                            MyApplication.mediaPlayer.start();
                        }

                        // Each of the three branches ends with these two events, so subscribers
                        // refresh the unfinished-order list and its badge whichever message
                        // arrived.
                        EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH));
                        EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH_BADGE));
                    }

                    // These checks are separate ifs, not else-ifs. This branch and the next match
                    // on target id alone, while the first also requires the SYSTEM conversation
                    // type.
                    if ( "shop_tuikuan_success".equals(message.getTargetId())) {
                        if (MyApplication.mediaPlayer != null) {
                            //停止
                            MyApplication.mediaPlayer.stop();
                            MyApplication.mediaPlayer.release();
                            MyApplication.mediaPlayer = null;
                        }
                        MyApplication.mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.user_cancelorder);
                        if (MyApplication.mediaPlayer.isPlaying()) {
                            MyApplication.mediaPlayer.stop();
                            MyApplication.mediaPlayer.start();
                        } else {
                            MyApplication.mediaPlayer.start();
                        }

                        EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH));
                        EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH_BADGE));

                    }

                    if ( "shop_tuikuan".equals(message.getTargetId())) {
                        if (MyApplication.mediaPlayer != null) {
                            //停止
                            MyApplication.mediaPlayer.stop();
                            MyApplication.mediaPlayer.release();
                            MyApplication.mediaPlayer = null;
                        }
                        MyApplication.mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.user_cancel_daishenhe);
                        if (MyApplication.mediaPlayer.isPlaying()) {
                            MyApplication.mediaPlayer.stop();
                            MyApplication.mediaPlayer.start();
                        } else {
                            MyApplication.mediaPlayer.start();
                        }


                        EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH));
                        EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH_BADGE));
                    }

                }
                return false;
            }
        });
        RongConfigCenter.notificationConfig().setCategoryNotification("msg");


    }
}
