/*
 * Connects QiYeJoinActivity's fields to the views of its layout and routes clicks to it. The
 * constructor looks up each view by resource id under a root view, checks its type and stores it
 * in the matching activity field. For eight clickable views it also installs a debouncing listener
 * that forwards the click to target.onClick. Those eight views are kept in this object's own
 * fields so that unbind can later detach the listeners. unbind reverses the work only once: it
 * nulls every activity field and listener and refuses a second call.
 */
package com.obverex.app.seller.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;

/**
 * Holds the activity and its clickable views from binding until unbinding; one instance serves a
 * single bind and unbind cycle.
 */
public class QiYeJoinActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings were already
   * released, which unbind treats as an error.
   */
  private QiYeJoinActivity target;

  /**
   * Kept, like the seven View fields below it, only so that unbind can remove the click listener
   * set on this view.
   */
  private View llCommonBackView;

  private View btnShopCategoryView;

  private View btnAreaView;

  private View btnStartWeekView;

  private View btnEndWeekView;

  private View btnStartTimeView;

  private View btnEndTimeView;

  private View btnSubmitView;

  public QiYeJoinActivity_ViewBinding(QiYeJoinActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window, and the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QiYeJoinActivity_ViewBinding(final QiYeJoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // Clickable views are fetched as a plain View first so the same instance can be cast for the
    // field, saved for unbind and given a listener; the local variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener filters rapid repeat clicks. Every bound button calls the same
    // target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etShopIntroduce = Utils.findRequiredViewAsType(source, R.id.et_shop_introduce, "field 'etShopIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_shop_category, "field 'btnShopCategory' and method 'onClick'");
    target.btnShopCategory = Utils.castView(view, R.id.btn_shop_category, "field 'btnShopCategory'", TextView.class);
    btnShopCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'etContactTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_area, "field 'btnArea' and method 'onClick'");
    target.btnArea = Utils.castView(view, R.id.btn_area, "field 'btnArea'", TextView.class);
    btnAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    // Both photo lists and qiyeZhizhao are RecyclerViews; only the lookup happens here, and
    // adapters are left to the activity.
    target.squarePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.square_photo_recycler, "field 'squarePhotoRecycler'", RecyclerView.class);
    target.rectanglePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.rectangle_photo_recycler, "field 'rectanglePhotoRecycler'", RecyclerView.class);
    target.qiyeName = Utils.findRequiredViewAsType(source, R.id.qiye_name, "field 'qiyeName'", EditText.class);
    target.qiyeDaima = Utils.findRequiredViewAsType(source, R.id.qiye_daima, "field 'qiyeDaima'", EditText.class);
    target.qiyeZhizhao = Utils.findRequiredViewAsType(source, R.id.qiye_zhizhao, "field 'qiyeZhizhao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_week, "field 'btnStartWeek' and method 'onClick'");
    target.btnStartWeek = Utils.castView(view, R.id.btn_start_week, "field 'btnStartWeek'", TextView.class);
    btnStartWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_week, "field 'btnEndWeek' and method 'onClick'");
    target.btnEndWeek = Utils.castView(view, R.id.btn_end_week, "field 'btnEndWeek'", TextView.class);
    btnEndWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onClick'");
    target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", TextView.class);
    btnStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onClick'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", TextView.class);
    btnEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // btnSubmit is bound as a ShadowLayout, so the cast checks for that class; changing the layout
    // to another view type would fail here at bind time.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", ShadowLayout.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scroll_layout is the last lookup and has no listener, so it needs no saved View field.
    target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local and nulling it before the work makes any second call hit the
    // exception below.
    QiYeJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even if the activity object lives
    // on; code that uses them after unbind gets null.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.rlTitle = null;
    target.etShopName = null;
    target.etShopIntroduce = null;
    target.btnShopCategory = null;
    target.etContactName = null;
    target.etContactTel = null;
    target.btnArea = null;
    target.etDetailAddress = null;
    target.squarePhotoRecycler = null;
    target.rectanglePhotoRecycler = null;
    target.qiyeName = null;
    target.qiyeDaima = null;
    target.qiyeZhizhao = null;
    target.btnStartWeek = null;
    target.btnEndWeek = null;
    target.btnStartTime = null;
    target.btnEndTime = null;
    target.btnSubmit = null;
    target.scroll_layout = null;

    // Listeners are removed because each one holds the activity through target; otherwise a view
    // that outlives the activity would keep it reachable.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnShopCategoryView.setOnClickListener(null);
    btnShopCategoryView = null;
    btnAreaView.setOnClickListener(null);
    btnAreaView = null;
    btnStartWeekView.setOnClickListener(null);
    btnStartWeekView = null;
    btnEndWeekView.setOnClickListener(null);
    btnEndWeekView = null;
    btnStartTimeView.setOnClickListener(null);
    btnStartTimeView = null;
    btnEndTimeView.setOnClickListener(null);
    btnEndTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
