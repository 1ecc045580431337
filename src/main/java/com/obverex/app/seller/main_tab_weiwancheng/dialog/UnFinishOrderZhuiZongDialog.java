/*
 * Shows a bottom-sheet tracking view for one order: getData posts the order id, then fills a
 * vertical step list from the reply's desc entries and places up to two map markers from its
 * coordinate strings. addMapMarkers rebuilds pointList on every reply, and zoomToSpan fits the
 * camera to those points. The map comes from init, which initSavedins runs, and every marker call
 * goes through that map. setId must be called before loading starts, because getData sends that
 * value. The fragment's lifecycle callbacks are passed on to the TextureMapView.
 */
package com.obverex.app.seller.main_tab_weiwancheng.dialog;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseBottomDialogFragment;
import com.obverex.app.seller.main_tab_weiwancheng.bean.OrderGenZongBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public class UnFinishOrderZhuiZongDialog extends BaseBottomDialogFragment {

     @BindView(R.id.tv_title)
     TextView tvTitle;
     @BindView(R.id.iv_exit)
     ImageView ivExit;
     @BindView(R.id.map)
     TextureMapView mapView;
     @BindView(R.id.recycler)
     RecyclerView recycler;

     @BindView(R.id.scroll_container)
     NestedScrollView scrollContainer;
     @BindView(R.id.ll_popup)
     LinearLayout llPopup;

     private AMap aMap;
     private Marker markerQuHuo;
     private Marker markerShouHuo;
     private StepAdapter stepAdapter;

     private LoadingLayout wrap;

     private String id;

     @Override
     public void onStart() {
         super.onStart();
         // Sets the dialog to full width and four fifths of mWidthAndHeight[1]. Multiplying before
         // dividing keeps integer precision: 2000*4/5 gives 1600, and 1999*4/5 gives 1599.
         mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1]*4/5);
     }

     @Override
     protected int setLayoutId() {
         return R.layout.dialog_unfinish_order_zhui_zong;
     }
     @Override
     protected void initData() {
         /*添加加载层，开始加载*/
         wrap = LoadingLayout.wrap(scrollContainer);
         // The loading layer wraps the scroll container, so loading, error and content states
         // cover the whole body. Retry shows loading again and repeats the same request.
         wrap.showLoading();
         wrap.setRetryListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 wrap.showLoading();
                 getData();
             }
         });
         // The adapter is attached before the first request, so setNewData in the success callback
         // always has a list to fill.
         stepAdapter = new StepAdapter(R.layout.item_tuikuan_step);
         recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
         recycler.setAdapter(stepAdapter);
         getData();
     }

     private void getData() {
         Map<String,String> map  = new HashMap<>();
         // The id comes only from setId. If setId was never called, the request is sent with a
         // null value.
         map.put("id",id);
         HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=shoporder/OrderTrack", map, OrderGenZongBean.class, new RequestCallBack<OrderGenZongBean>() {
             @Override
             public void requestSuccess(OrderGenZongBean json) {
                 // A reply that comes after the dialog has closed has no map to draw on.
                 if (!isAdded()) return;
                 // Only a code of 0 shows content. Any other code, like a transport error, shows
                 // the retry view.
                 if(json.getCode()==0){
                     wrap.showContent();

                     List<OrderGenZongBean.DataBean.DescBean> desc = json.getData().getDesc();
                     stepAdapter.setNewData(desc);

                     // The shop and user coordinates go to addMapMarkers as raw strings. They are
                     // parsed there.
                     addMapMarkers(json.getData().getShop_lng_lat(),json.getData().getUser_lng_lat());
                 }else{
                     wrap.showError();
                 }
             }

             @Override
             public void requestError(String error, int type) {
                 wrap.showError();
             }
         });
     }

     @Override
     protected void initSavedins(Bundle savedInstanceState) {
         super.initSavedins(savedInstanceState);
         // init runs first so that aMap is set before any reply arrives and reaches addMapMarkers.
         init();
         mapView.onCreate(savedInstanceState);
     }

     @OnClick({R.id.iv_exit, R.id.ll_popup})
     public void onClick(View view) {
         switch (view.getId()){
             case R.id.iv_exit:
                 dismiss();
                 break;

         }
     }

     private void init() {
         // The null check lets init run more than once without asking the view for the map again
         // or resetting the settings.
         if (aMap == null) {
             aMap = mapView.getMap();
             UiSettings uiSettings = aMap.getUiSettings();
             uiSettings.setZoomControlsEnabled(false);
         }
     }

     @Override
     public void dismiss() {
         super.dismiss();
     }

     @Override
     public void onResume() {
         super.onResume();
         mapView.onResume();
     }

     @Override
     public void onPause() {
         super.onPause();
         mapView.onPause();
     }

     @Override
     public void onSaveInstanceState(Bundle outState) {
         super.onSaveInstanceState(outState);
         mapView.onSaveInstanceState(outState);
     }

     @Override
     public void onDestroy() {
         super.onDestroy();
         // The null check guards against onDestroy running when no view was bound.
         if(mapView!=null){
             mapView.onDestroy();
         }
     }

     /**
      * Holds only the positions of the markers placed by the latest addMapMarkers call. That
      * method clears it first, then adds up to two points.
      */
     List<LatLng> pointList = new ArrayList<>();
     /**
      * 移动地图镜头，使所有标注点都在可视范围内
      */
     public void zoomToSpan(){
         // An empty list means no marker was placed, so the camera is left as it is.
         if (pointList != null && pointList.size() > 0) {
             if (aMap == null) {
                 return;
             }
             LatLngBounds bounds = getLatLngBounds(pointList);
             // Fits both markers on screen with 150 pixels of padding on each side.
             aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
         }
     }

     /*
      *根据点的经纬度得到包含所有点的范围
      */
     private LatLngBounds getLatLngBounds(List<LatLng> list) {
         LatLngBounds.Builder b = LatLngBounds.builder();
         // The bounds grow to include each point in turn, so the result is the smallest box that
         // contains them all.
         for (int i = 0; i < list.size(); i++) {
             b.include(list.get(i));
         }
         return b.build();
     }

     /**
      * Draws each tracking step as a timeline row with title, date and description.
      */
     public class StepAdapter extends BaseQuickAdapter<OrderGenZongBean.DataBean.DescBean, BaseViewHolder> {
         public StepAdapter(int layoutResId) {
             super(layoutResId);
         }

         @Override
         protected void convert(BaseViewHolder helper, OrderGenZongBean.DataBean.DescBean item) {
             ImageView ivDuihao = helper.getView(R.id.iv_duihao);
             ShadowLayout layoutYuandian = helper.getView(R.id.layout_yuandian);
             View viewLine = helper.getView(R.id.view5);
             // Row 0 shows the check icon, the last row shows a dot with its connector line
             // hidden, and other rows show a dot and a line. With three steps, row 0 shows the
             // check and a line, row 1 a dot and a line, and row 2 a dot with no line. With one
             // step, the row-0 branch wins, so its line stays visible. INVISIBLE keeps the line's
             // space so the rows stay aligned.
             if (helper.getLayoutPosition() == 0) {
                 ivDuihao.setVisibility(View.VISIBLE);
                 layoutYuandian.setVisibility(View.GONE);
                 viewLine.setVisibility(View.VISIBLE);

             } else if (helper.getLayoutPosition() == getData().size() - 1) {
                 ivDuihao.setVisibility(View.GONE);
                 layoutYuandian.setVisibility(View.VISIBLE);
                 viewLine.setVisibility(View.INVISIBLE);
             } else {
                 ivDuihao.setVisibility(View.GONE);
                 layoutYuandian.setVisibility(View.VISIBLE);
                 viewLine.setVisibility(View.VISIBLE);
             }

             helper.setText(R.id.textView4,item.getTitle());
             helper.setText(R.id.textView5,item.getDate());
             helper.setText(R.id.textView9,item.getDesc());
         }
     }



     /**
      * Adds, moves or removes the two markers so they match the latest reply. The map is hidden
      * only when both strings are empty.
      */
     private void addMapMarkers(String shopLngLat, String userLngLat) {
         pointList.clear();
         if (!TextUtils.isEmpty(shopLngLat) || !TextUtils.isEmpty(userLngLat)){
             mapView.setVisibility(View.VISIBLE);
             if(!TextUtils.isEmpty(shopLngLat)){
                 MarkerOptions markerOptions = new MarkerOptions();//定义覆盖物

                 // The string is read as longitude first and latitude second. "116.4,39.9" becomes
                 // LatLng(39.9, 116.4), because LatLng takes latitude first.
                 LatLng latLng = new LatLng(Double.parseDouble(shopLngLat.split(",")[1]), Double.parseDouble(shopLngLat.split(",")[0]));
                 markerOptions.position(latLng);
                 markerOptions.draggable(false);//是否可以拖动
                 markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_qu)));//设置图标
                 markerOptions.setFlat(true);
                 // An existing marker is updated in place instead of being added again, so
                 // repeated replies don't pile up markers.
                 if (markerQuHuo == null) {
                     markerQuHuo = aMap.addMarker(markerOptions);
                 } else {
                     markerQuHuo.setMarkerOptions(markerOptions);
                 }

                 pointList.add(latLng);
             }else{
                 // When this coordinate is missing now, the marker left by an earlier reply is
                 // destroyed and cleared. It will then be recreated on the next reply that has a
                 // value.
                 if(markerQuHuo!=null){
                     markerQuHuo.destroy();
                     markerQuHuo = null;
                 }
             }

             if(!TextUtils.isEmpty(userLngLat)){
                 MarkerOptions markerOptions = new MarkerOptions();//定义覆盖物

                 LatLng latLng = new LatLng(Double.parseDouble(userLngLat.split(",")[1]), Double.parseDouble(userLngLat.split(",")[0]));
                 markerOptions.position(latLng);
                 markerOptions.draggable(false);//是否可以拖动
                 markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_song)));//设置图标
                 markerOptions.setFlat(true);
                 if (markerShouHuo == null) {
                     markerShouHuo = aMap.addMarker(markerOptions);
                 } else {
                     markerShouHuo.setMarkerOptions(markerOptions);
                 }
                 pointList.add(latLng);
             }else{
                 if(markerShouHuo!=null){
                     markerShouHuo.destroy();
                     markerShouHuo = null;
                 }
             }
             // Runs after both markers are handled, so the camera fits every point gathered in
             // this call.
             zoomToSpan();

         }else{
             mapView.setVisibility(View.GONE);
         }
     }



     /**
      * Must be called before the dialog loads its data, because getData reads this value on its
      * first request and on each retry.
      */
     public void setId(String id) {
         this.id = id;
     }
 }
