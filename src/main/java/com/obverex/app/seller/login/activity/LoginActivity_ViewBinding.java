/*
 * Connects LoginActivity's view fields to widgets found under a root view, and sends clicks on six
 * of them to the activity's single onClick method. The constructor looks up each id, casts the
 * widget to the field's type and assigns it. It also keeps its own reference to each clickable
 * view. unbind undoes this: it clears the activity's fields, then uses the kept references to
 * remove the listeners. Each construction pairs with at most one unbind.
 */
package com.obverex.app.seller.login.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by the first unbind. A null value here is how a second unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach this view and remove its
   * listener after the activity's fields are cleared. The other five view fields follow the same
   * rule.
   */
  private View viewLlCommonBack;

  private View viewTvYinsi;

  private View viewTvYanzhengma;

  private View viewTvFuwuxieyi;

  private View viewBtnLogin;

  private View viewBtnKaidian;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist in the
    // activity's current window content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception if the id is missing or the widget is not of the requested
    // class. The quoted text names the field in that message.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Clickable views are first fetched as a plain View, so the same reference can be stored here,
    // cast for the activity field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    viewLlCommonBack = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener. Debouncing collapses rapid repeat taps into one call.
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
    // view and view2 are bound without a cast, so any widget type satisfies them.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'cetCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'onClick'");
    target.tvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'", TextView.class);
    viewTvYanzhengma = view;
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
    viewTvFuwuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onClick'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    // btn_login must be a ShadowLayout in this layout. Every other clickable view here is a
    // TextView or a LinearLayout.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ShadowLayout.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaidian, "field 'btnKaidian' and method 'onClick'");
    target.btnKaidian = Utils.castView(view, R.id.btn_kaidian, "field 'btnKaidian'", TextView.class);
    viewBtnKaidian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of returning quietly, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so a repeated call is still rejected even if a later step
    // throws.
    this.target = null;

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

    // Setting each listener to null drops the activity reference the listener captured. The view
    // fields are nulled afterwards, so this object holds no widgets either.
    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
    viewTvYanzhengma.setOnClickListener(null);
    viewTvYanzhengma = null;
    viewTvFuwuxieyi.setOnClickListener(null);
    viewTvFuwuxieyi = null;
    viewTvYinsi.setOnClickListener(null);
    viewTvYinsi = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnKaidian.setOnClickListener(null);
    viewBtnKaidian = null;
  }
}
