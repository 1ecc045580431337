/*
 * Shows a delivery-tracking map for one order and keeps it current from the server. initView
 * starts a Timer that posts message 1 to a main-thread Handler at once and then every 20 seconds,
 * and the Handler calls getDataFromNet; the refresh button calls it too. Each successful response
 * is stored in jsonData, redraws the user, shop and rider markers and fills the bottom panel, and
 * the click handlers later read jsonData to dial phone numbers. The MapView gets the activity's
 * lifecycle calls forwarded to it, and onDestroy cancels the timer and drops fetch messages still
 * queued.
 */
package com.obverex.app.seller.main_tab_weiwancheng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.main_tab_weiwancheng.bean.PeiSongMapBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.ObjectUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.CustomShapeImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @ClassName RiderPeisongActivity
 * @Description 配送 骑手
 */
public class RiderPeisongActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initSavedins fills these views, so each one is null until that call has
     * run.
     */
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_refresh)
    ImageView btnRefresh;
    @BindView(R.id.btn_kefu)
    ImageView btnKefu;
    @BindView(R.id.layout_rider)
    LinearLayout layoutRider;
    @BindView(R.id.tv_rider_state)
    TextView tvRiderState;
    @BindView(R.id.tv_yujisongda)
    TextView tvYujisongda;
    @BindView(R.id.tv_time_jishi)
    TextView tvTimeJishi;
    @BindView(R.id.layout_reservation)
    LinearLayout layoutReservation;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    /**
     * The markers are kept so the next response can destroy them before drawing new ones; aMap is
     * fetched once from mapView.
     */
    private AMap aMap;
    private Marker riderMarker;
    private Marker userMarker;
    private Marker shopMarker;
    /**
     * Data of the latest successful response; null until the first one arrives, which is why the
     * click handlers check it.
     */
    private PeiSongMapBean.DataBean jsonData;


    /**
     * Starts this screen; only the "id" extra is read here, as the request parameter in
     * getDataFromNet.
     */
    public static void forward(Context context, String orderNo, String id) {
        Intent intent = new Intent(context, RiderPeisongActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_rider_peisong;
    }

    @Override
    protected void initSavedins(Bundle savedInstanceState) {
        // Binding must run first because it injects mapView; the saved state is passed on so the
        // MapView can restore itself.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The fixed-rate timer fires at once and then every 20000 ms on its own background thread.
        // It only posts a message, so the network call and view updates run on the handler's
        // thread.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 20000);
    }

    /**
     * The activity is constructed on the main thread, so this Handler is tied to the main looper
     * and handleMessage runs there; message 1 is the only kind it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getDataFromNet();
            }
        }
    };

    /**
     * Posts the order id. A response with code 0 redraws the map and panels, any other code hides
     * the bottom panel and toasts the server message, and a failed request only hides the panel.
     * Coordinates arrive as strings and go through Double.parseDouble, so a non-numeric value
     * throws NumberFormatException inside the callback.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("https://shop.example/api.php?s=/order/gaode", map, PeiSongMapBean.class, new RequestCallBack<PeiSongMapBean>() {
            @Override
            public void requestSuccess(PeiSongMapBean json) {
                // Closes the dialog that the refresh button opens; the timer path never opens one.
                stopProgressDialog();
                if (json.getCode() == 0) {
                    layoutBottom.setVisibility(View.VISIBLE);
                    jsonData = json.getData();

                    // Each marker is destroyed before its kind is drawn again, so a refresh
                    // replaces the user, shop and rider markers instead of adding to them.
                    if (riderMarker != null) {
                        riderMarker.destroy();
                    }
                    if (userMarker != null) {
                        userMarker.destroy();
                    }
                    // The user marker is drawn only when both coordinates are non-empty; otherwise
                    // none is shown after the destroy above.
                    if (!TextUtils.isEmpty(jsonData.getUser_lat()) && !TextUtils.isEmpty(jsonData.getUser_lng())) {
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(new LatLng(Double.parseDouble(jsonData.getUser_lat()), Double.parseDouble(jsonData.getUser_lng())));
                        markerOption.draggable(true);//设置Marker可拖动
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mine_location)));
                        markerOption.setFlat(true);//设置marker平贴地图效果
                        userMarker = aMap.addMarker(markerOption);
                    }

                    if (!TextUtils.isEmpty(jsonData.getShop_lat()) && !TextUtils.isEmpty(jsonData.getShop_lng())) {
                        // The view is inflated with no parent, so it is never attached or laid
                        // out; convertViewToBitmap measures it before the bitmap is taken.
                        View viewShop = LayoutInflater.from(RiderPeisongActivity.this).inflate(R.layout.item_map_shop_layout, null);
                        CustomShapeImageView civShopHead = viewShop.findViewById(R.id.civ_head);
                        // Without a logo the marker is drawn at once from the plain layout; with
                        // one, the marker waits for Glide to load the image into the head view.
                        if (TextUtils.isEmpty(jsonData.getShop_logo())) {
                            Bitmap bitmap = convertViewToBitmap(viewShop);
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(new LatLng(Double.parseDouble(jsonData.getShop_lat()), Double.parseDouble(jsonData.getShop_lng())));
                            markerOption.draggable(true);//设置Marker可拖动
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                            markerOption.setFlat(true);//设置marker平贴地图效果
                            if (shopMarker != null) shopMarker.destroy();
                            shopMarker = aMap.addMarker(markerOption);
                        } else {
                            // Glide delivers the drawable later on the main thread. If the load
                            // fails, onResourceReady is not called, so no new shop marker is added
                            // and the previous one, which is destroyed only inside this callback,
                            // stays on the map.
                            Glide.with(RiderPeisongActivity.this).load(jsonData.getShop_logo()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    civShopHead.setImageDrawable(resource);
                                    Bitmap bitmap = convertViewToBitmap(viewShop);
                                    MarkerOptions markerOption = new MarkerOptions();
                                    markerOption.position(new LatLng(Double.parseDouble(jsonData.getShop_lat()), Double.parseDouble(jsonData.getShop_lng())));
                                    markerOption.draggable(true);//设置Marker可拖动
                                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                    markerOption.setFlat(true);//设置marker平贴地图效果
                                    if (shopMarker != null) shopMarker.destroy();
                                    shopMarker = aMap.addMarker(markerOption);
                                }
                            });
                        }
                    }

                    if (!TextUtils.isEmpty(jsonData.getQishou_lat()) && !TextUtils.isEmpty(jsonData.getQishou_lng())) {
                        View viewRider = LayoutInflater.from(RiderPeisongActivity.this).inflate(R.layout.item_map_rider_layout, null);
                        CustomShapeImageView civRiderHead = viewRider.findViewById(R.id.civ_head);
                        ((TextView) viewRider.findViewById(R.id.tv_state)).setText(jsonData.getPrompt());
                        LinearLayout layout = viewRider.findViewById(R.id.ll_julis);
                        // The distance row is hidden only when both the reservation text and the
                        // reservation date are empty; one non-empty value is enough to show it.
                        if (TextUtils.isEmpty(jsonData.getReservation()) && TextUtils.isEmpty(jsonData.getReservation_date())) {
                            layout.setVisibility(View.GONE);
                        } else {
                            layout.setVisibility(View.VISIBLE);
                        }
                        ((TextView) viewRider.findViewById(R.id.tv_name_julis)).setText(jsonData.getReservation());
                        ((TextView) viewRider.findViewById(R.id.tv_juli)).setText(jsonData.getLng_lat_julis());
                        ((TextView) viewRider.findViewById(R.id.tv_time)).setText(jsonData.getLng_lat_times());
                        if (TextUtils.isEmpty(jsonData.getAvatar())) {
                            Bitmap bitmap = convertViewToBitmap(viewRider);
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(new LatLng(Double.parseDouble(jsonData.getQishou_lat()), Double.parseDouble(jsonData.getQishou_lng())));
                            markerOption.draggable(true);//设置Marker可拖动
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                            markerOption.setFlat(true);//设置marker平贴地图效果
                            riderMarker = aMap.addMarker(markerOption);
                        } else {
                            // As with the shop, the rider marker is added only after the avatar
                            // loads, so the map shows no rider marker between the destroy at the
                            // top and this callback.
                            Glide.with(RiderPeisongActivity.this).load(jsonData.getAvatar()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    civRiderHead.setImageDrawable(resource);
                                    Bitmap bitmap = convertViewToBitmap(viewRider);
                                    MarkerOptions markerOption = new MarkerOptions();
                                    markerOption.position(new LatLng(Double.parseDouble(jsonData.getQishou_lat()), Double.parseDouble(jsonData.getQishou_lng())));
                                    markerOption.draggable(true);//设置Marker可拖动
                                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                    markerOption.setFlat(true);//设置marker平贴地图效果
                                    // A marker that an earlier overlapping load drew is
                                    // destroyed first, so only one rider marker stays.
                                    if (riderMarker != null) riderMarker.destroy();
                                    riderMarker = aMap.addMarker(markerOption);
                                }
                            });
                        }
                        // The rider panel's visibility depends on whether rider coordinates are
                        // present, not on the avatar load.
                        layoutRider.setVisibility(View.VISIBLE);
                    } else {
                        layoutRider.setVisibility(View.GONE);
                    }

                    // The shop row is shown only when the shop has a phone number.
                    if (TextUtils.isEmpty(jsonData.getShop_mobile())) {
                        layoutShop.setVisibility(View.GONE);
                    } else {
                        layoutShop.setVisibility(View.VISIBLE);
                    }

                    tvRiderState.setText(jsonData.getPrompt());
                    tvYujisongda.setText(jsonData.getReservation());
                    tvTimeJishi.setText(jsonData.getReservation_date());
                    if (TextUtils.isEmpty(jsonData.getReservation())) {
                        layoutReservation.setVisibility(View.GONE);
                    } else {
                        layoutReservation.setVisibility(View.GONE);
                    }

                    // Recentres at zoom level 14 on the user's position on every successful
                    // refresh, so a manual pan lasts only until the next 20-second fetch.
                    if (!TextUtils.isEmpty(jsonData.getUser_lat()) && !TextUtils.isEmpty(jsonData.getUser_lng())) {
                        LatLng latLng = new LatLng(Double.parseDouble(jsonData.getUser_lat()), Double.parseDouble(jsonData.getUser_lng()));
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                    }

                } else {
                    layoutBottom.setVisibility(View.GONE);
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                layoutBottom.setVisibility(View.GONE);
                stopProgressDialog();
            }
        });
    }

    /**
     * Measuring with UNSPECIFIED in both directions lets the view take its own wrapped size.
     * Laying it out at that size and calling buildDrawingCache then produce the bitmap returned
     * from the view's drawing cache.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_back, R.id.btn_kefu, R.id.btn_refresh, R.id.layout_shop, R.id.ll_shangjia, R.id.ll_qishou})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Shows a progress dialog and fetches immediately, outside the 20-second cycle; the
            // timer keeps its own schedule.
            case R.id.btn_refresh:
                showProgressDialog(true);
                getDataFromNet();
                break;
            case R.id.ll_shangjia:
                // Dials the phone number on the user's address. This needs a loaded response, an
                // address that ObjectUtils.allFieldIsNULL does not report as all-null, and a
                // non-empty tel; otherwise a toast says no contact method was added.
                if (jsonData != null && !ObjectUtils.allFieldIsNULL(jsonData.getUser_address()) && !TextUtils.isEmpty(jsonData.getUser_address().getTel())) {
                    Uri uri = Uri.parse("tel:" + jsonData.getUser_address().getTel());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    // ACTION_DIAL opens the dialer with the number filled in and places no call
                    // itself, so no call permission is needed.
                    startActivity(intent);
                } else {
                    showToastShort("未添加联系方式");
                }
                break;
            case R.id.ll_qishou:
                // Dials the rider's mobile from the latest response, with the same toast when
                // there is none.
                if (jsonData != null && !TextUtils.isEmpty(jsonData.getMobile())) {
                    Uri uri = Uri.parse("tel:" + jsonData.getMobile());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                } else {
                    showToastShort("未添加联系方式");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView follows the activity only through these forwarded lifecycle calls, including
        // onSaveInstanceState below.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Set in initView and cleared in onDestroy.
     */
    private Timer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (this.timer != null) {
            // Cancelling stops further runs. Removing message 1 drops any fetch the timer queued
            // before the cancel, so no request starts from the queue after destroy.
            this.timer.cancel();
            this.timer = null;
        }
        if (this.handler != null) {
            this.handler.removeMessages(1);
        }
    }

    /**
     * Returns the activity itself as a Context.
     */
    private Context getContext() {
        return this;
    }
}
