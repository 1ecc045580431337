/*
 * Application object that, when the process starts, sets up toasts, update checks, the local
 * database, the user data, network state, screen size and the HTTP client, and publishes itself,
 * its context and its handlers in static fields for other classes. The third-party SDKs in SDKInit
 * start here only if the stored privacy-agreement flag is already set. It registers itself as its
 * own activity lifecycle callback, which keeps three pieces of shared state: a static list of live
 * activities in creation order, the most recent activity, and the foreground and paused flags. A
 * pause schedules a check CHECK_DELAY milliseconds later, and a resume inside that window cancels
 * it, so moving from one activity to the next is not reported as going to the background.
 */
package com.obverex.app.seller;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.hjq.toast.ToastParams;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.config.IToastInterceptor;
import com.obverex.app.seller.base.AppUtils;
import com.obverex.app.seller.base.ForegroundCallbacks;
import com.obverex.app.seller.sputils.MyPreferences;
import com.obverex.app.seller.utils.LogUtils;
import com.obverex.app.seller.utils.OKHttpUpdateHttpService;
import com.obverex.app.seller.utils.logutil.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static int screenWidth;
    public static int screenHeight;

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static MyApplication application;
    public static Context context;
    public static Handler handler;
    /**
     * Read once by initOkGo, so changing it after onCreate does not add or remove the HTTP logging
     * interceptor.
     */
    public static boolean DEBUG=false;
    /**
     * Created once per process in onCreate and handed out by getHandler.
     */
    private static DemoHandler sHandler = null;
    /**
     * Set only by DemoHandler.handleMessage, and only when the message carries a non-empty string.
     */
    public static String mRegId;
    /**
     * Shared with SDKInit's message listener, which stops, releases and replaces it each time it
     * plays a sound.
     */
    public static MediaPlayer mediaPlayer;//出单提示音
    public static MediaPlayer mediaPlayerUserCancelOrderSuccess;//用户未接单状态取消成功
    public static IWXAPI wxapi;
    private static ForegroundCallbacks instance;
    private Activity app_activity = null;
    /**
     * Milliseconds the background check waits after a pause before it decides the app has left the
     * foreground.
     */
    public static final long CHECK_DELAY = 500;
    public static final String TAG = ForegroundCallbacks.class
            .getName();

    public static String rongYunAppKey = "YOUR_RONGCLOUD_APP_KEY";

    public static int mNetWorkState;
    /**
     * Holds the pending background check so that a later pause or resume can cancel it before it
     * runs.
     */
    private Runnable check;

    /**
     * Activities in creation order, oldest first; null until onCreate runs, which is why
     * finishAllActivity checks for null.
     */
    private static List<Activity> mActivity;

    public interface Listener {
        public void onBecameForeground();

        public void onBecameBackground();
    }

    /**
     * The app starts as not foreground and paused, so the first resume after launch counts as a
     * move to the foreground and notifies listeners.
     */
    public boolean foreground = false, paused = true;
    private android.os.Handler checkHandler = new android.os.Handler();
    /**
     * A copy-on-write list lets the notification loops iterate over a snapshot, so the list can
     * change while listeners are being called.
     */
    private List<ForegroundCallbacks.Listener> listeners = new CopyOnWriteArrayList<ForegroundCallbacks.Listener>();

    static {
        // Runs when the class loads, before onCreate. From then on, every SmartRefreshLayout gets
        // a ClassicsHeader drawn in title_color on white, and a ClassicsFooter with drawable size
        // 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.title_color, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = getApplicationContext();

        // Installed before ToastUtils.init. Returning true suppresses any toast whose text
        // contains either of the two network error phrases; every other toast is shown.
        ToastUtils.setInterceptor(new IToastInterceptor() {
            @Override
            public boolean intercept(ToastParams params) {
                if (params.text.toString().contains("PROTOCOL_ERROR")) {
                    // 不显示这个 Toast
                    return true;
                }

                if (params.text.toString().contains("No address associated with hostname")) {
                    // 不显示这个 Toast
                    return true;
                }
                return false;
            }
        });
        // 初始化吐司
        ToastUtils.init(this);
        initXUpdate();

        mActivity = new LinkedList<Activity>();
        // The flag is read before the SDKs start. If the agreement has not been accepted,
        // SDKInit.init is not called during this onCreate.
        boolean hasAgreePrivacyAgreement = MyPreferences.getInstance(MyApplication.this).hasAgreePrivacyAgreement();
        LitePal.initialize(application);
        UserManager.initData();
        if (hasAgreePrivacyAgreement) {
            SDKInit.init(this);
        }
        handler = new Handler();
        // The guard keeps a single DemoHandler per process. It is created on the main thread, so
        // it handles messages on the main looper.
        if (sHandler == null) {
            sHandler = new DemoHandler(getApplicationContext());
        }
        mNetWorkState = AppUtils.getNetWorkState(this);
        closeAndroidPDialog();
        //获取屏幕宽高
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        initOkGo();
        // This is the last step. From here on every activity lifecycle event reaches the callbacks
        // below, and pushActivity relies on mActivity having been created earlier in this method.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Needs the static context, so it must run after onCreate has set it. It is called from
     * SDKInit.init. The receiver registers the app id again each time the WeChat refresh broadcast
     * arrives.
     */
    static void regToWx() {
        wxapi = WXAPIFactory.createWXAPI(getContext(), null);
        //将应用的appId注册到微信
        wxapi.registerApp("YOUR_WX_APP_ID");
        //建议动态监听微信启动广播进行注册到微信
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //将该app注册到微信
                wxapi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Builds an OkHttpClient that uses OkGo's default value for the read, write and connect
     * timeouts and a database-backed cookie jar. It is installed with a cache that never expires
     * and a retry count of 3.
     */
    private void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("commonHeaderKey1", "commonHeaderValue1");    //header不支持中文，不允许有特殊字符
        headers.put("commonHeaderKey2", "commonHeaderValue2");
        HttpParams params = new HttpParams();
        params.put("commonParamsKey1", "commonParamsValue1");     //param支持中文,直接传,不要自己编码
        params.put("commonParamsKey2", "这里支持中文参数");

        LogUtil.init(DEBUG);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        interceptor.setColorLevel(Level.INFO);
        // The interceptor is always built, but it is added to the client only when DEBUG is true.
        if (DEBUG) {
            builder.addInterceptor(interceptor);
        }
        //-------------------------------------------------------------------------------------//
        builder.readTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);  //全局的读取超时时间
        builder.writeTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS); //全局的写入超时时间
        builder.connectTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);//全局的连接超时时间
        //使用数据库保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));
        //-------------------------------------------------------------------------------------//
        OkGo.getInstance().init(this)                                         //必须调用初始化
                .setOkHttpClient(builder.build())                       //必须设置OkHttpClient
                .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)    //全局统一缓存时间,默认不过期
                .setRetryCount(3);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {

        return context;
    }


    /**
     * Configures XUpdate to check with GET requests on any network, in manual mode, with silent
     * install allowed, using OKHttpUpdateHttpService for its requests. Every failure except code
     * 2004 is shown as a toast.
     */
    private void initXUpdate() {
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)                                               //设置是否只在wifi下检查版本更新
                .isGet(true)                                                     //默认设置使用get请求检查版本
                .isAutoMode(false)                                               //默认设置是否自动模式，可根据具体使用配置
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        //2004：没有新版本，不提示
                        if (error.getCode() != 2004) {
                            ToastUtils.show(error.toString());
                        }
                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(this);
    }

    /**
     * Two independent reflection steps, each in its own try block, so a failure in the first does
     * not skip the second. Each exception is printed and otherwise ignored.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // Invoking the static currentActivityThread method with a null receiver returns the
            // process's ActivityThread. The next lines set its mHiddenApiWarningShown field to
            // true.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the live list, not a copy. SDKInit reads its last element as the newest activity.
     */
    public static List<Activity> getmActivity() {
        return mActivity;
    }

    //将Activity放到list中
    private void pushActivity(Activity activity) {
        mActivity.add(activity);
    }

    //从list中删除Activity
    private void popActivity(Activity activity) {
        mActivity.remove(activity);
    }


    /**
     * 用于删除所有Activity
     */
    public static void finishAllActivity() {
        if (mActivity != null) {
            while (mActivity.size() > 0) {
                // Each activity is removed before finish is called, so the loop always ends. The
                // later onActivityDestroyed finds nothing left to remove.
                mActivity.remove(0).finish();
            }
        }
    }

    /**
     * Activity实现生命周期的方法，当Activity创建时，
     * 将当前activity赋值给app_activity,
     * 同时将其加入到mActivity列表。
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Together with popActivity in onActivityDestroyed, this keeps mActivity equal to the
        // activities that have been created but not yet destroyed.
        pushActivity(activity);
        app_activity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {
    }


    /**
     * Activity实现生命周期的方法，
     * 当Activity启动时，将当前activity赋值给app_activity。
     */

    @Override
    public void onActivityStarted(Activity activity) {
        app_activity = activity;
    }

    /**
     * Activity实现生命周期的方法，当Activity恢复时，
     * 设置程序为前台模式，将foreground设置为true，
     * 将paused设置为false，若之前在后台则通知监听者。
     */
    @Override
    public void onActivityResumed(final Activity activity) {
        app_activity = activity;
        paused = false;
        // wasBackground is captured before foreground is set, so listeners fire only on a
        // background-to-foreground change. For example, a resume 200 ms after another activity
        // paused finds foreground still true and only logs.
        boolean wasBackground = !foreground;
        foreground = true;
        // Cancelling the pending check is what stops a pause followed by a quick resume from being
        // reported as going to the background.
        if (check != null)
            checkHandler.removeCallbacks(check);

        if (wasBackground) {
            LogUtils.e(TAG, "went foreground");
            for (final ForegroundCallbacks.Listener l : listeners) {
                // Each listener call is wrapped on its own, so one listener throwing does not keep
                // the rest from being notified.
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    LogUtils.e(TAG, "Listener threw exception!: " + exc);
                }
            }
        } else {
            LogUtils.e(TAG, "still foreground");
        }
    }

    /**
     * Activity实现生命周期的方法，当Activity暂停时，
     * 将paused设置为true。
     * 延迟检查后若仍为暂停状态，将foreground设置为false，
     * 同时通知监听者程序进入后台。
     */

    @Override
    public void onActivityPaused(Activity activity) {
        // app_activity is updated here as well, so getCurrentActivity can return an activity that
        // is being paused.
        app_activity = activity;
        paused = true;
        if (check != null)
            checkHandler.removeCallbacks(check);

        // Example: activity A pauses at t=0 and the check is set for t=500. If B resumes at t=200,
        // paused becomes false and the check is removed, so nothing is reported. If nothing
        // resumes, at t=500 foreground and paused are both true, foreground becomes false and
        // listeners get onBecameBackground.
        checkHandler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    LogUtils.e(TAG, "went background");
                    for (final ForegroundCallbacks.Listener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception exc) {
                            LogUtils.e(TAG, "Listener threw exception!: " + exc);
                        }
                    }
                } else {
                    LogUtils.e(TAG, "still foreground");
                }
            }
        }, CHECK_DELAY);
    }

    /**
     * Activity实现生命周期的方法，当Activity停止时，
     * app_activity不变：停止的Activity已被新的Activity盖住。
     */
    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Activity实现生命周期的方法，当Activity退出销毁时，
     * 若它仍是app_activity则清空。同时从mActivity列表删除。
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // The comparison is by identity, so a newer current activity survives when an older one is
        // destroyed.
        if (app_activity == activity) app_activity = null;
        popActivity(activity);
    }

    /**
     * 获取当前的Activity
     *
     * @return 当前的Activity
     */
    public Activity getCurrentActivity() {
        // Null before the first activity is created and after the latest one is destroyed.
        // Otherwise it is the activity with the most recent create, start, resume or pause.
        return app_activity;
    }

    /**
     * 获取application的状态，来判断程序当前是否在前台运行
     *
     * @return 返回true, 程序在前台运行
     */
    public boolean isForeground() {
        return foreground;
    }

    /**
     * 获取application的状态，来判断程序当前是否在后台运行
     *
     * @return 返回true, 程序在后台运行
     */
    public boolean isBackground() {
        return !foreground;
    }

    public static DemoHandler getHandler() {
        return sHandler;
    }

    /**
     * Expects msg.obj to be a String; an object of any other type fails the cast in handleMessage.
     * A null or empty string leaves mRegId unchanged.
     */
    public static class DemoHandler extends Handler {

        public DemoHandler(Context mContext) {
            this.context = mContext;
        }

        private Context context;

        @Override
        public void handleMessage(Message msg) {
            String message = (String) msg.obj;
            if (!TextUtils.isEmpty(message)) {
                mRegId = message;
            }
        }

    }

}
