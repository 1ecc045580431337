/*
 * Wires the login screen's two ShadowLayout buttons into LoginMainActivity. Each button is looked
 * up by id, stored in the activity's field and given a debounced listener that forwards to the
 * activity's onClick. unbind reverses this once, and the View references are kept only so the
 * listeners can be detached.
 */
package com.obverex.app.seller.login.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;

public class LoginMainActivity_ViewBinding implements Unbinder {
  private LoginMainActivity target;

  private View viewBtnLogin;

  private View viewBtnKaidian;

  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginMainActivity_ViewBinding(final LoginMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ShadowLayout.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaidian, "field 'btnKaidian' and method 'onClick'");
    target.btnKaidian = Utils.castView(view, R.id.btn_kaidian, "field 'btnKaidian'", ShadowLayout.class);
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
    LoginMainActivity target = this.target;
    // A second unbind throws instead of running on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnKaidian = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnKaidian.setOnClickListener(null);
    viewBtnKaidian = null;
  }
}
