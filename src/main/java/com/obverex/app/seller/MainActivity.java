/*
 * Runs the seller app's main screen: a four-page pager driven by a bottom radio group, a badge
 * counting pending orders, IM setup with push routing, and a restart of a background service.
 * Setup runs through the initView, initListener and initData overrides. In initData the
 * need_rongyun_login extra is read before initRongYun, because handleRongYun branches on it.
 * EventBus messages refresh the badge, jump to page 1 with a sound when a new order arrives, or
 * close the screen on logout. Being logged in on another device logs the user out and returns to
 * LoginActivity.
 */
package com.obverex.app.seller;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.base.AppUtils;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.login.activity.LoginActivity;
import com.obverex.app.seller.login.bean.LoginBean;
import com.obverex.app.seller.main_tab_history.fragment.HistoryOrderFragment;
import com.obverex.app.seller.main_tab_home.bean.PrderStatusNumBean;
import com.obverex.app.seller.main_tab_home.fragment.HomeFragment;
import com.obverex.app.seller.main_tab_mine.fragment.MineFragment;
import com.obverex.app.seller.main_tab_weiwancheng.fragment.WeiWanchengOrderFragment;
import com.obverex.app.seller.rongyun.activity.MyConversationListActivity;
import com.obverex.app.seller.rongyun.bean.UserInfoBean;
import com.obverex.app.seller.service.RunService;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.NoScrollViewPager;
import com.lihang.ShadowLayout;
import com.xuexiang.xupdate.XUpdate;

