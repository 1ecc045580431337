/*
 * Connects AddBankCardIDActivity's annotated fields to views found under a root view and routes
 * four clicks to its onClick. Construction looks up each field's view by id and casts it to the
 * declared type. For the back area, title, agreement text and confirm button it also keeps the
 * view and sets a listener that forwards to target.onClick. unbind reverses this: it clears the
 * target's fields, removes the four listeners and drops the stored views, and it may run only
 * once.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.obverex.app.seller.view.ClearEditText;
import com.lihang.ShadowLayout;

public class AddBankCardIDActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind treats null here as a second call.
   */
  private AddBankCardIDActivity target;

  /**
   * The four clickable views are kept separately so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View llCommonBackView;

  private View tvTitleView;

  private View tvFuwuxieyiView;

  private View btnConfirmView;

  public AddBankCardIDActivity_ViewBinding(AddBankCardIDActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardIDActivity_ViewBinding(final AddBankCardIDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up at bind time rather than as a later null.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // A clickable view is first found as a plain View, stored and given a listener, then cast for
    // the field; the description names both the field and the onClick method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one is
    // handled, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.btnSlSubmit = Utils.findRequiredViewAsType(source, R.id.btn_sl_submit, "field 'btnSlSubmit'", ShadowLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    target.cetName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'cetName'", ClearEditText.class);
    target.cetKaihuhang = Utils.findRequiredViewAsType(source, R.id.cet_kaihuhang, "field 'cetKaihuhang'", ClearEditText.class);
    target.cetYinhangNum = Utils.findRequiredViewAsType(source, R.id.cet_yinhang_num, "field 'cetYinhangNum'", ClearEditText.class);
    target.cetAliName = Utils.findRequiredViewAsType(source, R.id.cet_ali_name, "field 'cetAliName'", ClearEditText.class);
    target.cetAliZhanghao = Utils.findRequiredViewAsType(source, R.id.cet_ali_zhanghao, "field 'cetAliZhanghao'", ClearEditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi' and method 'onClick'");
    target.tvFuwuxieyi = Utils.castView(view, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
    tvFuwuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", ShadowLayout.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a second
    // unbind throws IllegalStateException instead of clearing twice.
    AddBankCardIDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.ivShare = null;
    target.btnSlSubmit = null;
    target.rlTitle = null;
    target.tvLeftBtn = null;
    target.cetName = null;
    target.cetKaihuhang = null;
    target.cetYinhangNum = null;
    target.cetAliName = null;
    target.cetAliZhanghao = null;
    target.cb = null;
    target.tvFuwuxieyi = null;
    target.linearLayout10 = null;
    target.btnConfirm = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // callbacks.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvFuwuxieyiView.setOnClickListener(null);
    tvFuwuxieyiView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
