/*
 * Connects ChangePhonNumActivity's fields to views found by id under a root view, and routes
 * clicks on six of them to the activity's onClick. Each clickable view is also kept in a field of
 * its own, so that unbind can detach its listener. unbind nulls every injected field and works
 * only once; a second call throws. The one-argument constructor uses the activity window's decor
 * view as the root.
 */
package com.obverex.app.seller.main_tab_mine.activity;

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

public class ChangePhonNumActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ChangePhonNumActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the five view fields below serve
   * the same purpose for the other clickable views.
   */
  private View llCommonBackView;

  private View tvYanzhengmaView;

  private View tvFuwuxieyiView;

  private View tvYinsiView;

  private View btnLoginView;

  private View btnKaidianView;

  public ChangePhonNumActivity_ViewBinding(ChangePhonNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout that lacks one of these ids fails here with the quoted
   * field description instead of leaving a null field.
   */
  public ChangePhonNumActivity_ViewBinding(final ChangePhonNumActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Reused as scratch for each clickable view: it is found as a plain View, cast into the target
    // field, stored for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before forwarding, so a quick double
    // tap on back does not call onClick twice.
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
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    // Divider views are bound as plain View, with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'cetCode'", ClearEditText.class);
    // The code label forwards to the same onClick as the other five clickable views, and onClick
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'onClick'");
    target.tvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'", TextView.class);
    tvYanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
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
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onClick'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ShadowLayout.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaidian, "field 'btnKaidian' and method 'onClick'");
    target.btnKaidian = Utils.castView(view, R.id.btn_kaidian, "field 'btnKaidian'", TextView.class);
    btnKaidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the activity only changes its text.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhonNumActivity target = this.target;
    // Guards against a second call, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.rlTitle = null;
    target.textView = null;
    target.textView2 = null;
    target.cetPhone = null;
    target.view = null;
    target.textView3 = null;
    target.cetCode = null;
    target.tvYanzhengma = null;
    target.view2 = null;
    target.cb = null;
    target.tvFuwuxieyi = null;
    target.tvYinsi = null;
    target.linearLayout10 = null;
    target.btnLogin = null;
    target.btnKaidian = null;
    target.tvLogin = null;

    // Listeners are detached through this class's own stored views, because the target's fields
    // were nulled just above.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvYanzhengmaView.setOnClickListener(null);
    tvYanzhengmaView = null;
    tvFuwuxieyiView.setOnClickListener(null);
    tvFuwuxieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnKaidianView.setOnClickListener(null);
    btnKaidianView = null;
  }
}