import de.greenrobot.event.EventBus;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home页面及底部Tab管理
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {



    /**
     * Static cache that getShouYe checks before it builds a tab fragment. Because it is static,
     * every MainActivity instance shares it and it outlives each one.
     */
    public static Map<Integer, Fragment> map = new HashMap<>();

    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.rb_four)
    RadioButton rbFour;
    @BindView(R.id.rg_menutab)
    RadioGroup rgMenutab;
    /**
     * Pending-order badge on the bottom bar. It starts hidden, and getStatusNum shows it only when
     * the count is above zero.
     */
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.layout_bottom_menu)
    ShadowLayout layoutBottomMenu;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime;
    /**
     * Decides whether handleRongYun opens an IM connection. It is set once from the launch intent
     * in initData, and onNewIntent does not read it again.
     */
    private boolean need_rongyun_login;
    /**
     * Plays the new-order sound and is released in onDestroy. MediaPlayer.create returns null when
     * it fails, which is why each use checks for null first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The one unread-count observer currently registered, kept so that addUnreadListener and
     * onDestroy can remove it.
     */
    private UnReadMessageManager.IUnReadMessageObserver unReadObserver;



    @Override
    protected void initView() {
        // Binding must happen first, because every @BindView field is null until this call and the
        // next line already uses tvMessageNum.
        ButterKnife.bind(this);
        tvMessageNum.setVisibility(View.GONE);
        mediaPlayer = MediaPlayer.create(this, R.raw.new_order);
    }

    @Override
    protected void initListener() {
        // Starts an XUpdate version check against the server's Android version endpoint each time
        // the listeners are set up.
        XUpdate.newBuild(this)
                .updateUrl("https://api.example/shop.php?s=Version/Android")
                .update();
    }


    /**
     * Starts MainActivity from any context. The flag decides whether handleRongYun connects to IM,
     * and initData treats a missing flag as true.
     */
    public static void forward(Context context, boolean need_rongyun_login) {
        Intent intent = new Intent(MyApplication.context, MainActivity.class);
        intent.putExtra("need_rongyun_login", need_rongyun_login);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab fragment reaches the
        // resumed state, so a tab fragment's onResume means that tab is showing.
        MyBasePagerAdapter myBasePagerAdapter = new MyBasePagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        vpMain.setAdapter(myBasePagerAdapter);
        rgMenutab.setOnCheckedChangeListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        vpMain.setCurrentItem(0);
        // A limit of 10 is above the four pages from getCount, so each tab fragment stays attached
        // once created and is not torn down when it goes off screen.
        vpMain.setOffscreenPageLimit(10);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must be read before initRongYun, because handleRongYun branches on it. A missing extra
        // defaults to true, so IM connects.
        need_rongyun_login = getIntent().getBooleanExtra("need_rongyun_login", true);
        initRongYun();
        getStatusNum();

        // A launch intent whose target is s_dingdanxiaoxi opens on page 1. Checking rbTwo also
        // fires onCheckedChanged, which selects the same page.
        if ("s_dingdanxiaoxi".equals(getIntent().getStringExtra("target"))) {
            rbTwo.setChecked(true);
            vpMain.setCurrentItem(1, false);
        }
        // Runs last, after the UI and IM setup. Any exception while restarting the service is
        // caught inside it.
        startKeepLiveService(this);

    }


    /**
     * Handles an intent delivered to the running activity. It runs the same target check as
     * initData, then runs push routing with the new intent, but only while UserManager.IS_LOGIN is
     * true.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("s_dingdanxiaoxi".equals(intent.getStringExtra("target"))) {
            rbTwo.setChecked(true);
            vpMain.setCurrentItem(1, false);
        }
        if (UserManager.IS_LOGIN) {
            handleRongYun(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes what initData and addUnreadListener registered: the EventBus subscription, the
        // unread observer and the sound player.
        EventBus.getDefault().unregister(this);
        UnReadMessageManager.getInstance().removeObserver(unReadObserver);
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public void onEvent(MyEvent event) {
        super.onEvent(event);
        String msg = event.getMsg();
        if (TextUtils.equals(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH, msg)) {
            // Both refresh messages re-query the badge count from the server.
            getStatusNum();
        } else if (TextUtils.equals(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH_BADGE, msg)) {
            getStatusNum();
        } else if (TextUtils.equals(ConstantsFiled.HAS_NEW_ORDER, msg)) {
            // A new order switches to page 1 without animation and plays the order sound.
            rbTwo.setChecked(true);
            vpMain.setCurrentItem(1, false);
            if (mediaPlayer != null) mediaPlayer.start();
        }else if (TextUtils.equals(ConstantsFiled.LOGOUT, msg)) {
            // On logout this screen closes itself.
            finish();
        }
    }




    /**
     * 获取订单状态
     */
    private void getStatusNum() {
        HashMap<String, String> params = new HashMap<>();
        // Posts with no parameters. Any failure, whether a non-zero code or requestError, hides
        // the badge rather than leaving an old number on screen.
        HttpUtils.postHttpMessage("https://api.example/shop.php/?s=Shoporder/StatusNumber", params, PrderStatusNumBean.class, new RequestCallBack<PrderStatusNumBean>() {
            @Override
            public void requestSuccess(PrderStatusNumBean json) {
                if (json.getCode() == 0) {
                    List<PrderStatusNumBean.DataBean> data = json.getData();
                    // Only the entry with status -1 is counted, and if several match, the last one
                    // wins. Example: [{status:-1,count:3},{status:2,count:5}] gives count 3 and
                    // the badge shows "3". With no -1 entry the count stays 0 and the badge is
                    // hidden.
                    int count = 0;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getStatus() == -1) {
                            count = data.get(i).getCount();
                        }
                    }
                    if (count > 0) {
                        tvMessageNum.setText(count + "");
                        tvMessageNum.setVisibility(View.VISIBLE);
                    } else {
                        tvMessageNum.setVisibility(View.GONE);
                    }
                } else {
                    tvMessageNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                tvMessageNum.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Maps each bottom button to pages 0 to 3 with smooth scrolling off, and applies the dark
        // status-bar font again on every switch. Any other id changes nothing.
        switch (checkedId) {
            case R.id.rb_one:
                vpMain.setCurrentItem(0, false);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
                break;
            case R.id.rb_two:
                vpMain.setCurrentItem(1, false);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
                break;
            case R.id.rb_three:
                vpMain.setCurrentItem(2, false);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
                break;
            case R.id.rb_four:
                vpMain.setCurrentItem(3, false);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
                break;
            default:

                break;
        }
    }

    /**
     * Pager adapter for the four tabs, which hands fragment creation to getShouYe.
     * FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for that
     * position yet.
     */
    class MyBasePagerAdapter extends FragmentPagerAdapter {

        public MyBasePagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        public MyBasePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }



        @NonNull
        @Override
        public Fragment getItem(int i) {

            return MainActivity.getShouYe(i);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Fixed at four, to match the four radio buttons and the four cases in getShouYe.
            return 4;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for a second press within 2000 ms before the app exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning without calling super.onKeyDown skips the default back handling, so this
            // press never closes the activity by itself.
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击退出App
     */
    private void exit() {
        // Example: the first press at t=50,000 ms, with exitTime at 0, is over the 2000 ms gap, so
        // the toast shows and exitTime becomes 50,000. A press at 51,200 is 1,200 ms later and
        // calls AppUtils.AppExit. A press at 52,500 would instead show the toast again and restart
        // the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToastShort("再次返回退出晨星商城");
            exitTime = System.currentTimeMillis();
        } else {
            AppUtils.AppExit(this);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }


    /**
     * Returns the map entry for the position if there is one. Otherwise it builds a new instance
     * for positions 0 to 3. It only reads map, and a position outside 0 to 3 with no entry returns
     * null.
     */
    public static Fragment getShouYe(int i) {
        Fragment fragment = map.get(i);
        if (fragment == null) {
            switch (i) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new WeiWanchengOrderFragment();
                    break;
                case 2:
                    fragment = new HistoryOrderFragment();
                    break;
                case 3:
                    fragment = new MineFragment();
                    break;
            }
        }
        return fragment;
    }


    /**
     * 融云相关逻辑
     */
    private void initRongYun() {

        // Every handler returns false, which leaves clicks and long clicks on conversations and
        // portraits to the IM kit's default handling.
        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation uiConversation) {
                String targetId = uiConversation.getConversationIdentifier().getTargetId();
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation uiConversation) {
                return false;
            }

            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }
        });
        // Replaces the kit's portrait loading with Glide for both the conversation list and
        // conversation screens. Images are circle-cropped, and the default avatar shows while
        // loading and on error.
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            @Override
            public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.default_user_avatar)
                        .error(R.mipmap.default_user_avatar)
                        .into(imageView);
            }

            @Override
            public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.default_user_avatar)
                        .error(R.mipmap.default_user_avatar)
                        .into(imageView);
            }
        });
        // Runs connection and push routing for the launch intent after the behaviour listener and
        // image engine are in place.
        handleRongYun(getIntent());

        // The IM kit calls this when permissions are missing. The dialog text is picked from the
        // exact string form of the missing list, and the user's choice goes back through
        // callback.confirmed or callback.cancelled.
        PermissionCheckUtil.setRequestPermissionListListener(new PermissionCheckUtil.IRequestPermissionListListener() {

            @Override
            public void onRequestPermissionList
                    (Context activity, List<String> permissionsNotGranted, PermissionCheckUtil.IPermissionEventCallback callback){

                Log.i("权限申请","11"+permissionsNotGranted.toString()+"11");
                // List.toString of a single missing permission gives
                // "[android.permission.RECORD_AUDIO]", so this branch matches only when audio is
                // the only missing permission. A list with two entries falls through to the last
                // branch.
                if ("[android.permission.RECORD_AUDIO]".equals(permissionsNotGranted.toString().trim())) {
                    new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setMessage("使用录音功能需要申请您的麦克风权限")
                            .setPositiveButton("去申请", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 点击"去申请"按钮
                                    callback.confirmed();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    callback.cancelled();
                                }
                            })
                            .show();
                } else if ("[android.permission.READ_EXTERNAL_STORAGE]".equals(permissionsNotGranted.toString())) {

                    // Reached only when READ_EXTERNAL_STORAGE is the one and only missing
                    // permission.
                    new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setMessage("使用图片功能需要申请您的媒体权限、相机权限")
                            .setPositiveButton("去申请", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 点击"去申请"按钮
                                    callback.confirmed();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    callback.cancelled();
                                }
                            })
                            .show();

                } else {
                    // Any other set, including several permissions at once, gets this general
                    // dialog.
                    new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setMessage("使用小视频功能需要申请您的麦克风权限、相机权限、媒体权限、文件权限")
                            .setPositiveButton("去申请", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 点击"去申请"按钮
                                    callback.confirmed();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    callback.cancelled();
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * 连接融云并处理推送过来的消息
     */
    private void handleRongYun(Intent intent) {
        // When false, no connection is made, and only the unread observer, the kick-out listener
        // and the message interceptor are installed.
        if (need_rongyun_login) {
            // The user is read once here and captured by the provider, so the provider does not
            // see later changes to UserManager's user.
            LoginBean user = UserManager.getUser();
            // Supplies names and portraits to the kit. The shop's own IM id is answered at once
            // from the local login data. Any other id returns null now and is filled in later, if
            // the request succeeds.
            RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String userid) {
                    if (userid.equals(user.getIm_shop_id())) {
                        return new UserInfo("" + user.getIm_shop_id(), user.getNickname(), Uri.parse(user.getAvatar()));
                    } else {
                        // 异步获取其他用户信息，获取后刷新缓存
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", userid);
                        HttpUtils.postHttpMessage("https://api.example/api.php?s=/user/Userinfo", params, UserInfoBean.class, new RequestCallBack<UserInfoBean>() {
                            @Override
                            public void requestSuccess(UserInfoBean json) {
                                if (json.getCode() == 0) {
                                    UserInfo userInfo = new UserInfo(userid, json.getData().getUsername(), Uri.parse(json.getData().getAvatar()));
                                    // Updates the kit's cached copy and then posts
                                    // RY_USERINFO_UPDATE on EventBus. A failed request leaves that
                                    // id without info.
                                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                                    EventBus.getDefault().post(new MyEvent(ConstantsFiled.RY_USERINFO_UPDATE));
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {

                            }
                        });
                        return null;
                    }
                }

            }, false);
            // Connects with the shop's IM token. The callbacks below can run after this method has
            // returned.
            RongIM.connect(user.getShop_ry_token(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    // Own info is built again from UserManager here, using the username as the
                    // name, while the provider above uses the nickname.
                    UserInfo IMuserInfo = new UserInfo(UserManager.getUser().getIm_shop_id(),UserManager.getUser().getUsername(),Uri.parse(UserManager.getUser().getAvatar()));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(IMuserInfo);

                    // On this path the unread observer, the kick-out listener and the interceptor
                    // are installed only once the connection succeeds.
                    addUnreadListener();

                    // The "type", sender id and conversation type are read from the intent passed
                    // in: the launch intent, or the new one when called from onNewIntent.
                    if ("lixiantuisong".equals(intent.getStringExtra("type"))) {
                        // Routes offline-push launches of type lixiantuisong. An empty sendid1
                        // opens MyConversationListActivity, and sendid1 s_dingdanxiaoxi does
                        // nothing. Any other sendid1 opens a conversation with that id: SYSTEM
                        // when conversationType is "system", otherwise PRIVATE.
                        if (TextUtils.isEmpty(intent.getStringExtra("sendid1"))) {
                            openActivity(MyConversationListActivity.class);
                        } else {
                            if ("s_dingdanxiaoxi".equals(intent.getStringExtra("sendid1"))) {
                            } else {
                                if ("system".equals(intent.getStringExtra("conversationType"))) {
                                    RouteUtils.routeToConversationActivity(MainActivity.this, Conversation.ConversationType.SYSTEM,
                                            intent.getStringExtra("sendid1"), false);
                                } else {
                                    RouteUtils.routeToConversationActivity(MainActivity.this, Conversation.ConversationType.PRIVATE,
                                            intent.getStringExtra("sendid1"), false);
                                }
                            }
                        }
                    }



                }
                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    // An expired token and a timeout only show a toast and install no listeners.
                    // An existing connection is treated like success: the same routing runs, then
                    // the listeners are added.
                    if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {
                        showToastShort("登陆失败,请稍后再试!");
                    } else if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                        showToastShort("连接超时,请查看网络连接情况!");
                    } else if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST)) {
                        if ("lixiantuisong".equals(intent.getStringExtra("type"))) {
                            if (TextUtils.isEmpty(intent.getStringExtra("sendid1"))) {
                                openActivity(MyConversationListActivity.class);
                            } else {
                                if ("s_dingdanxiaoxi".equals(intent.getStringExtra("sendid1"))) {
                                } else {
                                    if ("system".equals(intent.getStringExtra("conversationType"))) {
                                        RouteUtils.routeToConversationActivity(MainActivity.this, Conversation.ConversationType.SYSTEM,
                                                intent.getStringExtra("sendid1"), false);
                                    } else {
                                        RouteUtils.routeToConversationActivity(MainActivity.this, Conversation.ConversationType.PRIVATE,
                                                intent.getStringExtra("sendid1"), false);
                                    }

                                }
                            }
                        }
                        addUnreadListener();
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }
            });
        } else {
            addUnreadListener();
        }
    }

    private void addUnreadListener() {
        // Unread counts are tracked for private and system conversations only.
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM};
        UnReadMessageManager.IUnReadMessageObserver observer = new UnReadMessageManager.IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
            }
        };
        // Removing the previous observer first keeps only one registered, even though this method
        // runs again after each connect, including those from onNewIntent.
        UnReadMessageManager.getInstance().removeObserver(unReadObserver);
        unReadObserver = observer;
        UnReadMessageManager.getInstance().addObserver(conversationTypes, observer);

        // 被其它设备挤下线时退出登录
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // The order is local logout, open LoginActivity, IM logout, then finish every
                // activity except LoginActivity. This leaves the login screen as the only activity
                // left.
                if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    showToastShort("账号在其它设备登录");
                    UserManager.logout();
                    openActivity(LoginActivity.class);
                    RongIM.getInstance().logout();
                    AppUtils.finishAllActivityExclude(LoginActivity.class);



                }
            }
        });
        // A hook on each message the kit receives, sends or stores. Returning false lets the
        // message go on as usual, and returning true stops it.
        IMCenter.getInstance().setMessageInterceptor(new MessageInterceptor() {
            @Override
            public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
                Log.i("新消息1", message.toString());
                if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    if ("s_dingdanxiaoxi".equals(message.getTargetId())) {
                    }
                }
                return false;
            }

            @Override
            public boolean interceptOnSendMessage(Message message) {
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(Message message) {
                return false;
            }

            @Override
            public boolean interceptOnInsertIncomingMessage(Conversation.ConversationType conversationType, String targetId, String senderId, Message.ReceivedStatus receivedStatus, MessageContent messageContent, long l) {
                Log.i("新消息2", targetId);
                // 订单消息不写入本地会话
                if ("s_dingdanxiaoxi".equals(targetId)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String s, Message.SentStatus sentStatus, MessageContent messageContent, long l) {
                return false;
            }
        });
    }

    /**
     * Started Service
     */
    public void startKeepLiveService(Context context) {
        // Stopping first means a RunService that is already running is restarted fresh, rather
        // than only being sent another start.
        try {
            stopkeepLiveService(context);
            // From API 26 on, background service starts are limited, so startForegroundService is
            // used. The platform then requires the service to call startForeground soon after it
            // starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, RunService.class));
            } else {
                context.startService(new Intent(context, RunService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 若service已开启则停止
     */
    public void stopkeepLiveService(Context context) {
        // Matches by fully-qualified class name, so this string must equal RunService's actual
        // name for the stop to happen.
        if (isServiceExisted(context, "com.obverex.app.seller.service.RunService")) {
            context.stopService(new Intent(context, RunService.class));
        }
    }



    /**
     * 判断service是否开启
     *
     * @param context   上下文
     * @param className 启动Service名称
     * @return boolean 开启状态
     */
    public boolean isServiceExisted(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running services for an exact class-name match, and an empty list gives false.
        // From API 26 on, getRunningServices returns only the calling app's own services, which
        // still includes RunService.
        List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
