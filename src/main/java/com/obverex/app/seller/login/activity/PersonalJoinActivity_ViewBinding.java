/*
 * Connects PersonalJoinActivity's form fields to widgets under a root view. These include text
 * inputs, RecyclerViews for the photo and ID images, a NestedScrollView, and eight clickable views
 * whose clicks all go to the activity's onClick. The constructor finds, casts and assigns each
 * widget, and keeps its own reference to every clickable one. unbind clears the activity's fields,
 * then uses those references to remove the listeners. Each construction pairs with at most one
 * unbind, since a second unbind throws.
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

public class PersonalJoinActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null value to reject any
   * later call.
   */
  private PersonalJoinActivity target;

  /**
   * Held here rather than read back from the activity, because unbind nulls the activity's fields
   * before removing listeners. The other seven view fields work the same way.
   */
  private View viewLlCommonBack;

  private View viewBtnShopCategory;

  private View viewBtnArea;

  private View viewBtnSubmit;

  private View viewBtnStartWeek;

  private View viewBtnEndWeek;

  private View viewBtnStartTime;

  private View viewBtnEndTime;

  public PersonalJoinActivity_ViewBinding(PersonalJoinActivity target) {
    // The lookup root is the window's decor view, so every id must be present in the window
    // content already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalJoinActivity_ViewBinding(final PersonalJoinActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a widget of a different class, raises an exception that names the quoted
    // field. Layout ids and field types must therefore stay in step.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    viewLlCommonBack = view;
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
    // Clickable views are looked up as a View, stored, then cast for the activity, so the listener
    // and the field share one reference.
    view = Utils.findRequiredView(source, R.id.btn_shop_category, "field 'btnShopCategory' and method 'onClick'");
    target.btnShopCategory = Utils.castView(view, R.id.btn_shop_category, "field 'btnShopCategory'", TextView.class);
    viewBtnShopCategory = view;
    // The listener captures target, so this view keeps the activity reachable until unbind sets
    // its listener to null.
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
    viewBtnArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    // The four RecyclerViews are only looked up and type-checked here. No adapter is set on them
    // in this class.
    target.squarePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.square_photo_recycler, "field 'squarePhotoRecycler'", RecyclerView.class);
    target.rectanglePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.rectangle_photo_recycler, "field 'rectanglePhotoRecycler'", RecyclerView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.idCardZheng = Utils.findRequiredViewAsType(source, R.id.id_card_zheng, "field 'idCardZheng'", RecyclerView.class);
    target.idCardFan = Utils.findRequiredViewAsType(source, R.id.id_card_fan, "field 'idCardFan'", RecyclerView.class);
    // The week and time pickers are bound in this order. The order only decides which failure is
    // reported first when several ids are missing.
    view = Utils.findRequiredView(source, R.id.btn_start_week, "field 'btnStartWeek' and method 'onClick'");
    target.btnStartWeek = Utils.castView(view, R.id.btn_start_week, "field 'btnStartWeek'", TextView.class);
    viewBtnStartWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_week, "field 'btnEndWeek' and method 'onClick'");
    target.btnEndWeek = Utils.castView(view, R.id.btn_end_week, "field 'btnEndWeek'", TextView.class);
    viewBtnEndWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onClick'");
    target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", TextView.class);
    viewBtnStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onClick'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", TextView.class);
    viewBtnEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // btn_submit must be a ShadowLayout. Every other clickable view here is a TextView or a
    // LinearLayout.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", ShadowLayout.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scroll_layout has no click handler, so it gets an activity field but no entry among the kept
    // views.
    target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PersonalJoinActivity target = this.target;
    // Throws on a second call, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a call that fails partway still leaves the binding marked as cleared.
    this.target = null;

    // All 25 activity fields assigned in the constructor are cleared here, so the activity holds
    // no widgets after unbind.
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
    target.realName = null;
    target.idCard = null;
    target.idCardZheng = null;
    target.idCardFan = null;
    target.btnStartWeek = null;
    target.btnEndWeek = null;
    target.btnStartTime = null;
    target.btnEndTime = null;
    target.btnSubmit = null;
    target.scroll_layout = null;

    // Listeners are removed after the fields are cleared, through the kept view references. The
    // order of these eight pairs does not change the result.
    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
    viewBtnShopCategory.setOnClickListener(null);
    viewBtnShopCategory = null;
    viewBtnArea.setOnClickListener(null);
    viewBtnArea = null;
    viewBtnStartWeek.setOnClickListener(null);
    viewBtnStartWeek = null;
    viewBtnEndWeek.setOnClickListener(null);
    viewBtnEndWeek = null;
    viewBtnStartTime.setOnClickListener(null);
    viewBtnStartTime = null;
    viewBtnEndTime.setOnClickListener(null);
    viewBtnEndTime = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
